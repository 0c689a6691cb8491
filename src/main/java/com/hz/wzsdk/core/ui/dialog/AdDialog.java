/*
 * A base ad dialog that inflates a shared frame holding a content area, two feed ad containers,
 * three spacer views and a close area, and leaves the content layout and behaviour toggles to
 * subclasses. The constructor builds the view tree. onCreate subscribes to events, runs the
 * subclass init hooks, counts dialog opens against the remote risk config, and sets up the close
 * control. show() runs only while the owning activity is alive, then requests a feed ad; when that
 * ad is shown, the close countdown restarts and the ad container is resized. dismiss() releases
 * both ads, the event subscription, the timer and the soft keyboard before closing.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.hz.lib.xutil.display.ScreenUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.lanmelor.AdEventListener;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AdStatusManager;
import com.lanmelor.ConfigManager3;
import com.lanmelor.EventBusHelper;
import com.lanmelor.EventSubscribe;
import com.lanmelor.HzLogger;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Overridable hooks such as getCloseLayoutId, shouldShowIntervals, getCloseDrawable,
 * getCustomContentView and getCustomViewLayoutId are called from the constructor through
 * inflateLayout. They therefore run before a subclass constructor body has assigned that
 * subclass's fields.
 */
public abstract class AdDialog extends BaseDialog {
    /**
     * Log tag used when the close area is clicked.
     */
    public static final String TAG = "puppy";
    /**
     * Set once from the three-argument constructor; the shorter constructors pass false.
     */
    public final boolean isAutoDialog;
    /**
     * A weak reference, so the dialog does not keep its activity reachable; show() checks that it
     * is still present and alive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Countdown length in milliseconds, set from the constructor's wait time (3000 by default) and shown in whole seconds.
     */
    public long afterTime;//倒计时时间
    // 剩余倒计时，大于0时点击关闭无效
    public long remainingTime;
    /**
     * 弹窗中间view
     */
    public View contentView;

    /**
     * Spacer that showInfoFlowAd hides before loading and onAdLoaded shows again, but only when
     * shouldShowIntervals() is true.
     */
    public View viewInterval1;
    /**
     * 信息流广告
     */
    public LinearLayout adContainer;

    /**
     * 信息流广告 2
     */
    public LinearLayout adContainer2;

    /**
     * dialog的直接父布局
     */
    public View rootView;//外层

    /**
     * Shown in onAdShown only when the ad reports that it is self-rendered.
     */
    public View viewInterval3;

    /**
     * Shown together with viewInterval1 once the feed ad has loaded and intervals are enabled.
     */
    public View viewInterval2;

    public LottieAnimationView animationView;


    /**
     * 中间布局
     */
    public FrameLayout contentFrame;

    /**
     * 点击关闭布局
     */
    public RelativeLayout closeLayout;
    /**
     * Switches between ic_dialog_close_num while counting down and ic_dialog_close once closing is
     * allowed; hidden when a custom close layout is used.
     */
    public ImageView closeIcon;
    /**
     * Shows the remaining whole seconds while a countdown runs, and is hidden whenever closing
     * becomes available.
     */
    public TextView timeTip;


    /**
     * Read only through shouldAutoDismiss() when the countdown completes; false unless
     * setAutoClose(true) is called.
     */
    public boolean autoClose; //倒计时结束后是否自动关闭

    // 倒计时是否已结束
    public boolean countdownFinished;

    /**
     * May be null. It receives the remaining seconds on each tick and 0 whenever the close control
     * becomes usable.
     */
    public CountdownListener countdownListener;

    /**
     * Set to true by mark() and never reset in this class.
     */
    public boolean marked;

    public boolean extraFlag;

    /**
     * Assigned in onCreate and used by the delayed start and by onAdShown; dismiss cancels it and
     * sets it to null. showCloseButton starts its own countdown through RxTimerUtils.get() and
     * does not use this field.
     */
    public RxTimerUtils rxTimer;

    /**
     * Private and never reassigned here, so onAdShown always takes its width-ratio branch for ads
     * that are not self-rendered.
     */
    private double widthRatio = 0.78;


    /**
     * Hook called in onCreate after initAdViews and before initData.
     */
    public void initListeners() {

    }


