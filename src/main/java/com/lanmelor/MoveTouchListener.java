/*
 * Stateless touch listener; the panel passed to its constructor is ignored.
 */
package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

import novel.pay.preview.BatchBuyPanel;

/**
 * Consumes move events only.
 */
public class MoveTouchListener implements View.OnTouchListener {
        public MoveTouchListener(BatchBuyPanel batchBuyPanel) {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves down, up and cancel events to the view's normal handling.
            return event.getAction() == MotionEvent.ACTION_MOVE;
        }
    }
