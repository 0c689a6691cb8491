/*
 * A vertical fast-scroll bar drawn beside a ListView, which tracks the list's scroll position and
 * lets the user drag the thumb to jump through the list. setup or resetListView attaches a list
 * and registers scrollListener, either directly or through the OnScrollListenerHelper set
 * beforehand; each scroll callback goes to onScrolled, which turns list positions into a 0..1
 * scrollProgress and passes it to onScrollProgressChanged. setState drives fadeIn and fadeOut on
 * the single shared fadeAnimator, and it posts hideRunnable on the list to fade the bar out after
 * six seconds. drawScrollBar paints the track and then the thumb offset by scrollProgress, while
 * onTouchEvent maps finger drags back to a list selection.
 */
package com.baidu.searchbox.reader.litereader.view.litemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanmelor.OnScrollListenerHelper;

/**
 * 自定义滑动条
 */
public class NovelListFastSrollBar extends View{

    /**
     * Drawable state sets that setState applies to the thumb when a drag starts and when it ends.
     */
    public static final int[] PRESSED_STATE_SET = new int[]{
            android.R.attr.state_pressed
    };
    public static final int[] EMPTY_STATE_SET = new int[]{
    };

    /**
     * Bar states: only VISIBLE and leaving DRAGGING schedule the auto-hide, and touches are
     * ignored while HIDDEN.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;
    /**
     * Only DRAG_Y, set by a touch-down on the thumb, makes move events scroll the list.
     */
    private static final int DRAG_X = 0;
    private static final int DRAG_Y = 2;
    /**
     * fadeIn proceeds only from OUT or FADING_OUT, and fadeOut only from IN or FADING_IN, so
     * repeat calls in the same direction are ignored.
     */
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_OUT = 3;
    private static final int ANIMATION_STATE_IN = 2;
    private static final int SCROLLBAR_FULL_OPAQUE = 255;
    // auto hide scroll bar delay in ms
    private static final int SCROLLBAR_AUTOHIDE_DELAY = (1000 * 6);

    /**
     * Both drawables get their alpha from the fade animation each frame and may be null.
     */
    public Drawable thumbDrawable;
    public Drawable trackDrawable;
    /**
     * Added to rightMargin to give the measured width.
     */
    public int thumbWidth;

    public int trackWidth;
    /**
     * Thumb height in pixels, also used as the scroll extent in the drag and hit-test math.
     */
    public int thumbHeight;
    public int rightMargin;
    public OnScrollListenerHelper scrollListenerHelper;
    // previous size
    public int lastViewWidth = 0;
    /**
     * Compared with the list's size on every draw, and a change from a nonzero size hides the bar.
     */
    public int lastViewHeight = 0;

    public int state = STATE_HIDDEN;
    public int dragState = DRAG_X;
    /**
     * Captured from the first scroll callback with visible items and reset to 0 by setup and
     * resetListView; compared with the list count to decide scrollability.
     */
    public int visibleItemCount;
    public boolean scrollable = false;

    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int fadeState = ANIMATION_STATE_OUT; //动画覆盖属性，保证动画的连贯性
    /**
     * Raw position recorded while the list sits at its very top, and progress is rescaled so this
     * value maps to 0.
     */
    public float topScrollPosition = 0;

    public NovelListFastSrollBar(Context context) {
        super(context);
    }

    public NovelListFastSrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NovelListFastSrollBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Resets the captured visible count, gives thumb and track the same width, restores both
     * drawables to full opacity, wires the animator listeners, then attaches the list.
     */
    public void setup(ListView listView, Drawable thumbDrawable, Drawable trackDrawable,
                      int width, int thumbHeight) {
        visibleItemCount = 0;
        this.thumbDrawable = thumbDrawable;
        this.trackDrawable = trackDrawable;
        this.thumbWidth = trackWidth = width;

        if (this.thumbDrawable != null) {
            this.thumbDrawable.setAlpha(SCROLLBAR_FULL_OPAQUE);
        }

        if (this.trackDrawable != null) {
            this.trackDrawable.setAlpha(SCROLLBAR_FULL_OPAQUE);
        }

        if (fadeAnimator != null) {
            fadeAnimator.addListener(new AnimationEndListener());
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new AlphaUpdateListener();
            fadeAnimator.addUpdateListener(animatorUpdateListener);
        }

        this.thumbHeight = thumbHeight;
        attachListView(listView);
    }



