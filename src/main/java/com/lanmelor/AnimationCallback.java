package com.lanmelor;

/**
 * Told once a fragment's exit animation has ended (posted by AnimationEndTask).
 */
public interface AnimationCallback {
    void onAnimationEnd(BaseActivity2 fragment, CompletionSignal signal);
}
