/*
 * Supplies a Transition with one fixed epicenter rectangle, returned for every transition; the
 * TransitionSetHandler argument is not stored.
 */
package com.lanmelor;

import android.graphics.Rect;
import android.transition.Transition;

public class RectEpicenterCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;

    public RectEpicenterCallback(TransitionSetHandler handler, Rect epicenter) {
        super();
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return this.epicenter;
    }
}
