/*
 * Drives a keyframed value over a 0..1 progress range. The constructor picks a provider by
 * keyframe count. setProgress clamps the progress and lets the provider switch keyframes.
 * getCurrentValue turns the current keyframe and its interpolated local progress into a value
 * through the subclass's getValue. Listeners hear of a change only when the provider reports one,
 * and the last value is reused until the provider sees a new keyframe or progress, unless a value
 * callback is set.
 */
package com.lanmelor;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

// 基础动画
public abstract class BaseKeyframeAnimation4<K, A> {

    //监听器列表
    public final List<AnimationListener> listeners = new ArrayList<>(1);

    // 动画帧提供器
    public final KeyframeProvider<K> keyframeProvider;

    //是否是脏数据
    public boolean dirty = false;

    //进度
    public float progress = 0f;
    //缓存value
    @Nullable public A cachedValue = null;
    //开始进度
    public float startProgress = -1f;
    //结束进度
    public float endProgress = -1f;

    // List列表动画
    public BaseKeyframeAnimation4(List<? extends Keyframe3<K>> keyframes) {
        this.keyframeProvider = createKeyframeProvider(keyframes);
    }

    /**
     * 创建动画帧提供器
     */
    public static <T> KeyframeProvider<T> createKeyframeProvider(final List<? extends Keyframe3<T>> keyframes) {
        // An empty list gets a provider whose keyframe lookups throw, and setProgress returns
        // early for it.
        if (keyframes.isEmpty()) {
            return new EmptyKeyframeProvider<T>();
        }

        // 只有一帧的动画
        if (keyframes.size() == 1) {
            return new SingleKeyframeProvider<>(keyframes);
        }

        // 多帧动画
        return new MultiKeyframeProvider<T>(keyframes);
    }

    //动画监听器
    public interface AnimationListener {
        void onAnimationUpdate();
    }

    /**
     * Local progress inside the current keyframe: a keyframe from 0.2 to 0.6 at progress 0.5 gives
     * (0.5-0.2)/(0.6-0.2) = 0.75. It returns 0 while dirty is set or when the keyframe is static.
     */
    public float getCurrentKeyframeProgress() {
        if(dirty){
            return 0;
        }
        final Keyframe3<K> currentKeyframe = getCurrentKeyframe();
        if(currentKeyframe.isStatic()){
            return 0;
        }
        return (progress - currentKeyframe.getStartProgress())/(currentKeyframe.getEndProgress()-currentKeyframe.getStartProgress());
    }

    /**
     * Provider for an empty keyframe list: it reports start 1 and end 0, never signals an update,
     * and throws if asked for a keyframe or a cache check.
     */
    public static final class EmptyKeyframeProvider<T> implements KeyframeProvider<T> {
        @Override public boolean isSameProgress(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override public Keyframe3<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override public float getStartProgress() {
            return 1f;
        }

        @Override public float getEndProgress() {
            return 0;
        }

        @Override public boolean isEmpty() {
            return true;
        }

        @Override public boolean updateProgress(float progress) {
            return false;
        }
    }

    //Returns the start progress for the overall animation
    @FloatRange(from = 0f, to = 1f)
    public final float getStartProgress() {
        // -1 marks the value as not yet computed; after the first call the result is cached.
        if (startProgress == -1f) {
            // Every provider's getEndProgress returns the first keyframe's start, so this yields
            // the animation's real start; an empty provider gives 0.
            startProgress = keyframeProvider.getEndProgress();
        }
        return startProgress;
    }

    //返回动画的结束进度
    @FloatRange(from = 0f, to = 1f)
     public float getEndProgress() {
        if (endProgress == -1f) {
            // Likewise every provider's getStartProgress returns the last keyframe's end, giving
            // the real end; an empty provider gives 1.
            endProgress = keyframeProvider.getStartProgress();
        }
        return endProgress;
    }

    // 获取当前帧
    public Keyframe3<K> getCurrentKeyframe(){
        TraceUtil.beginSection("BaseKeyframeAnimation#getCurrentKeyframe");
        final Keyframe3<K> keyframe = keyframeProvider.getCurrentKeyframe();
        TraceUtil.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
        return keyframe;
    }

    /**
     * The current keyframe progress is passed through that keyframe's interpolator; a static
     * keyframe gives 0 without consulting it.
     */
    public float getInterpolatedCurrentKeyframeProgress(){
        final Keyframe3<K> currentKeyframe = getCurrentKeyframe();
        if(currentKeyframe.isStatic()){
            return 0;
        }
        return currentKeyframe.interpolator.getInterpolation(getCurrentKeyframeProgress());
    }

    public void setProgress(@FloatRange(from = 0f,to = 1f) float progress){
        // An empty provider has no range to clamp to and no keyframe to move.
        if(keyframeProvider.isEmpty()){
            return;
        }
        // Clamps into the animation's own range: with start 0.1 and end 0.9, an input of 0.95
        // becomes 0.9.
        if(progress<getStartProgress()){
            progress = getStartProgress();
        }else if(progress>getEndProgress()){
            progress = getEndProgress();
        }
        // Repeating the same progress neither touches the provider nor notifies listeners.
        if(progress == this.progress){
            return;
        }
        this.progress = progress;
        // Listeners fire only when the provider reports a change: a new keyframe, or a move within
        // a non-static one.
        if(keyframeProvider.updateProgress(progress)){
            notifyListeners();
        }
    }

    public void addUpdateListener(AnimationListener ful){
        listeners.add(ful);
    }

