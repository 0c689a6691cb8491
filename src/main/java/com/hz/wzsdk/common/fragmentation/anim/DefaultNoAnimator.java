package com.hz.wzsdk.common.fragmentation.anim;

/**
 * No transition animations.
 */
public class DefaultNoAnimator extends FragmentAnimator {

    public DefaultNoAnimator() {
        super(0, 0, 0, 0);
    }
}