    /**
     * Decides when the close control appears. With no custom close layout, and with either the
     * delay flag set or the close button disabled, the countdown starts only when the button is
     * wanted and afterTime > 0; otherwise the listener is just told 0. Example with the defaults:
     * afterTime 3000, the flag equal to 1, the feed not limited and the ad status disabled gives a
     * 3000 ms wait and then a 3-second countdown, so closing works after about 6 s.
     */
    public final void initCloseButton() {
        if (getCloseLayoutId() == 0 && (isDelayPopupButton() || !shouldShowCloseButton())) {
            if (shouldShowCloseButton() && afterTime > 0) {
                // The extra 3-second delay applies only when the feed is not limited and the ad
                // status is disabled; otherwise the countdown starts at once.
                if (!AdConfigManager.getInstance().isFeedLimitAll() && !AdStatusManager.getInstance().isEnabled()) {
                    startDelayCountdown();
                } else {
                    showCloseButton();
                }
                return;
            }
            if (countdownListener != null) {
                countdownListener.onCountdown(0);
            }
            return;
        }

        // Reached when a custom close layout exists, or when the delay flag is off and the button
        // is wanted. Closing is possible immediately, because remainingTime is still 0 from the
        // constructor.
        closeLayout.setVisibility(View.VISIBLE);
        closeIcon.setImageResource(R.drawable.ic_dialog_close);
        if (countdownListener != null) {
            countdownListener.onCountdown(0);
        }
        timeTip.setVisibility(View.GONE);
    }


    /**
     * A non-zero layout id is inflated into closeLayout in place of the default icon and timer. It
     * also lets clicks dismiss the dialog even during a countdown.
     */
    public int getCloseLayoutId() {
        return 0;
    }


    /**
     * Uses a 3000 ms countdown by default.
     */
    public AdDialog(Activity context) {
        this(context, 3000);
    }


    public AdDialog(Activity context, long waitTime) {
        this(context, waitTime, false);
    }


    /**
     * inflateLayout runs here, so the whole view tree exists before onCreate and the subclass
     * hooks run.
     */
    public AdDialog(Activity context, long waitTime, boolean isAutoDialog) {
        super(context);
        this.isAutoDialog = isAutoDialog;
        this.activityRef = new WeakReference<>(context);
        this.afterTime = waitTime;
        this.remainingTime = 0;
        inflateLayout();
    }

    /** Whether the back key closes the dialog. */
    public boolean canDismissOnBack() {
        return true;
    }