    /**
     * Restarts the animator from its current value toward 1 over 500 ms, so an unfinished fade-out
     * reverses from where it stands instead of jumping.
     */
    public void fadeIn() {
        if (fadeAnimator == null) {
            return;
        }

        switch (fadeState) {
            case ANIMATION_STATE_OUT:
                break;
            case ANIMATION_STATE_FADING_OUT:
                // Cancelling marks AnimationEndListener as cancelled, so the interrupted run's end
                // callback does not change fadeState.
                fadeAnimator.cancel();
                break;
            default:
                return;
        }

        fadeState = ANIMATION_STATE_FADING_IN;
        // For example, a fade-out cancelled at 0.4 becomes a fade-in from 0.4 to 1.
        fadeAnimator.setFloatValues((Float) fadeAnimator.getAnimatedValue(), 1F);
        fadeAnimator.setDuration(500);
        fadeAnimator.setStartDelay(0);
        fadeAnimator.start();
    }

    /**
     * The argument is used as the animation's duration, starting from the current animated value
     * toward 0.
     */
    public void fadeOut(int delay) {
        if (fadeAnimator == null) {
            return;
        }

        switch (fadeState) {
            case ANIMATION_STATE_IN:
                break;
            case ANIMATION_STATE_FADING_IN:
                fadeAnimator.cancel();
                break;
            default:
                return;
        }

        fadeState = ANIMATION_STATE_FADING_OUT;
        fadeAnimator.setFloatValues((Float) fadeAnimator.getAnimatedValue(), 0F);
        fadeAnimator.setDuration(delay);
        fadeAnimator.start();
    }

