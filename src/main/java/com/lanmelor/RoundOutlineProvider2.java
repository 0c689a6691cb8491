/*
 * Gives a view a rounded-rectangle outline sized to the button's current width and height, with
 * the value from ImageFilterButton.b used as the corner radius.
 */
package com.lanmelor;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.novel.constraintlayout.utils.widget.ImageFilterButton;

public class RoundOutlineProvider2 extends ViewOutlineProvider {
    public final ImageFilterButton button;

    public RoundOutlineProvider2(ImageFilterButton button) {
        super();
        this.button = button;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, button.getWidth(), button.getHeight(), ImageFilterButton.b(button));
    }
}
