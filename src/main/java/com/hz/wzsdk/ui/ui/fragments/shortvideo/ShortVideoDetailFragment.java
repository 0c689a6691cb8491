/*
 * Hosts the drama SDK's episode player widget inside video_layout, above a bottom banner ad, for
 * the drama named by the "params" argument. When an episode is locked, the SDK calls
 * unlockFlowStart, which shows a prompt dialog. It then calls showCustomAd, which plays a rewarded
 * ad through AdManager, or shows a lucky-draw dialog for banned or limited users. Both paths
 * report back through the SDK's CustomAdCallback, which is kept in a field until onAdClose reports
 * the reward. Page changes feed a config-driven interstitial rule. Visibility callbacks keep the
 * widget fragment's visible hint and the floating short-video icon in step, while the presenter's
 * task result sets isTaskLimit, which changes the unlock prompt text.
 */
package com.hz.wzsdk.ui.ui.fragments.shortvideo;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.UiApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.home.TaskProcessDetailBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.ui.dialog.LuckyDialog;
import com.hz.wzsdk.ui.ui.fragments.video.VideoInterstitialFragment;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AdManager;
import com.lanmelor.BlackUserManager;
import com.lanmelor.ConfigManager3;
import com.lanmelor.DrawAdView;
import com.lanmelor.EventBusHelper;
import com.lanmelor.InjectPresenter;
import com.lanmelor.HzLogger;
import com.lanmelor.TaskListListener;
import com.lanmelor.TaskPresenter2;

import java.util.Map;

/**
 * 注释： 短视频播放详情页
 */
public class ShortVideoDetailFragment extends BaseCoreFragment implements TaskListListener {
    //免费部数
    private int freeSet = 2;
    //锁定部数，默认从1开始
    private int lockSet = 1;

    private FrameLayout videoLayout;
    //横幅广告
    private FrameLayout flAdBannerContainer;
    //开启任务
    private TextView tvVideoOpenTask;
    //任务弹出倒计时
    private int poptaskvaluetime;
    //任务倒计时
    private RxTimerUtils taskCountTimer;

    private DrawAdView dramaDrawAdView;
    /**
     * Created in showShortVideo and left null when params are missing or malformed, so every later
     * use checks it for null first.
     */
    private IDJXWidget dramaDetail;
    //接入内插类型：定时 与包内 || 定时 || 定时与部数
    private int tvdrawInformationnumber;
    /**
     * Number of page changes that must be exceeded before an interstitial opens; zero or less
     * turns the count rule off.
     */
    private int tvinformationnumber;
    /**
     * Compared against the milliseconds since VideoInterstitialFragment.interstitialCloseTime;
     * zero or less turns the time rule off.
     */
    private int tvintervaltime;

    private CommonOneBtnDialog commonBtnDialog;

    /**
     * Callback for the episode being unlocked, saved by showCustomAd before any ad or dialog
     * appears, so that onAdClose and the lucky dialog can report the result afterwards.
     */
    private IDJXDramaUnlockListener.CustomAdCallback adCallback;

    /**
     * Page changes since the last interstitial was opened; it is reset to 0 each time one opens.
     */
    private int insideAdCount = 0;
    /**
     * Current episode index: first taken from params, then updated by onDJXVideoPlay and by the
     * ad's onClosed; used to move the player back when an unlock fails or is dismissed.
     */
    private int index;
    private int total;
    /**
     * When true, dismissing the unlock-success dialog queues the new-task dialog once and clears
     * the flag.
     */
    private boolean isShowTaskDialog = false;

