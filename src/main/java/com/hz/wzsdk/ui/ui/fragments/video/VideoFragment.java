/*
 * Shows a full-screen short-video feed from one of three content SDKs, chosen by a videoType read
 * from the dynamic config, and layers task-progress widgets, countdown buttons and reward-ad entry
 * points over it. getShortVideoDym loads the intervals that the feed callbacks use. Each item the
 * user leaves advances one counter that can start an interstitial through QuickManager and another
 * that schedules a feed ad into adContainer after videotime. Overlay clicks run showRewardAdVideo,
 * and closing that ad runs onAdClose, which queues a ProgressTaskDialog; dismissing it reloads
 * task progress and restarts both countdowns. TaskPresenter2 answers through onTaskListResult and
 * onTaskProcessDetail, which switch the overlay between restricted, completed and in-progress
 * layouts, while the three interval timers started in initView are cancelled in onDestroy.
 */
package com.hz.wzsdk.ui.ui.fragments.video;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.hz.lib.xui.widget.guidview.FocusShape;
import com.hz.lib.xui.widget.guidview.GuideCaseView;
import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.NetworkChangeReceiver;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.display.BarUtils;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.common.widget.FloatButton;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ad.NetworkType;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.bll.AppEventManager;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.home.TaskProcessDetailBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.ActivateOpenDialog;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.ProgressTaskDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.ui.dialog.OpenNewTaskDialog;
import com.hz.wzsdk.ui.ui.dialog.ProgressUpDialog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.lanmelor.InjectPresenter;
import com.lanmelor.AdManager;
import com.lanmelor.InnerAdManager;
import com.lanmelor.BlackUserManager;
import com.lanmelor.RecommendManager;
import com.lanmelor.Callback4;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.ConfigManager3;
import com.lanmelor.TaskPresenter2;
import com.lanmelor.HzLogger;
import com.lanmelor.BackgroundWork;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.AppInfoUtils;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AdRequester;
import com.lanmelor.TaskListListener;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.UUID;

/**
 * Hosts a full-screen short-video feed chosen by videoType, with a task-progress overlay and
 * reward-ad buttons on top. It counts viewed items to decide when to show interstitial and feed
 * ads. As TaskListListener it receives the presenter's task and progress results, and as a network
 * observer it rebuilds the feed when the connection returns.
 */
public class VideoFragment extends BaseCoreFragment implements TaskListListener, NetworkChangeReceiver.NetStateChangeObserver {

    /**
     * Font size passed into the CPUWebAdRequestParam that showBdVideo builds. It is only read when
     * the CpuAdView feed is created or rebuilt.
     */
    private CpuLpFontSize mDefaultCpuLpFontSize = CpuLpFontSize.REGULAR;
    /**
     * Dark-mode flag for the same CpuAdView request. It is only read in showBdVideo and is never
     * changed in this class.
     */
    private boolean isDarkMode = false;
    private FloatButton floatButton;
    private ImageView ivBack;
    private ImageView ivBacktoIndex;
    private ImageView ivAccProfits;
    private ImageView ivIcSpeed;
    private ImageView ivProgressCursor;
    private ImageView tvContinue;
    private ImageView tvCustomService;
    private ImageView iv_video_logo;
    private RelativeLayout rlQuickStart;
    private RelativeLayout llOpenTask;
    private RelativeLayout rlVideoTop;
    private TextView tvQuickStart;
    private TextView tvOpenTask;
    private TextView tvProgress;
    private ProgressBar pbStartTaskProgress;
    private LottieAnimationView lavAnim;
    private LottieAnimationView lavAnim1;
    private LottieAnimationView lavAnim2;
    private LottieAnimationView lavGuideClick;
    private FrameLayout adContainer;
    private FrameLayout flAdBannerContainer;
    private FrameLayout video_layout;
    private CpuAdView mCpuView;
    private MultipleTextView mtvCount;
    private MultipleTextView mtvCountDown;
    private ShapeTextView stvTips;
    private String params;
    /**
     * Number of items watched for at least one second since the last feed ad was scheduled. It is
     * compared with videoNum and reset to 0 inside the delayed work that calls loadAd.
     */
    private int watchVideoNum = 0;
    /**
     * Random gap, in items, between feed ads, drawn by getShortVideoDym from the config's min and
     * max. While it stays 0 (no valid config), the feed callbacks never schedule loadAd.
     */
    private int videoNum = 0;
    private int videoType = 0;  //视频流类型 0-快手，1-百度，2-穿山甲
    /**
     * Minimum gap in milliseconds between recommendation pops in onAdClose. It is only overwritten
     * when the config value is positive, so 0 leaves that pop disabled.
     */
    private int recommendtime;
    /**
     * Period passed straight to progressCountTimer.interval. A value of 0 or less means task
     * progress is not polled on a timer.
     */
    private int taskprogresstime;
    /**
     * Milliseconds that must pass after VideoInterstitialFragment.interstitialCloseTime before
     * leaving an item may start an interstitial. 0 disables the time rule.
     */
    private long tvintestinaltime;
    /**
     * Item count that watchVideoNumIntestinal must exceed before an interstitial may start. 0
     * disables the count rule.
     */
    private int tvintestinalnumber;
    /**
     * Delay handed to postDelayed before loadAd runs, once videoNum items have been counted.
     */
    private int videotime;
    /**
     * Idle seconds before the task list is requested. It is stored in the config in milliseconds
     * and divided by 1000 in getShortVideoDym, because taskCountTimer ticks once per second.
     */
    private int poptaskvaluetime;
    private ActivateOpenDialog activateOpenDialog;
    /**
     * Set when the user leaves through back or the back-to-index button. Every feed callback
     * checks it so that no interstitial starts while the page is closing.
     */
    private boolean isPop = false;
    /**
     * Items entered since the last interstitial. It is reset to 0 only when an interstitial is
     * actually started.
     */
    private int watchVideoNumIntestinal = 0;
    public KsContentPage mKsContentPage;
    /**
     * Time the current item started. Items left less than 1000 ms later do not count toward
     * videoNum.
     */
    private long lastTimeMillis;

    private CommonOneBtnDialog commonDialog;
    private CommonOneBtnDialog commonBtnDialog;
    private CommonOneBtnDialog errorTipsDialog;
    /**
     * Seconds counted by taskCountTimer while isOver is true. It is reset to 0 each time a dialog
     * cycle ends.
     */
    private int timing = 0;
    /**
     * Gate for the idle counter. It is cleared while a task-list request, a reward ad or its
     * dialogs are pending, and set again when they end, so only idle viewing time is counted.
     */
    private boolean isOver = true;
    private RxTimerUtils taskCountTimer;
    private RxTimerUtils progressCountTimer;
    private RxTimerUtils guideTimer;
    private RxTimerUtils openTaskCountTimer;
    private RxTimerUtils quickStartCountTimer;
    private OpenNewTaskDialog openNewTaskDialog;
    /**
     * Lets onTaskProcessDetail pop the completed-task dialog at most once per fragment instance.
     * It is cleared only after that dialog has been created.
     */
    private boolean isFirst = true;
    /**
     * Lets the lavAnim2 celebration play only until it ends once. The animation end listener
     * clears it.
     */
    private boolean isAniFirst = true;
    /**
     * Lets the ActivateOpenDialog show at most once per fragment instance.
     */
    private boolean isActivate = true;
    /**
     * Makes onAdClose queue a single ProgressTaskDialog per reward ad. showRewardAdVideo clears it
     * again before each new ad.
     */
    private boolean isClosedAd = false;
    /**
     * Remaining countdown in milliseconds, written by both countdown timers. Being static, it
     * outlives this instance, so the next initView resumes the countdowns from where they stopped.
     */
    private static int recoverTime;
    /**
     * Time of the previous reward-ad close, shared across instances because it is static. Its
     * starting value 0 lets the first close pass the recommendtime check whenever recommendtime is
     * positive.
     */
    private static long lastAdCloseTime;
    private GuideCaseView guideCaseView;
    private static final int CHANNEL_ID = 1094;
    @InjectPresenter
    public TaskPresenter2 presenter;
    private ProgressUpDialog progressUpDialog;
    /**
     * Latest progress result, or null before the first result or after a null one. The guide timer
     * and showprogressAnimation read it to decide what to show.
     */
    private TaskProcessDetailBean taskProcessDetailBean;

