/*
 * Base class for banners that slide down from the top of the activity's window. A banner leaves by
 * a vertical swipe, by a timer or by remove(), and slides back up before it is detached from the
 * WindowManager. The constructor inflates the subclass layout from getLayout(), installs the swipe
 * handler and calls initView to build the layout parameters, so mContentView is already set when a
 * subclass's initView runs. floatState moves from NOT_ADDED to SHOWN or HIDDEN through show() and
 * hide(), and to REMOVED through remove(). REMOVED is final, because show() and hide() return
 * early in it.
 */
package com.hz.wzsdk.core.ui.window;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.hz.lib.xutil.display.ScreenUtils;
import com.hz.wzsdk.common.base.window.MvpWindow;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.lanmelor.DensityUtils;
import com.lanmelor.HzLogger;

public abstract class BaseNoticeWindow extends MvpWindow {
    public enum FloatState {
        NOT_ADDED, SHOWN, HIDDEN, REMOVED
    }

    public WindowManager mWindowManager;
    public View mContentView;
    public WindowManager.LayoutParams mLayoutParams;
    public FloatState floatState = FloatState.NOT_ADDED;

    /**
     * Gets onDismiss before remove() runs on a swipe or a timer close, but not on a direct
     * remove() call.
     */
    private DismissListener mListener;
    /**
     * A value of zero or less disables the auto-close timer in show().
     */
    private long autoCloseTime;
    /**
     * Margins are in dp and are converted to pixels with DensityUtils where they are used.
     */
    private int leftMargin = 11;
    private int rightMargin = 11;
    private int topMargin = 16;
    private RxTimerUtils closeTimer;
    public abstract int getLayout();

    public void initView() {
        initLayoutParams();
    }

