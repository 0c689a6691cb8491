/*
 * Finishes a view transition when its animator ends. It lets the parent release the transition
 * view and detaches itself from the animator. It then hides the state's exit view when one exists
 * and hideExitView is set.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class TransitionEndListener extends AnimatorListenerAdapter {

    public final BaseFragment2 state;
    public final ViewGroup parent;
    public final View view;

    public TransitionEndListener(final ReaderController controller,
                                 final ViewGroup parent, final View transitionView,
                                 final BaseFragment2 state) {
        super();
        this.parent = parent;
        this.view = transitionView;
        this.state = state;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.parent.endViewTransition(this.view);
        // Removing itself keeps a reused animator from calling this listener again.
        animator.removeListener(this);
        final View exitView = this.state.exitView;
        if (exitView != null && this.state.hideExitView) {
            exitView.setVisibility(View.GONE);
        }
    }

}
