package com.lanmelor;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/** The fade-in of PopupShowTask: shows the view as it starts and leaves it opaque at the end. */
public class PopupFadeListener extends ViewPropertyAnimatorListenerAdapter {
    public final PopupShowTask task;

    public PopupFadeListener(PopupShowTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(View view) {
        task.host.anchor.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        task.host.anchor.setAlpha(1f);
        task.host.animator.setListener(null);
        task.host.animator = null;
    }
}
