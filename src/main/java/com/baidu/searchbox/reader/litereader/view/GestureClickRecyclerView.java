/*
 * Extends a RecyclerView that sends near-horizontal swipes to the reader's gesture handler instead
 * of normal touch handling. dispatchTouchEvent records where a gesture starts and measures its
 * distance on up or cancel. onTouchEvent hands those distances to the handler again, then repeats
 * RecyclerView's own drag, nested-scroll and fling logic on its inherited fields. The distance
 * fields are written in dispatchTouchEvent and read in onTouchEvent, so dispatch must run first
 * for each event.
 */
package com.baidu.searchbox.reader.litereader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.StringUtils3;
import com.lanmelor.BookHelper;

import app.ad.model2.ReaderManager;

import listkit.widget.recycler.scroll.ScrollListener;

public class GestureClickRecyclerView extends RecyclerView {

    /**
     * These are set on ACTION_DOWN and used on up or cancel to measure the gesture.
     */
    public float downX;
    public float downY;

    /**
     * These are reset on down, set on up or cancel, and read by onTouchEvent after dispatch passes
     * the event on.
     */
    public float deltaX = 0;
    public float deltaY = 0;

    /**
     * Each constructor sets this through initTouchSlop, scaled for the screen density.
     */
    public int touchSlop;
    /**
     * The handler is fetched lazily from ReaderManager on first use, then cached.
     */
    public BookHelper clickHandler;

    public GestureClickRecyclerView(Context context) {
        super(context, null);
        initTouchSlop();
    }

    public GestureClickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public GestureClickRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    public final void initTouchSlop() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // getAction() is not masked here, so only the first pointer's down and the last pointer's
        // up or a cancel match these constants.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            deltaX = 0;
            deltaY = 0;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The int cast drops the fraction; for example, a 12.7 px move becomes 12.
            deltaX = (int) Math.abs(event.getX() - downX);
            deltaY = (int) Math.abs(event.getY() - downY);

