package com.hz.wzsdk.common.fragmentation.anim;

import com.hz.wzsdk.common.R;

/**
 * Fragments slide in from the bottom and leave downwards.
 */
public class DefaultVerticalAnimator extends FragmentAnimator {

    public DefaultVerticalAnimator() {
        super(R.anim.v_fragment_enter, R.anim.v_fragment_exit, R.anim.v_fragment_pop_enter, R.anim.v_fragment_pop_exit);
    }
}
