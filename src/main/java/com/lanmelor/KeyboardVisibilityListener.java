package com.lanmelor;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.novel.reader.BaseActivity2;

/**
 * Detects soft keyboard show/hide by comparing the window's visible height between layout passes.
 * The rect and the last height are stored on the presenter, not in this listener.
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View contentView;
    public final BaseActivity2 presenter;

    public KeyboardVisibilityListener(BaseActivity2 presenter, View contentView) {
        this.presenter = presenter;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {

        // The rect is created once, so every later pass fills the same rect in place.
        if (BaseActivity2.getVisibleRect(presenter) == null) {
            BaseActivity2.setVisibleRect(presenter, new Rect());
        }

        // Obtain current visible display rectangle
        contentView.getWindowVisibleDisplayFrame(BaseActivity2.getVisibleRect(presenter));

        // Current visible height
        int currentHeight = BaseActivity2.getVisibleRect(presenter).height();

        // On the first pass the stored height is 0, so nothing fires and only a baseline is
        // recorded. A change within the threshold fires nothing but still becomes the new
        // baseline.
        if (BaseActivity2.getLastVisibleHeight(presenter) > 0) {

            // Compare current visible height with prevHeight value
            if (currentHeight != BaseActivity2.getLastVisibleHeight(presenter)) {

                // Growing beyond the threshold means the keyboard was hidden,
                // shrinking beyond it means the keyboard was shown
                if (currentHeight > BaseActivity2.getLastVisibleHeight(presenter) &&
                        (currentHeight - BaseActivity2.getLastVisibleHeight(presenter) > ScreenUtils2.keyboardHeightThreshold())) {

                    presenter.onKeyboardVisibilityChanged(false);

                } else if (currentHeight < BaseActivity2.getLastVisibleHeight(presenter) &&
                        (BaseActivity2.getLastVisibleHeight(presenter) - currentHeight > ScreenUtils2.keyboardHeightThreshold())) {

                    presenter.onKeyboardVisibilityChanged(true);
                }
            }
        }

        // Update current height to prevHeight value
        BaseActivity2.setLastVisibleHeight(presenter, currentHeight);
    }
}
