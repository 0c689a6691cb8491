package com.lanmelor;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import ui.ui.app.ui.FadeHolder;

public class ViewFadeListener extends ViewAttachListener3 {
    public final FadeHolder holder;

    public ViewFadeListener(FadeHolder holder) {
        this.holder = holder;
    }

    /**
     * Restores full opacity and drops the fade animation so that it is not reused.
     */
    @Override
    public void onHide(View view) {
        holder.view.setAlpha(1f);
        holder.fadeAnimation.setListener(null);
        holder.fadeAnimation = null;
    }

    @Override
    public void onClick(View view) {
        holder.view.setVisibility(View.VISIBLE);
        holder.view.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
        );
        // The parent may be a ViewParent that is not a View. In that case no insets are requested.
        if (holder.view.getParent() instanceof View) {
            ContentDispatcher.requestApplyInsets((View) holder.view.getParent());
        }
    }
}
