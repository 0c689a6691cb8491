package com.hz.lib.xutil.resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.hz.lib.xutil.XUtil;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ResUtils {

    public static Resources getResources() {
        return XUtil.getContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static int getColor(int id) {
        return XUtil.getContext().getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return XUtil.getContext().getDrawable(id);
    }

    public static float getDimens(int id) {
        return getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static Animation getAnim(int id) {
        return AnimationUtils.loadAnimation(XUtil.getContext(), id);
    }
}
