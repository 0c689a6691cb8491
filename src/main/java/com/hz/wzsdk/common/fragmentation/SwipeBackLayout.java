package com.hz.wzsdk.common.fragmentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Wraps an activity's content so that a swipe from the left edge to the right finishes it.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum EdgeLevel {
        MAX, MIN, MED
    }

    private FragmentActivity mActivity;
    private boolean mEnable = true;
    private int mEdgeSize;
    private float mDownX;
    private boolean mTracking;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEdgeLevel(EdgeLevel.MIN);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void setEdgeLevel(int widthPixel) {
        mEdgeSize = widthPixel;
    }

    public boolean isEnableGesture() {
        return mEnable;
    }

    /** The width in pixels of the edge band a swipe has to start in. */
    public int getEdgeSize() {
        return mEdgeSize;
    }

    public void setEdgeLevel(EdgeLevel edgeLevel) {
        int width = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        if (edgeLevel == EdgeLevel.MAX) {
            mEdgeSize = width;
        } else if (edgeLevel == EdgeLevel.MED) {
            mEdgeSize = width / 2;
        } else {
            mEdgeSize = (int) (20 * density);
        }
    }

    /** Moves the activity's content into this layout. */
    public void attachToActivity(FragmentActivity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content == null || content == this) {
            return;
        }
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable || mActivity == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mTracking = mDownX <= mEdgeSize;
        }
        return mTracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - mDownX > mEdgeSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTracking && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            mTracking = false;
            if (ev.getX() - mDownX > getWidth() / 3f) {
                mActivity.finish();
            }
            return true;
        }
        return mTracking || super.onTouchEvent(ev);
    }
}