            // For example, with slop 24, deltaX 60 and deltaY 10, the handler's result is returned
            // and super is skipped, so neither children nor onTouchEvent see this up or cancel. A
            // distance exactly equal to the slop does not qualify.
            if (deltaY < touchSlop && deltaX > touchSlop) {
                if (clickHandler == null) {
                    clickHandler = ReaderManager.getInstance(getContext()).readerCallback;
                }
                return clickHandler.handleGesture(deltaX, deltaY);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // This is reached only when dispatch passed the event on, and it calls the handler on
        // every up or cancel whatever the distances are.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            if (clickHandler == null) {
                clickHandler = ReaderManager.getInstance(getContext()).readerCallback;
            }
            clickHandler.handleGesture(deltaX, deltaY);
        }

        if (H || I) {
            return false;
        }
        // Item touch listeners get the event before scrolling does
        boolean handledByListener;
        RecyclerView.OnItemTouchListener listener = A;
        if (listener == null) {
            handledByListener = e.getAction() == MotionEvent.ACTION_DOWN ? false : a(e);
        } else {
            listener.onTouchEvent(this, e);
            int listenerAction = e.getAction();
            if (listenerAction == MotionEvent.ACTION_CANCEL || listenerAction == MotionEvent.ACTION_UP) {
                // The listener still receives the final up or cancel, and is cleared afterwards so
                // the next gesture starts without it.
                A = null;
            }
            handledByListener = true;
        }
        if (handledByListener) {
            a();
            return true;
        }
        if (v == null) {
            return false;
        }

        // These are read once per event and used to zero the movement on any axis that cannot
        // scroll.
        final boolean canScrollHorizontally = v.canScrollHorizontally();
        final boolean canScrollVertically = v.canScrollVertically();

        if (ca == null) {
            ca = VelocityTracker.obtain();
        }
        boolean eventAddedToVelocityTracker = false;

        // The copy is offset and fed to the velocity tracker, so the caller's event is left
        // unchanged. It is recycled before returning.
        final MotionEvent vtev = MotionEvent.obtain(e);
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        if (action == MotionEvent.ACTION_DOWN) {
            // Offsets left from an earlier gesture are cleared here; during moves, Ca's values are
            // added into Da.
            Da[0] = Da[1] = 0;
        }
        vtev.offsetLocation(Da[0], Da[1]);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                ba = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel; for example, 10.6 becomes 11.
                da = fa = (int) (e.getX() + 0.5f);
                ea = ga = (int) (e.getY() + 0.5f);

                int nestedScrollAxis = View.SCROLL_AXIS_NONE;
                if (canScrollHorizontally) {
                    nestedScrollAxis |= View.SCROLL_AXIS_HORIZONTAL;
                }
                if (canScrollVertically) {
                    nestedScrollAxis |= View.SCROLL_AXIS_VERTICAL;
                }
                j(nestedScrollAxis, 0);
            }
            break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                // The new pointer's id replaces ba, so later moves track that pointer.
                ba = e.getPointerId(actionIndex);
                da = fa = (int) (e.getX(actionIndex) + 0.5f);
                ea = ga = (int) (e.getY(actionIndex) + 0.5f);
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(ba);
                // findPointerIndex returns -1 when the id is not in this event. The event is then
                // logged and refused.
                if (index < 0) {
                    Log.e("RecyclerView", StringUtils3.newBuilder("Error processing scroll; pointer index for id ")
                            .append(ba).append(" not found. Did any MotionEvents get skipped?").toString());
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // For example, fa 100 and x 80 give dx 20, which is positive when the finger moves
                // left (or up for dy).
                int dx = fa - x;
                int dy = ga - y;

                // scroll state 1 is dragging
                if (aa != 1) {
                    // Before dragging starts, ha is taken off each scrollable axis toward zero.
                    // With ha 8, dx 20 becomes 12 and dragging starts, while dx 5 becomes 0 and
                    // nothing starts.
                    boolean startScroll = false;
                    if (canScrollHorizontally) {
                        if (dx > 0) {
                            dx = Math.max(0, dx - ha);
                        } else {
                            dx = Math.min(0, dx + ha);
                        }
                        if (dx != 0) {
                            startScroll = true;
                        }
                    }
                    if (canScrollVertically) {
                        if (dy > 0) {
                            dy = Math.max(0, dy - ha);
                        } else {
                            dy = Math.min(0, dy + ha);
                        }
                        if (dy != 0) {
                            startScroll = true;
                        }
                    }
                    if (startScroll) {
                        setScrollState(1);
                    }
                }

                if (aa == 1) {
                    // Ea is cleared before each call. When the call returns true, Ea's amounts are
                    // taken off dx and dy and Ca's are added into Da, which offsets the tracker
                    // copies of later events.
                    Ea[0] = 0;
                    Ea[1] = 0;
                    if (a(canScrollHorizontally ? dx : 0,
                            canScrollVertically ? dy : 0, Ea, Ca, 0)) {
                        dx -= Ea[0];
                        dy -= Ea[1];
                        Da[0] += Ca[0];
                        Da[1] += Ca[1];
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The next move's distance is measured from this point, shifted by Ca.
                    fa = x - Ca[0];
                    ga = y - Ca[1];

                    if (a(canScrollHorizontally ? dx : 0,
                            canScrollVertically ? dy : 0, e, 0)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    ScrollListener scrollListener = pa;
                    // The listener is told only when some movement is left after the steps above.
                    if (scrollListener != null && (dx != 0 || dy != 0)) {
                        scrollListener.onScrolled(this, dx, dy);
                    }
                }
            }
            break;

            case MotionEvent.ACTION_UP: {
                // The up event is added before the velocity is computed so the final position
                // counts. The flag keeps it from being added a second time below.
                ca.addMovement(vtev);
                eventAddedToVelocityTracker = true;
                // The velocity is in pixels per second, and its size is capped at ka.
                ca.computeCurrentVelocity(1000, ka);
                // The sign is flipped so a leftward or upward fling is positive, matching the dx
                // and dy convention.
                final float xvel = canScrollHorizontally
                        ? -ca.getXVelocity(ba) : 0;
                final float yvel = canScrollVertically
                        ? -ca.getYVelocity(ba) : 0;
                // scroll state 0 is idle
                if ((xvel == 0 && yvel == 0) || !e((int) xvel, (int) yvel)) {
                    setScrollState(0);
                }
                A();
            }
            break;

            case MotionEvent.ACTION_POINTER_UP: {
                b(e);
            }
            break;

            case MotionEvent.ACTION_CANCEL: {
                a();
            }
        }

        // Every other action is added to the tracker here, after the offset.
        if (!eventAddedToVelocityTracker) {
            ca.addMovement(vtev);
        }
        vtev.recycle();

        // Once past the early exits, every event is consumed.
        return true;
    }
}
