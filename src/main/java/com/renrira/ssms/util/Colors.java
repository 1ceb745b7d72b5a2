package com.renrira.ssms.util;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

public final class Colors {

    private Colors() {
    }

    /**
     * The colour the context's theme gives the attribute attr.
     */
    public static int getColorAttr(Context context, int attr) {
        return MaterialColors.getColor(context, attr, Colors.class.getSimpleName());
    }
}
