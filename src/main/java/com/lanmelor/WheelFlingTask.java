/*
 * Runs as a repeating timer step for a fling of a wheel picker: each tick moves the wheel by a
 * hundredth of the current velocity, slows it by 20 and posts message 1000, until the speed is 20
 * or less, when it calls cancelFuture and posts message 2000.
 */
package com.lanmelor;

import com.hz.lib.xui.widget.picker.wheelview.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {

    public final float initialVelocity;
    public final WheelView wheelView;
    // Integer.MAX_VALUE marks a velocity not yet derived from the initial one
    public float velocity = Integer.MAX_VALUE;

    public WheelFlingTask(WheelView wheelView, float f) {
        this.wheelView = wheelView;
        this.initialVelocity = f;
    }

    public final void run() {
        if (this.velocity == Integer.MAX_VALUE) {
            // The first tick caps the speed at 2000 either way, e.g. -3500 becomes -2000, which
            // then takes 99 ticks of 20 to reach the stop range.
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                this.velocity = this.initialVelocity > 0.0f ? 2000.0f : -2000.0f;
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (Math.abs(this.velocity) >= 0.0f && Math.abs(this.velocity) <= 20.0f) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Truncates toward zero, e.g. velocity 2000 moves 20 and 150 moves 1; subtracting means a
        // positive velocity lowers the total scroll.
        int i = (int) (this.velocity / 100.0f);
        WheelView wheelView = this.wheelView;
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - i);
        if (!this.wheelView.isLoop()) {
            float itemHeight = this.wheelView.getItemHeight();
            float initPosition = ((-this.wheelView.getInitPosition()) * itemHeight);
            float itemsCount = ((this.wheelView.getItemsCount() - 1) - this.wheelView.getInitPosition()) * itemHeight;
            // The limits are the first and last item relative to the initial position; when this
            // step lands more than a quarter item past one, that limit moves to the position held
            // before the step.
            if (((double) this.wheelView.getTotalScrollY()) - ((double) itemHeight) * 0.25d < initPosition) {
                initPosition = this.wheelView.getTotalScrollY() + i;
            } else if (((double) this.wheelView.getTotalScrollY()) + ((double) itemHeight) * 0.25d > itemsCount) {
                itemsCount = this.wheelView.getTotalScrollY() + i;
            }
            if (this.wheelView.getTotalScrollY() <= initPosition) {
                // Setting ±40 at a limit leaves ±20 after the decay below, so the next tick stops
                // the fling.
                this.velocity = 40.0f;
                this.wheelView.setTotalScrollY((int) initPosition);
            } else if (this.wheelView.getTotalScrollY() >= itemsCount) {
                this.wheelView.setTotalScrollY((int) itemsCount);
                this.velocity = -40.0f;
            }
        }
        if (this.velocity < 0.0f) {
            this.velocity += 20.0f;
        } else {
            this.velocity -= 20.0f;
        }
        this.wheelView.getHandler().sendEmptyMessage(1000);
    }
}
