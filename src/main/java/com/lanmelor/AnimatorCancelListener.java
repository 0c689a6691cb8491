/*
 * Ends the held animator when onCancel is called, so cancelling jumps it to its end state.
 */
package com.lanmelor;

import android.animation.Animator;

public class AnimatorCancelListener implements AnimationListener {

    public final Animator animator;

    public AnimatorCancelListener(GroupViewHolder owner, Animator animator) {
        this.animator = animator;
    }

    @Override
    public void onCancel() {
        animator.end();
    }
}
