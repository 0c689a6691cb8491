/*
 * Runs a floating view through a window manager, using a shared floatState of NOT_ADDED, SHOWN,
 * HINDED or REMOVED that every method checks before touching the view. show adds the view, or
 * makes an attached one visible again. hide keeps the view attached but shrinks it to zero size,
 * makes it invisible and moves it to hideY. remove detaches the view for good, and after that
 * show, hide and remove all return at once. setPosition records its y in firstY so that show can
 * move the window back from hideY.
 */
package com.hz.wzsdk.common.base.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lanmelor.HzLogger;

public abstract class BaseWindow extends TouchWindow {

    public BaseWindow(Activity context) {
        super(context);
    }

    /**
     * The y offset that hide moves the window to. show later replaces it with firstY.
     */
    private int hideY = -500;
	
	/**
	 * Last y passed to setPosition. Show puts it back when it is above 0, or when the window
	 * was hidden, so the window leaves hideY.
	 */
	private int firstY;

    /**
     * update the layout of ball
     * if wanna update ball immediately ,must call this function
     */
    public void setPosition(int x, int y){
		// firstY is saved before the null check, so a position set before the view exists still
		// reaches the next show.
		firstY=y;
		if(mLayoutParams == null ||mWindowManager == null || mFloatView == null) return;
		mLayoutParams.x = x;
		mLayoutParams.y = y;
        // Before the window is shown, the new x and y only wait in mLayoutParams until show adds
        // or updates the view.
        if (floatState == FloatState.SHOWN){
            mWindowManager.updateViewLayout(mFloatView,mLayoutParams);
        }
	}

    /**
     * Gravity is replaced outright by BOTTOM, so y counts from the bottom edge. firstY is left
     * unchanged, so a later show after hide moves y back to the last setPosition value, not to
     * this one.
     */
    public void setPositionBottom(int x, int y) {//若is positive 则正数显示在上面
        if(mLayoutParams == null ||mWindowManager == null || mFloatView == null) return;
        mLayoutParams.x= x;
        mLayoutParams.y=y;
        mLayoutParams.gravity = Gravity.BOTTOM;
        if (floatState == FloatState.SHOWN){
            mWindowManager.updateViewLayout(mFloatView,mLayoutParams);
        }
    }


    public void hide() {
        // A window that was never attached also falls through, because the next check fails.
        if (floatState == FloatState.REMOVED) return;
        if (mFloatView != null && mFloatView.isAttachedToWindow()) {
            try {
                ViewGroup.LayoutParams layoutParams = mFloatView.getLayoutParams();
                if (layoutParams == null) {
                    // A view with no layout params gets new ones, because its size is zeroed next.
                    layoutParams = new ViewGroup.LayoutParams(0, 0);
                }
                layoutParams.width = 0;
                layoutParams.height = 0;
                mFloatView.setLayoutParams(layoutParams);
                mFloatView.setVisibility(View.INVISIBLE);
                floatState = FloatState.HINDED;
                // If updateViewLayout throws, the exception is only printed, and the state stays
                // HINDED.
                mLayoutParams.y = hideY;
                mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void show() {
        if (floatState == FloatState.REMOVED) return;
        // The view is added when it was never added or is no longer attached. Otherwise it is only
        // made visible and relaid.
        if (floatState == FloatState.NOT_ADDED || !mFloatView.isAttachedToWindow()){
            try {
                if (floatState == FloatState.REMOVED) return;
                if (mWindowManager == null || mFloatView == null || mLayoutParams == null){
                    return;
                }


				// Only a positive firstY is applied here. For example, after setPosition(0, 200),
				// y becomes 200, while with a firstY of 0 the current y is kept.
				if(firstY>0) mLayoutParams.y=firstY;

                mWindowManager.addView(mFloatView, mLayoutParams);
                mFloatView.setVisibility(View.VISIBLE);
                // The size goes back to WRAP_CONTENT, undoing the zero size set by hide.
                ViewGroup.LayoutParams layoutParams = mFloatView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mFloatView.setLayoutParams(layoutParams);

                floatState = FloatState.SHOWN;
            } catch (Exception e) {
                HzLogger.errorDefault("ball show " + e.toString());
            }
        } else {
            if (mFloatView != null) {
                // Whether the window was hidden is read before floatState is overwritten, since
                // the y rule below needs it.
                boolean wasHidden = floatState == FloatState.HINDED;
                floatState = FloatState.SHOWN;
                mFloatView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = mFloatView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mFloatView.setLayoutParams(layoutParams);
                
				// After hide, y is -500. If setPosition was never called, firstY is 0 and
				// wasHidden sets y to 0. A visible window whose firstY is 0 or less keeps its y.
				if(firstY>0 || wasHidden) mLayoutParams.y=firstY;
				mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
            }
        }
    }

    /**
     * remove from windowManager.
     * will set the state to REMOVED.
     */
    public void remove() {
        if (floatState == FloatState.REMOVED) return;
        try {
            // Only SHOWN and HINDED views were added, so a NOT_ADDED window just moves to REMOVED.
            if (floatState == FloatState.HINDED || floatState == FloatState.SHOWN) {
                mWindowManager.removeViewImmediate(mFloatView);
            }
            floatState = FloatState.REMOVED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getHeight() {
        return mFloatView.getHeight();
    }

    public int getWidth() {
        return mFloatView.getWidth();
    }

    public boolean isRemoved() {
        return floatState == FloatState.REMOVED;
    }

    public boolean isShown() {
        return floatState == FloatState.SHOWN;
    }

	public void setDrag(boolean canDrag){
		this.canDrag=canDrag;
	}

}