    private void initLayoutParams() {
        // The width is the screen width less both side margins in pixels. For example, a 1080 px
        // screen at 3x density with 11 dp margins gives 1080 - 33 - 33 = 1014. This runs once,
        // from the constructor, so side margins set later through setMargin do not change it,
        // while the top margin is read on each show() and remove().
        int screenWidth = ScreenUtils.getScreenWidth() - DensityUtils.dip2px(mActivity.get(), leftMargin) - DensityUtils.dip2px(mActivity.get(), rightMargin);
        mLayoutParams = new WindowManager.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        mLayoutParams.token = null;
        // The type passed to the constructor above is replaced, so the view is added as
        // TYPE_APPLICATION.
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    public BaseNoticeWindow(Activity activity, long autoCloseTime) {
        super(activity);
        this.autoCloseTime = autoCloseTime;
        mContentView = LayoutInflater.from(mActivity.get()).inflate(getLayout(), null);
        mWindowManager = (WindowManager) mActivity.get().getSystemService(Context.WINDOW_SERVICE);
        cancelCloseTimer();
        closeTimer = RxTimerUtils.get();
        mContentView.setClickable(true);
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            float downY;
            float preY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = preY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Distance is measured in raw screen Y between press and release. Under 50
                        // px either way counts as a tap and returns false, so the view's click
                        // listener still runs. At 50 px or more (say a press at 300 and a release
                        // at 360) the banner is dismissed and the event consumed.
                        double eventY = (int) event.getRawY() - downY;
                        if (Math.abs(eventY) < 50) {
                            //click
                            return false;
                        } else {
                            //slide
                            if (mListener != null) mListener.onDismiss();
                            remove();
                            return true;
                        }
                }
                return false;
            }
        });
        initView();
    }

    private ObjectAnimator startTranslateAnimation(View paramView, float[] transY) {
        // Cancels any view Animation before the 500 ms decelerating translationY animation starts.
        if (paramView.getAnimation() != null) paramView.getAnimation().cancel();
        paramView.clearAnimation();
        ObjectAnimator animator = ObjectAnimator.ofFloat(paramView, "translationY", transY);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(500L);
        animator.start();
        return animator;
    }

    public void cancelCloseTimer() {
        if (closeTimer != null) closeTimer.cancel();
    }

    public void hide() {
        // Only makes the view invisible and stops the timer; the view stays attached, and a later
        // show() makes it visible again and restarts the timer.
        if (floatState == FloatState.REMOVED) return;
        if (mContentView != null) {
            mContentView.setVisibility(View.INVISIBLE);
            floatState = FloatState.HIDDEN;
        }
        if (closeTimer != null) closeTimer.cancel();
    }

    public void remove() {
        cancelCloseTimer();
        // The timer is cancelled even when the window is already removed.
        if (floatState == FloatState.REMOVED) return;
        try {
            // A window that was never added stays NOT_ADDED, since there is nothing to detach.
            if (floatState == FloatState.HIDDEN || floatState == FloatState.SHOWN) {
                // The state becomes REMOVED before the animation starts, so repeated calls return
                // at the check above instead of starting a second exit.
                floatState = FloatState.REMOVED;
                int height = mContentView.getHeight();
                // Slides up by the view's height plus the top margin. For example, 200 px + 48 px
                // ends at -248 px, fully above the top edge.
                float transY = -(height + DensityUtils.dip2px(mActivity.get(), topMargin));
                ObjectAnimator animator = startTranslateAnimation(mContentView, new float[]{0, transY});
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is detached only once the exit animation ends, and only if it
                        // is still attached.
                        if (mContentView.isAttachedToWindow()) {
                            mWindowManager.removeViewImmediate(mContentView);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    public void setMargin(int leftDp, int rightDp, int topDp) {
        leftMargin = leftDp;
        rightMargin = rightDp;
        topMargin = topDp;
    }

    public void setPosition(int x, int y) {
        if (mLayoutParams == null || mWindowManager == null || mContentView == null)
            return;
        mLayoutParams.x = x;
        mLayoutParams.y = y;
        // While the window is not SHOWN, the coordinates are only stored in mLayoutParams.
        if (floatState == FloatState.SHOWN) {
            mWindowManager.updateViewLayout(mContentView, mLayoutParams);
        }
    }

    public synchronized void show() {
        // A removed window cannot be shown again.
        if (floatState == FloatState.REMOVED) return;

        if (floatState == FloatState.NOT_ADDED) {
            try {
                if (mWindowManager != null && mContentView != null && mLayoutParams != null) {
                    mWindowManager.addView(mContentView, mLayoutParams);
                    mContentView.setVisibility(View.VISIBLE);
                    // SHOWN must be set before setPosition, which calls updateViewLayout only in
                    // that state.
                    floatState = FloatState.SHOWN;
                    setPosition(0, DensityUtils.dip2px(mActivity.get(), topMargin));
                    int height = mContentView.getHeight();
                    // Right after addView the view has not been laid out and reports height 0. It
                    // is therefore measured at the exact window width with unbounded height to get
                    // the slide distance.
                    if (height == 0) {
                        mContentView.measure(View.MeasureSpec.makeMeasureSpec(mLayoutParams.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        height = mContentView.getMeasuredHeight();
                    }
                    float transY = -(height + DensityUtils.dip2px(mActivity.get(), topMargin));
                    // Starts above the screen by the height plus the top margin and slides down to
                    // 0.
                    startTranslateAnimation(mContentView, new float[]{transY, 0});
                }
            } catch (Exception e) {
                HzLogger.addToBuffer("ball show " + e.getMessage());
            }
        } else {
            if (mContentView != null) {
                floatState = FloatState.SHOWN;
                mContentView.setVisibility(View.VISIBLE);
            }
        }
        // Each show() call with a positive autoCloseTime schedules a close through RxTimerUtils,
        // including a call that re-shows after hide().
        if (autoCloseTime > 0) {
            if (closeTimer == null) closeTimer = RxTimerUtils.get();
            closeTimer.timer(autoCloseTime, new RxTimerUtils.OnRxTimer() {
                @Override
                public void doNext(long number) {
                    if (mListener != null) mListener.onDismiss();
                    remove();
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    public boolean isShowing() {
        return floatState != null && floatState == FloatState.SHOWN;
    }

    public void setOnDismissListener(DismissListener listener) {
        mListener = listener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
