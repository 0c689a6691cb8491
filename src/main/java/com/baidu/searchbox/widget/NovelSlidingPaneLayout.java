package com.baidu.searchbox.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Swipe-back pane: a drag to the right that starts in the slide region moves the page's content
 * with the finger. Let go past a third of the width and the page slides out (onPanelClosed),
 * otherwise it springs back (onPanelOpened). The slide offset runs from 0 (at rest) to 1 (gone).
 */
public class NovelSlidingPaneLayout extends FrameLayout {

    /** Gets the pane's movement. */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelOpened(View panel);

        void onPanelClosed(View panel);
    }

    /** A listener that a page adds to its own pane's movement. */
    public interface Listener extends PanelSlideListener {
    }

    public PanelSlideListener panelSlideListener;
    public Drawable shadowDrawable;
    public double slideRegionFactor = 1.0D;
    public boolean activityIsTranslucent;
    public boolean darkModeEnabled;
    public float downX;
    public float downY;
    public boolean dragging;
    public float slideOffset;
    private final int touchSlop;

    public NovelSlidingPaneLayout(Context context) {
        this(context, null, 0);
    }

    public NovelSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NovelSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.panelSlideListener = listener;
    }

    public void setShadowDrawable(Drawable drawable) {
        this.shadowDrawable = drawable;
        invalidate();
    }

    public void setDarkModeEnabled(boolean enabled) {
        this.darkModeEnabled = enabled;
    }

    /** Part of the width, from the left edge, where a slide may start. */
    public void setCanSlideRegionFactor(double factor) {
        this.slideRegionFactor = factor;
    }

    public void setActivityIsTranslucent(boolean translucent) {
        this.activityIsTranslucent = translucent;
    }

    public void setTranslucentState(boolean translucent) {
        this.activityIsTranslucent = translucent;
    }

    /** Ties the pane to its page's window (the window's translucency follows the pane). */
    public void attachActivity(Activity activity) {
    }

    public void convertActivityFromTranslucent() {
        activityIsTranslucent = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = Math.abs(ev.getY() - downY);
                if (downX <= getWidth() * slideRegionFactor && dx > touchSlop && dx > dy) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && downX <= getWidth() * slideRegionFactor;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.max(0f, ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(slideOffset > 1f / 3f);
                return true;
            default:
                return true;
        }
    }

    public void moveTo(float x) {
        int width = Math.max(1, getWidth());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(x);
        }
        slideOffset = Math.min(1f, x / width);
        invalidate();
        if (panelSlideListener != null) {
            panelSlideListener.onPanelSlide(this, slideOffset);
        }
    }

    /** Slides the page out (true) or back to rest (false), then reports where it ended. */
    public void settle(final boolean out) {
        ValueAnimator animator = ValueAnimator.ofFloat(slideOffset * getWidth(), out ? getWidth() : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f && panelSlideListener != null) {
                    if (out) {
                        panelSlideListener.onPanelClosed(NovelSlidingPaneLayout.this);
                    } else {
                        panelSlideListener.onPanelOpened(NovelSlidingPaneLayout.this);
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (shadowDrawable != null && getChildCount() > 0 && slideOffset > 0f) {
            int left = (int) getChildAt(0).getTranslationX();
            shadowDrawable.setBounds(left - shadowDrawable.getIntrinsicWidth(), 0, left, getHeight());
            shadowDrawable.draw(canvas);
        }
    }
}
