/*
 * Turns raw MotionEvents into scale, drag and fling calls on a GestureListener2. onTouchEvent
 * passes each event first to a ScaleGestureDetector, whose onScale forwards pinch factors. It then
 * passes the event to handleTouch, which follows one active pointer: a down records the start
 * point and begins velocity tracking, and moves report drags once past the touch slop. An up may
 * report a fling, and a pointer-up hands the active role to another finger. Position, pointer,
 * dragging and tracker fields carry over between events, so the events of a gesture must arrive in
 * order.
 */
package com.lanmelor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureHandler {
    /**
     * After an up or cancel the id is reset to this value, and the index lookup at the end of
     * handleTouch then falls back to pointer id 0.
     */
    public static final int INVALID_POINTER_ID = -1;

    public final ScaleGestureDetector scaleDetector;
    /**
     * The tracker is non-null only from a down until the next up or cancel, when it is recycled
     * and cleared.
     */
    public VelocityTracker velocityTracker;
    public boolean dragging;
    public final float touchSlop;
    public final float minFlingVelocity;

    public float lastX;
    public float lastY;
    public int activePointerId = INVALID_POINTER_ID;
    /**
     * The index is recomputed at the end of each handleTouch, so getActiveX on the next event
     * reads with the index found for the previous event.
     */
    public int activePointerIndex = 0;

    public GestureListener2 listener;

    public TouchGestureHandler(Context context, GestureListener2 listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);

        // Both thresholds come from ViewConfiguration already scaled to the screen density, in
        // pixels and pixels per second.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // A NaN or infinite factor is not forwarded. Returning false tells the detector
                // the event was not handled, so it keeps accumulating the span change.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }

                // A factor above 1, such as 1.1, means the fingers spread by 10 percent, and a
                // factor below 1 means they pinched in.
                if (scaleFactor >= 0) {
                    TouchGestureHandler.this.listener.onScale(scaleFactor, detector.getFocusX(),
                            detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector start a scale gesture for every pinch.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) { }
        };

        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public final boolean handleTouch(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }
                // Here activePointerIndex is still the one from the previous event; if reading at
                // it throws, getActiveX falls back to getX().
                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastX;
                final float dy = y - lastY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    // The first reported delta includes the whole distance travelled while under
                    // the slop. After that, each delta is relative to the last reported position.
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = INVALID_POINTER_ID;
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // 1000 sets the unit to pixels per second, matching minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity reaches the minimum fling velocity,
                        // perform a fling
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // The tracker is recycled on every up, whether or not a fling was reported.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = INVALID_POINTER_ID;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = PointerIndexHelper.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
        }

        // findPointerIndex returns -1 when the id is not in this event. If reading at that index
        // throws, getActiveX and getActiveY use the primary pointer instead.
        activePointerIndex = ev.findPointerIndex(
                activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }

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

    public static GestureListener2 getListener(TouchGestureHandler handler) {
        return handler.listener;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // If the scale detector throws, handleTouch is skipped for this event, so drag and
        // velocity state miss it.
        try {
            scaleDetector.onTouchEvent(ev);
            return handleTouch(ev);
        } catch (IllegalArgumentException e) {
            // The event is still reported as handled
        }

        return true;
    }

}
