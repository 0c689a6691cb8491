/*
 * Declares a configurable toast-like message. Its builder methods each return a ToastConfig so
 * that calls can be chained, and showOn displays the message on a view. Shared defaults for
 * padding, text size, width, margin, colour and alpha limits are kept as constants.
 */
package com.lanmelor;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public interface ToastConfig {

    int DEFAULT_PADDING = 60;
    int DEFAULT_TEXT_SIZE = 16;
    int BLACK_COLOR = 0xFF000000;
    int MAX_WIDTH = 800;
    String EMPTY_TEXT = "";
    int DEFAULT_MARGIN = 60;
    /**
     * Alpha runs from MIN_ALPHA, fully transparent, to FULL_ALPHA, fully opaque.
     */
    float MIN_ALPHA = 0f;
    int NO_GRAVITY = 0;
    float FULL_ALPHA = 1f;

    void showOn(View view);

    void reset();

    ToastConfig withText(String text, int startTime, int endTime);

    ToastConfig setGravity(int gravity);

    ToastConfig setOffset(float offsetX, float offsetY);

    ToastConfig setMargins(int vertical, int horizontal);

    ToastConfig setTextColor(@ColorInt int textColor);

    ToastConfig setTitle(String title);

    ToastConfig setDuration(int duration);

    ToastConfig setIconResource(@DrawableRes int resource);

    ToastConfig setImageDrawable(Drawable image);

    ToastConfig setBackgroundColor(int bgColor);
}
