/*
 * Static color and drawable helpers. Resource lookups go through ContextCompat and
 * AppCompatResources, and getTintedToastFrame loads the toast frame drawable and tints it through
 * applyColorFilter.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public final class DrawableUtils2 {
    public static Drawable applyColorFilter(@NonNull Drawable drawable, @ColorInt int i) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the given
        // color. The drawable is changed in place and also returned, so calls can be chained.
        drawable.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static void setBackground(@NonNull View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static int getColor(@NonNull Context context, @ColorRes int i) {
        return ContextCompat.getColor(context, i);
    }

    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int i) {
        return AppCompatResources.getDrawable(context, i);
    }

    public static Drawable getTintedToastFrame(@NonNull Context context, @ColorInt int i) {
        // The cast requires the resource to load as a nine-patch; any other drawable type throws
        // ClassCastException.
        return applyColorFilter((NinePatchDrawable) getDrawable(context, com.hz.lib.xui.R.drawable.xtoast_frame), i);
    }
}
