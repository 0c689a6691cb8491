/*
 * Routes back-key presses from a view to a BackPressHandler and leaves every other key to the
 * view's default handling.
 */
package com.lanmelor;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {
    public final BackPressHandler backPressHandler;

    public BackKeyListener(BackPressHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only key-down triggers, so one press calls handleBack once and the matching back key-up
        // returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (keyCode == KeyEvent.KEYCODE_BACK) {

                backPressHandler.handleBack();

                return true;
            }
        }

        return false;
    }
}