    /**
     * When canDismissOnBack() returns false, the back key is ignored entirely.
     */
    @Override
    public void onBackPressed() {
        if (canDismissOnBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Returning false makes showInfoFlowAd skip the ad request, so both ad containers keep their
     * layout visibility.
     */
    public boolean canShowAd() {
        return true;
    }

    /**
     * True selects adContainer2, bottom window gravity and full-width sizing for the feed ad.
     */
    public boolean isBottomAd() {
        return false;
    }


    /**
     * Inflated into contentFrame only when getCustomContentView() returns null.
     */
    public abstract int getCustomViewLayoutId();


    /**
     * Called first in onCreate, when the shared layout and content view already exist.
     */
    public abstract void initAdViews();

    public void initData() {
    }


    /**
     * When it returns a non-null view, inflateLayout calls it a second time and adds the second
     * result to contentFrame.
     */
    public View getCustomContentView() {
        return null;
    }

    /**
     * 是否显示倒计时
     */
    public boolean shouldShowCloseButton() {
        // Returning false skips the countdown entirely; the listener is told 0, and closeLayout
        // keeps the visibility it has from the layout.
        return true;
    }

    // 倒计时期间是否显示关闭布局
    public boolean canCloseEarly() {
        // Returning false makes the close area INVISIBLE, still taking up space, until the
        // countdown completes.
        return true;
    }

    /**
     * 设置关闭图标
     */
    public Drawable getCloseDrawable() {

        // A non-null drawable is set as the close icon's background, not its image resource.
        return null;
    }


    /**
     * 是否需要间隔view，默认是需要
     */
    public boolean shouldShowIntervals() {
        // Returning false hides all three spacers during inflation, and onAdLoaded will not show
        // them again.
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // dismiss() unregisters this dialog, so registration here pairs with that teardown.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }


        // Must come before initCloseButton, because startDelayCountdown uses rxTimer.
        this.rxTimer = RxTimerUtils.get();

        initAdViews();
        initListeners();
        initData();
        recordPopupOpen();

        initCloseButton();

        // Runs after every dismissal, whatever triggered it, and passes the activity to
        // DialogApi.showActivityChap.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                DialogApi.getInstance().showActivityChap(activityRef.get());
            }
        });


    }

    /**
     * 打开弹窗调用
     */
    public void recordPopupOpen() {
        // Counts dialog opens in AdConfigManager.lastFetchTime, a counter shared by every dialog,
        // but only while the configured popup threshold is above 0. Example with threshold 3: the
        // first and second opens only log; the third calls fetchRiskData and resets the counter to
        // 0.
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getRiskControl() != null && config.getRiskControl().getAntibrushupdata() != null
                && config.getRiskControl().getAntibrushupdata().getUpdatapopupnum() > 0) {


            AdConfigManager.getInstance().lastFetchTime += 1;//打开次数增加

            long targetTimes = config.getRiskControl().getAntibrushupdata().getUpdatapopupnum();

            HzLogger.infoDefault("弹窗打开了" + AdConfigManager.getInstance().lastFetchTime + "次,配置次数" + targetTimes);

            // 检查是否满足更新条件
            if (AdConfigManager.getInstance().lastFetchTime >= targetTimes) {
                AdConfigManager.getInstance().fetchRiskData();
                AdConfigManager.getInstance().lastFetchTime = 0; // 重置计数
                HzLogger.infoDefault("点击次数达到要求，更新接口");


            }
        }


    }

    /**
     * 关闭按钮 默认样式
     */
    public void showCloseButton() {

        // With a custom close layout, closing is available at once and no countdown runs.
        if (getCloseLayoutId() != 0) {
            closeLayout.setVisibility(View.VISIBLE);
            closeIcon.setImageResource(R.drawable.ic_dialog_close);

            if (countdownListener != null) {
                countdownListener.onCountdown(0);
            }
            timeTip.setVisibility(View.GONE);
            return;
        }

        // Example with afterTime 3000: the tip shows 3, and remainingTime becomes 3000 so clicks
        // are ignored. Each tick passes milliseconds, shown after integer division by 1000. On
        // completion, remainingTime drops to 0 and the normal icon returns.
        if (shouldShowCloseButton() && afterTime > 0) {
            closeIcon.setImageResource(R.drawable.ic_dialog_close_num);
            timeTip.setText(String.valueOf(afterTime / 1000));
            timeTip.setVisibility(View.VISIBLE);
            // Set before the timer starts, so any click arriving during the countdown is rejected
            // by the close listener.
            this.remainingTime = afterTime;
            if (!canCloseEarly()) {
                closeLayout.setVisibility(View.INVISIBLE);
            } else {
                closeLayout.setVisibility(View.VISIBLE);

            }
            RxTimerUtils.get().countdown(afterTime, new RxTimerUtils.OnRxCountdown() {
                @Override
                public void doNext(long time) {
                    timeTip.setText(String.valueOf(time / 1000));
                    if (countdownListener != null) {
                        countdownListener.onCountdown(time / 1000);
                    }
                    // Kept false on every tick, so onAdShown can tell whether the countdown has
                    // already completed.
                    countdownFinished = false;
                }

                @Override
                public void onComplete() {
                    remainingTime = 0;
                    countdownFinished = true;
                    closeIcon.setImageResource(R.drawable.ic_dialog_close);
                    if (countdownListener != null) {
                        countdownListener.onCountdown(0);
                    }
                    closeLayout.setVisibility(View.VISIBLE);
                    timeTip.setVisibility(View.GONE);

                    // Auto-dismiss requires rootView to still be attached, so a countdown that
                    // completes after the dialog has left the window does not call dismiss again.
                    if (shouldAutoDismiss() && rootView.isAttachedToWindow()) {
                        dismiss();
                    }
                }
            });
        } else {
            // No countdown is wanted here, so only the listener is told 0 and no view changes.
            if (countdownListener != null) {
                countdownListener.onCountdown(0);
            }
        }

    }


    /**
     * Waits a fixed 3000 ms whatever afterTime is, then starts the normal countdown. It needs
     * rxTimer, which onCreate sets.
     */
    private void startDelayCountdown() {
        rxTimer.countdown(3000, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void doNext(long time) {
            }

            @Override
            public void onComplete() {
                showCloseButton();
            }
        });


    }


    /**
     * Delivered on the main thread. Only the string "hideRecommendedNodes" closes the dialog; any
     * other message is ignored.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object msg) {
        if (msg instanceof String) {
            String message = (String) msg;
            if ("hideRecommendedNodes".equals(message)) {
                //销毁弹窗
                dismiss();
            }
        }
    }

    /**
     * 设置倒计时结束后是否自动关闭
     */
    /** Whether the dialog closes by itself when the countdown ends; autoClose by default. */
    public boolean shouldAutoDismiss() {
        return autoClose;
    }

    /**
     * Takes effect only if it is set before the countdown completes, because the value is read in
     * onComplete.
     */
    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * Searches rootView, which also contains contentView inside contentFrame, so subclasses can
     * find both shared and custom views by id.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Teardown order: destroy both feed ads, unsubscribe, cancel the timer, clear the finished
     * flag, hide any keyboard opened by a focused EditText, and only then close the window.
     */
    @Override
    public void dismiss() {


        QuickManager.INSTANCE.destroyInfoFlow(adContainer);
        QuickManager.INSTANCE.destroyInfoFlow(adContainer2);
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        if (rxTimer != null) {
            rxTimer.cancel();
            // Once this is null, a later onAdShown callback skips cancelling and goes straight to
            // its close-button logic.
            rxTimer = null;
        }
        countdownFinished = false;
        // The keyboard is hidden only when an EditText holds focus, using that view's window
        // token.
        if (getCurrentFocus() instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) activityRef.get().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    /**
     * 设置倒计时监听
     */
    public void setOnAdListener(CountdownListener countdownListener) {
        // Replaces any previously set listener; passing null stops the countdown callbacks.
        this.countdownListener = countdownListener;
    }

    /**
     * 倒计时监听
     */
    public interface CountdownListener {
        /**
         * 倒计时回调
         */
        void onCountdown(long time);
    }


    /**
     * Called from the constructor. It inflates dialog_ad_layout as the content view, looks up the
     * shared child views, applies the hook results, and adds the middle content to contentFrame.
     */
    private void inflateLayout() {
        rootView = View.inflate(activityRef.get(), R.layout.dialog_ad_layout, null);
        setContentView(rootView);

        adContainer = rootView.findViewById(R.id.ad_container);
        adContainer2 = rootView.findViewById(R.id.ad_container2);
        animationView = rootView.findViewById(R.id.d_animation_view);
        contentFrame = rootView.findViewById(R.id.fl_dialog);

        closeIcon = rootView.findViewById(R.id.iv_base_dialog_close);
        timeTip = rootView.findViewById(R.id.tv_time_tip);

        closeLayout = rootView.findViewById(R.id.rl_close);


        viewInterval1 = rootView.findViewById(R.id.view_interval_1);
        viewInterval2 = rootView.findViewById(R.id.view_interval_2);
        viewInterval3 = rootView.findViewById(R.id.view_interval_3);


        if (!shouldShowIntervals()) {
            viewInterval1.setVisibility(View.GONE);
            viewInterval2.setVisibility(View.GONE);
            viewInterval3.setVisibility(View.GONE);
        }


        // A custom close layout hides the default icon and timer, then adds the inflated view
        // full-width inside closeLayout.
        if (getCloseLayoutId() != 0) {
            closeIcon.setVisibility(View.GONE);
            timeTip.setVisibility(View.GONE);

            View inflate = View.inflate(activityRef.get(), getCloseLayoutId(), null);
            // The top margin is cleared only when closeLayout sits in a LinearLayout, which is the
            // only parent type whose params are adjusted here.
            if (closeLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) closeLayout.getLayoutParams()).topMargin = 0;
            }

            closeLayout.addView(inflate, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }

        /**
         * 关闭按钮可以自定义
         */
        Drawable closeDrawable = getCloseDrawable();
        if (closeDrawable != null) {
            closeIcon.setBackground(closeDrawable);
        }

        /**
         * 关闭事件
         */
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HzLogger.error2(TAG, "trueAfterTime" + remainingTime);
                // Example: while remainingTime is 3000 a click only logs, unless a custom close
                // layout exists; after the countdown, or when no countdown ran, the click
                // dismisses.
                if (remainingTime <= 0 || getCloseLayoutId() != 0) {
                    dismiss();
                }

            }
        });


        /**
         * 中间view
         */
        if (getCustomContentView() == null) {
            contentView = View.inflate(activityRef.get(), getCustomViewLayoutId(), null);
        } else {
            contentView = getCustomContentView();
        }


        // Both sources can yield null, in which case contentFrame stays empty.
        if (contentView == null) {
            return;
        }

        contentFrame.addView(contentView);


    }

    /**
     * Does nothing when the activity reference is gone, destroyed or finishing, and in that case
     * no ad is requested either.
     */
    @Override
    public void show() {
        if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed()
                || activityRef.get().isFinishing()) {
            return;
        }
        super.show();
        // The ad is requested only after the window has been shown.
        showInfoFlowAd();

    }


    /**
     * Runs only when canShowAd() is true and the delay flag is on. Both containers and the first
     * spacer are hidden until an ad loads.
     */
    public final void showInfoFlowAd() {
        if (!canShowAd()) {
            return;
        }
        if (!isDelayPopupButton()) {
            return;
        }
        adContainer.setVisibility(View.GONE);
        adContainer2.setVisibility(View.GONE);
        viewInterval1.setVisibility(View.GONE);

        // The chosen container is also captured by the callbacks below, which show it and resize
        // it.
        final ViewGroup adView = isBottomAd() ? adContainer2 : adContainer;

        //曝光并且结束倒计时
        if (AdConfig.mAdConfigBean != null && ContentConfig.mBaseFinalBean != null) {
            // Both config beans must be present; otherwise no request is made and the ad
            // containers stay hidden.
            QuickManager.INSTANCE.showRealTimeInfoFlow(activityRef.get(), adView, AdConfig.mAdConfigBean.getFeedSelfID(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPopbottomad(),
                    2, null, 0.78F, new AdEventListener() {
                        @Override
                        public void onAdLoaded() {
                            if (shouldShowIntervals()) {
                                viewInterval1.setVisibility(View.VISIBLE);
                                viewInterval2.setVisibility(View.VISIBLE);
                            }
                            adView.setVisibility(View.VISIBLE);
                            // A bottom ad also moves the dialog window to the bottom of the
                            // screen.
                            if (isBottomAd()) {
                                //底部广告，靠下显示
                                Window window = getWindow();
                                if (window != null) {
                                    window.setGravity(Gravity.BOTTOM);
                                }
                            }
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdExposed() {

                        }

                        @Override
                        public void onAdCountdown(long countDown) {

                        }

                        @Override
                        public void onAdShowDuration(long showTime) {

                        }

                        @Override
                        public void onAdShown(WzAdInfo wzAdInfo) {
                            // Cancelling rxTimer stops a pending delayed start. If the countdown
                            // had already completed, the close control is shown directly;
                            // otherwise showCloseButton restarts the full countdown from
                            // afterTime.
                            if (rxTimer != null) {
                                rxTimer.cancel();
                            }
                            if (countdownFinished) {
                                closeLayout.setVisibility(View.VISIBLE);
                                closeIcon.setImageResource(R.drawable.ic_dialog_close);

                                if (countdownListener != null) {
                                    countdownListener.onCountdown(0);
                                }
                                timeTip.setVisibility(View.GONE);
                            } else {
                                showCloseButton();
                            }
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Example for an ad that is not self-rendered on a 1080 px wide
                            // screen: a centre ad gets width (int)(1080 * 0.78) = 842 with wrapped
                            // height, while a bottom ad fills the width.
                            if (wzAdInfo.isSelfRender()) {
                                viewInterval3.setVisibility(View.VISIBLE);
                            } else {
                                if (widthRatio < 1) { //自定义宽比例
                                    int screenWidth = ScreenUtils.getScreenWidth();//屏幕宽
                                    int targetWidth = (int) (screenWidth * 0.78);
                                    layoutParams = new LinearLayout.LayoutParams(
                                            targetWidth,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    if (isBottomAd()) {
                                        layoutParams = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT);
                                    }
                                } else {
                                    layoutParams = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            (int) (ScreenUtils.getScreenWidth() * 0.3416666666666667));
                                    if (isBottomAd()) {
                                        layoutParams = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT);

                                    }
                                }
                            }
                            // The params are LinearLayout params, the type the containers' parent
                            // takes in the shared layout.
                            adView.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onAdShowFailed(WZAdError error) {
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdLoadFailed(WZAdError error) {
                        }
                    });
        }

    }

    /**
     * True when the config or its base section is missing, or when the flag equals 1; any other
     * flag value gives false.
     */
    public final boolean isDelayPopupButton() {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config == null || config.getBase() == null || config.getBase().getIsdelaypopupbutton() == 1) {
            return true;
        }
        return false;
    }


    /**
     * Only sets marked; nothing else in this class depends on it.
     */
    public void mark() {
        marked = true;
    }


}
