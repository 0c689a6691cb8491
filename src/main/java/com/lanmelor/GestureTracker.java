/*
 * Captures where a gesture starts and ends and stores the positions on a shared loader object.
 * onDown sets both the down and up points and a down timestamp. Fling, long-press and tap-up then
 * overwrite the up point and call updateDeltas, which recomputes each point relative to the base
 * coordinates. Scroll and show-press record nothing.
 */
package com.lanmelor;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Listener that records touch coordinates into a shared AllianceAdLoader as integer strings. Every
 * callback does nothing when state is null.
 */
public final class GestureTracker extends GestureDetector.SimpleOnGestureListener {
    /**
     * Public and mutable, so callers can swap the target loader or set null to stop recording.
     */
    public AllianceAdLoader<?> state = null;

    public GestureTracker(AllianceAdLoader<?> adLoader) {
        this.state = adLoader;
    }

    /**
     * Parses the stored strings back to ints, so baseX, baseY and the down and up fields must all
     * hold integer text or parseInt throws NumberFormatException. Example: downX "120" and baseX
     * "20" give deltaDownX "100".
     */
    public final void updateDeltas() {
        if (this.state != null) {
            this.state.deltaDownX = (Integer.parseInt(this.state.downX) - Integer.parseInt(this.state.baseX)) + "";
            this.state.deltaDownY = (Integer.parseInt(this.state.downY) - Integer.parseInt(this.state.baseY)) + "";
            this.state.deltaUpX = (Integer.parseInt(this.state.upX) - Integer.parseInt(this.state.baseX)) + "";
            this.state.deltaUpY = (Integer.parseInt(this.state.upY) - Integer.parseInt(this.state.baseY)) + "";
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        if (this.state != null) {
            // The int cast truncates toward zero, e.g. 12.9 is stored as "12".
            this.state.downX = ((int) motionEvent.getX()) + "";
            this.state.downY = ((int) motionEvent.getY()) + "";
            // Up is preset to the down point so the up fields never keep values from an earlier
            // gesture.
            this.state.upX = ((int) motionEvent.getX()) + "";
            this.state.upY = ((int) motionEvent.getY()) + "";
            long currentTimeMillis = System.currentTimeMillis();
            // Stored as milliseconds since the epoch in decimal text.
            this.state.downTime = String.valueOf(currentTimeMillis);
            AdLog.logError("myGestureListeneronDown", this.state.downX + "   " + this.state.downY);
        }
        // Returning false lets the detector report the down event as unhandled to its caller.
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        if (this.state != null) {
            // Takes the up point from the second event, where the fling ended.
            this.state.upX = ((int) motionEvent2.getX()) + "";
            this.state.upY = ((int) motionEvent2.getY()) + "";
            updateDeltas();
            AdLog.logError("myGestureListenerFling", this.state.upX + "   " + this.state.upY);
        }
        return super.onFling(motionEvent, motionEvent2, f, f2);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        if (this.state != null) {
            this.state.upX = ((int) motionEvent.getX()) + "";
            this.state.upY = ((int) motionEvent.getY()) + "";
            updateDeltas();
            AdLog.logError("myGestureListenerLogPre", this.state.upX + "   " + this.state.upY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Scrolls are neither recorded nor consumed.
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        if (this.state != null) {
            this.state.upX = ((int) motionEvent.getX()) + "";
            this.state.upY = ((int) motionEvent.getY()) + "";
            updateDeltas();
            AdLog.logError("myGestureListenerTapUp", this.state.upX + "   " + this.state.upY);
        }
        // Records the release point but returns false, so the tap is not consumed.
        return false;
    }
}
