/*
 * Contract for objects that take a tint as a single color int, a nullable ColorStateList or a
 * non-null PorterDuff blend mode.
 */
package com.lanmelor;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Tintable2 {

    void setTint(@ColorInt int tint);

    void setTintList(@Nullable ColorStateList tintList);

    void setTintMode(@NonNull PorterDuff.Mode tintMode);
}
