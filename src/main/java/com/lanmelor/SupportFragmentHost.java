package com.lanmelor;

import android.os.Bundle;

import com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator;

/**
 * A fragment that the fragment stack drives: visibility, lazy init, back presses, results and
 * new bundles are passed to it through these calls.
 */
public interface SupportFragmentHost {

    SupportFragmentDelegate getSupportDelegate();

    void onLazyInitView(Bundle savedInstanceState);

    /** isFirst: the first time the fragment is shown. */
    void onSupportVisible(boolean isFirst);

    void onSupportInvisible();

    boolean isSupportVisible();

    boolean onBackPressedSupport();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    FragmentAnimator onCreateFragmentAnimator();
}
