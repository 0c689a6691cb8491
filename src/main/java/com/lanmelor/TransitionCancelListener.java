/*
 * When an animation is cancelled, clears the view's animation, calls endViewTransition on the
 * container for that view and then recycles the provider.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

public class TransitionCancelListener implements AnimationListener {
    public final View view;
    public final ViewGroup container;
    public final LazyViewProvider provider;

    public TransitionCancelListener(GroupViewHolder holder, View view, ViewGroup container, LazyViewProvider provider) {
        this.view = view;
        this.container = container;
        this.provider = provider;
    }

    @Override
    public void onCancel() {
        final View v = this.view;
        v.clearAnimation();
        this.container.endViewTransition(v);
        provider.recycle();
    }
}