    /**
     * Because the size is read on every pass, a listener added during notification is also called
     * in this pass.
     */
    public void notifyListeners(){
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAnimationUpdate();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Reuses cachedValue when no value callback is set and the provider has seen the same keyframe
     * and interpolated progress before; otherwise it recomputes the value through getValue and
     * caches it.
     */
    public A getCurrentValue() {
        float interpolatedProgress = getInterpolatedCurrentKeyframeProgress();
        // isSameProgress records what it is given, so it must run exactly once per lookup; with a
        // callback set, the short-circuit skips it and the value is always recomputed.
        if (valueCallback == null && keyframeProvider.isSameProgress(interpolatedProgress)) {
            return cachedValue;
        }
        cachedValue = getValue(getCurrentKeyframe(), interpolatedProgress);
        return cachedValue;
    }
    /**
     * Subclasses map a keyframe and its interpolated local progress to the value.
     */
    public abstract A getValue(Keyframe3<K> keyframe, float progress);

    @Nullable public ValueHolder<A> valueCallback;

    /**
     * Set a value callback.
     */
    public void setValueCallback(@Nullable ValueHolder<A> valueCallback) {
        // The previous callback is detached first so it no longer refers to this animation;
        // passing null only removes the current one.
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    public void setDirty() {
        dirty = true;
    }

    // 动画帧提供器
    public interface KeyframeProvider<T> {
        boolean isEmpty();

        /**
         * Returns true when given the same progress (and, for several keyframes, the same
         * keyframe) as on the previous call; otherwise it records the new values and returns
         * false.
         */
        boolean isSameProgress(float progress);

        @FloatRange(from = 0f, to = 1f)
        float getStartProgress();

        @FloatRange(from = 0f, to = 1f)
        float getEndProgress();

        @NonNull Keyframe3<T> getCurrentKeyframe();

        /**
         * Returns whether listeners should be notified for this progress.
         */
        boolean updateProgress(float progress);
    }

    // 动画
    public static final class SingleKeyframeProvider<T> implements KeyframeProvider<T> {
        @NonNull public final Keyframe3<T> keyframe;
        /**
         * -1 means no progress has been checked yet.
         */
        public float cachedProgress = -1f;

        /**
         * Only the first element is kept, and createKeyframeProvider passes a one-element list.
         */
        public SingleKeyframeProvider(List<? extends Keyframe3<T>> keyframes) {
            keyframe = keyframes.get(0);
        }

        @Override public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean isSameProgress(float progress) {
            if (cachedProgress == progress) {
                return true;
            }
            cachedProgress = progress;
            return false;
        }

        @Override
        public float getStartProgress() {
            // Returns the keyframe's end as the provider start, while getEndProgress returns its
            // start; BaseKeyframeAnimation4 reads the two crosswise.
            return keyframe.getEndProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframe.getStartProgress();
        }

        @Override public Keyframe3<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public boolean updateProgress(float progress) {
            // The keyframe never changes, so an update matters only when it is not static.
            return !keyframe.isStatic();
        }
    }

    // 多帧动画
    public static final class MultiKeyframeProvider<T> implements KeyframeProvider<T> {
        /**
         * Held by reference; findKeyframe assumes the keyframes are ordered by progress.
         */
        public final List<? extends Keyframe3<T>> keyframes;
        @NonNull public Keyframe3<T> currentKeyframe;
        /**
         * Cached values for isSameProgress()
         */
        public Keyframe3<T> cachedKeyframe = null;
        public float cachedProgress = -1f;

        public MultiKeyframeProvider(List<? extends Keyframe3<T>> keyframes) {
            this.keyframes = keyframes;
            // currentKeyframe is still null during this first lookup, so findKeyframe skips no
            // entry.
            currentKeyframe = findKeyframe(0f);
        }

        // 查找当前帧
        public final Keyframe3<T> findKeyframe(float progress){
            // 取出最后一帧
            Keyframe3<T> keyframe = keyframes.get(keyframes.size() - 1);
            // Progress at or past the last keyframe's start maps to that keyframe. Otherwise the
            // entries from the second-to-last down to index 1 are tested, and progress matching
            // none of them falls back to the first keyframe. With keyframes 0-0.3, 0.3-0.6 and
            // 0.6-1, progress 0.45 hits index 1 and 0.1 falls to index 0. With two keyframes the
            // loop never runs.
            if(progress>=keyframe.getStartProgress()){
                return keyframe;
            }
            for (int i = keyframes.size()-2; i >=1 ; i--) {
                keyframe = keyframes.get(i);
                // The current keyframe is skipped because updateProgress only calls here after it
                // has failed containsProgress.
                if(currentKeyframe == keyframe){
                    continue;
                }
                if(keyframe.containsProgress(progress)){
                    return keyframe;
                }
            }
            // 第一帧
            return keyframes.get(0);
        }

        @Override public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean isSameProgress(float progress) {
            // Both must match, since the same progress in another keyframe yields another value.
            if (cachedKeyframe == currentKeyframe && cachedProgress == progress) {
                return true;
            }

            cachedKeyframe = currentKeyframe;
            cachedProgress = progress;
            return false;
        }

        @Override
        public float getStartProgress() {
            // The last keyframe's end, which BaseKeyframeAnimation4 reads as the animation end;
            // getEndProgress likewise gives the first keyframe's start.
            return keyframes.get(keyframes.size() - 1).getEndProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframes.get(0).getStartProgress();
        }

        @Override
        public boolean updateProgress(float progress) {
            // Progress that stays inside the current keyframe notifies only if that keyframe is
            // not static.
            if (currentKeyframe.containsProgress(progress)) {
                return !currentKeyframe.isStatic();

            }
            // A lookup outside the current keyframe always reports a change.
            currentKeyframe = findKeyframe(progress);
            return true;
        }

        @NonNull
        @Override
        public Keyframe3<T> getCurrentKeyframe() {
            return currentKeyframe;
        }
    }

}
