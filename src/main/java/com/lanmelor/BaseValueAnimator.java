package com.lanmelor;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A ValueAnimator whose frames a subclass drives itself; it tells the registered listeners of
 * start, end, repeat, cancel and every update when the subclass says so.
 */
public abstract class BaseValueAnimator extends ValueAnimator {
    public final Set<AnimatorUpdateListener> updateListeners = new CopyOnWriteArraySet<>();

    @Override
    public void addUpdateListener(AnimatorUpdateListener listener) {
        updateListeners.add(listener);
    }

    @Override
    public void removeUpdateListener(AnimatorUpdateListener listener) {
        updateListeners.remove(listener);
    }

    @Override
    public void removeAllUpdateListeners() {
        updateListeners.clear();
    }

    /** A copy of the listeners, so one may remove itself while being told. */
    public final ArrayList<AnimatorListener> listeners() {
        ArrayList<AnimatorListener> listeners = getListeners();
        return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
    }

    public void notifyStart(boolean isReverse) {
        for (AnimatorListener listener : listeners()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                listener.onAnimationStart(this, isReverse);
            } else {
                listener.onAnimationStart(this);
            }
        }
    }

    public void notifyRepeat() {
        for (AnimatorListener listener : listeners()) {
            listener.onAnimationRepeat(this);
        }
    }

    public void notifyEnd(boolean isReverse) {
        for (AnimatorListener listener : listeners()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                listener.onAnimationEnd(this, isReverse);
            } else {
                listener.onAnimationEnd(this);
            }
        }
    }

    public void notifyCancel() {
        for (Animator.AnimatorListener listener : listeners()) {
            listener.onAnimationCancel(this);
        }
    }

    public void notifyUpdate() {
        for (AnimatorUpdateListener listener : updateListeners) {
            listener.onAnimationUpdate(this);
        }
    }
}
