/*
 * One animation-frame step of an auto-scroll driven by the owner's FadeAnimator. While the owner
 * is animating, it works out how far to scroll since the previous frame, scrolls the target list
 * by that amount and reposts itself for the next frame. It stops by clearing owner.animating once
 * the ramp-down after stopTime has passed or shouldAnimate returns false, and it does not repost
 * after that.
 */
package com.lanmelor;

import android.view.animation.AnimationUtils;

public class FlingRunnable implements Runnable {
  public final MathUtils owner;

  public FlingRunnable(MathUtils owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (this.owner.animating) {
      if (this.owner.needsReset) {
        this.owner.needsReset = false;
        this.owner.scroller.start();
      }

      FadeAnimator scroller = this.owner.scroller;
      boolean keepScrolling = !(scroller.stopTime > 0L
          && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown)
          && this.owner.shouldAnimate();
      if (!keepScrolling) {
        this.owner.animating = false;
      } else {
        if (this.owner.needsCancel) {
          this.owner.needsCancel = false;
          this.owner.cancelTargetTouch();
        }

        if (scroller.deltaTime == 0L) {
          throw new RuntimeException("Cannot compute scroll delta before calling start()");
        } else {
          long now = AnimationUtils.currentAnimationTimeMillis();
          float value = scroller.computeAlpha(now);
          long elapsed = now - scroller.deltaTime;
          scroller.deltaTime = now;
          // scale the elapsed time by the interpolated ramp value
          float scale = (float)elapsed * (value * 4.0F + -4.0F * value * value);
          scroller.deltaX = (int)(scroller.targetVelocityX * scale);
          int deltaY = scroller.tickCount = (int)(scale * scroller.targetAlpha);
          this.owner.target.scrollListBy(deltaY);
          ViewAnimationHelper.postOnAnimation(this.owner.targetView, this);
        }
      }
    }

  }
}