    /**
     * DPSdk draw widget, set only when showCsjVideo succeeds. The visibility callbacks forward the
     * user-visible hint to its fragment.
     */
    private IDPWidget mDpWidget;


    /**
     * Reads the dynamic config into the feed, task and ad fields, with each block skipped when its
     * part of the config is null. initView must call it before choosing the feed and starting the
     * timers, and loadAd calls it again so that each feed-ad gap gets a fresh random videoNum.
     */
    private void getShortVideoDym() {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getAppIn() != null) {
            if (config.getAppIn().getShortvideo() != null) {
                videoType = config.getAppIn().getShortvideo().getVideoType();
            }
            if (config.getAppIn().getTaskvalue() != null) {
                poptaskvaluetime = config.getAppIn().getTaskvalue().getPoptaskvaluetime();
                taskprogresstime = config.getAppIn().getTaskvalue().getTaskprogresstime();
                if (poptaskvaluetime > 0) {
                    // Converts milliseconds to the per-second ticks of taskCountTimer, for example
                    // 30000 becomes 30. Zero or negative values are kept, and setTaskCountTimer
                    // then starts no timer.
                    poptaskvaluetime = poptaskvaluetime / 1000;
                }
            }
        }
        if (config != null && config.getAdcontrol() != null) {
            if (config.getAdcontrol().getShortvideoinfoad() != null) {
                int videomaxnum = config.getAdcontrol().getShortvideoinfoad().getVideomaxnum();
                int videominnum = config.getAdcontrol().getShortvideoinfoad().getVideominnum();
                videotime = config.getAdcontrol().getShortvideoinfoad().getVideotime();
                // If either bound is 0 or less, videoNum keeps its previous value, which is 0 on a
                // new instance.
                if (videomaxnum > 0 && videominnum > 0) {
                    if (videomaxnum > videominnum) {
                        // Math.random() is in [0,1), so for min 3 and max 5 the sum lies in [3,6)
                        // and the int cast gives 3, 4 or 5. Both bounds are therefore inclusive.
                        videoNum = (int) (videominnum + Math.random() * (videomaxnum - videominnum + 1));//当最大值大于最小值时的取值公式
                    } else if (videomaxnum == videominnum) {
                        videoNum = videominnum;
                    } else {
                        //当最小值大于最大值时的取值公式
                        videoNum = (int) (videomaxnum + Math.random() * (videominnum - videomaxnum + 1));
                    }
                    Log.e(TAG, "视频流随机间隔个数: " + videoNum);
                }
            }
        }
        if (config != null && config.getPopapp() != null) {
            if (config.getPopapp().getPopUpWindow() != null) {
                if (config.getPopapp().getPopUpWindow().getIntervaltime() > 0) {
                    recommendtime = config.getPopapp().getPopUpWindow().getIntervaltime();
                }
            }
        }
        if (config != null && config.getAdcontrol() != null) {
            if (config.getAdcontrol().getTvintestinal() != null) {
                // Unlike recommendtime, these values are overwritten even when they are 0, which
                // switches the matching interstitial rule off.
                tvintestinalnumber = config.getAdcontrol().getTvintestinal().getTvintestinalnumber();
                tvintestinaltime = config.getAdcontrol().getTvintestinal().getTvintestinaltime();
            }
        }
    }


    /**
     * Shows a feed ad in adContainer for the short-video ad location and then redraws the config
     * values. Every feed callback hides adContainer when the item changes, so the ad stays only
     * for the current item.
     */
    private void loadAd() {
        AdManager.getInstance().showFeedAd(_mActivity, adContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getShortvideoad());
        getShortVideoDym();
    }

    /**
     * Reached from showRewardAdVideo's onClosed and from the interstitial that onEvent starts.
     * Clearing isOver stops the idle counter until the queued ProgressTaskDialog is dismissed.
     */
    private void onAdClose() {
        isOver = false;
        if (!isClosedAd) {
            isClosedAd = true;
            ProgressTaskDialog taskDialog = new ProgressTaskDialog(_mActivity);
            DialogQueueManager.INSTANCE.addTask(_mActivity, taskDialog);
            taskDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {
                    // Closes any open new-task dialog so that it does not remain behind the
                    // progress reload.
                    if(commonBtnDialog != null){
                        commonBtnDialog.dismiss();
                    }
                    // Restarts the idle count from zero, reloads progress with type 1 so that a
                    // failure shows the failure dialog, and restarts both countdowns at their full
                    // config length, since 0 means use the config value.
                    timing = 0;
                    isOver = true;
                    presenter.loadTaskProcessDetail(1);
                    showprogressAnimation();
                    setQuickStartCount(0);
                    setOpentaskCount(0);
                    // Shows a recommendation only if at least recommendtime ms passed since the
                    // previous close. For example, with recommendtime 60000 and a previous close
                    // 90 s ago, it shows; 30 s ago, it does not.
                    if(System.currentTimeMillis()-lastAdCloseTime>=recommendtime && recommendtime>0){
                        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_recommend.key, DelayPutStatHelper.DelayPutStatMnum.pop_recommend.loc, true);
                        RecommendManager.getInstance().showRecommend(_mActivity, null, 0, null);
                    }
                    // Updated after the check, so the gap is always measured between two
                    // consecutive closes.
                    lastAdCloseTime=System.currentTimeMillis();
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onResume() {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_video;
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Every handler except customer service drops fast repeated taps through ClickUtils before
     * recording its stat and acting. The quick-start and continue buttons are also disabled while
     * their countdowns run.
     */
    @Override
    public void initListener() {
        super.initListener();
        tvQuickStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                /**
                 *@description 短视频页面-点击在价值页加速开启任务
                 */
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.hasten_start_task_click_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.hasten_start_task_click_in_value_page.loc, true);

                showRewardAdVideo();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                /**
                 *@description 短视频界面-点击提现继续看
                 */
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.sithdrawal_value_click_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.sithdrawal_value_click_in_value_page.loc, true);
                showRewardAdVideo();
            }
        });
        tvOpenTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                /**
                 *@description 短视频页面-点击在价值页开启任务
                 */
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.start_task_click_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.start_task_click_in_value_page.loc, true);

                // Opens the task home target instead of an ad.
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
            }
        });
        ivAccProfits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // When ads are banned or video ads are limited, a tip popup is shown next to the
                // icon instead of starting an ad that cannot play.
                if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()) {
                    showDescPop(ivAccProfits,"暂无可用广告");
                } else {
                    /**
                     *@description 短视频页面-累计价值点击
                     */
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.cumulative_value_click_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.cumulative_value_click_in_value_page.loc, true);

                    showRewardAdVideo();
                }
            }
        });
        ivBacktoIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Set before pop() so that feed callbacks still arriving while the fragment closes
                // do not start an interstitial.
                isPop=true;
                pop();
            }
        });

        tvCustomService.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No double-click guard is applied here, so every tap opens customer service.
                ContactServiceManager.getInstance().openCustomerService();
            }
        });

    }

    @Override
    public boolean onBackPressedSupport() {
        // Marks the page as leaving and hides the first-use guide before the default back handling
        // runs.
        isPop=true;
        if (null != guideCaseView) {
            guideCaseView.hide();
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void initView() {
        // The "params" argument is compared with "toRewardVideo" and "strengthenProfit" in
        // onTaskProcessDetail to skip the first-time animation and dialog.
        Bundle bundle = getSupportArguments();
        params = bundle.getString("params");
        // Matched by removeNetworkChangeObserver in onDestroy. onConnect rebuilds the feed when
        // the connection returns.
        NetworkUtils.addNetworkChangeObserver(this);
        /**
         *@description 短视频页面-累计价值展示
         */
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.accumulate_value_show.key, DelayPutStatHelper.DelayPutStatMnum.accumulate_value_show.loc, true);

        // Both timers must exist before setTaskCountTimer and setProgressCountTimer run below.
        // They are only started if the config gives positive periods.
        taskCountTimer = RxTimerUtils.get();
        progressCountTimer = RxTimerUtils.get();

        ivBack = (ImageView) findViewById(R.id.iv_back);
        video_layout = (FrameLayout) findViewById(R.id.video_layout);
        ivBacktoIndex = (ImageView) findViewById(R.id.iv_backto_index);
        lavAnim = (LottieAnimationView) findViewById(R.id.lav_anim);
        lavAnim1 = (LottieAnimationView) findViewById(R.id.lav_anim1);
        lavAnim2 = (LottieAnimationView) findViewById(R.id.lav_anim2);
        ivIcSpeed = (ImageView) findViewById(R.id.iv_ic_speed);
        tvCustomService = (ImageView) findViewById(R.id.tv_custom_service);
        pbStartTaskProgress = (ProgressBar) findViewById(R.id.pb_start_task_progress);
        tvQuickStart = (TextView) findViewById(R.id.tv_quick_start);
        rlQuickStart = (RelativeLayout) findViewById(R.id.rl_quick_start);
        tvOpenTask = (TextView) findViewById(R.id.tv_open_task);
        mtvCount = (MultipleTextView) findViewById(R.id.mtv_count);
        // Keeps the open-task button pulsing through the scale keyframes 1.0, 1.1, 1.2, 1.1 and
        // 1.0.
        AnimationUtils.startBreathAnimation(tvOpenTask, new float[]{1.0f, 1.1f, 1.2f, 1.1f, 1.0f});
        tvContinue = (ImageView) findViewById(R.id.tv_continue);
        llOpenTask = (RelativeLayout) findViewById(R.id.ll_open_task);
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        flAdBannerContainer = (FrameLayout) findViewById(R.id.fl_ad_banner_container);
        lavGuideClick = (LottieAnimationView) findViewById(R.id.lav_guide_click);
        stvTips = (ShapeTextView) findViewById(R.id.stv_tips);
        rlVideoTop = (RelativeLayout) findViewById(R.id.rl_video_top);
        ivAccProfits = (ImageView) findViewById(R.id.iv_acc_profits);
        // Must run after the views are found and before the dispatch below, which depends on
        // videoType. Values other than 0, 1 or 2 fall back to the same feed as 0.
        getShortVideoDym();
        if (videoType == 0) {
            showVideo();
        } else if (videoType == 1) {
            showBdVideo();
        } else if (videoType == 2) {
            showCsjVideo();
        } else {
            showVideo();
        }
        setTaskCountTimer();
        // Paused for the life of this page and restarted in onDestroy.
        InnerAdManager.getInstance().stopTimerAd();
        setProgressCountTimer();
        setGuideTimer();
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdBannerContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getVideobanner());
        // Resumes the countdowns left by a previous instance. For example, recoverTime 12000 shows
        // "12" on both buttons and counts down the remaining 12 seconds instead of the full
        // length.
        if(recoverTime>0){
            setOpentaskCount(recoverTime);
            setQuickStartCount(recoverTime);
        }
        showFirstGuide();
    }



    /**
     * Starts nothing when ads are banned or video ads are limited. Otherwise it runs every 2 * 60
     * * 1000 = 120000 ms and shows a hint bubble with a tapping animation over the overlay.
     */
    private void setGuideTimer() {
        if(!BlackUserManager.getInstance().isAdBanned()&&!AdConfigManager.getInstance().isVideoLimitAll()){
        guideTimer = RxTimerUtils.get();
        guideTimer.interval(2 * 60 * 1000, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long aLong) {
                // The text depends on the latest progress: completed tasks get one hint, and
                // running tasks get the speed-up hint or, if the ad state changed since the timer
                // started, the accumulate hint.
                if (taskProcessDetailBean != null) {
                    double taskProgress = taskProcessDetailBean.getCurrentProgress();
                    stvTips.setVisibility(View.VISIBLE);
                    lavGuideClick.setVisibility(View.VISIBLE);
                    if (taskProcessDetailBean.getTaskStatus() == 1 || (taskProgress >= 100.0)) {
                        stvTips.setText("点击提升奖励金额");

                    } else {
                        if(!BlackUserManager.getInstance().isAdBanned()&&!AdConfigManager.getInstance().isVideoLimitAll()){
                            stvTips.setText("点击加速开启任务");
                        }else{
                            if(AdConfigManager.getInstance().isVideoLimitAll()){
                                DataApi.getInstance().reportVideoFailReason();
                            }
                            stvTips.setText("点击积累奖励金额");
                        }
                    }
                }
                // Plays even when no progress has arrived yet; the bubble and animation are then
                // not made visible by this tick.
                lavGuideClick.playAnimation();
                // Listeners are cleared first so that the listeners added on each tick do not pile
                // up. The end listener hides the bubble and animation again.
                lavGuideClick.removeAllAnimatorListeners();
                lavGuideClick.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lavGuideClick.cancelAnimation();
                        lavGuideClick.setVisibility(View.GONE);
                        stvTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });


            }

            @Override
            public void onComplete() {

            }
        });
    }
    }


    @Override
    public void onResume() {
        super.onResume();
        // markStart and addEventEnd use the same id and the same network and context condition, so
        // each counted start has a matching end.
        if (NetworkUtils.isNetworkAvailable() && SdkInitializer3.getContext() != null) {
            AdRequester.markStart(26);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (NetworkUtils.isNetworkAvailable() && SdkInitializer3.getContext() != null) {
            AdRequester.addEventEnd(26);
        }
    }

    /**
     * Resumes whichever SDK feed exists, refreshes progress with type 3 and hides the navigation
     * bar each time the page becomes visible.
     */
    @Override
    public void onSupportVisible(boolean firstVisible) {
        super.onSupportVisible(firstVisible);
        if (mCpuView != null) {
            mCpuView.onResume();
        }
        if (mDpWidget != null) {
            mDpWidget.getFragment().setUserVisibleHint(true);
        }
        presenter.loadTaskProcessDetail(3);
        BarUtils.setNavBarVisibility(_mActivity, false);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mCpuView != null) {
            mCpuView.onPause();
        }
        if (mDpWidget != null) {
            mDpWidget.getFragment().setUserVisibleHint(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This restarts the timer ad that initView stopped. The timers are cancelled and
        // nulled so that their callbacks stop touching views.
        InnerAdManager.getInstance().startWithActivity(_mActivity);
        // Removes the two video reward events along with the network observer registered in
        // initView.
        AppEventManager.INSTANCE.removeEvent(AppEventManager.AppEvent.VIDEO_TIME_REWARD);
        AppEventManager.INSTANCE.removeEvent(AppEventManager.AppEvent.VIDEO_COUNT_REWARD);
        NetworkUtils.removeNetworkChangeObserver(this);
        if (mCpuView != null) {
            mCpuView.onDestroy();
        }
        if (taskCountTimer != null) {
            taskCountTimer.cancel();
            taskCountTimer = null;
        }
        if (progressCountTimer != null) {
            progressCountTimer.cancel();
            progressCountTimer = null;
        }
        if (guideTimer != null) {
            guideTimer.cancel();
            guideTimer = null;
        }
        if (null != guideCaseView) {
            guideCaseView.hide();
        }

    }

    /**
     * Only the "custom_reward_ad_finishvideo" event is handled: it runs the post-reward
     * interstitial and, when that closes, follows the same close path as a reward ad.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if ("custom_reward_ad_finishvideo".equals(event)) {
            AdManager.getInstance().afterInterstitialAd(_mActivity, new AdManager.AdResultListener() {
                @Override
                public void onFailed(int fromType) {

                }

                @Override
                public void onAdShown() {
                }

                @Override
                public void onClosed() {
                    // onAdClose creates and queues dialogs, so it is moved onto the activity's UI
                    // thread.
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onAdClose();
                        }
                    });
                }

                @Override
                public void onReward(WzAdInfo adInfo) {
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);



    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    // 展示快手视频
    private void showVideo() {
        // Runs 150 ms later through video_layout, so the content page is built after the view has
        // been posted.
        video_layout.postDelayed(new Runnable() {
            @Override
            public void run() {

                KsScene videoScene = new KsScene.Builder(ContentConfig.mTTConfigBean.getVideo().getContentId()).build();
                mKsContentPage = KsAdSDK.getLoadManager().loadContentPage(videoScene);
                // When the content page cannot be created, the user gets a toast and the refresh
                // dialog.
                if (mKsContentPage == null) {
                    ToastUtils.toast("短视频初始化失败！");
                    showErrorTipsDialog();
                    return;
                }
                // This ad record is captured by the video listener below, which reports play-end
                // and error stats against the draw-video location.
                WzAdInfo adInfo = new WzAdInfo(String.valueOf(ContentConfig.mTTConfigBean.getVideo().getContentId()), 7);
                adInfo.setHzPlaceId(ContentConfig.mBaseFinalBean.getHzAdLocation().getDraw_video());
                adInfo.setNetworkPlacementId(String.valueOf(ContentConfig.mTTConfigBean.getVideo().getContentId()));
                adInfo.setNetworkType(NetworkType.KS);
                mKsContentPage.addPageLoadListener(new KsContentPage.OnPageLoadListener() {
                    @Override
                    public void onLoadError(KsContentPage contentPager, String tips) {
                        Log.d("ContentPage", "onLoadError:" + tips);
                        showErrorTipsDialog();
                    }

                    @Override
                    public void onLoadFinish(KsContentPage contentPager, int count) {
                        Log.d("ContentPage", "onLoadFinish:" + count);
                        // A successful load closes any refresh dialog left from an earlier error.
                        if (errorTipsDialog != null && errorTipsDialog.isShowing()) {
                            errorTipsDialog.dismiss();
                        }
                    }

                    @Override
                    public void onLoadStart(KsContentPage contentPager, int offset) {
                        Log.d("ContentPage", "onLoadStart:" + offset);
                    }
                });

                mKsContentPage.setPageListener(new KsContentPage.PageListener() {
                    @Override
                    public void onPageEnter(KsContentPage.ContentItem contentItem) {
                        Log.d("ContentPage", "页面Enter:" + contentItem);
                        // Starts the dwell timer for this item and counts it toward the
                        // interstitial gap.
                        lastTimeMillis=System.currentTimeMillis();
                        watchVideoNumIntestinal++;
                    }

                    @Override
                    public void onPageLeave(KsContentPage.ContentItem contentItem) {
                        Log.d("ContentPage", "页面Leave: " + contentItem);
                        Log.d("ContentPage", "tvintestinaltime："+tvintestinaltime+"===tvintestinalnumber："+tvintestinalnumber+"===间隔个数："+watchVideoNumIntestinal+"===间隔时间："+(System.currentTimeMillis()-VideoInterstitialFragment.interstitialCloseTime));
                        // && binds tighter than ||, so either rule is enough. For example, with
                        // tvintestinalnumber 5 and time disabled, leaving the sixth entered item
                        // starts the interstitial, provided interstitials are not limited, the
                        // user is not banned and the page is not closing.
                        if(tvintestinaltime>0 && System.currentTimeMillis()-VideoInterstitialFragment.interstitialCloseTime>=tvintestinaltime
                      || tvintestinalnumber>0 && watchVideoNumIntestinal>tvintestinalnumber){
                            if(!AdConfigManager.getInstance().isInterstitialLimitAll()&&!BlackUserManager.getInstance().isAdBanned() && !isPop){
                                QuickManager.INSTANCE.startWithAndroid(_mActivity,"DRAW_VIDEO_INTERSTITIAL", ContentConfig.mBaseFinalBean.getHzAdLocation().getValuetimerad());
                                watchVideoNumIntestinal=0;
                            }
                        }

                        // Hides the feed ad shown for the previous item.
                        adContainer.setVisibility(View.GONE);
                        // Counts an item only if it was watched at least one second. For example,
                        // with videoNum 4, the fourth counted leave schedules loadAd after
                        // videotime. The counter is reset only when that delayed work runs.
                        if(System.currentTimeMillis()-lastTimeMillis>=1000L){
                            watchVideoNum++;
                            if (videoNum > 0 && watchVideoNum >= videoNum) {
                                postDelayed(new BackgroundWork() {
                                    @Override
                                    public void work(Object... params) {
                                        Log.e(TAG, "加载信息流广告");
                                        watchVideoNum = 0;
                                        loadAd();
                                    }
                                }, videotime);
                            }
                        }
                    }

                    @Override
                    public void onPageResume(KsContentPage.ContentItem contentItem) {
                        Log.d("ContentPage", "页面Resume:" + contentItem);
                    }

                    @Override
                    public void onPagePause(KsContentPage.ContentItem contentItem) {
                        Log.d("ContentPage", "页面Pause" + contentItem);
                    }
                });

                mKsContentPage.setVideoListener(new KsContentPage.VideoListener() {
                    @Override
                    public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                    }

                    @Override
                    public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                        Log.d("ContentPage", "视频PlayResume: " + contentItem);
                    }

                    @Override
                    public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                        Log.d("ContentPage", "视频PlayPaused: " + contentItem);
                    }

                    @Override
                    public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                        Log.d("ContentPage", "视频PlayCompleted: " + contentItem);
                        // Play-end stats are reported only for items whose materialType is 2, and
                        // the error callback below uses the same filter.
                        if(contentItem.materialType == 2) {
                            QuickManager.INSTANCE.reportAdStat("drawvideo", adInfo, "HZ_AD_STAT_NODE_PLAY_END");
                        }
                    }

                    @Override
                    public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
                        Log.d("ContentPage", "视频PlayError: " + contentItem);
                        if (contentItem.materialType == 2) {
                            WZAdError wzAdError = new WZAdError(String.valueOf(i), String.valueOf(i1));
                            QuickManager.INSTANCE.reportAdError("drawvideo", adInfo.getNetworkPlacementId(), "ks", adInfo.getHzPlaceId(), wzAdError);
                        }

                    }
                });
                // The tag "ksVideoFragment" lets showBdVideo find and remove this fragment.
                // commitAllowingStateLoss is used because the delayed runnable may run after the
                // state has been saved.
                Fragment fragment = mKsContentPage.getFragment();
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.video_layout, fragment, "ksVideoFragment").commitAllowingStateLoss();
            }
        }, 150);

    }

    /**
     * 穿山甲视频
     */
    private void showCsjVideo() {
        // Builds the DPSdk draw feed after 150 ms if the SDK has started. Otherwise it falls back
        // to showVideo.
        HzLogger.debug2("穿山甲", "initCsjVideo====" + DPSdk.isStartSuccess());
        postDelayed(new Runnable() {
            @Override
            public void run() {

                if(DPSdk.isStartSuccess()) {
                    DPWidgetDrawParams drawParams = DPWidgetDrawParams.obtain()
                            .adOffset(0)
                            .drawContentType(1)
                            .drawChannelType(1)
                            .hideFollow(true)//隐藏关注
                            .hideChannelName(true)//隐藏频道标题
                            .hideClose(true, null)//隐藏/显示关闭按钮并设置点击回调
                            .listener(new IDPDrawListener() {
                                @Override
                                public void onDPPageChange(int position, Map<String, Object> extraMap) {
                                    // Page changes that carry no extra map are ignored and do not
                                    // count.
                                    if(extraMap == null){
                                        return;
                                    }
                                    HzLogger.infoDefault("onDPPageChange: " + position + ", map = " + extraMap.toString());
                                    // Here the interstitial counter is advanced on each page
                                    // change, and lastTimeMillis is set at the end, so dwell is
                                    // the time between two page changes.
                                    watchVideoNumIntestinal++;
                                    if (tvintestinaltime > 0 && System.currentTimeMillis() - VideoInterstitialFragment.interstitialCloseTime >= tvintestinaltime
                                            || tvintestinalnumber > 0 && watchVideoNumIntestinal > tvintestinalnumber) {
                                        if (!AdConfigManager.getInstance().isInterstitialLimitAll() && !BlackUserManager.getInstance().isAdBanned() && !isPop) {
                                            QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO_INTERSTITIAL", ContentConfig.mBaseFinalBean.getHzAdLocation().getValuetimerad());
                                            watchVideoNumIntestinal = 0;
                                        }
                                    }

                                    adContainer.setVisibility(View.GONE);
                                    if (System.currentTimeMillis() - lastTimeMillis >= 1000L) {
                                        watchVideoNum++;
                                        if (videoNum > 0 && watchVideoNum >= videoNum) {
                                            postDelayed(new BackgroundWork() {
                                                @Override
                                                public void work(Object... params) {
                                                    Log.e(TAG, "加载信息流广告");
                                                    watchVideoNum = 0;
                                                    loadAd();
                                                }
                                            }, videotime);
                                        }

                                    }
                                    // Marks the start of the new page for the one-second dwell
                                    // check on the next change.
                                    lastTimeMillis = System.currentTimeMillis();
                                }

                                @Override
                                public void onDPVideoPlay(Map<String, Object> extraMap) {
                                    HzLogger.infoDefault("onDPVideoPlay map = " + extraMap.toString());
                                    // Playback means the feed works, so any refresh dialog is
                                    // closed.
                                    if (errorTipsDialog != null && errorTipsDialog.isShowing()) {
                                        errorTipsDialog.dismiss();
                                    }
                                    // If playback starts while this page is hidden, the widget is
                                    // marked not visible again, in line with onSupportInvisible.
                                    if(!isSupportVisible() && mDpWidget != null){
                                        mDpWidget.getFragment().setUserVisibleHint(false);
                                    }
                                }
                            });
                    // The widget fragment replaces whatever occupies video_layout, under the tag
                    // "csjVideoFragment".
                    mDpWidget = DPSdk.factory().createDraw(drawParams);
                    Fragment fragment = mDpWidget.getFragment();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.video_layout, fragment, "csjVideoFragment").commitAllowingStateLoss();
                }else {
                    showVideo();
                }
            }
        }, 150);
    }

    // 设置当前要展示百度视频
    private void showBdVideo() {
        // The user id is limited to 16 characters: the first 16 of the device info, or, when that
        // is empty, 16 of the 32 hex digits of a random UUID with its dashes removed.
        String customUserId = AppInfoUtils.getDeviceInfo();
        if (!TextUtils.isEmpty(customUserId)) {
            customUserId = customUserId.substring(0, 16);
        } else {
            customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        CPUWebAdRequestParam cpuSdkRequest = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(mDefaultCpuLpFontSize)
                .setLpDarkMode(isDarkMode)
                .setCustomUserId(customUserId)
                .addExtra("locknews", "1")
                .build();
        WzAdInfo adInfo = new WzAdInfo(String.valueOf(ContentConfig.mTTConfigBean.getVideo().getContentId()), 7);
        adInfo.setHzPlaceId(ContentConfig.mBaseFinalBean.getHzAdLocation().getDraw_video());
        adInfo.setNetworkPlacementId(String.valueOf(ContentConfig.mTTConfigBean.getNovel().getAppSid()));
        adInfo.setNetworkType(NetworkType.BAIDU);
        // A previous CpuAdView is removed and destroyed first, so rebuilding from the refresh
        // dialog or onConnect never stacks two feeds.
        if (mCpuView != null) {
            video_layout.removeView(mCpuView);
            mCpuView.onDestroy();
        }
        mCpuView = new CpuAdView(mContext, ContentConfig.mTTConfigBean.getNovel().getAppSid(), CHANNEL_ID, cpuSdkRequest, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onAdImpression(String s) {
                Log.i(TAG, "onAdImpression: " + s);
                QuickManager.INSTANCE.reportAdStat("drawvideo", adInfo, "HZ_AD_STAT_NODE_SHOW");
            }

            @Override
            public void onContentClick() {
                Log.i(TAG, "onContentClick: ");

            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick: ");
                QuickManager.INSTANCE.reportAdStat("drawvideo", adInfo, "HZ_AD_STAT_NODE_CLICK");
            }

            @Override
            public void loadDataError(String s) {
                Log.i(TAG, "loadDataError: " + s);
            }

            @Override
            public void onExitLp() {
                Log.d(TAG, "onExitLp: 退出sdk详情页");
            }

            @Override
            public void onContentImpression(String s) {
                Log.i(TAG, "onContentImpression: " + s);
                // A content impression plays the role of entering an item: it starts the dwell
                // timer and counts toward the interstitial gap.
                lastTimeMillis = System.currentTimeMillis();
                watchVideoNumIntestinal++;
            }


            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                Log.i(TAG, "onLpContentStatus: ");
                // Any status callback means content loaded, so both the refresh dialog and the
                // "刷新中" progress dialog from showErrorTipsDialog are closed.
                if (errorTipsDialog != null && errorTipsDialog.isShowing()) {
                    errorTipsDialog.dismiss();
                    errorTipsDialog = null;
                }
                CustomProgressDialog.disMissYetDialog();
                String contentId = null;
                String type = null;
                if (map != null) {
                    // Only String and Integer values are appended to the log line. type and
                    // contentId are kept to tell real video callbacks apart.
                    Object typeObject = map.get("type");
                    Object contentIdObject = map.get("contentId");
                    Object actObject = map.get("act");
                    Object vdurationObject = map.get("vduration");
                    Object vprogressObject = map.get("vprogress");
                    Object webContentHObject = map.get("webContentH");
                    Object webScroolY = map.get("webScroolY");
                    StringBuilder builder = new StringBuilder();
                    if (typeObject instanceof String) {
                        builder.append("type = ").append(typeObject);
                        type = (String) typeObject;
                    }
                    if (contentIdObject instanceof String) {
                        builder.append(",contentId = ").append(contentIdObject);
                        contentId = (String) contentIdObject;
                    }
                    if (actObject instanceof String) {
                        builder.append(",act =  ").append(actObject);
                    }
                    if (vdurationObject instanceof Integer) {
                        builder.append(",vduration =  ").append(vdurationObject);
                    }
                    if (vprogressObject instanceof Integer) {
                        builder.append(",vprogress = ").append(vprogressObject);
                    }
                    if (webContentHObject instanceof Integer) {
                        builder.append(", webContentH = ").append(webContentHObject);
                    }
                    if (webScroolY instanceof Integer) {
                        builder.append(",webScroolY = ").append(webScroolY);
                    }
                    Log.d(TAG, "onLpCustomEventCallBack: " + builder.toString());
                }
                if (TextUtils.isEmpty(type) && TextUtils.isEmpty(contentId)) {
                    //如果两者都获取不到，说明当前为非正常挂接短视频的回调内容，此处不作处理
                    Log.e(TAG, "未找到type和contentId，非正常短视频内容回调");
                    return;
                }


                Log.d(TAG, "tvintestinaltime："+tvintestinaltime+"===tvintestinalnumber："+tvintestinalnumber+"===间隔个数："+watchVideoNumIntestinal+"===间隔时间："+(System.currentTimeMillis()-VideoInterstitialFragment.interstitialCloseTime));
                // The same interstitial and feed-ad rules as the other feeds run on each valid
                // status callback. This is the point where the dwell since the last impression is
                // measured.
                if (tvintestinaltime > 0 && System.currentTimeMillis() - VideoInterstitialFragment.interstitialCloseTime >= tvintestinaltime
                        || tvintestinalnumber > 0 && watchVideoNumIntestinal > tvintestinalnumber) {
                    if (!AdConfigManager.getInstance().isInterstitialLimitAll() && !BlackUserManager.getInstance().isAdBanned() && !isPop) {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO_INTERSTITIAL", ContentConfig.mBaseFinalBean.getHzAdLocation().getValuetimerad());
                        watchVideoNumIntestinal = 0;
                    }
                }

                adContainer.setVisibility(View.GONE);
                if (System.currentTimeMillis() - lastTimeMillis >= 1000L) {
                    watchVideoNum++;
                    if (videoNum > 0 && watchVideoNum >= videoNum) {
                        postDelayed(new BackgroundWork() {
                            @Override
                            public void work(Object... params) {
                                Log.e(TAG, "加载信息流广告");
                                watchVideoNum = 0;
                                loadAd();
                            }
                        }, videotime);
                    }

                }


            }
        });
        // The CpuAdView fills video_layout and starts loading immediately after being added.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        video_layout.addView(mCpuView, layoutParams);
        mCpuView.requestData();
        // If an earlier feed built a content page, its fragment is paused, stopped and removed
        // now, so two feeds do not play in the same container. Any Throwable is only printed, so
        // the CpuAdView feed stays up.
        if (mKsContentPage != null) {
            try {
                mKsContentPage.getFragment().onPause();
                mKsContentPage.getFragment().onStop();
                Fragment _fragment = getChildFragmentManager().findFragmentByTag("ksVideoFragment");
                if (_fragment != null) {
                    getChildFragmentManager().beginTransaction().remove(_fragment).commitNowAllowingStateLoss();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Ticks every 1000 ms but counts only while isOver is set. For example, with poptaskvaluetime
     * 30, the 30th counted second clears isOver and requests the task list. Counting resumes when
     * the resulting dialog is dismissed or the request fails.
     */
    private void setTaskCountTimer() {
        if(poptaskvaluetime>0){
            taskCountTimer.interval(1000, new RxTimerUtils.OnRxTimer() {
                @Override
                public void doNext(long aLong) {
                    if (isOver) {
                        timing++;
                        if (timing >= poptaskvaluetime) {
                            isOver = false;
                            presenter.loadTaskList(0, 0);

                        }
                    }

                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    /**
     * Polls progress with type 2 every taskprogresstime, so a failure only produces a toast.
     */
    private void setProgressCountTimer() {
        if (taskprogresstime > 0) {
            progressCountTimer.interval(taskprogresstime, new RxTimerUtils.OnRxTimer() {
                @Override
                public void doNext(long aLong) {
                    Log.d(TAG, "计时器定时读取任务进度");
                    presenter.loadTaskProcessDetail(2);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Runs only when the config has a positive tvCountdown. A count of 0 or less means the full
     * config length. Labels show whole seconds, so 15000 shows "15" and 999 shows "0".
     */
    private void setOpentaskCount(int count) {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getAppIn() != null && config.getAppIn().getPractice() != null) {
            if (config.getAppIn().getPractice().getTvCountdown() > 0) {
                if(count<=0){
                    count=config.getAppIn().getPractice().getTvCountdown();
                }
                tvContinue.setVisibility(View.GONE);
                mtvCount.setVisibility(View.VISIBLE);
                mtvCount.setContentText(String.valueOf(count / 1000));

                // Cancels a running countdown first, so that restarts from onAdClose never leave
                // two timers updating the same label.
                if (openTaskCountTimer != null) {
                    openTaskCountTimer.cancel();
                }
                openTaskCountTimer = RxTimerUtils.get();
                openTaskCountTimer.countdown(count, new RxTimerUtils.OnRxCountdown() {
                    @Override
                    public void doNext(long aLong) {
                        mtvCount.setContentText(String.valueOf(aLong / 1000));
                        tvContinue.setEnabled(false);
                        // Shared with setQuickStartCount, and both run the same length, so a
                        // single stored value can restore both countdowns in initView.
                        recoverTime = (int) aLong;
                    }

                    @Override
                    public void onComplete() {
                        // Only when the countdown ends is the continue button shown and enabled
                        // again.
                        tvContinue.setVisibility(View.VISIBLE);
                        recoverTime = 0;
                        mtvCount.setVisibility(View.GONE);
                        tvContinue.setEnabled(true);
                    }
                });
            }
        }
    }

    /**
     * Mirrors setOpentaskCount for the quick-start button: a grey background and disabled state
     * while counting, and the start-task text and active background when done.
     */
    private void setQuickStartCount(int count) {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getAppIn() != null && config.getAppIn().getPractice() != null) {
            if (config.getAppIn().getPractice().getTvCountdown() > 0) {
                if(count<=0){
                    count=config.getAppIn().getPractice().getTvCountdown();
                }
                tvQuickStart.setText(String.valueOf(count / 1000) + "秒");
                tvQuickStart.setBackgroundResource(R.drawable.shape_common_button_oval_bg_7a7a_b68f);
                if (quickStartCountTimer != null) {
                    quickStartCountTimer.cancel();
                }
                quickStartCountTimer = RxTimerUtils.get();
                quickStartCountTimer.countdown(count, new RxTimerUtils.OnRxCountdown() {
                    @Override
                    public void doNext(long aLong) {
                        tvQuickStart.setText(String.valueOf(aLong / 1000) + "秒");
                        tvQuickStart.setEnabled(false);
                        recoverTime = (int) aLong;

                    }

                    @Override
                    public void onComplete() {
                        recoverTime = 0;
                        tvQuickStart.setText("开启\n任务");
                        tvQuickStart.setBackgroundResource(R.drawable.shape_common_button_oval_bg_3b3b_8645);
                        tvQuickStart.setEnabled(true);
                    }
                });
            }
        }
    }

    /**
     * behaviorType 1 asks for the new-task dialog, which is skipped when ads are banned or video
     * is limited, or when one is already open. The early returns also skip the listener setup and
     * the type 1 handling below.
     */
    @Override
    public void onTaskListResult(TaskMainBean taskMainBean, int type) {
        if (taskMainBean != null) {
            int behaviorType = taskMainBean.getBehaviorType();
            if (behaviorType == 1) {
                if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()) {
                    DataApi.getInstance().reportVideoFailReason();
                    return;
                }
                if (commonBtnDialog != null && commonBtnDialog.isShowing()) {
                    return;
                }
                commonBtnDialog = new CommonOneBtnDialog(_mActivity, "新的任务",
                        "恭喜，您已经触发新的任务，现在就可以去完成赚钱，获得奖励哦~", 0,
                        "去做任务", R.drawable.ic_video_new_task);
                commonBtnDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        commonBtnDialog.dismiss();
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                    }
                });
                // The dialog is queued only while the page is visible. Otherwise it is created but
                // not shown.
                if (isSupportVisible()) {
                    DialogQueueManager.INSTANCE.addTask(_mActivity,commonBtnDialog);
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_start_task_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.pop_start_task_in_value_page.loc, true);

                }
                Log.d(TAG, "============动态配置触发开启任务弹窗==========");
            }
        }

        // Dismissing either dialog resets timing and sets isOver again, which restarts the idle
        // counter in setTaskCountTimer.
        if (commonDialog != null) {
            commonDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {
                    isOver = true;
                    timing = 0;
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onResume() {

                }
            });
        }
        if (commonBtnDialog != null) {
            commonBtnDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {
                    isOver = true;
                    timing = 0;

                }

                @Override
                public void onShow() {

                }

                @Override
                public void onResume() {

                }
            });
        }
        // Type 1 comes from the activation dialog's right button. The user sees a progress dialog
        // for 3000 ms before the task home opens.
        if (type == 1) {
            CustomProgressDialog.show(_mActivity);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    CustomProgressDialog.disMissYetDialog();
                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                }
            }, 3000);
            if (activateOpenDialog != null) {
                activateOpenDialog.dismiss();
            }
        }
    }

    @Override
    public void onTaskListResultFail(String msg) {
        // A failed request restarts idle counting from zero, so the task list is requested again
        // after another poptaskvaluetime seconds.
        isOver = true;
        timing = 0;
        ToastUtils.toast(msg);
    }

    @Override
    public void onTaskProcessDetail(TaskProcessDetailBean detailBean, int type) {
        // Stored before the null check, so a null result also clears what the guide timer and
        // showprogressAnimation see.
        taskProcessDetailBean = detailBean;
        if (detailBean == null)
            return;
        try {
            double taskProgress = detailBean.getCurrentProgress();
            // Restricted layout for bans, video limits or a taskLimitStatus of 0. Only the
            // accumulate icon is left clickable, and only bans and video limits switch its image
            // and report the failure reason.
            if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll() || detailBean.getTaskLimitStatus() == 0) {
                //限流
                lavAnim.setVisibility(View.GONE);
                lavAnim.cancelAnimation();
                lavAnim1.setVisibility(View.GONE);
                lavAnim1.cancelAnimation();
                rlQuickStart.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.VISIBLE);
                tvOpenTask.setVisibility(View.GONE);
                tvContinue.setVisibility(View.GONE);
                ivAccProfits.setVisibility(View.VISIBLE);
                llOpenTask.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r10_bg_99dedede));
                if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()) {
                    ivAccProfits.setImageResource(R.drawable.ic_acc_profits_2);
                    DataApi.getInstance().reportVideoFailReason();
                }
                return;
            }
            // Completed layout, for status 1 or progress of at least 100. The continue button
            // replaces the quick-start row and progress bar.
            if (detailBean.getTaskStatus() == 1 || (taskProgress >= 100.0)) {
                Log.d(TAG, "现在有任务嘛");
                lavAnim.setVisibility(View.GONE);
                lavAnim.cancelAnimation();
                rlQuickStart.setVisibility(View.GONE);
                ivIcSpeed.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.VISIBLE);
                tvContinue.setVisibility(View.VISIBLE);
                ivAccProfits.setVisibility(View.GONE);
                lavAnim1.setVisibility(View.GONE);
                lavAnim1.cancelAnimation();
                llOpenTask.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r10_bg_ab8d));
                // On the first result, unless opened for a reward video or profit boost, lavAnim2
                // plays while llOpenTask is hidden. The end listener shows it again.
                if (isAniFirst && !"toRewardVideo".equals(params) && !"strengthenProfit".equals(params)) {
                    lavAnim2.setVisibility(View.VISIBLE);
                    lavAnim2.playAnimation();
                    llOpenTask.setVisibility(View.GONE);
                    lavAnim2.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lavAnim2.setVisibility(View.GONE);
                            lavAnim2.cancelAnimation();
                            isAniFirst = false;
                            llOpenTask.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
                // The first-completion dialog is built at most once, and not while a new-task
                // dialog is open. isFirst stays set if ads are banned, so a later result can still
                // show it.
                if (!(commonBtnDialog != null && commonBtnDialog.isShowing())) {
                    if (isFirst && !"toRewardVideo".equals(params) && !"strengthenProfit".equals(params)) {
                        if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()) {
                            DataApi.getInstance().reportVideoFailReason();
                        } else {
                            commonBtnDialog = new CommonOneBtnDialog(_mActivity, "新的任务",
                                    "恭喜，您已经触发新的任务，现在就可以去完成赚钱，获得奖励哦~", 0,
                                    "去做任务", R.drawable.ic_video_new_task);
                            commonBtnDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    commonBtnDialog.dismiss();
                                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                                }
                            });
                            if (isSupportVisible()) {
                                DialogQueueManager.INSTANCE.addTask(_mActivity,commonBtnDialog);
                                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_start_task_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.pop_start_task_in_value_page.loc, true);

                            }
                            Log.d(TAG, "============主动触发开启任务弹窗==========");
                            isFirst = false;
                        }
                    }
                }
            } else {
                // In-progress layout: the bar and quick start are shown, and the activation dialog
                // can appear once when the server flags a first activation.
                showProgress(taskProgress);
                rlQuickStart.setVisibility(View.VISIBLE);
                llOpenTask.setVisibility(View.GONE);
                ivIcSpeed.setVisibility(View.VISIBLE);
                tvContinue.setVisibility(View.VISIBLE);
                ivAccProfits.setVisibility(View.GONE);
                if (detailBean.getIsActivateFirst() == 1 && isActivate) {
                    isActivate = false;
                    activateOpenDialog = new ActivateOpenDialog(_mActivity, detailBean.getBasePrice());
                    activateOpenDialog.setTwoBtnCallback(new ActivateOpenDialog.TwoBtnCallback() {
                        @Override
                        public void onRightClick() {
                            // Sends type 1, so onTaskListResult shows the progress dialog, opens
                            // the task home and dismisses this dialog.
                            presenter.loadTaskList(1, 1);
                        }

                        @Override
                        public void onLeftClick() {
                            activateOpenDialog.dismiss();

                        }
                    });
                    // Shown directly rather than through DialogQueueManager, unlike the other
                    // dialogs here.
                    activateOpenDialog.show();
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_first_to_open_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.pop_first_to_open_in_value_page.loc, true);

                }
            }


        } catch (Exception e) {
            // Any exception while updating the views is only printed, and the overlay keeps its
            // previous state.
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskProcessDetailFail(String msg, int type) {
        // Only type 1, the reload after a reward ad, shows the play-failure dialog; types 2 and 3
        // only toast.
        if (type == 1) {
            CommonDialog commonOneBtnDialog = new CommonDialog(_mActivity, "观看失败", "广告播放失败，请重新再试", "如有疑问，请联系", R.drawable.ic_video_load_fail);
            DialogQueueManager.INSTANCE.addTask(_mActivity, commonOneBtnDialog);
        }
        ToastUtils.toast(msg);
    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onConnect(boolean connected) {
        // Rebuilds the feed for the current videoType, with the same fallback as initView, without
        // checking connected.
        if (videoType == 0) {
            showVideo();
        } else if (videoType == 1) {
            showBdVideo();
        } else if (videoType == 2) {
            showCsjVideo();
        } else {
            showVideo();
        }
    }

    private void showProgress(double progress) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // A max of 10000 keeps two decimals. For example, progress 37.456 sets 3745 (int
        // truncation) and the label shows "37.46%".
        pbStartTaskProgress.setMax(10000);
        pbStartTaskProgress.setProgress((int) (progress * 100));
        tvProgress.setText(decimalFormat.format(progress) + "%");
        showprogressAnimation();
    }

    /**
     * With no detail yet, visibility is left unchanged. Listeners are cleared before one is added,
     * so repeated calls keep a single end listener, which hides both animations.
     */
    private void showprogressAnimation() {
        if (taskProcessDetailBean != null) {
            double taskProgress = taskProcessDetailBean.getCurrentProgress();
            if (taskProcessDetailBean.getTaskStatus() == 1 || (taskProgress >= 100.0) || taskProcessDetailBean.getTaskLimitStatus() == 0) {
                //现在无任务,隐藏动效
                lavAnim.setVisibility(View.GONE);
                lavAnim.cancelAnimation();
            } else {
                lavAnim.setVisibility(View.VISIBLE);
                lavAnim.playAnimation();
                lavAnim1.setVisibility(View.VISIBLE);
                lavAnim1.playAnimation();
            }
        }
        lavAnim.removeAllAnimatorListeners();
        lavAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lavAnim.setVisibility(View.GONE);
                lavAnim.cancelAnimation();
                lavAnim1.setVisibility(View.GONE);
                lavAnim1.cancelAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void showRewardAdVideo() {
        // Clearing the flag lets this ad's close queue its ProgressTaskDialog in onAdClose.
        isClosedAd = false;
        AdManager.getInstance().showAdWithFallback(_mActivity, ContentConfig.mBaseFinalBean.getHzAdLocation().getValuetaskad(), "video", new AdManager.AdResultListener() {

            @Override
            public void onFailed(int fromType) {
                // fromType 5 retries immediately by calling this method again, fromType 1 queues
                // the failure dialog, and any other value is ignored.
                if (fromType == 5) {
                    showRewardAdVideo();
                } else if (fromType == 1) {
                    CommonDialog commonOneBtnDialog = new CommonDialog(_mActivity, "观看失败", "广告播放失败，请重新再试", "如有疑问，请联系", R.drawable.ic_video_load_fail);
                    DialogQueueManager.INSTANCE.addTask(_mActivity, commonOneBtnDialog);
                }
            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onClosed() {
                onAdClose();
            }

            @Override
            public void onReward(WzAdInfo adInfo) {
                // A granted reward marks the first-use guide as done, so showFirstGuide returns
                // early from then on.
                SPUtils.putBoolean("videoFirstGuide", true);

            }
        });
    }

    /**
     * A new dialog replaces the field each time. Its refresh shows a progress dialog and rebuilds
     * through showBdVideo, whose status callback closes both dialogs.
     */
    private void showErrorTipsDialog() {
        errorTipsDialog = new CommonOneBtnDialog(_mActivity, "",
                "遇到了点小问题，刷新下试试吧~", 0,
                "刷新", R.drawable.ic_video_load_fail);
        errorTipsDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                CustomProgressDialog.show(_mActivity, "刷新中");
                showBdVideo();
            }
        });
        DialogQueueManager.INSTANCE.addTask(_mActivity, errorTipsDialog);

    }

    /**
     * 弹窗提示
     */
    private void showDescPop(View view, String tips) {
        EasyPopup easyPopup = new EasyPopup(_mActivity);
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_easy_tips_right3, null);

        easyPopup.setContentView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .apply();
        TextView tvTips=contentView.findViewById(com.hz.wzsdk.core.R.id.tv_title_tips);
        tvTips.setText(tips);
        // The content is measured unconstrained to learn its width before showing. For a 300 px
        // popup, a 100 px anchor and a dp_7 of 21 px, the x offset is -179, so the popup's right
        // edge sits 21 px past the anchor's right edge.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        easyPopup.showAsDropDown(view,
                -contentView.getMeasuredWidth() + view.getWidth() + _mActivity.getResources().getDimensionPixelSize(R.dimen.dp_7),
                _mActivity.getResources().getDimensionPixelSize(R.dimen.dp_15));
    }

    /**
     * Runs 400 ms later and exits if the guide was completed, ads are banned or limited, or the
     * page is hidden.
     */
    private void showFirstGuide() {
        postDelayed(new BackgroundWork() {
            @Override
            public void work(Object... params) {
                if (SPUtils.getBoolean("videoFirstGuide", false)) {
                    return;
                }
                if(BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()){
                    return;
                }
                if (!isSupportVisible()) {
                    return;
                }
                int[] location = new int[2];
                rlQuickStart.getLocationOnScreen(location);
                // Posting to rlQuickStart waits until layout is done before the guide is built.
                rlQuickStart.post(new Runnable() {
                    @Override
                    public void run() {
                        int AddHeight = (int) ResUtils.getResources().getDimension(R.dimen.dp_60);
                        int AddWidth = (int) ResUtils.getResources().getDimension(R.dimen.dp_155);
                        int top = AddHeight+(int) ResUtils.getResources().getDimension(R.dimen.dp_56);
                        int left = AddWidth+(int) ResUtils.getResources().getDimension(R.dimen.dp_10);
                        // The focus box is dp_155 wide and dp_60 tall, placed dp_85 from the right
                        // screen edge and dp_60 + dp_23 from the top. The guide image is offset
                        // dp_56 below and dp_10 right of the box's size.
                        int x = (int) (ScreenUtils.getScreenWidth(_mActivity) - ResUtils.getResources().getDimension(R.dimen.dp_85));
                        int y = AddHeight+(int) ResUtils.getResources().getDimension(R.dimen.dp_23);
                        Animation animation = new AlphaAnimation(1f, 0f);
                        animation.setDuration(200);
                        guideCaseView = new GuideCaseView.Builder(getActivity())
                                .focusRectAtPosition(x, y, AddWidth, AddHeight, new Callback4() {
                                    @Override
                                    public void onDone() {
                                        // Tapping the highlighted area starts the reward ad
                                        // directly.
                                        showRewardAdVideo();
                                    }
                                })
                                .setGuideImage(R.drawable.ic_video_first_guide)
                                .pictureGravity(Gravity.START)
                                .pictureOffsetY(top)
                                .pictureOffsetX(left)
                                .setScale(1.5)
                                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                .setCancelable()
                                .closeOnTouch()
                                .setAnimation(animation)
                                .build();
                        guideCaseView.show();
                        // The 200 ms fade from opaque to clear hides the guide when it ends.
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                guideCaseView.hide();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                });
            }
        }, 400);

    }
}