    /**
     * Reads only poptaskvaluetime; if any link of the config chain is null, the previous value (0
     * at first) stays, which keeps setTaskCountTimer from starting.
     */
    private void getShortVideoDym() {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getAppIn() != null && config.getAppIn().getTaskvalue() != null) {
            poptaskvaluetime = config.getAppIn().getTaskvalue().getPoptaskvaluetime();
        }
    }


    /**
     * Reached from both the rewarded ad's onClosed and the "custom_reward_ad_finishshortvideo"
     * event. The isClosedAd guard lets only the first of these run for each ad, and showCustomAd
     * resets it before showing the next ad.
     */
    private void onAdClose() {
        if (isClosedAd) {
            return;
        }
        isClosedAd = true;
        //解锁成功弹窗
        BaseDialog successDialog = new CommonDialog(_mActivity, "解锁成功", "当前短剧已解锁，多解锁有机会获得更多收益", "", R.drawable.ic_watch_success);
        successDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onDismiss() {
                // The reward is confirmed to the SDK only when the success dialog is dismissed,
                // not when the ad closes.
                adCallback.onRewardVerify(new DJXRewardAdResult(true, null));

                if (isShowTaskDialog) {
                    isShowTaskDialog = false;
                    commonBtnDialog = new CommonOneBtnDialog(_mActivity, "新的任务", "恭喜，您已经触发新的任务，现在就可以去完成赚钱，获得奖励哦~", 0, "去做任务", R.drawable.ic_video_new_task);
                    commonBtnDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            commonBtnDialog.dismiss();
                            // Confirming opens the "JW_HOME" route, the same target as the
                            // open-task button.
                            QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                        }
                    });
                    DialogQueueManager.INSTANCE.addTask(_mActivity, commonBtnDialog);
                    //上报埋点信息
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_start_task_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.pop_start_task_in_value_page.loc, true);
                }
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });

        DialogQueueManager.INSTANCE.addTask(_mActivity, successDialog);
    }

    @InjectPresenter
    public TaskPresenter2 presenter;

    /**
     * 是否点击了解锁按钮
     */
    private boolean isClickUnlock = false;
    /**
     * 任务超上限，不显示任务
     */
    private boolean isTaskLimit = false;

    /**
     * 解锁广告是否已关闭
     */
    private boolean isClosedAd = false;


    private void setTaskCountTimer() {
        if (poptaskvaluetime > 0) {
            // Counts down poptaskvaluetime on the shared RxTimerUtils, then loads the task list
            // with (0, 2); nothing starts when the value is 0 or less, and onSupportInvisible
            // cancels the timer.
            taskCountTimer.countdown(poptaskvaluetime, new RxTimerUtils.OnRxCountdown() {
                @Override
                public void doNext(long number) {
                }

                @Override
                public void onComplete() {
                    presenter.loadTaskList(0, 2);
                }
            });
        }
    }


    @Override
    public void initListener() {
        super.initListener();

        tvVideoOpenTask.setOnClickListener(v -> {
            // Ignores a repeated tap so the route and the stat are not fired twice.
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
            //上报埋点信息
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.start_task_click_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.start_task_click_in_value_page.loc, true);
        });
    }

    /**
     * Unlock prompt text, rebuilt each time unlockFlowStart runs.
     */
    private String tips = "";

    //加载短剧详情
    private void showShortVideo() {
        // Any parse failure below lands in the catch and shows the toast; for example, params
        // "12-3" has no third part, so reading extraInfos[2] throws.
        try {
            NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
            // If this config block is missing, all three values stay 0, which turns off both
            // interstitial rules in onDJXPageChange.
            if (config != null && config.getAdcontrol() != null && config.getAdcontrol().getTvdrawInformation() != null) {
                tvdrawInformationnumber = config.getAdcontrol().getTvdrawInformation().getTvdrawInformationnumber();
                tvinformationnumber = config.getAdcontrol().getTvdrawInformation().getTvinformationnumber();
                tvintervaltime = config.getAdcontrol().getTvdrawInformation().getTvintervaltime();
            }

            String params = getSupportArguments().getString("params");
            // Expected form is id-index-total; for example, "1024-5-60" gives id 1024, index 5 and
            // total 60. Null params, or params without "-", leave the page without a player and
            // without a toast.
            if (params != null && params.contains("-")) {
                String[] extraInfos = params.split("-");
                final long id = Long.parseLong(extraInfos[0]);
                index = Integer.parseInt(extraInfos[1]);
                total = Integer.parseInt(extraInfos[2]);

                // freeSet goes in as the second argument with MODE_SPECIFIC, and the listener
                // below supplies the ads that unlock episodes.
                DJXDramaDetailConfig dramaDetailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, freeSet, new IDJXDramaUnlockListener() {
                    @Override
                    public void showCustomAd(@NonNull DJXDrama djxDramaInfo, @NonNull CustomAdCallback adCallback) {
                        // Stored on the fragment because the ad result arrives later, in
                        // onAdClose.
                        ShortVideoDetailFragment.this.adCallback = adCallback;
                        // Banned or video-limited users get the lucky dialog instead of an ad; on
                        // its dismissal, onShow("0") and a verified reward are reported, so the
                        // unlock goes through without an ad.
                        if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()) {
                            //短视频封面广告限制时的幸运抽奖弹窗
                            BaseDialog luckyDialog = new LuckyDialog(_mActivity, 1);
                            DialogQueueManager.INSTANCE.addTask(_mActivity, luckyDialog);
                            luckyDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                                @Override
                                public void onDismiss() {
                                    adCallback.onShow("0");
                                    adCallback.onRewardVerify(new DJXRewardAdResult(true, null));
                                }

                                @Override
                                public void onResume() {

                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onShow() {

                                }
                            });
                        } else {
                            // Re-arms the guard so this ad's close can show the success dialog.
                            isClosedAd = false;
                            AdManager.getInstance().showAdWithFallback(_mActivity, ContentConfig.mBaseFinalBean.getHzAdLocation().getTvadinvideo(), "shortvideo", new AdManager.AdResultListener() {
                                @Override
                                public void onReady() {

                                }

                                @Override
                                public void onSuccess(WzAdInfo wzAdInfo) {
                                    // The ad's eCPM from WzAdInfo is passed to the SDK as the show
                                    // value.
                                    adCallback.onShow(wzAdInfo.getEcpm());
                                }

                                @Override
                                public void onFailed(int code) {
                                    // Reports the failure, then puts the player back on the last
                                    // played episode held in index.
                                    adCallback.onError();
                                    if (dramaDetail != null) {
                                        dramaDetail.setCurrentDramaIndex(index);
                                    }
                                }

                                @Override
                                public void onClosed() {
                                    // Records the episode that was just unlocked before the
                                    // success dialog runs.
                                    index = djxDramaInfo.index;
                                    onAdClose();
                                }
                            });
                        }
                    }

                    @Override
                    public void unlockFlowStart(@NonNull DJXDrama djxDramaInfo, @NonNull UnlockCallback unlockCallback, @Nullable Map<String, ?> extra) {
                        // The task-progress wording is used only when the open-task button is
                        // hidden and the task limit has not been reached; otherwise the earnings
                        // wording is used.
                        if (tvVideoOpenTask.getVisibility() != View.VISIBLE && !isTaskLimit) {
                            tips = "看视频解锁短剧，增加任务解锁进度";
                        } else {
                            tips = "看视频解锁短剧，累计收益";
                        }
                        CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity, "解锁短剧", tips, 0, "点击解锁", R.drawable.ic_short_video_unlock);
                        dialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                isClickUnlock = true;
                                //上报埋点信息
                                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pnlock_short_play.key, DelayPutStatHelper.DelayPutStatMnum.pnlock_short_play.loc, true);
                                // The confirm path passes lockSet with the sixth argument false;
                                // the dismiss path below sends the same fields with it true.
                                DJXDramaUnlockInfo unlockInfo = new DJXDramaUnlockInfo(djxDramaInfo.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false, null, false, DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
                                unlockCallback.onConfirm(unlockInfo);

                                dialog.dismiss();

                            }
                        });
                        dialog.setDismissCallback(new CommonOneBtnDialog.DismissCallback() {
                            @Override
                            public void onDismiss() {
                                DJXDramaUnlockInfo unlockInfo = new DJXDramaUnlockInfo(djxDramaInfo.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false, null, true, DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
                                // After reporting, the player is moved back to index so the locked
                                // episode is left.
                                unlockCallback.onConfirm(unlockInfo);

                                if (dramaDetail != null) {
                                    dramaDetail.setCurrentDramaIndex(index);
                                }
                            }
                        });
                        // Shown directly rather than queued through DialogQueueManager, unlike the
                        // other dialogs here.
                        dialog.show();
                    }

                    @Override
                    public void unlockFlowEnd(@NonNull DJXDrama djxDramaInfo, @Nullable UnlockErrorStatus errorStatus, @Nullable Map<String, ?> extra) {

                    }

                }).hideRewardDialog(true).hideMore(true).hideCellularToast(false).
                        hideLikeButton(true).hideFavorButton(true).listener(new IDJXDramaListener() {
                            // Each page change adds one to insideAdCount and may open an
                            // interstitial. This happens when the time rule or the count rule
                            // holds, and only while interstitials are not limited and the user is
                            // not banned.
                            @Override
                            public void onDJXPageChange(int index, Map<String, Object> map) {
                                super.onDJXPageChange(index, map);
                                insideAdCount += 1;
                                // Example: with tvinformationnumber 3 and tvintervaltime 0,
                                // changes 1 to 3 open nothing, the fourth makes insideAdCount 4 >
                                // 3, opens the interstitial and resets the count to 0.
                                if (((tvintervaltime > 0 && System.currentTimeMillis() - VideoInterstitialFragment.interstitialCloseTime > tvintervaltime) || (tvinformationnumber > 0 && insideAdCount > tvinformationnumber)) && !AdConfigManager.getInstance().isInterstitialLimitAll() && !BlackUserManager.getInstance().isAdBanned()) {
                                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO_INTERSTITIAL", ContentConfig.mBaseFinalBean.getHzAdLocation().getDjtimerad());
                                    // Hides the floating short-video icon while the interstitial
                                    // is up.
                                    EventBusHelper.getInstance().post("hide_short_video_float");
                                    insideAdCount = 0;
                                }
                            }

                            @Override
                            public void onDJXRequestFail(int ret, String msg, @Nullable Map<String, Object> extraInfo) {
                                super.onDJXRequestFail(ret, msg, extraInfo);
                                HzLogger.debug2(TAG, "onDJXRequestFail: " + msg);
                            }

                            @Override
                            public void onDJXVideoPlay(Map<String, Object> map) {
                                super.onDJXVideoPlay(map);
                                // Keeps index on the episode actually playing, so later rollbacks
                                // return here.
                                index = (int) map.get("index");
                                // If playback starts while this page is not visible, the widget's
                                // visible hint is cleared so it does not act as visible behind
                                // another page.
                                if (!isSupportVisible() && dramaDetail != null) {
                                    dramaDetail.getFragment().setUserVisibleHint(false);
                                }
                            }
                        }).hideBack(false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop();
                            }
                        });

                // The widget is created from the parsed id and index and the config above.
                dramaDetail = DJXSdk.factory().createDramaDetail(DJXWidgetDramaDetailParams.obtain(id, index, dramaDetailConfig));
                if (dramaDetail != null) {
                    Fragment widgetFragment = dramaDetail.getFragment();
                    // commitAllowingStateLoss lets the add go through even if the activity state
                    // has already been saved.
                    getChildFragmentManager().beginTransaction().add(R.id.video_layout, widgetFragment, "shortVideoFragment").commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toast("参数错误");
        }
    }


    @Override
    public void initView() {
        // Views are bound first because showShortVideo and the banner need the containers.
        videoLayout = findViewById(R.id.video_layout);
        //横幅广告
        flAdBannerContainer = findViewById(R.id.fl_ad_banner_container);
        tvVideoOpenTask = findViewById(R.id.tv_video_open_task);
        //底部横幅广告
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdBannerContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getTvpagebottomad());
        showShortVideo();
        // Only sets poptaskvaluetime, so running it after showShortVideo does not affect the
        // player.
        getShortVideoDym();
        // Created last; onSupportInvisible null-checks it in case it runs before this point.
        taskCountTimer = RxTimerUtils.get();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dramaDetail != null) {
            // Releases the SDK widget; the floating icon is then removed by hand.
            dramaDetail.destroy();
        }
        // 手动取消短视频图标
        UiApi.getInstance().removeShortVideoFloat();
    }


    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Only String tags are handled; other event types pass through to the base class only.
        if (event instanceof String) {
            String eventTag = (String) event;
            if (TextUtils.equals(eventTag, "showStartTaskBtn")) {
                //显示开始任务提示按钮
                tvVideoOpenTask.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(eventTag, "hideStartTaskBtn")) {
                // 隐藏开启任务提示按钮
                tvVideoOpenTask.setVisibility(View.GONE);
            } else if ("custom_reward_ad_finishshortvideo".equals(event)) {
                // After the interstitial closes, onAdClose runs on the UI thread because it builds
                // dialogs. Its isClosedAd guard skips a second success dialog if the ad's own
                // onClosed already ran.
                AdManager.getInstance().afterInterstitialAd(_mActivity, new AdManager.AdResultListener() {
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onSuccess(WzAdInfo wzAdInfo) {

                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onClosed() {
                        _mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onAdClose();
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Leaving the page hides the floating icon, stops the task countdown and clears the
        // widget's visible hint.
        EventBusHelper.getInstance().post("hide_short_video_float");
        // 关闭 定时器
        if (taskCountTimer != null) {
            taskCountTimer.cancel();
        }

        if (dramaDetail != null) {
            dramaDetail.getFragment().setUserVisibleHint(false);
        }
    }

    @Override
    public void onSupportVisible(boolean isFirstResume) {
        super.onSupportVisible(isFirstResume);

        // Waits 1500 ms and checks visibility again, so leaving quickly does not bring back the
        // floating icon.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSupportVisible()) {
                    EventBusHelper.getInstance().post("show_short_video_float");
                }
            }
        }, 1500);

        if (dramaDetail != null) {
            // Marks the widget visible again, undoing onSupportInvisible.
            dramaDetail.getFragment().setUserVisibleHint(true);
        }
    }

    private void getData() {
        // Loads the task list with (0, 1); the result arrives in onTaskListResult.
        presenter.loadTaskList(0, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_detail;
    }

    @Override
    public void initData() {
        // Requests task-process detail with 3; the answer arrives in onTaskProcessDetail, where it
        // sets isTaskLimit.
        presenter.loadTaskProcessDetail(3);
    }

    @Override
    public void onTaskListResult(TaskMainBean taskMainBean, int would) {

    }

    @Override
    public void onTaskListResultFail(String msg) {
        // The failure message from the presenter is shown as a toast.
        ToastUtils.toast(msg);
    }

    @Override
    public void onTaskProcessDetail(TaskProcessDetailBean taskProcessDetailEntity, int awardId) {
        if (taskProcessDetailEntity != null) {
            // The limit holds for banned users, under the video limit, or when the task limit
            // status is 0. A null result leaves the previous value, which starts as false.
            isTaskLimit = BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll() || taskProcessDetailEntity.getTaskLimitStatus() == 0;
        }
    }

    @Override
    public void onTaskProcessDetailFail(String msg, int awardId) {
    }
}
