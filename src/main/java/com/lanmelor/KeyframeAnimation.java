package com.lanmelor;

import android.view.animation.Interpolator;

import com.bytedance.component.sdk.annotation.FloatRange;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles interpolating between keyframes on every frame.
 * Keyframes contain an interpolator that applies easing to the linear progress within
 * the current keyframe; {@link #getValue()} wires that easing through.
 * @param <K> Keyframe type.
 * @param <A> Animation value type.
 */
public abstract class KeyframeAnimation<K, A> {

  @SuppressWarnings("WeakerAccess")
  public interface AnimationListener {
    void onUpdate();
  }

  /**
   * A cacheable keyframe wrapper that allows quickly getting information about the current keyframe
   * being looked at.
   */
  public interface KeyframesWrapper<T> {
    @FloatRange(from = 0f, to = 1f)
    float getStartProgress();

    @FloatRange(from = 0f, to = 1f)
    float getEndProgress();

    /**
     * Return the keyframe that progress is currently in.
     */
    Keyframe2<T> getCurrentKeyframe();

    /**
     * This should return true if the animation has no keyframes.
     */
    boolean isEmpty();

    /**
     * Update the current set of keyframes based on the progress.
     */
    boolean updateKeyframe(float progress);

    /**
     * Return true if the progress is already cached.
     */
    boolean isCachedProgress(float progress);
  }

  /**
   * Stands in for an empty keyframe list. Asking it for the current keyframe or a cached progress
   * throws, so callers must check isEmpty first.
   */
  public static final class EmptyKeyframeWrapper<T> implements KeyframesWrapper<T> {

    public EmptyKeyframeWrapper() {
    }

    @Override
    public float getStartProgress() {
      return 0;
    }

    @Override
    public float getEndProgress() {
      return 1f;
    }

    @Override
    public Keyframe2<T> getCurrentKeyframe() {
      throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isEmpty() {
      return true;
    }

    @Override
    public boolean updateKeyframe(float progress) {
      return false;
    }

    @Override
    public boolean isCachedProgress(float progress) {
      throw new IllegalStateException("not implemented");
    }
  }

  public static final class SingleKeyframeWrapper<T> implements KeyframesWrapper<T> {


    public final Keyframe2<T> keyframe;

    // Cache.
    public float cachedProgress = -1f;



    /**
     * Takes only the first keyframe, so the list must hold at least one.
     */
    public SingleKeyframeWrapper(List<? extends Keyframe2<T>> keyframes) {
      this.keyframe = keyframes.get(0);
    }

    @Override
    public float getStartProgress() {
      return keyframe.getStartProgress();
    }

    @Override
    public float getEndProgress() {
      return keyframe.getEndProgress();
    }

    @Override
    public Keyframe2<T> getCurrentKeyframe() {
      return keyframe;
    }

    @Override
    public boolean isEmpty() {
      return false;
    }

    /**
     * A static keyframe never changes, so it never needs to notify listeners.
     */
    @Override
    public boolean updateKeyframe(float progress) {
      return !keyframe.isStatic();
    }

    /**
     * This check also records the progress, so a second call with the same value returns true.
     */
    @Override public boolean isCachedProgress(float progress) {
      if (cachedProgress == progress) {
        return true;
      }
      cachedProgress = progress;
      return false;
    }
  }

  /**
   * Expects at least two keyframes, ordered from earliest to latest.
   */
  public static final class MultiKeyframeWrapper<T> implements KeyframesWrapper<T> {
    public final List<? extends Keyframe2<T>> keyframes;

    public Keyframe2<T> lastKeyframe = null;

    public Keyframe2<T> currentKeyframe = null;

    public float cachedInterpolatedProgress = -1f;

    public MultiKeyframeWrapper(List<? extends Keyframe2<T>> keyframes) {
      this.keyframes = keyframes;
      // currentKeyframe is still null here, so findKeyframe skips nothing on this first call.
      currentKeyframe = findKeyframe(0f);
    }

    @Override
    public float getStartProgress() {
      return keyframes.get(0).getStartProgress();
    }

    @Override
    public float getEndProgress() {
      return keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    @Override
    public Keyframe2<T> getCurrentKeyframe() {
      return currentKeyframe;
    }

    @Override
    public boolean isEmpty() {
      return false;
    }

    /**
     * Moving to a new keyframe always reports a change, even if the new one is static.
     */
    @Override
    public boolean updateKeyframe(float progress) {
      if (currentKeyframe.containsProgress(progress)) {
        return !currentKeyframe.isStatic();
      }
      currentKeyframe = findKeyframe(progress);
      return true;
    }

    /**
     * The cache key is both the keyframe and the progress. Linear progress restarts at 0 in every
     * keyframe, so progress alone would repeat.
     */
    @Override public boolean isCachedProgress(float progress) {
      if (lastKeyframe == currentKeyframe && cachedInterpolatedProgress == progress) {
        return true;
      }
      lastKeyframe = currentKeyframe;
      cachedInterpolatedProgress = progress;
      return false;
    }

    /**
     * keyframes are stored in order from earliest to latest.
     */
    public final Keyframe2<T> findKeyframe(float progress) {
      // Progress at or past the start of the last keyframe always resolves to it, so it is tested
      // first.
      Keyframe2<T> keyframe = keyframes.get(keyframes.size() - 1);
      if (progress >= keyframe.getStartProgress()) {
        return keyframe;
      }
      // Index 0 is never tested here; it is the fallback when no later keyframe contains the
      // progress.
      for (int i = keyframes.size() - 2; i > 0; i--) {
        keyframe = keyframes.get(i);
        // The current keyframe is skipped because updateKeyframe only searches after it has failed
        // to contain the progress.
        if (currentKeyframe == keyframe) {
          continue;
        }
        if (keyframe.containsProgress(progress)) {
          return keyframe;
        }
      }
      return keyframes.get(0);
    }
  }

  public KeyframeValueCallback<A> valueCallback;
  public final List<AnimationListener> listeners = new ArrayList<>(1);
  public final KeyframesWrapper<K> wrapper;

  public boolean discrete = false;

  /**
   * Linear progress of the animation.
   */
  public float progress = 0f;

  public A cachedValue = null;

  /**
   * -1 means not read yet; both bounds are then read from the wrapper once.
   */
  public float startProgress = -1f;
  public float endProgress = -1f;

  public KeyframeAnimation(List<? extends Keyframe2<K>> keyframes) {
    this.wrapper = createWrapper(keyframes);
  }

  public void addListener(AnimationListener listener) {
    listeners.add(listener);
  }

  public void setIsDiscrete() {
    discrete = true;
  }

  /**
   * @return The linear progress [0, 1] of the animation. This will be different than the keyframe's
   * progress if the keyframe has an interpolator.
   */
  public float getProgress() {
    return progress;
  }

  /**
   * Takes a progress with the animation's start and end times and interpolated the Keyframe's
   * interpolation.
   */
  public float getInterpolatedCurrentKeyframeProgress() {
    Keyframe2<K> currentKeyframe = getCurrentKeyframe();
    if (currentKeyframe == null || currentKeyframe.isStatic()) {
      return 0f;
    }
    return currentKeyframe.easing.getInterpolation(getLinearCurrentKeyframeProgress());
  }

  /**
   * Takes a linear progress [0,1] and returns the current progress within that keyframe.
   */
  public float getLinearCurrentKeyframeProgress() {
    // A discrete animation holds each keyframe's start value and never eases between keyframes.
    if (discrete) {
      return 0f;
    }
    Keyframe2<K> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }
    // With a keyframe spanning 0.2 to 0.6 and progress 0.4, this gives (0.4 - 0.2) / 0.4 = 0.5.
    return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress()
        - keyframe.getStartProgress());
  }

  @FloatRange(from = 0f, to = 1f)
  private float getStartProgress() {
    if (startProgress == -1f) {
      startProgress = wrapper.getStartProgress();
    }
    return startProgress;
  }

  @FloatRange(from = 0f, to = 1f)
  public float getEndProgress() {
    if (endProgress == -1f) {
      endProgress = wrapper.getEndProgress();
    }
    return endProgress;
  }

  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // Keyframe list was empty.
    if (wrapper.isEmpty()) {
      return;
    }
    // Progress is clamped to the keyframes' range; with a start of 0.1, a progress of 0.05 becomes
    // 0.1.
    if (progress < getStartProgress()) {
      progress = getStartProgress();
    } else if (progress > getEndProgress()) {
      progress = getEndProgress();
    }

    // An unchanged progress returns early, so listeners are not notified twice.
    if (progress == this.progress) {
      return;
    }

    this.progress = progress;
    // Listeners are notified only when the wrapper reports that the value may have changed.
    if (wrapper.updateKeyframe(progress)) {
      notifyListeners();
    }
  }

  /**
   * Takes the values from callback instead of the keyframes (null goes back to the keyframes) and
   * hands the callback this animation.
   */
  public void setValueCallback(final AnimatableValue3<A> callback) {
    if (callback == null) {
      valueCallback = null;
      return;
    }
    callback.addListener(this);
    valueCallback = new KeyframeValueCallback<A>() {
      @Override
      public A evaluate(float startFrame, float endFrame, A startValue, A endValue,
                        float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return callback.interpolateValue(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
            interpolatedKeyframeProgress, overallProgress);
      }
    };
  }

  public void notifyListeners() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onUpdate();
    }
  }

  /**
   * Returns the keyframe that should be interpolated with.
   */
  @SuppressWarnings("SameParameterValue")
  public Keyframe2<K> getCurrentKeyframe() {
    TraceUtil.beginSection("BaseKeyframeAnimation#getCurrentKeyframe");
    Keyframe2<K> keyframe = wrapper.getCurrentKeyframe();
    TraceUtil.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
    return keyframe;
  }

  /**
   * Some animations get values directly and others get separate values for x and y.
   */
  public abstract A getValueAt(Keyframe2<K> keyframe, float keyframeProgress);

  public A getSplitValue(Keyframe2<K> keyframe, float keyframeProgress, float xLinearProgress,
                  float yLinearProgress) {
    throw new UnsupportedOperationException("This animation does not support split dimensions!");
  }

  public A getValue() {
    final float linearProgress = getLinearCurrentKeyframeProgress();

    // With a value callback set, the cache is neither checked nor updated by isCachedProgress, so
    // the value is rebuilt on every call.
    if (valueCallback == null && wrapper.isCachedProgress(linearProgress)) {
      return cachedValue;
    }

    Keyframe2<K> keyframe = getCurrentKeyframe();
    A value;
    Interpolator interpolator = keyframe.interpolator;
    // The split path applies only when both interpolators are present. It feeds separate x and y
    // progress to getSplitValue, which throws unless a subclass overrides it.
    if (interpolator != null && keyframe.secondaryInterpolator != null) {
      float xProgress = interpolator.getInterpolation(linearProgress);
      float yProgress = keyframe.secondaryInterpolator.getInterpolation(linearProgress);
      value = getSplitValue(keyframe, linearProgress, xProgress, yProgress);
    } else {
      value = getValueAt(keyframe, getInterpolatedCurrentKeyframeProgress());
    }
    cachedValue = value;
    return value;
  }

  /**
   * The list size picks the wrapper: 0 is empty, 1 is single, and more is multi.
   */
  public static <T> KeyframesWrapper<T> createWrapper(
      List<? extends Keyframe2<T>> keyframes) {
    if (keyframes.isEmpty()) {
      return new EmptyKeyframeWrapper<>();
    } else if (keyframes.size() == 1) {
      return new SingleKeyframeWrapper<>(keyframes);
    } else {
      return new MultiKeyframeWrapper<>(keyframes);
    }
  }
}
