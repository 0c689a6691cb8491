/*
 * Gives the held image view a rounded-rectangle outline covering its full size.
 */
package com.lanmelor;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.novel.constraintlayout.utils.widget.ImageFilterView;

public class RoundOutlineProvider extends ViewOutlineProvider {

    public final ImageFilterView view;

    public RoundOutlineProvider(ImageFilterView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int w = this.view.getWidth();
        int h = this.view.getHeight();
        // Sizes come from the held view, not the parameter; e.g. a 200 by 100 view with factor 1
        // gets radius 100 × 1 / 2 = 50.
        float round = Math.min(w, h) * ImageFilterView.a(this.view) / 2;
        outline.setRoundRect(0, 0, w, h, round);
    }
}
