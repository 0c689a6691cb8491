package com.hz.wzsdk.common.fragmentation_swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hz.wzsdk.common.fragmentation.SupportFragment;
import com.hz.wzsdk.common.fragmentation.SwipeBackLayout;
import com.lanmelor.SupportFragmentHost;

/**
 * The swipe-back layout of one fragment's view: a swipe from the left edge drags the view to the
 * right and slides the fragment below it back in by the parallax offset; let go past a third of
 * the width, the fragment is popped, else both views go back.
 */
public class FragmentSwipeBackLayout extends SwipeBackLayout {
    private SupportFragment mFragment;
    private View mContent;
    private float mParallaxOffset = 0.33f;
    private float mDownX;
    private boolean mDragging;

    public FragmentSwipeBackLayout(Context context) {
        super(context);
    }

    public void attachToFragment(SupportFragment fragment, View view) {
        mFragment = fragment;
        mContent = view;
        addView(view);
    }

    /** Drops the fragment when its view is destroyed. */
    public void detachFragment() {
        mFragment = null;
        mContent = null;
    }

    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
    }

    /** Ends a drag under way and puts both views back (the fragment was hidden). */
    public void cancelDrag() {
        mDragging = false;
        dragTo(0f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnableGesture() || mFragment == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = mDownX <= getEdgeSize();
        }
        return mDragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - mDownX > getEdgeSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging || mFragment == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragTo(Math.max(0f, ev.getX() - mDownX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                boolean pop = ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getX() - mDownX > getWidth() / 3f;
                dragTo(0f);
                if (pop) {
                    mFragment.pop();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void dragTo(float dx) {
        if (mContent != null) {
            mContent.setTranslationX(dx);
        }
        View below = getPreviousView();
        if (below != null) {
            below.setTranslationX(dx == 0f ? 0f : -(getWidth() - dx) * mParallaxOffset);
        }
    }

    private View getPreviousView() {
        SupportFragmentHost previous = mFragment == null ? null : mFragment.getPreFragment();
        return previous instanceof Fragment ? ((Fragment) previous).getView() : null;
    }
}
