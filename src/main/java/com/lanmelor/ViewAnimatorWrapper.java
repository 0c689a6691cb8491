/*
 * Forwards alpha, duration, translation, cancel and listener calls to the ViewPropertyAnimator
 * returned by the wrapped view's animate(). The view is held weakly, and each setter returns the
 * wrapper for chaining. Once the view has been collected, every call quietly does nothing.
 */
package com.lanmelor;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    /**
     * Held weakly so that a wrapper kept around does not keep the view from being garbage
     * collected.
     */
    public WeakReference<View> viewRef;
    public int animationState = -1;
    public Runnable startAction = null;
    public Runnable endAction = null;

    public ViewAnimatorWrapper(View view) {
        viewRef = new WeakReference<>(view);
    }

    public ViewAnimatorWrapper setAlpha(final float value) {
        View v = viewRef.get();
        if (v != null) {
            v.animate().alpha(value);
        }

        return this;
    }

    public void cancelAnimation() {
        View v = viewRef.get();
        if (v != null) {
            v.animate().cancel();
        }
    }

    public ViewAnimatorWrapper setDuration(final long duration) {
        View v = viewRef.get();
        if (v != null) {
            v.animate().setDuration(duration);
        }

        return this;
    }

    public ViewAnimatorWrapper setTranslationY(final float translationY) {
        View v = viewRef.get();
        if (v != null) {
            v.animate().translationY(translationY);
        }

        return this;
    }

    /**
     * A non-null listener is wrapped together with this wrapper and the view before being
     * installed; a null one clears any listener already on the animator.
     */
    public ViewAnimatorWrapper setListener(final ViewActionListener viewActionListener) {
        View targetView = viewRef.get();

        if (targetView != null) {
            if (viewActionListener != null) {
                targetView.animate().setListener(new ViewAnimationListener(this, viewActionListener, targetView));
                return this;
            }

            targetView.animate().setListener(null);
        }

        return this;
    }

    /**
     * As in setListener, passing null installs null, removing any update listener already set.
     */
    public ViewAnimatorWrapper setUpdateListener2(final ValueUpdateListener listener) {
        View targetView = viewRef.get();

        if (targetView != null) {
            ViewUpdateListener tmpListener = null;

            if (listener != null) {
                tmpListener = new ViewUpdateListener(this, listener, targetView);
            }

            targetView.animate().setUpdateListener(tmpListener);
        }

        return this;
    }
}
