/*
 * Advances a frame position once per display frame through Choreographer callbacks. It turns the
 * nanoseconds between callbacks into a frame delta from the composition's frame rate and the
 * speed, and the sign of the speed sets the direction. The position is clamped to a min/max window
 * inside the composition's start and end frames. Leaving that window either ends playback or
 * starts a repeat, which restarts or flips direction. The running flag gates every callback post.
 */
package com.lanmelor;

import android.view.Choreographer;

import androidx.annotation.FloatRange;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class LottieValueAnimator extends BaseValueAnimator implements Choreographer.FrameCallback {
  @Nullable public Composition composition;
  public float speed = 1f;
  public boolean reverse = false;
  /**
   * Zero means no previous frame is recorded, so doFrame counts the next elapsed time as zero.
   */
  public long lastFrameTime = 0;
  public float currentFrame = 0f;
  public int currentRepeat = 0;

  /**
   * The integer extremes are sentinels: getMinFrame and getMaxFrame then fall back to the
   * composition's start and end frames.
   */
  public float minFrame = Integer.MIN_VALUE;
  public float maxFrame = Integer.MAX_VALUE;

  @VisibleForTesting public boolean running = false;

  public LottieValueAnimator() {
  }

  @MainThread
  public void playAnimation() {
    running = true;
    postFrameCallback();
    lastFrameTime = 0;
    // If the frame already sits at the edge the current direction moves toward, it jumps to the
    // opposite edge so there is room to play.
    if (isReversed() && getFrame() == getMinFrame()) {
      currentFrame = getMaxFrame();
    } else if (!isReversed() && getFrame() == getMaxFrame()) {
      currentFrame = getMinFrame();
    }
  }

  @MainThread
  public void stopAnimation() {
    // This also clears running but, unlike endAnimation, sends no end notification.
    removeFrameCallback();
  }


  @MainThread
  public void endAnimation() {
    removeFrameCallback();
    notifyEnd(isReversed());
  }


  public void setFrame(float frame) {
    if (currentFrame == frame) {
      return;
    }
    currentFrame = PathUtils.clampFloat(frame, getMinFrame(), getMaxFrame());
    lastFrameTime = 0;
    notifyUpdate();
  }

  public void setComposition(Composition composition) {
    boolean minAndMaxWereNull = this.composition == null;
    this.composition = composition;
    // With no earlier composition, frames stored beforehand are intersected with the new range;
    // otherwise the window resets to the full composition range.
    if (minAndMaxWereNull) {
      setMinAndMaxFrames(
          (int) Math.max(this.minFrame, composition.getStartFrame()),
          (int) Math.min(this.maxFrame, composition.getEndFrame()));
    } else {
      setMinAndMaxFrames((int) composition.getStartFrame(), (int) composition.getEndFrame());
    }
    float frame = this.currentFrame;
    // Zeroing first keeps setFrame's equality check from skipping, so the old frame, truncated to
    // an int (12.7 becomes 12), is re-clamped into the new window.
    this.currentFrame = 0;
    setFrame((int) frame);
    notifyUpdate();
  }

  public void clearComposition() {
    composition = null;
    minFrame = Integer.MIN_VALUE;
    maxFrame = Integer.MAX_VALUE;
  }

  @Override @MainThread public void cancel() {
    notifyCancel();
    removeFrameCallback();
  }

  @Override
  public void doFrame(long frameTimeNanos) {
    // Posting the next callback first keeps the loop alive; postFrameCallback does nothing once
    // running is false.
    postFrameCallback();
    if (composition == null || !isRunning()) {
      return;
    }

    long timeSinceFrame = lastFrameTime == 0 ? 0 : frameTimeNanos - lastFrameTime;

    TraceUtil.beginSection("LottieValueAnimator#doFrame");
    float frameDuration = getFrameDuration();
    // Example: a frame rate of 30 and speed 2 give a frame duration of about 16,666,667 ns, so
    // 33,333,333 ns elapsed advances two frames.
    float dFrame = (float) timeSinceFrame / frameDuration;
    currentFrame += isReversed() ? -dFrame : dFrame;

    // Leaving the range is detected before clamping, because the clamp would hide it.
    boolean ended = !PathUtils.isInRange(currentFrame, getMinFrame(), getMaxFrame());

    currentFrame = PathUtils.clampFloat(currentFrame, getMinFrame(), getMaxFrame());

    lastFrameTime = frameTimeNanos;

    notifyUpdate();

    if (ended) {
      // With a finite repeat count, playback ends once currentRepeat reaches the count and parks
      // on the edge in the speed's direction; a count of 0 ends at the first edge.
      if (getRepeatCount() != INFINITE && currentRepeat >= getRepeatCount()) {
        currentFrame = speed < 0f ? getMinFrame() : getMaxFrame();
        removeFrameCallback();
        notifyEnd(isReversed());
      } else {
        notifyRepeat();
        currentRepeat++;
        if (getRepeatMode() == REVERSE) {
          // REVERSE negates the speed so the following frames run back from the edge just reached;
          // reverse records that this flip is in effect.
          reverse = !reverse;
          reverseAnimationSpeed();
        } else {
          currentFrame = isReversed() ? getMaxFrame() : getMinFrame();
        }
        lastFrameTime = frameTimeNanos;
      }
    }

    validateFrame();
    TraceUtil.endSection("LottieValueAnimator#doFrame");
  }

  public final void validateFrame() {
    if (composition == null) {
      return;
    }
    // The check uses the raw fields, which may still hold the sentinels.
    if (currentFrame < minFrame || currentFrame > maxFrame) {
      throw new IllegalStateException(String.format(
          "Frame must be [%f,%f]. It is %f",
          minFrame, maxFrame, currentFrame));
    }
  }

  //
  // Getters and Setters
  //

  @Override
  @FloatRange(from = 0f, to = 1f)
  public float getAnimatedFraction() {
    if (composition == null) {
      return 0f;
    }
    // Measured from the start edge of the current direction: in a window of 10 to 30, frame 15
    // gives 0.25 forward and 0.75 reversed.
    if (isReversed()) {
      return (getMaxFrame() - currentFrame) / (getMaxFrame() - getMinFrame());
    } else {
      return (currentFrame - getMinFrame()) / (getMaxFrame() - getMinFrame());
    }
  }

  @Override public Object getAnimatedValue() {
    return getFraction();
  }

  @Override public long getDuration() {
    return composition == null ? 0 : (long) composition.getDurationMs();
  }

  public void setMinFrame(int minFrame) {
    setMinAndMaxFrames(minFrame, (int) maxFrame);
  }

  public float getMinFrame() {
    return composition == null ? 0 : (minFrame == Integer.MIN_VALUE ? composition.getStartFrame() : minFrame);
  }

  public void setMaxFrame(float maxFrame) {
    setMinAndMaxFrames(minFrame, maxFrame);
  }

  public float getMaxFrame() {
    if (composition == null) {
      return 0f;
    }
    return maxFrame == Integer.MAX_VALUE ? composition.getEndFrame() : maxFrame;
  }

  @FloatRange(from = 0f, to = 1f)
  public float getFraction() {
    if (composition == null) {
      return 0f;
    }
    // Unlike getAnimatedFraction, this ignores the min/max window and the direction and uses the
    // full composition range.
    return (currentFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
  }

  public float getFrame() {
    return currentFrame;
  }

  /**
   * If the composition has not been set yet, minFrame and maxFrame will
   * be applied after the composition is set.
   */
  public void setMinAndMaxFrames(float minFrame, float maxFrame) {
    if (minFrame > maxFrame) {
      throw new IllegalArgumentException(
          String.format("minFrame (%s) must be <= maxFrame (%s)", minFrame, maxFrame));
    }
    // Without a composition the bounds are plus and minus Float.MAX_VALUE, so the values are
    // stored as given and intersected later in setComposition.
    float compMinFrame =
        composition == null ? -Float.MAX_VALUE : composition.getStartFrame();
    float compMaxFrame =
        composition == null ? Float.MAX_VALUE : composition.getEndFrame();
    this.minFrame = PathUtils.clampFloat(minFrame, compMinFrame, compMaxFrame);
    this.maxFrame = PathUtils.clampFloat(maxFrame, compMinFrame, compMaxFrame);
    setFrame((int) PathUtils.clampFloat(currentFrame, minFrame, maxFrame));
  }

  public void reverseAnimationSpeed() {
    setSpeed(-getSpeed());
  }

  public float getSpeed() {
    return speed;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  @Override public void setRepeatMode(int mode) {
    super.setRepeatMode(mode);
    // Leaving REVERSE mode while a flip is in effect restores the original speed sign.
    if (mode != REVERSE && reverse) {
      reverse = false;
      reverseAnimationSpeed();
    }
  }

  @MainThread
  public void startAnimation() {
    running = true;
    notifyStart(isReversed());
    // Listeners hear of the start before the frame jumps to the start edge of the current
    // direction.
    setFrame((int) (isReversed() ? getMaxFrame() : getMinFrame()));
    lastFrameTime = 0;
    currentRepeat = 0;
    postFrameCallback();
  }

  @MainThread public void removeFrameCallback() {
    removeFrameCallback(true);
  }

  @MainThread public void removeFrameCallback(boolean removeRunning) {
    Choreographer.getInstance().removeFrameCallback(this);
    if (removeRunning) {
      this.running = false;
    }
  }

  public void postFrameCallback() {
    if (isRunning()) {
      // Removing first keeps at most one registration without clearing running.
      removeFrameCallback(false);
      Choreographer.getInstance().postFrameCallback(this);
    }
  }

  public final boolean isReversed() {
    return getSpeed() < 0;
  }

  public final float getFrameDuration() {
    if (composition == null) {
      // Without a composition this huge duration makes each frame delta effectively zero.
      return Float.MAX_VALUE;
    }
    return (1E9f / composition.getFrameRate()) / Math.abs(speed);
  }


  @Override public boolean isRunning() {
    return running;
  }
}
