/*
 * Floating entry pinned at the top-left corner that the server can turn on or off and that slides
 * to the side on request. The injected SuspendInfoPresenter loads the settings in initData, on
 * reconnect and on the update tag. It answers through getSuspendInfo, which hides, removes or
 * shows the window. Touching the window, or the activity_touch_window event, starts a 60 second
 * countdown. The event also slides the view right by mFoldWidth, and when the countdown ends with
 * no drag in progress the view slides back. onDestroy stops the animation and the timer, removes
 * the window and unregisters the network observer.
 */
package com.hz.wzsdk.core.ui.window;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.NetworkChangeReceiver;
import com.hz.lib.xutil.common.StringUtils;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.wzsdk.common.base.window.BaseWindow;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.entity.window.SuspendInfo;
import com.lanmelor.InjectPresenter;
import com.lanmelor.SuspendInfoPresenter;
import com.lanmelor.SuspendInfoView;

public class FloatNewRedWindowView extends BaseWindow implements SuspendInfoView, NetworkChangeReceiver.NetStateChangeObserver {

    @InjectPresenter
    private SuspendInfoPresenter mFloatingPresenter;

    /**
     * Width in pixels of lin_new_float, read after the first layout. The fold slides the whole
     * float view right by this amount; it stays 0 until that posted read has run.
     */
    private int mFoldWidth;
    private ObjectAnimator foldAnim;
    /**
     * Starts as spread, and changes when an animation starts, not when it ends.
     */
    private NewRedState redState = NewRedState.STATE_SPREAD;
    private LinearLayout mLinNewFloat;
    private TextView mTvTitle;
    private TextView mTvRedReward;
    private View.OnClickListener mListener;

    public FloatNewRedWindowView(Activity activity) {
        super(activity);
        NetworkUtils.addNetworkChangeObserver(this);
    }

    @Override
    public void initView() {
        if (mFloatView == null) return;

        // The window wraps its content and is anchored top-left; the type passed to the
        // constructor is replaced with TYPE_APPLICATION below.
        mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        mLayoutParams.token = null;
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layout(mLayoutParams);

        mLinNewFloat = mFloatView.findViewById(R.id.lin_new_float);
        mTvTitle = mFloatView.findViewById(R.id.tv_title);
        mTvRedReward = mFloatView.findViewById(R.id.tv_red_reward);

        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (mListener != null) mListener.onClick(v);
            }
        });
        // getWidth() returns 0 before layout, so the width is read in a runnable queued on the
        // view.
        mLinNewFloat.post(new Runnable() {
            @Override
            public void run() {
                mFoldWidth = mLinNewFloat.getWidth();
            }
        });
        setDragMode(2);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_window_new_red_new;
    }

    @Override
    public void initData() {
        mFloatingPresenter.loadSuspendInfo();
    }

    @Override
    public void layout(WindowManager.LayoutParams params) {

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        // Stops the fold animation and the countdown before removal so that neither acts on the
        // view afterwards.
        if(foldAnim != null){
            foldAnim.cancel();
        }
        clearCountdownTimer();

        remove();

        NetworkUtils.removeNetworkChangeObserver(this);
    }

    @Override
    public void remove() {
        super.remove();
    }

    @Override
    public void onConnect(boolean isWifi) {
        // A reconnect reloads the settings, and the reply may show, hide or remove the window.
        mFloatingPresenter.loadSuspendInfo();
    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof String) {
            if (StringUtils.equals((String) event, ContentConfig.mBaseFinalBean.getEventBusTag().getUpdate_new_red_float_state())) {
                updateInfo();
            } else if (StringUtils.equals((String) event, ContentConfig.mBaseFinalBean.getEventBusTag().getShow_new_red_float())) {
                show();
            } else if (StringUtils.equals((String) event, ContentConfig.mBaseFinalBean.getEventBusTag().getHide_new_red_float())) {
                hide();
            } else if (StringUtils.equals((String) event, "activity_touch_window")) {
                playAnim(1);
                countdown();
            }
        }
    }

    private CountDownTimer mCountdownTimer;

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getSuspendInfo(SuspendInfo info) {
        // This is the presenter's reply: a null result only hides the window, while a result whose
        // show flag is not 1 removes it for good.
        if (info == null) {
            hide();
            return;
        } else if (info.getShowFlag() != 1) {
            remove();
            return;
        }
        show();
    }

    @Override
    public void onRequestError(String error) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onTouchDown() {
        // Each touch restarts the 60 second countdown to spreading back.
        countdown();
    }

    public void clearCountdownTimer() {
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }
    }

    public void countdown() {
        // Does nothing while the window is not shown. Any previous timer is cancelled first, so
        // only one countdown runs at a time.
        if (!isShown()) return;
        clearCountdownTimer();
        mCountdownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Skipped while isMoving is set, which leaves the window folded until the next
                // countdown finishes.
                if (!isMoving)
                    playAnim(2);
            }
        }.start();
    }

    public void updateInfo() {
        mFloatingPresenter.loadSuspendInfo();
    }

    public void playAnim(int newState) {
        if (!isShown()) return;

        // Posted to the float view's message queue, so the animation runs on the UI thread.
        mFloatView.post(new Runnable() {
            @Override
            public void run() {
                // A newState of 1 folds the view, moving translationX from 0 to mFoldWidth over
                // 600 ms (for example 180 px to the right); any other value spreads it back from
                // mFoldWidth to 0. Each direction returns early when the view is already in that
                // state, and cancels a running animation first.
                if (newState == 1) {
                    if (NewRedState.STATE_FOLD == redState) return;
                    if (foldAnim != null) foldAnim.cancel();
                    foldAnim = ObjectAnimator.ofFloat(mFloatView, "translationX", 0, mFoldWidth);
                    //添加监听
                    foldAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        }
                    });
                    foldAnim.setDuration(600);
                    foldAnim.start();
                    redState = NewRedState.STATE_FOLD;
                } else {
                    if (NewRedState.STATE_SPREAD == redState) return;
                    if (foldAnim != null) foldAnim.cancel();
                    foldAnim = ObjectAnimator.ofFloat(mFloatView, "translationX", mFoldWidth, 0);
                    //添加监听
                    foldAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        }
                    });
                    foldAnim.setDuration(600);
                    foldAnim.start();
                    redState = NewRedState.STATE_SPREAD;
                }
            }
        });
    }

    /**
     * STATE_FOLD means the float has been slid right by mFoldWidth; STATE_SPREAD means it sits at
     * translationX 0.
     */
    public enum NewRedState {
        STATE_FOLD("收缩状态"),
        STATE_SPREAD("展开状态");
        NewRedState(String desc) {
        }
    }
}
