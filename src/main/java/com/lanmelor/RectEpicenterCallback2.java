package com.lanmelor;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * Reports the given rect as the epicenter, or none while it is null or empty.
 */
public final class RectEpicenterCallback2 extends Transition.EpicenterCallback {
    public final TransitionSetHandler handler;
    public final Rect epicenter;

    public RectEpicenterCallback2(TransitionSetHandler handler, Rect epicenter) {
        this.handler = handler;
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        if (epicenter == null || epicenter.isEmpty()) {
            return null;
        }
        return epicenter;
    }
}