    /**
     * scrollY is the first visible position. Example: first 10, visible 5, total 100 gives 14/100
     * = 0.14; a last child 100 px tall whose top is at 450 in a 500 px list adds 50/100/100 =
     * 0.005, giving 0.145. With a baseline of 0.05, progress = (0.145 - 0.05) / 0.95 = 0.1.
     */
    public void onScrolled(AbsListView view, float scrollY, float visibleItemCount,
                           float totalItemCount) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }

        if ((visibleItemCount == 0)) {
            return;
        }

        if (this.visibleItemCount == 0) {
            this.visibleItemCount = (int) visibleItemCount;
        }

        View firstVisibleView = view.getChildAt(0);
        // Child index of the last visible row.
        View secondVisibleView = view.getChildAt((int) (visibleItemCount - 1));

        if (totalItemCount == 0) {
            return;
        }

        float fully = scrollY + visibleItemCount - 1;
        float listViewCurrentScrollPosition = fully / totalItemCount;

        if (secondVisibleView != null) {
            float localFullyHeight =  secondVisibleView.getHeight();
            float localHiddenHeight = secondVisibleView.getTop();
            float lvHeight = view.getHeight();
            // Adds the shown fraction of the last visible row as part of one item's share.
            if (localFullyHeight != 0) {
                listViewCurrentScrollPosition += (lvHeight - localHiddenHeight) / localFullyHeight / totalItemCount;
            }
        }

        // The baseline is only refreshed when the list is at position 0 with its first child flush
        // to the top.
        if (scrollY == 0 && firstVisibleView != null) {
            if (firstVisibleView.getTop() == 0) {
                topScrollPosition = listViewCurrentScrollPosition;
            }
        }

        float currentTopScrollPosition = topScrollPosition;
        // A baseline of 1 means everything fits on screen, and returning here also avoids dividing
        // by zero below.
        if (currentTopScrollPosition == 1) {
            scrollable = false;
            return;
        }

        float newProgress = (listViewCurrentScrollPosition - currentTopScrollPosition)
                / (1 - currentTopScrollPosition);
        newProgress = Math.min(newProgress, 1f);
        newProgress = Math.max(newProgress, 0f);

        float oldProgress = scrollProgress;
        // Only real changes trigger the state update and redraw path.
        if (oldProgress != newProgress) {
            scrollProgress = newProgress;
            onScrollProgressChanged(newProgress);
        }
    }

    /**
     * Clears the direct listener on a different previous list, then attaches the new one;
     * attaching the same list does nothing.
     */
    public void resetListView(ListView listView) {
        visibleItemCount = 0;
        if (this.listView != null && this.listView != listView) {
            this.listView.setOnScrollListener(null);
        }

        attachListView(listView);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScrollBar(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the thumb plus the right margin, and height keeps whatever the parent spec
        // measured.
        setMeasuredDimension(thumbWidth + rightMargin, getMeasuredHeight());
    }

    public void setOnScrollListenerHelper(OnScrollListenerHelper scrollListenerHelper) {
        this.scrollListenerHelper = scrollListenerHelper;
    }

    public void setRightMargin(int margin) {
        rightMargin = margin;
        invalidate();
    }

    /**
     * A redraw is requested only while the bar is VISIBLE.
     */
    public void setmVerticalThumbDrawable(Drawable drawable) {
        thumbDrawable = drawable;
        if (state == STATE_VISIBLE) {
            invalidate();
        }
    }

    public void setmVerticalTrackDrawable(Drawable drawable) {
        trackDrawable = drawable;
        if (state == STATE_VISIBLE) {
            invalidate();
        }
    }

    /**
     * Only y is tested. Example: height 1000, thumb 100, progress 0.5 puts the thumb at 450..550.
     */
    public boolean isThumbHit(float x, float y) {
        int height = getHeight();
        float overallHeight = scrollProgress * (height - thumbHeight);
        float min = overallHeight;
        float max = min + thumbHeight;
        return (y >= min && y <= max);
    }


    /**
     * Scales the 0..1 animated value to 0..255, so 0.5 gives alpha 127 on both drawables.
     */
    public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            int alpha = (int) (SCROLLBAR_FULL_OPAQUE * ((Float) valueAnimator.getAnimatedValue()));
            if (thumbDrawable != null) {
                thumbDrawable.setAlpha(alpha);
            }

            if (trackDrawable != null) {
                trackDrawable.setAlpha(alpha);
            }
        }
    }

    /**
     * The cancelled flag lets a cancelled run's end callback be skipped once.
     */
    public class AnimationEndListener extends AnimatorListenerAdapter {
        public boolean cancelled = false;

        public AnimationEndListener() {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (cancelled) {
                cancelled = false;
                return;
            }

            ValueAnimator animator = fadeAnimator;
            if (animator == null) {
                return;
            }

            // A run that ends at 0 means fully faded out, so the bar becomes HIDDEN; any other end
            // value counts as fully shown.
            if ((Float) animator.getAnimatedValue() == 0.0F) {
                fadeState = ANIMATION_STATE_OUT;
                setState(STATE_HIDDEN);
            } else {
                fadeState = ANIMATION_STATE_IN;
                invalidate();
            }
        }
    }

    /**
     * Posted on the list by setState; fades the bar out over 500 ms.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            fadeOut(500);
        }
    };

    /**
     * Scrollable when the list holds more items than the captured visible count, for example 50
     * against 10. With no count captured yet, the previous value stands.
     */
    public void onScrollProgressChanged(float newProgress) {
        if (listView == null) {
            return;
        }

        int newVisibleItemCount = listView.getCount();
        if (visibleItemCount > 0) {
            scrollable = ((newVisibleItemCount - visibleItemCount) > 0);
        }

        if (!scrollable) {
            if (state != STATE_HIDDEN) {
                setState(STATE_HIDDEN);
            }
        } else {
            if (scrollable) {
                scrollProgress = newProgress;
            }
            // Re-entering VISIBLE restarts the fade-in and resets the six-second hide timer.
            if (state == STATE_HIDDEN || state == STATE_VISIBLE) {
                setState(STATE_VISIBLE);
            }
            // Re-setting DRAGGING only fades in and redraws; it schedules no hide.
            if (state == STATE_DRAGGING) {
                setState(STATE_DRAGGING);
            }
        }
    }

    public float scrollProgress;


    public ListView listView;


    /**
     * Callbacks are removed from the old list because hideRunnable is posted on the list and not
     * on this view.
     */
    public void attachListView(ListView newListView) {
        if (this.listView == newListView) {
            return;
        }
        if (this.listView != null) {
            removeHideCallbacks();
        }
        this.listView = newListView;
        if (this.listView != null) {
            if (scrollListenerHelper == null) {
                listView.setOnScrollListener(scrollListener);
            } else {
                // Registered with the helper under the key 4.
                scrollListenerHelper.addOnScrollListener(4, scrollListener);
            }
        }
    }

    /**
     * Returning true on a touch-down that hits the thumb makes this view receive the following
     * move and up events.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state != STATE_HIDDEN && event != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isThumbHit(event.getX(), event.getY())) {
                    dragState = DRAG_Y;
                    setState(STATE_DRAGGING);
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (state == STATE_DRAGGING) {
                    setState(STATE_VISIBLE);
                    dragState = DRAG_X;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (state == STATE_DRAGGING) {
                    fadeIn();
                    if (dragState == DRAG_Y) {
                        float y = event.getY();
                        if (listView != null) {
                            int computedRange = listView.getCount();
                            int computedHeight = getHeight();
                            int computedVerticalScrollExtent = thumbHeight;
                            // A thumb at least as tall as the view leaves no room to drag.
                            if (computedHeight <= computedVerticalScrollExtent) {
                                scrollable = false;
                            } else {
                                // thumb center follows the finger
                                float scrollbarPos = (y - computedVerticalScrollExtent / 2)
                                        / (computedHeight - computedVerticalScrollExtent);
                                // Example: height 1000, thumb 100, y 550 gives (550 - 50) / 900 ≈
                                // 0.556; 50 comes from integer halving.
                                scrollbarPos = Math.min(scrollbarPos, 1);
                                scrollbarPos = Math.max(scrollbarPos, 0);
                                // With 100 items and 10 visible there are 91 positions. 0.556 × 91
                                // → 50, plus 1 gives 51; 51/91 ≈ 0.5604.
                                float scrollableItems = computedRange - visibleItemCount + 1;
                                if (scrollableItems != 0) {
                                    int newPos = (int) (scrollbarPos * scrollableItems) + 1;
                                    float kindaFloatToInt = newPos / scrollableItems;
                                    float itemOnScreen = 1.0F / scrollableItems;
                                    if (itemOnScreen != 0) {
                                        // fraction of one item to offset the new selection by
                                        float percentage = ((kindaFloatToInt - scrollbarPos) / itemOnScreen);
                                        if (listView != null) {
                                            // The first child's height stands in for every row's
                                            // height when converting the fraction to pixels.
                                            View top = listView.getChildAt(0);
                                            if (top != null) {
                                                percentage *= top.getHeight();
                                                listView.setSelectionFromTop(newPos, (int) (percentage));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public final void removeHideCallbacks() {
        if (listView != null) {
            listView.removeCallbacks(hideRunnable);
        }
    }

    /**
     * Switch the scrollbar state, updating the thumb's pressed state and the auto hide.
     *
     * @param newState the new state
     */
    private void setState(int newState) {
        // Entering a drag shows the pressed thumb and cancels the pending auto-hide, so the bar
        // stays while held.
        if (newState == STATE_DRAGGING && state != STATE_DRAGGING) {
            if (thumbDrawable != null) {
                thumbDrawable.setState(PRESSED_STATE_SET);
            }
            removeHideCallbacks();
        }
        // Setting HIDDEN starts no fade here; drawing stops once fadeState reaches OUT or the list
        // is not scrollable.
        if (newState != STATE_HIDDEN) {
            fadeIn();
        }
        invalidate();
        // Leaving a drag restores the normal thumb and falls through to schedule the hide. Setting
        // VISIBLE also schedules it, while other states are stored and return without a timer.
        if (state == STATE_DRAGGING && newState != STATE_DRAGGING) {
            if (thumbDrawable != null) {
                thumbDrawable.setState(EMPTY_STATE_SET);
            }
        } else if (newState != STATE_VISIBLE) {
            state = newState;
            return;
        }
        // Removing first keeps at most one pending hide, posted 6000 ms ahead.
        removeHideCallbacks();
        if (listView != null) {
            listView.postDelayed(hideRunnable, SCROLLBAR_AUTOHIDE_DELAY);
        }
        state = newState;
    }

    /**
     * Draw the scrollbar on a canvas. Called from {@link #onDraw}.
     *
     * @param canvas the canvas on which to draw the scrollbar
     */
    public void drawScrollBar(Canvas canvas) {
        if (listView == null) {
            return;
        }

        // The first size seen, from 0×0, is only recorded. Later size changes hide the bar and
        // skip this frame.
        if ((lastViewWidth != listView.getWidth()) || (lastViewHeight != listView.getHeight())) {
            int previous = 1;
            if ((lastViewWidth == 0) && (lastViewHeight == 0)) {
                previous = 0;
            }
            lastViewWidth = listView.getWidth();
            lastViewHeight = listView.getHeight();
            if (previous != 0) {
                setState(STATE_HIDDEN);
            }
            return;
        }

        if ((fadeState == ANIMATION_STATE_OUT) || !scrollable) {
            return;
        }

        int scrollbarHeight = getHeight();
        // Same mapping as isThumbHit, with the thumb top clamped into 0..height.
        int goScrollbarTo = Math.max((int) (scrollProgress * (scrollbarHeight - thumbHeight)), 0);
        int realScrollbarPos = Math.min(goScrollbarTo, scrollbarHeight);
        if (thumbDrawable != null) {
            // The thumb is bounded at the origin and placed by translating the canvas.
            thumbDrawable.setBounds(0, 0, thumbWidth, thumbHeight);
        }
        if (trackDrawable != null) {
            trackDrawable.setBounds(0, 0, trackWidth, scrollbarHeight);
        }
        if (trackDrawable != null) {
            trackDrawable.draw(canvas);
        }
        if (canvas != null) {
            canvas.translate(0, realScrollbarPos);
        }
        if (thumbDrawable != null) {
            thumbDrawable.draw(canvas);
        }
        if (canvas != null) {
            // Translating back leaves the canvas as it was for any later drawing.
            canvas.translate(0, -realScrollbarPos);
        }
    }

    /**
     * Forwards every scroll callback as floats to onScrolled; scroll state changes are ignored.
     */
    public final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            NovelListFastSrollBar.this.onScrolled(view, (float) firstVisibleItem,
                    (float) visibleItemCount, (float) totalItemCount);
        }

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

}
