/*
 * Drives a floating ball over a short-video page that shows task progress and lets the user watch
 * reward ads. getProgress fetches the task detail from the server, and the result picks one of
 * three faces through updateView: start task with a progress ring, raise reward, or accumulated
 * reward. A click plays a reward ad. When the ad closes, a progress dialog is queued, and
 * dismissing it fetches progress again; that fetch starts a countdown which locks the ball until
 * it ends and then triggers another fetch. The mutex flag is shared by the poll timer, the
 * countdowns, the click handler and the events, and it keeps refreshes from redrawing the ball
 * while a countdown or start-task ad is in progress.
 */
package com.hz.wzsdk.core.ui.window;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.NetworkChangeReceiver;
import com.hz.lib.xutil.common.StringUtils;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.base.window.BaseWindow;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.common.widget.ShortVideoCircleProgressBar;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.home.TaskProcessDetailBean;
import com.hz.wzsdk.core.ui.dialog.ActivateOpenDialog;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.ProgressTaskDialog;
import com.lanmelor.EventBusHelper;
import com.lanmelor.WzApi;
import com.lanmelor.AdManager;
import com.lanmelor.BlackUserManager;
import com.lanmelor.AppExecutors;
import com.lanmelor.ConfigManager3;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.HzLogger;
import com.lanmelor.Task2;
import com.lanmelor.AdConfigManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：短视频页悬浮球
 */
public class ShortVideoFloatBallView extends BaseWindow implements NetworkChangeReceiver.NetStateChangeObserver {

    /**
     * Static, so one value is shared by every instance: the milliseconds left on the latest
     * countdown tick, set back to 0 when a countdown finishes.
     */
    private static int recoverTime;
    /**
     * Optional listener; every use checks it for null first.
     */
    private FloatCallback callback;

    private Activity activity;                   // 用来跳转或者展示其他弹框的宿主
    private RelativeLayout rlSvFloatQuickOpen;   // 立即开启
    private TextView tvSvGetReward;              // 提升奖励
    private ImageView ivSvFloatQuickOpenIcon;    // 立即开启按钮
    private TextView tvSvAccReward;              // 累积奖励
    private TextView tvSvFloatQuickCountDown;    // 开启倒计时
    private ImageView ivSvFloatQuickOpenPg;      // 开启背景
    private ShortVideoCircleProgressBar cpbSvFloatProgress;   // 进度条
    /**
     * Repeating poll timer created in initView; remove and onDestroy cancel it.
     */
    private RxTimerUtils progressTimer;
    /**
     * Replaced with a fresh RxTimerUtils each time a countdown starts, and null until the first
     * one starts.
     */
    private RxTimerUtils countTimer;
    /**
     * Last task detail decoded in getProgress, overwritten on each successful response.
     */
    private TaskProcessDetailBean bean;
    /**
     * Float type of the most recent reward ad. The interstitial close path in onEvent has no
     * parameter for it, so it reads this value to pass to onAdClose.
     */
    private int tempFloatType;
    /**
     * Poll interval read from the dynamic config; zero or less leaves polling off.
     */
    private int taskprogresstime;
    /**
     * True when refreshes may redraw the ball. It is cleared while a countdown runs, and from a
     * start-task click until a countdown starts or the ad or request fails. showProgress,
     * updateView and the timed refreshes all check it.
     */
    private boolean mutex = true;
    /**
     * Gate for the new-task dialog, which is shown at most once until reset sets this back to
     * true.
     */
    private boolean isShowNewTask = true;
    /**
     * Stays true until a page-visible refresh sees the task unfinished. The new-task dialog needs
     * it false, so the dialog appears only after the task has been seen going from unfinished to
     * finished.
     */
    private boolean isFirst = true;
    private CommonOneBtnDialog commonDialog;
    /**
     * True when a click may start an ad; false from the start of a countdown until its onComplete.
     */
    private boolean isCountDown = true;
    /**
     * Set once the close of the current ad has been handled. The ad listener and the finish event
     * in onEvent both close ads, and this flag lets them queue only one progress dialog per ad.
     */
    private boolean isClosedAd = false;
    /**
     * Kept so getTaskList can dismiss the activation dialog after its request succeeds.
     */
    private ActivateOpenDialog activateOpenDialog;
    /**
     * Makes the activation dialog appear at most once per instance.
     */
    private boolean isActivate = true;

