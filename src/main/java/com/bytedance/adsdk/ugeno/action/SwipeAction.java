/*
 * Detects a swipe. Down records the view-local start point. Up or cancel converts the travel with
 * ViewUtils2.pxToDp, projects it onto the configured direction and calls the listener when it
 * reaches the "distance" style. handle re-reads direction and distance from styles on every event,
 * so a style change takes effect on the next touch.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.BaseView;
import com.lanmelor.ParseUtils;
import com.lanmelor.ViewUtils2;

public class SwipeAction extends ActionHandler {
    public float startX;
    public float startY;
    public int distance = 0;
    /**
     * Used only when styles is null; an empty "direction" style becomes "all".
     */
    public String direction = "up";

    public SwipeAction(Context context) {
        super(context);
    }

    public final boolean handleSwipe(BaseView baseView, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            this.startX = motionEvent.getX();
            this.startY = motionEvent.getY();
        } else if (action == 1 || action == 3) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // A distance of 0 fires on any up or cancel, whatever the direction or travel.
            if (this.distance == 0 && this.listener != null) {
                this.listener.onDataReady(baseView, this.type, this.data.getPayload());
                return true;
            }
            int offsetX = ViewUtils2.pxToDp(this.context, x - this.startX);
            int offsetY = ViewUtils2.pxToDp(this.context, y - this.startY);
            int mode;
            switch (this.direction) {
                case "up":
                    mode = 0;
                    break;
                case "all":
                    mode = 4;
                    break;
                case "down":
                    mode = 1;
                    break;
                case "left":
                    mode = 2;
                    break;
                case "right":
                    mode = 3;
                    break;
                default:
                    mode = -1;
                    break;
            }
            // offsetX becomes the distance travelled in the configured direction
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            offsetX = (int) Math.abs(Math.sqrt(Math.pow(offsetX, 2.0d) + Math.pow(offsetY, 2.0d)));
                        }
                    } else {
                        offsetX = -offsetX;
                    }
                } else {
                    offsetX = offsetY;
                }
            } else {
                offsetX = -offsetY;
            }
            // Short swipes return false without clearing the start point; the next down overwrites
            // it.
            if (offsetX < this.distance) {
                return false;
            }
            if (this.listener != null) {
                this.startX = 0.0f;
                this.startY = 0.0f;
                this.listener.onDataReady(baseView, this.type, this.data.getPayload());
                return true;
            }
        }
        // Down and move events, and an up that reaches the distance with no listener, end here.
        return true;
    }

    @Override
    public boolean handle(Object... args) {
        if (args != null && args.length > 0) {
            if (this.styles != null) {
                this.direction = TextUtils.isEmpty(this.styles.get("direction")) ? "all" : this.styles.get("direction");
                this.distance = ParseUtils.parseInt(this.styles.get("distance"), 0);
            }
            MotionEvent motionEvent = (MotionEvent) args[0];
            return handleSwipe(this.view, motionEvent);
        }
        return false;
    }
}
