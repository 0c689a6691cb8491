/*
 * Turns raw touch events into edge-swipe gestures. ACTION_DOWN arms the left or right side, and
 * ACTION_MOVE sends scaled drag progress and finger Y to the listener through onSlideProgress and
 * onPageSelected. ACTION_UP asks the page state to change once the drag passes the configured
 * maximum. attach must run before any touch, since onTouch reads config without a null check.
 * Returning true while a side is armed keeps the rest of the gesture coming to this listener.
 */
package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Tracks only touches that start within the side slide length of the left or right screen edge. It reports
 * slide progress and finger height to the listener.
 */
public class SwipeTouchListener implements PageTouchListener {

    /**
     * Absolute horizontal distance from downX, reset on each ACTION_DOWN.
     */
    public float swipeDistance = 0;
    public float downX = 0;
    public boolean swipingLeft = false;
    public boolean swipingRight = false;

    public PageTouchState state;

    public SlideInfo config;
    public ReaderStateListener listener;


    @Override
    public PageTouchListener attach(@NonNull SlideInfo config, @NonNull PageTouchState state, @NonNull ReaderStateListener listener) {

        this.config = config;
        this.state = state;
        this.listener = listener;

        return this;
    }

    @Override
    public void onSlideProgress(boolean isLeft, float progress) {
        if (listener != null) {
            listener.onScaleChanged(isLeft, progress);
        }
    }

    @Override
    public void onPageSelected(boolean isLeft, int rawY) {
        if (listener != null) {
            listener.onStateChanged(isLeft, rawY);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getRawX();
                swipeDistance = 0;
                // Left is tested first, so a touch within reach of both edges arms only the left
                // side.
                if (config.isAllowEdgeLeft() && downX <= config.getSideSlideLength()) {
                    swipingLeft = true;
                } else if (config.isAllowEdgeRight() && downX >= config.getScreenWidth() - config.getSideSlideLength()) {
                    swipingRight = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swipingLeft || swipingRight) {
                    // Example: with drag rate 2 and max slide length 100, a 250 px drag scores 125
                    // and commits, passing 0 for a left swipe and 1 for a right one; a 150 px drag
                    // scores 75 and does not commit.
                    if (swipeDistance / config.getDragRate() >= config.getMaxSlideLength() && null != state) {
                        state.onStateChanged(swipingLeft ? 0 : 1);
                    }
                }
                // Progress is reset to 0 whether or not the swipe committed.
                if (config.isAllowEdgeLeft() && swipingLeft) {
                    onSlideProgress(true, 0f);
                } else if (config.isAllowEdgeRight() && swipingRight) {
                    onSlideProgress(false, 0f);
                }
                // The flags are cleared before the final return, so ACTION_UP itself always
                // returns false.
                swipingLeft = false;
                swipingRight = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (swipingLeft || swipingRight) {
                    swipeDistance = Math.abs(motionEvent.getRawX() - downX);
                    // Past the maximum no further progress is sent, so the last reported value
                    // stays in place, while the Y position below is still reported.
                    if (swipeDistance / config.getDragRate() <= config.getMaxSlideLength()) {
                        if (config.isAllowEdgeLeft() && swipingLeft) {
                            onSlideProgress(true, swipeDistance / config.getDragRate());
                        } else if (config.isAllowEdgeRight() && swipingRight) {
                            onSlideProgress(false, swipeDistance / config.getDragRate());
                        }
                    }
                    if (config.isAllowEdgeLeft() && swipingLeft) {
                        onPageSelected(true, (int) motionEvent.getRawY());
                    } else if (config.isAllowEdgeRight() && swipingRight) {
                        onPageSelected(false, (int) motionEvent.getRawY());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (config.isAllowEdgeLeft() && swipingLeft) {
                    onSlideProgress(true, 0f);
                } else if (config.isAllowEdgeRight() && swipingRight) {
                    onSlideProgress(false, 0f);
                }
                swipingLeft = false;
                swipingRight = false;
                break;
            default:
                break;
        }
        return swipingLeft || swipingRight;
    }
}