    public ShortVideoFloatBallView(Activity activity) {
        super(activity);
        this.activity = activity;
        // Registers this window for network changes; onConnect and onDisconnect do nothing with
        // them.
        NetworkUtils.addNetworkChangeObserver(this);
    }

    /**
     * 获取任务进度，并根据点击事件类型切换悬浮球状态
     *
     * mutex 锁。倒计时进行中时锁住，避免状态切换冲突
     * type 点击事件类型
     * 0-页面可见 1-开启任务 2-提升奖励 3-累计赚
     */
    private void getProgress(int processSource, int type){
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if (!response.getError()){
                    bean = response.getJavaBean(TaskProcessDetailBean.class);

                    // A body that decodes to null ends the handling with no view change.
                    if (bean == null) return;

                    // 返回进度
                    double currentProgress = bean.getCurrentProgress();

                    // When ads are banned for this user or all video is limited, the start-task
                    // button is hidden and the accumulated-reward face is shown. taskLimitStatus
                    // picks the background: 0 gives state 4, anything else gives 3. The early
                    // return skips the activation dialog and the per-type handling, so no
                    // countdown starts.
                    if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()){
                        EventBusHelper.getInstance().post("hideStartTaskBtn");
                        if (bean.getTaskLimitStatus() == 0){
                            updateView(4);
                        }else {
                            updateView(3);
                        }
                        return;
                    }
                    // Shown when the server sets isActivateFirst to 1, and only on the first such
                    // response per instance. The right button sends the task query with
                    // isActivateFirstButton 1; the left button just closes the dialog.
                    if (bean.getIsActivateFirst() == 1 && isActivate) {
                        isActivate = false;
                        activateOpenDialog = new ActivateOpenDialog(activity, bean.getBasePrice());
                        activateOpenDialog.setTwoBtnCallback(new ActivateOpenDialog.TwoBtnCallback() {
                            @Override
                            public void onRightClick() {
                                getTaskList(1);
                            }

                            @Override
                            public void onLeftClick() {
                                activateOpenDialog.dismiss();
                            }
                        });
                        // Queued through DialogQueueManager rather than shown directly, like every
                        // dialog in this class.
                        DialogQueueManager.INSTANCE.addTask(activity, activateOpenDialog);
                    }
                    HzLogger.debugDefault("isShowNewTaskaa: "+isShowNewTask +" isFirst: "+isFirst);
                    switch (type) {
                        case 0:  // 页面可见状态
                            // A finished task (status 1 or progress of at least 100) gets the
                            // raise-reward face; an unfinished one gets the start-task face with
                            // its progress ring.
                            if (bean.getTaskStatus() == 1 || currentProgress >= 100) {
                                EventBusHelper.getInstance().post("showStartTaskBtn");
                                updateView(2);
                                // Example: a refresh with progress 40 sets isFirst false. A later
                                // refresh with progress 100 then finds isShowNewTask true and
                                // isFirst false, so the dialog is queued once. After that both
                                // flags block it until reset is called and another refresh sees
                                // the task unfinished.
                                if (isShowNewTask && !isFirst) {
                                    final CommonOneBtnDialog commonDialog = new CommonOneBtnDialog(activity, "新的任务",
                                            "恭喜，您已经触发新的任务，现在就可以去完成赚钱，获得奖励哦~", 0, "去做任务", R.drawable.ic_video_new_task);
                                    commonDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            commonDialog.dismiss();
                                            // The confirm button closes the dialog and opens the
                                            // JW_HOME entry through QuickManager.
                                            QuickManager.INSTANCE.startWithAndroid(activity, "JW_HOME");
                                        }
                                    });
                                    DialogQueueManager.INSTANCE.addTask(activity, commonDialog);
                                    // Records the new-task popup through the delayed stat helper.
                                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_start_task_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.pop_start_task_in_value_page.loc, true);
                                    isShowNewTask = false;
                                    isFirst = true;
                                }
                            }else {
                                EventBusHelper.getInstance().post("hideStartTaskBtn");
                                isFirst = false;
                                showProgress(currentProgress);
                                updateView(1);
                            }
                            break;
                        // Types 1 to 3 arrive after a reward ad closes and start the matching
                        // countdown. Passing 0 means the configured length is used.
                        case 1: // 开启任务按钮
                            setQuickStartCount(0);
                            break;
                        case 2: // 提升奖励
                            setOpentaskCount(0, type);
                            break;
                        case 3: // 累计赚
                            setOpentaskCount(0, type);
                            break;
                    }
                }else {
                    // The start-task click cleared mutex, and no countdown will follow an error,
                    // so type 1 restores it here before the message is toasted.
                    if (type == 1) mutex = true;
                    ToastUtils.toast(response.getMsg());
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Network failure: only type 1 restores mutex, because only the start-task click
                // cleared it before the ad.
                if (type == 1) mutex = true;
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        };

        // The request is sent on the single IO executor with processSource as its only signed
        // parameter. In this class processSource is 1 after an ad's progress dialog closes, 2 from
        // the poll timer, and 3 after a countdown or from the show and unlock events.
        AppExecutors.getInstance().executeSingleIo(new Task2() {
            @Override
            public void work(Object... objects) {
                Map<String, Object> signParams = new HashMap<>();
                signParams.put("processSource",processSource);

                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).getTaskProcessDetail(RequestBodyFactory.buildParams(signParams)), observer);
            }
        });

    }

    /**
     * Sends the task query with isActivateFirstButton. On success it shows a loading dialog for
     * 3000 ms, then opens JW_HOME and closes the activation dialog if one exists. Errors from the
     * server or the network are only toasted.
     */
    public void getTaskList(int isActivateFirst){
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if (response.getError()) {
                    ToastUtils.toast(response.getMsg());
                    return;
                }
                // The loading dialog appears at once and is dismissed inside the same delayed
                // action that navigates, so both happen together after the delay.
                CustomProgressDialog.show(activity);
                postDelayed(() -> {
                    CustomProgressDialog.disMissYetDialog();
                    QuickManager.INSTANCE.startWithAndroid(activity, "JW_HOME");
                }, 3000);
                if (activateOpenDialog != null){
                    activateOpenDialog.dismiss();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                ToastUtils.toast(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        };

        // The params are built on the general task executor, and the request is then handed to the
        // single IO executor.
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> signParams = new HashMap<>();
                signParams.put("isActivateFirstButton",isActivateFirst);

                AppExecutors.getInstance().executeSingleIo(new Task2() {
                    @Override
                    public void work(Object... objects) {
                        HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).queryTask(RequestBodyFactory.buildParams(signParams)), observer);
                    }
                });
            }
        });
    }


    /**
     * The percent is drawn only while mutex is set, because the same TextView holds the countdown
     * seconds and would otherwise be overwritten. Example: a progress of 50 gives a ring value of
     * (long)(100 × 50 × 0.58) = 2900 and the text "50.0%", since a double is concatenated.
     */
    private void showProgress(double currentProgress) {
        if (mutex){
            cpbSvFloatProgress.setProgress((long) (100 * currentProgress * 0.58));
            tvSvFloatQuickCountDown.setText(currentProgress + "%");
        }
    }

    /**
     * Queues the ProgressTaskDialog after a reward or interstitial ad closes, at most once per ad
     * because of isClosedAd. Dismissing that dialog fetches progress with processSource 1 and the
     * ad's float type as the click type, which starts the matching countdown.
     */
    private void onAdClose(int floatType) {
        if (!isClosedAd) {
            isClosedAd = true;
            BaseDialog progressTaskDialog = new ProgressTaskDialog(activity);
            DialogQueueManager.INSTANCE.addTask(activity, progressTaskDialog);
            progressTaskDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {
                    getProgress(1, floatType);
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

    /**
     * Runs one countdown of taskprogresstime. On completion it refreshes with processSource 2 and
     * type 0 if mutex is set, then calls itself to start the next round, so polling repeats until
     * progressTimer is cancelled. Missing config or a non-positive interval leaves polling
     * stopped.
     */
    private void setProgressCountTimer(){
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getAppIn() != null  && config.getAppIn().getTaskvalue() != null){
            taskprogresstime = config.getAppIn().getTaskvalue().getTaskprogresstime();
            if (taskprogresstime > 0){
                progressTimer.countdown(taskprogresstime, new RxTimerUtils.OnRxCountdown() {
                    @Override
                    public void doNext(long number) {

                    }

                    @Override
                    public void onComplete() {
                        if (mutex){
                            getProgress(2,0);
                        }
                        setProgressCountTimer();
                    }
                });
            }
        }
    }

    /**
     * 设置开启任务倒计时
     */
    private void setQuickStartCount(int backTime) {
        // Counts down from backTime, or from the configured tvCountdown when backTime is 0 or
        // less. Nothing happens if the config is missing or tvCountdown is not positive. It clears
        // isCountDown and mutex, so clicks and refreshes leave the ball alone until onComplete.
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getAppIn() != null  && config.getAppIn().getPractice() != null){
            if (config.getAppIn().getPractice().getTvCountdown() > 0){
                if (backTime <= 0) {
                    backTime = config.getAppIn().getPractice().getTvCountdown();
                }
                isCountDown = false;
                mutex = false;
                tvSvGetReward.setVisibility(View.GONE);
                tvSvAccReward.setVisibility(View.GONE);
                rlSvFloatQuickOpen.setVisibility(View.VISIBLE);
                // The time is shown in whole seconds: a backTime of 30000 displays "30秒", and a
                // tick of 12345 displays "12秒" after integer division.
                tvSvFloatQuickCountDown.setText(backTime / 1000 + "秒");
                countTimer = RxTimerUtils.get();
                countTimer.countdown(backTime, new RxTimerUtils.OnRxCountdown() {
                    @Override
                    public void doNext(long number) {
                        mutex = false;
                        // The start-task area stays disabled for the whole countdown.
                        rlSvFloatQuickOpen.setEnabled(false);
                        recoverTime = Long.valueOf(number).intValue();
                        tvSvFloatQuickCountDown.setText((number / 1000) + "秒");
                        isCountDown = false;
                    }

                    @Override
                    public void onComplete() {
                        // Completion unlocks the ball and re-enables the area, then refreshes with
                        // processSource 3 and type 0 so the face matches the latest progress.
                        mutex = true;
                        recoverTime = 0;
                        rlSvFloatQuickOpen.setEnabled(true);
                        getProgress(3,0);
                        isCountDown = true;
                    }
                });
            }
        }
    }

    /**
     * 设置提升奖励 / 累积奖励倒计时
     */
    private void setOpentaskCount(int backTime, int type) {
        // Works like setQuickStartCount but on a different face: type 2 uses the raise-reward text
        // and any other type uses the accumulated-reward text, and the seconds go into that
        // TextView.
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getAppIn() != null  && config.getAppIn().getPractice() != null){
            if (config.getAppIn().getPractice().getTvCountdown() > 0){
                if (backTime <= 0) {
                    backTime = config.getAppIn().getPractice().getTvCountdown();
                }
                isCountDown = false;
                mutex = false;
                rlSvFloatQuickOpen.setVisibility(View.GONE);
                if (type == 2) {
                    tvSvGetReward.setVisibility(View.VISIBLE);
                    tvSvAccReward.setVisibility(View.GONE);
                    tvSvGetReward.setText(backTime / 1000 + "秒");
                } else {
                    tvSvGetReward.setVisibility(View.GONE);
                    tvSvAccReward.setVisibility(View.VISIBLE);
                    tvSvAccReward.setText(backTime / 1000 + "秒");
                }
                countTimer = RxTimerUtils.get();
                countTimer.countdown(backTime, new RxTimerUtils.OnRxCountdown() {
                    @Override
                    public void doNext(long number) {
                        // Both reward texts receive the tick value and are disabled, whichever one
                        // is visible.
                        mutex = false;
                        tvSvGetReward.setEnabled(false);
                        tvSvAccReward.setEnabled(false);
                        recoverTime = Long.valueOf(number).intValue();
                        tvSvGetReward.setText((number / 1000) + "秒");
                        tvSvAccReward.setText((number / 1000) + "秒");
                        isCountDown = false;
                    }

                    @Override
                    public void onComplete() {
                        // Unlocks and re-enables both texts, then refreshes with processSource 3
                        // and type 0, as the start-task countdown does.
                        mutex = true;
                        recoverTime = 0;
                        tvSvGetReward.setEnabled(true);
                        tvSvAccReward.setEnabled(true);
                        isCountDown = true;
                        getProgress(3,0);
                    }
                });
            }
        }
    }

    /**
     * 在指定控件处弹出提示文本
     */
    private void showDescPop(View v,String text) {
        // Shows the text in a popup anchored below v. Touching outside closes it, and the
        // background is dimmed.
        final EasyPopup easyPopup = new EasyPopup(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_easy_tips_right3, null);

        easyPopup.setContentView(contentView)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();

        TextView tvTips = (TextView) contentView.findViewById(R.id.tv_title_tips);
        tvTips.setText(text);

        // Measures the content with an unspecified size before the popup is positioned.
        contentView.measure(0, 0);
        easyPopup.showAsDropDown( v);
    }

    /**
     * Plays the reward ad at the value-task ad location with the tag "float". isClosedAd is reset
     * first so that this ad's close can queue a new progress dialog through onAdClose.
     */
    private void showRewardAdVideo(final int floatType, boolean isCloseAd) {
        isClosedAd = false;
        tempFloatType = floatType;
        AdManager.getInstance().showAdWithFallback(activity, ContentConfig.mBaseFinalBean.getHzAdLocation().getValuetaskad(), "float", new AdManager.AdResultListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onClosed() {
                onAdClose(tempFloatType);
            }

            @Override
            public void onReward(WzAdInfo wzAdInfo) {

            }

            @Override
            public void onFailed(int errorCode) {
                // Error code 5 shows the ad again with the same float type, for as many times as
                // it is reported. Error code 1 queues a failure dialog. Any code other than 5
                // releases the start-task lock.
                if (errorCode != 5 && floatType == 1) mutex = true;
                if (errorCode == 5) {
                    showRewardAdVideo(floatType, false);
                } else if (errorCode == 1) {
                    CommonDialog dialog = new CommonDialog(activity, "观看失败", "广告播放失败，请重新再试", "如有疑问，请联系", R.drawable.ic_video_load_fail);
                    DialogQueueManager.INSTANCE.addTask(activity, dialog);
                }
            }
        });
    }

    /**
     * No data to load; the setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Without an inflated view, binding and polling are skipped and every view field stays
        // null.
        if (mFloatView == null) return;

        rlSvFloatQuickOpen = mFloatView.findViewById(R.id.rl_sv_float_quick_open);
        tvSvGetReward = mFloatView.findViewById(R.id.tv_sv_get_reward);

        ivSvFloatQuickOpenIcon = mFloatView.findViewById(R.id.iv_sv_float_quick_open_icon);
        tvSvAccReward = mFloatView.findViewById(R.id.tv_sv_acc_reward);
        tvSvFloatQuickCountDown = mFloatView.findViewById(R.id.tv_sv_float_quick_count_down);
        ivSvFloatQuickOpenPg = mFloatView.findViewById(R.id.iv_sv_float_quick_open_pg);
        cpbSvFloatProgress = mFloatView.findViewById(R.id.cpb_sv_float_progress);

        // Every click that passes the double-click guard notifies the callback; an ad starts only
        // while no countdown runs.
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                if (callback != null){
                    callback.onFloatClicked();
                }

                // The visibility checks run in this order, so the raise-reward face wins if more
                // than one face is visible.
                if (isCountDown) {
                    // 业务逻辑
                    // 按当前可见的控件区分：提升奖励、累积奖励或开启任务
                    if (tvSvGetReward.getVisibility() == View.VISIBLE) {
                        // 代表提升奖励
                        showRewardAdVideo(2, false);
                        // Each ad click records a stat for its face.
                        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.sithdrawal_value_click_in_value_page.key,
                                DelayPutStatHelper.DelayPutStatMnum.sithdrawal_value_click_in_value_page.loc, true);
                    } else if (tvSvAccReward.getVisibility() == View.VISIBLE) {
                        // With ads banned or all video limited, a tip popup is shown instead of an
                        // ad.
                        if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()){
                            showDescPop(tvSvAccReward,"暂无可用广告");
                            return;
                        }
                        // 代表累积赚
                        showRewardAdVideo(3, false);
                        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.cumulative_value_click_in_value_page.key,
                                DelayPutStatHelper.DelayPutStatMnum.cumulative_value_click_in_value_page.loc, true);
                    } else if (rlSvFloatQuickOpen.getVisibility() == View.VISIBLE) {
                        // Locks the ball before the ad so a poll or event refresh cannot change
                        // the face while the ad runs. The lock is released when the countdown
                        // completes, or when the ad or request fails.
                        mutex = false;
                        // 代表开启任务
                        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.hasten_start_task_click_in_value_page.key,
                                DelayPutStatHelper.DelayPutStatMnum.hasten_start_task_click_in_value_page.loc, true);
                        showRewardAdVideo(1, true);
                    }
                }
            }
        });

        // Polling starts only after the views are bound.
        progressTimer = RxTimerUtils.get();
        setProgressCountTimer();
    }

    @Override
    public void layout(WindowManager.LayoutParams params) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancels the polling timer and any running countdown.
        progressTimer.cancel();
        // countTimer is null when no countdown has started.
        if (countTimer != null) countTimer.cancel();
        // remove cancels progressTimer a second time after the cancel above.
        remove();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);

        // Only String events are handled here; any other event reaches only the superclass.
        if (event instanceof String){
            String name = (String) event;
            if(StringUtils.equals(name,"show_short_video_float")){
                //开启悬浮框调用一次接口
                show();
                // Each show triggers a progress refresh, which is skipped while the ball is
                // locked.
                if (mutex) getProgress(3,0);
            }else if (StringUtils.equals(name,"hide_short_video_float")){
                // Hides only when the window is currently shown.
                if (isShown()){
                    hide();
                }
            }else if (StringUtils.equals(name,"unlock_short_video")) {
                if (mutex) getProgress(3,0);
            }else if ("custom_reward_ad_finishfloat".equals(event)){
                // On this event an interstitial is played. Its close runs onAdClose on the UI
                // thread with the last float type, and the isClosedAd guard keeps it from adding a
                // second dialog if the reward ad's own close already did.
                AdManager.getInstance().afterInterstitialAd(activity, new AdManager.AdResultListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onClosed() {
                        activity.runOnUiThread(() -> onAdClose(tempFloatType));
                    }

                    @Override
                    public void onReward(WzAdInfo wzAdInfo) {

                    }

                    @Override
                    public void onFailed(int errorCode) {

                    }
                });
            }
        }
    }

    @Override
    public void remove() {
        super.remove();
        // Cancels the poll timer on every removal, not only on destroy.
        progressTimer.cancel();
    }

    @Override
    public void onConnect(boolean isConnected) {

    }

    @Override
    public void onDisconnect() {

    }

    /**
     * The callback hears every state, but the views change only while mutex is set, so during a
     * countdown the face stays put.
     */
    public void updateView(int clickType){
        if (callback != null){
            callback.onStateChanged(clickType);
        }
        if (mutex){
            /**
             * 业务状态
             * 1-开启任务
             * 2-提升奖励
             * 3、4-积累奖励
             */
            if (clickType == 1){
                tvSvGetReward.setVisibility(View.GONE);
                tvSvAccReward.setVisibility(View.GONE);
                rlSvFloatQuickOpen.setVisibility(View.VISIBLE);
            }else if (clickType == 2){
                tvSvGetReward.setVisibility(View.VISIBLE);
                tvSvAccReward.setVisibility(View.GONE);
                rlSvFloatQuickOpen.setVisibility(View.GONE);
                tvSvGetReward.setText("提升\n奖励");
            }else if (clickType == 3){
                // States 3 and 4 differ only in the background drawable.
                tvSvAccReward.setBackground(ResUtils.getDrawable(R.drawable.ic_sv_acc_reward_2));
                tvSvGetReward.setVisibility(View.GONE);
                tvSvAccReward.setVisibility(View.VISIBLE);
                rlSvFloatQuickOpen.setVisibility(View.GONE);
                tvSvAccReward.setText("积累\n奖励");
            }else if (clickType == 4){
                tvSvAccReward.setBackground(ResUtils.getDrawable(R.drawable.ic_sv_acc_reward));
                tvSvGetReward.setVisibility(View.GONE);
                tvSvAccReward.setVisibility(View.VISIBLE);
                rlSvFloatQuickOpen.setVisibility(View.GONE);
                tvSvAccReward.setText("积累\n奖励");
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.layout_short_video_float;
    }

    /**
     * 重置新任务弹框的显示状态
     */
    public void reset(){
        // Only the new-task gate is re-armed. isFirst is left as it is, so a refresh must still
        // see the task unfinished before the dialog can appear.
        isShowNewTask = true;
    }

    /**
     * Replaces any earlier callback; passing null turns notifications off.
     */
    public void setFloatCallback(FloatCallback callback){
        this.callback = callback;
    }

    public interface FloatCallback{
        /**
         * Called on each click that passes the double-click guard, before the countdown check.
         */
        void onFloatClicked();
        /**
         * Receives the updateView state, 1 to 4, even while the view is locked.
         */
        void onStateChanged(int state);
    }
}
