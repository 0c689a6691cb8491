/*
 * Turns raw touch events into pinch, drag and fling callbacks on a GestureListener2. onTouchEvent
 * feeds each event first to a ScaleGestureDetector, whose callback reports scale factor, focus
 * point and focus movement through onTransform. The event then goes to processTouch, which tracks
 * one active pointer for dragging. A drag starts only once movement reaches the system touch slop,
 * and a VelocityTracker decides on release whether the gesture is a fling. The active pointer, the
 * last touch position and the dragging flag persist across calls, so events must arrive in their
 * normal down, move, up order.
 */
package com.lanmelor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Detects scale, drag and fling gestures and reports them to a listener.
 */
public class ScaleDragDetector {

    /**
     * Means no pointer is active; it cannot match a real id from MotionEvent.getPointerId, since
     * those are non-negative.
     */
    public static final int INVALID_POINTER_ID = -1;

    public GestureListener2 listener;
    public boolean dragging;
    public int activePointerId = INVALID_POINTER_ID;
    /**
     * Index of the active pointer in the current event, recomputed at the end of each
     * processTouch. It is -1 when findPointerIndex cannot find the id.
     */
    public int activePointerIndex = 0;

    public float lastTouchX;
    public float lastTouchY;

    /**
     * Both thresholds come from ViewConfiguration already scaled for the device, so they are in
     * pixels.
     */
    public final float touchSlop;
    public final float minFlingVelocity;
    public VelocityTracker velocityTracker;
    public final ScaleGestureDetector scaleDetector;

    public ScaleDragDetector(Context context, GestureListener2 listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener gestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            // Last focus point, reset on each scale begin so that the first onScale delta is
            // measured from where the pinch started.
            float lastFocusX = 0, lastFocusY = 0;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is rejected by returning false, and the stored focus is
                // left unchanged.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                // Example: a pinch that begins at focus (100, 200) and next reports focus (110,
                // 195) gives onTransform a dx of 10 and a dy of -5. The stored focus then becomes
                // (110, 195).
                if (scaleFactor >= 0) {
                    getListener(ScaleDragDetector.this).onTransform(scaleFactor,
                            detector.getFocusX(),
                            detector.getFocusY(),
                            detector.getFocusX() - lastFocusX,
                            detector.getFocusY() - lastFocusY);
                    lastFocusX = detector.getFocusX();
                    lastFocusY = detector.getFocusY();
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();

                // Returning true lets the scale gesture proceed, so onScale calls follow for it.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // ignore
            }
        };
        scaleDetector = new ScaleGestureDetector(context, gestureListener);
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * Passes the event to the scale detector, then handles drag and fling.
     *
     * @param ev The current motion event.
     * @return always true.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector always sees the event first, so a pinch is reported even while the
        // same event also moves the drag position.
        try {
            scaleDetector.onTouchEvent(ev);

            return processTouch(ev);
        } catch (IllegalArgumentException e) {
            // Invalid pointer data; treat the event as consumed
            return true;
        }
    }

    public final boolean processTouch(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture takes the first pointer as active and obtains a fresh
                // VelocityTracker. Dragging is cleared so the slop test runs again.
                activePointerId = ev.getPointerId(0);

                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }

                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastTouchX;
                final float dy = y - lastTouchY;

                // Example with a touch slop of 8: a move of dx 3, dy 4 has length 5, so no drag
                // starts and the last position stays put. Later moves are measured from that same
                // start until the distance reaches 8.
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    // Once dragging, each move reports the step since the previous move and then
                    // advances the last position, so the deltas never add up twice.
                    listener.onDrag(dx, dy);
                    lastTouchX = x;
                    lastTouchY = y;

                    // Movement after the down event is added to the tracker only while dragging,
                    // so the fling velocity ignores motion before the slop was crossed.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                activePointerId = INVALID_POINTER_ID;
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                if (dragging) {
                    if (null != velocityTracker) {
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // A unit of 1000 makes getXVelocity and getYVelocity pixels per second,
                        // the same unit as minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity is at least minVelocity, call
                        // listener
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Either axis alone can qualify. For example, vX -1200 and vY 50
                            // against a minimum of 150 is a fling. Velocities are negated before
                            // the listener gets them.
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    // The tracker is recycled on every up, fling or not, so the next down obtains
                    // a new one.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                // The index of the lifted pointer is taken from the action value by
                // PointerIndexHelper.
                int pointerIndex = PointerIndexHelper.getPointerIndex(ev.getAction());
                int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // Moving the last position to the new pointer keeps the next move from jumping
                    // by the gap between the two fingers.
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // Recomputed after every action so that getActiveX and getActiveY read the active pointer.
        // With no active pointer, it looks up id 0 instead.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId
                : 0);
        return true;
    }

    /**
     * If the stored index is not valid for this event, getX throws, and the coordinate of the
     * event's first pointer is used instead.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    /**
     * Static accessor the anonymous scale callback uses to reach the listener of its enclosing
     * detector.
     */
    public static GestureListener2 getListener(ScaleDragDetector detector) {
        return detector.listener;
    }
}
