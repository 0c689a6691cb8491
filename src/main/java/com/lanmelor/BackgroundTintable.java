/*
 * Contract for views whose background tint colour list and blending mode can be set and read back.
 */
package com.lanmelor;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface BackgroundTintable {
    void setSupportBackgroundTintList(ColorStateList tintList);

    ColorStateList getSupportBackgroundTintList();

    void setSupportBackgroundTintMode(PorterDuff.Mode tintMode);

    PorterDuff.Mode getSupportBackgroundTintMode();
}
