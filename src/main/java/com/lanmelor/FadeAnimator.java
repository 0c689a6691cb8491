/*
 * Time-based alpha ramp driven by the animation clock. start resets the state, update samples the
 * clock and stores the alpha, and computeAlpha maps a time to an alpha using those fields.
 * mDuration and totalDuration are only read here, so the caller sets them before use.
 */
package com.lanmelor;

import android.view.animation.AnimationUtils;

public class FadeAnimator {

    public int totalDuration;
    public float targetAlpha;
    public int phaseIndex = 0;
    public int phaseDuration;
    public int tickCount = 0;
    public float fadeScale;

    public int mDuration;

    public long startTime = Long.MIN_VALUE;
    public long lastUpdateTime = -1L;
    public long restartTime = 0L;
    public float currentAlpha;

    // Before the first update this ramps from 0 to 0.5; afterwards from (1 - currentAlpha) to 1.
    public final float computeAlpha(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        }
        if (lastUpdateTime < 0 || currentTime < lastUpdateTime) {
            // Example: with startTime 1000, mDuration 200 and time 1100, the result is 0.5 * 0.5 =
            // 0.25.
            return 0.5f * PathMath.clampFloat((float) (currentTime - startTime) / mDuration,
                    0.0f, 1.0f);
        }
        return PathMath.clampFloat(
                (float) (currentTime - lastUpdateTime) / phaseDuration, 0.0f, 1.0f) * currentAlpha
                + (1.0f - currentAlpha);
    }

    public void update() {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        phaseDuration = (int) (currentTime - startTime);
        // phaseDuration is the time since start, capped at totalDuration; for example, 500 ms
        // elapsed with totalDuration 300 gives 300.
        phaseDuration = PathMath.clamp(phaseDuration, 0, totalDuration);
        // computeAlpha runs before lastUpdateTime moves, so it measures from the previous update.
        currentAlpha = computeAlpha(currentTime);
        lastUpdateTime = currentTime;
    }

    public void start() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        lastUpdateTime = -1L;
        restartTime = startTime;
        currentAlpha = 0.5f;
        phaseIndex = 0;
        tickCount = 0;
    }
}
