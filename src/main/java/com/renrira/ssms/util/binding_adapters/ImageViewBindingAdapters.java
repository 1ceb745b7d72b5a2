/*
 * Loads an image URL into an ImageView with Glide, showing the same drawable both while loading
 * and when the load fails.
 */
package com.renrira.ssms.util.binding_adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageViewBindingAdapters {

    private ImageViewBindingAdapters() {
    }

    public static void load(ImageView view, String url, Drawable placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
