/*
 * A RecyclerView holder for a header row whose inflated root is a TextView. create inflates the
 * layout against parent without attaching it. setText shows any object's toString, and null clears
 * the text.
 */
package com.renrira.ssms.common.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;

public class BasicHeaderVH extends RecyclerView.ViewHolder {
    public static final int LAYOUT = R.layout.layout_basic_header;

    public BasicHeaderVH(@NonNull View itemView) {
        super(itemView);
    }

    public static BasicHeaderVH create(ViewGroup parent) {
        return new BasicHeaderVH(LayoutInflater.from(parent.getContext()).inflate(LAYOUT, parent, false));
    }

    public void setText(Object text) {
        ((TextView) itemView).setText(text == null ? null : text.toString());
    }
}
