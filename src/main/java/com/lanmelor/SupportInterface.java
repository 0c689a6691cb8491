package com.lanmelor;

import com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator;

/**
 * The activity that hosts a fragment stack.
 */
public interface SupportInterface {

    FragmentHelper getSupportDelegate();

    FragmentAnimator onCreateFragmentAnimator();

    void onBackPressedSupport();
}
