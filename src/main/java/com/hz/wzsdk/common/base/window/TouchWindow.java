package com.hz.wzsdk.common.base.window;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * A floating view in the activity's window that the user can drag. The subclass gives the layout,
 * builds the window params in initView, and fills the view in initData.
 * Drag modes: 0 fixed, 1 drag anywhere, 2 drag and snap to the nearer side on release.
 */
public abstract class TouchWindow extends MvpWindow {

    public enum FloatState {
        NOT_ADDED, SHOWN, HINDED, REMOVED
    }

    public View mFloatView;
    public WindowManager.LayoutParams mLayoutParams;
    public WindowManager mWindowManager;
    public FloatState floatState = FloatState.NOT_ADDED;
    public boolean canDrag = true;
    private int mDragMode = 1;
    private float mDownRawX;
    private float mDownRawY;
    private int mDownX;
    private int mDownY;
    /** True while the user drags the view. */
    public boolean isMoving;

    public TouchWindow(Activity context) {
        super(context);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mFloatView = LayoutInflater.from(context).inflate(getLayout(), null);
        initView();
        initData();
        initTouch(context);
    }

    public abstract int getLayout();

    /** Builds mLayoutParams and finds the views. */
    public abstract void initView();

    public abstract void initData();

    /** Adjusts the window params. */
    public abstract void layout(WindowManager.LayoutParams params);

    /** Windows that act on a tap keep the listener; by default it is not used. */
    public void setOnClickListener(View.OnClickListener listener) {
    }

    /** A finger went down on the view. */
    public void onTouchDown() {
    }

    public void setDragMode(int dragMode) {
        mDragMode = dragMode;
    }

    private void initTouch(Context context) {
        if (mFloatView == null) {
            return;
        }
        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFloatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!canDrag || mDragMode == 0 || mLayoutParams == null || floatState != FloatState.SHOWN) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownRawX = event.getRawX();
                        mDownRawY = event.getRawY();
                        mDownX = mLayoutParams.x;
                        mDownY = mLayoutParams.y;
                        isMoving = false;
                        onTouchDown();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mDownRawX;
                        float dy = event.getRawY() - mDownRawY;
                        if (!isMoving && Math.hypot(dx, dy) < slop) {
                            return false;
                        }
                        isMoving = true;
                        mLayoutParams.x = mDownX + (int) dx;
                        mLayoutParams.y = mDownY + (int) dy;
                        mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!isMoving) {
                            return false;
                        }
                        isMoving = false;
                        if (mDragMode == 2) {
                            int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                            mLayoutParams.x = mLayoutParams.x + mFloatView.getWidth() / 2 < screenWidth / 2
                                    ? 0 : screenWidth - mFloatView.getWidth();
                            mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
