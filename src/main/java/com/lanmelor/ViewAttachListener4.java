/*
 * When the observed view attaches to a window, binds the dialog controller's view, then creates a
 * view holder in the fragment view's parent, tagged by the host controller, and binds it.
 * Detaching does nothing.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

public class ViewAttachListener4 implements View.OnAttachStateChangeListener {
    public final Presenter host;
    public final DialogController controller;

    public ViewAttachListener4(Presenter host, DialogController controller) {
        this.host = host;
        this.controller = controller;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        DialogController controller = this.controller;
        BaseFragment2 fragment = controller.fragment;
        controller.bindView();
        // The fragment view's parent must be a ViewGroup, or this cast throws.
        BaseViewHolder holder = BaseViewHolder.create(
                (ViewGroup) fragment.view.getParent(), this.host.controller.getTag());
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }
}
