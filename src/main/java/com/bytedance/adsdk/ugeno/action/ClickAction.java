/*
 * Decides whether a touch gesture is a tap. Down records the raw screen position, and a move of
 * 15px or more on either axis marks the gesture as moved. An up that has not moved and lands
 * within 15px of the start calls the listener with the payload.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.BaseView;

public class ClickAction extends ActionHandler {
    public float startX;
    public float startY;
    public boolean moved;

    public ClickAction(Context context) {
        super(context);
    }

    /**
     * Action codes 0, 1, 2 and 3 are MotionEvent down, up, move and cancel. Returns false only for
     * an up after a move. For example, down at (100, 200) and up at (110, 214) fires the listener,
     * while up at (100, 216) does not fire and returns true.
     */
    public boolean handleTouch(BaseView baseView, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        this.moved = false;
                    }
                } else {
                    // a movement of 15px or more no longer counts as a click
                    if (Math.abs(motionEvent.getRawX() - this.startX) >= 15.0f || Math.abs(motionEvent.getRawY() - this.startY) >= 15.0f) {
                        this.moved = true;
                    }
                }
            } else if (this.moved) {
                this.moved = false;
                this.startX = 0.0f;
                this.startY = 0.0f;
                return false;
            } else if (Math.abs(motionEvent.getRawX() - this.startX) >= 15.0f || Math.abs(motionEvent.getRawY() - this.startY) >= 15.0f) {
                this.moved = false;
            } else if (this.listener != null) {
                this.listener.onDataReady(baseView, this.type, this.data.getPayload());
                this.startX = 0.0f;
                this.startY = 0.0f;
                return true;
            }
        } else {
            this.startX = motionEvent.getRawX();
            this.startY = motionEvent.getRawY();
        }
        return true;
    }

    @Override
    public boolean handle(Object... args) {
        if (args != null && args.length > 0) {
            return handleTouch(this.view, (MotionEvent) args[0]);
        }
        return false;
    }
}
