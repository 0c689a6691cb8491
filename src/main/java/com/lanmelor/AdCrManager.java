/*
 * Drives a reward-video ad address request that can require a check by the user. A request started
 * through retryRequest runs on the single IO executor. Its JSON reply carries one of three things:
 * a sign, which is stored as the ad address and reported through AdEventManager; an image and word
 * pair, which opens a RobotCheckDialog on the serial executor; or neither, which leads to another
 * retry. Touches on the dialog send a request with the touch coordinates, and closing or
 * dismissing the dialog sends a request whose last argument is 1. The loading, adUrl, errorCount
 * and dialog fields of the singleton are shared by all of these tasks and callbacks, which run on
 * different executors.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.hz.ad.sdk.type.HZAdType;

public class AdCrManager {
    /**
     * Set true when a retry request starts and false once a sign arrives or the chain fails; it
     * stays true while the check dialog is up.
     */
    private boolean loading = false;
    private RobotCheckDialog dialog;
    private String adUrl;
    /**
     * Counts consecutive retryRequest calls and is reset to 0 on a usable reply, a null parse, a
     * thrown request, or after the limit is passed.
     */
    private int errorCount = 0;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AdCrManager instance;

    public static AdCrManager getInstance() {
        if (instance == null) {
            synchronized (AdCrManager.class) {
                if (instance == null) {
                    instance = new AdCrManager();
                }
            }
        }

        return instance;
    }

    // 对话框展示中时关闭并发起奖励请求
    public void onDialogDismissed(AdInfo3 hzAdInfo) {
        // Acts only while the dialog is visible; otherwise no reward request is sent.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            requestReward(hzAdInfo);
        }
    }

    // 触发重试机制
    public void retryRequest(AdInfo3 hzAdInfo) {
        // For example, the first call makes the count 1 and sends a request; a fourth call in a
        // row makes it 4, which is over 3, so the count resets and failure is reported.
        errorCount ++;

        if (errorCount <= 3) {
            loading = true;
            // Cleared so that getAdUrl returns an empty string while the new request is pending.
            adUrl = "";
            AppExecutors.getInstance().executeSingleIo(new RequestAdTask(hzAdInfo));
        } else {
            errorCount = 0;
            loading = false;
            AdEventManager.getInstance().reportRequestFailed();
        }
    }

    // 请求广告地址
    private class RequestAdTask extends BackgroundWork {
        RequestAdTask(AdInfo3 info) {
            // Passes no arguments; work reads the fields set here instead.
            super(new Object[0]);
            this.hzAdInfo = info;
        }
        private AdInfo3 hzAdInfo;

        @Override
        public void work(Object... args) {
            // Coordinates and the last argument are 0 for this first request, unlike the touch
            // request and the reward request.
            AdRequester requester = new RewardRequest(
                    HZAdType.REWARD_VIDEO.indexOf(),
                    hzAdInfo.getNetworkPlacementId(),
                    0,
                    0,
                    hzAdInfo.getUuid(),
                    0);

            try {
                requester.request("your-app-key", new RewardCallback(this));

            } catch (Throwable th) {
                // A thrown request ends the chain at once, without a retry.
                errorCount = 0;
                loading = false;
                AdEventManager.getInstance().reportRequestFailed();
                HzLogger.debug2("AdCrRequest", "[aderror] ad error response, success: " + th);
                th.printStackTrace();
            }
        }

        class RewardCallback implements SuccessCallback {
            private RewardCallback(RequestAdTask task) {
                this.task = task;
            }
            private RequestAdTask task;

            @Override
            public void onSuccess(String str) throws Throwable {
                HzLogger.debug2("AdCrRequest", " response, success: " + str);

                // An empty reply returns without touching loading or errorCount.
                if (TextUtils.isEmpty(str)) {
                    return;
                }

                DataRecord dataRecord = JsonParser2.fromJson(str, DataRecord.class);
                if (dataRecord != null) {
                    if (!TextUtils.isEmpty(dataRecord.image) && !TextUtils.isEmpty(dataRecord.word)) {
                        // 返回数据中同时包含图片和文字时需要展示对话框
                        errorCount = 0;
                        // loading is left true here, because the address is still to come after
                        // the check.
                        showDialog(dataRecord, hzAdInfo);
                    } else if (!TextUtils.isEmpty(dataRecord.sign)){
                        errorCount = 0;
                        // 直接返回了广告地址
                        loading = false;
                        adUrl = dataRecord.sign;
                        AdEventManager.getInstance().reportRequestOk();
                        AdEventManager.getInstance().reportAdUrl(getAdUrl());
                    } else {
                        // 重试机制
                        retryRequest(hzAdInfo);
                    }
                } else {
                    // 解析请求失败
                    errorCount = 0;
                    // A reply that does not parse ends the chain and reports failure.
                    loading = false;
                    AdEventManager.getInstance().reportRequestFailed();
                }
            }
        }
    }

    // 展示验证对话框
    private class ShowDialogTask implements Runnable {
        ShowDialogTask(DataRecord info, AdInfo3 hzAdInfo) {
            this.adCrInfo = info;
            this.hzAdInfo = hzAdInfo;
        }
        private DataRecord adCrInfo;
        private AdInfo3 hzAdInfo;

        @Override
        public void run() {
            // Any dialog that is already open is closed so that only one check dialog exists.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            Activity activity = ActivityTracker3.getInstance().getTopActivity();
            HzLogger.debug2("AdCrManager", "---top activity---" + activity.getClass().getName());
            // When the top activity is the cocos AppActivity and the tracker holds more than one
            // activity, the dialog attaches to the activity at index 1 instead.
            if ("org.cocos2dx.javascript.AppActivity".equals(activity.getClass().getName())) {
                for (Activity a: ActivityTracker3.getInstance().getActivities()) {
                    HzLogger.debug2("AdCrManager", "---activity---" + a.getClass().getName());
                }
                if (ActivityTracker3.getInstance().getActivities().size() > 1) {
                    activity = ActivityTracker3.getInstance().getActivities().get(1);
                }
            }
            dialog = new RobotCheckDialog(activity, adCrInfo.image, adCrInfo.word);

            // The listener keeps this task so that touch and close requests reuse the same
            // AdInfo3.
            dialog.setListener(new DialogListener(this, activity));
            dialog.show();
        }

        private class DialogListener implements RobotCheckDialog.RobotCheckListener {
            private ShowDialogTask task;
            private Activity activity;

            private DialogListener(ShowDialogTask task, Activity activity) {
                this.task = task;
                this.activity = activity;
            }

            @Override
            public void onTouch2(float x, float y) {
                // This spinner is closed in AtPointCallback.onSuccess or in the catch of
                // RequestAdAtPointTask.work.
                LoadingDialog.showLoading(activity);
                requestAdAtPoint(x, y, task.hzAdInfo);
            }

            @Override
            public void onClose() {
                // Closing does not dismiss anything here; it only sends the reward request.
                requestReward(task.hzAdInfo);
            }
        }
    }

    // 发起点击确认事件
    private class RequestAdAtPointTask extends BackgroundWork {
        RequestAdAtPointTask(AdInfo3 info, float x, float y) {
            super(new Object[0]);
            this.hzAdInfo = info;
            this.x = x;
            this.y = y;
        }
        private AdInfo3 hzAdInfo;
        float x;
        float y;

        @Override
        public void work(Object... args) {
            // Same as the first request, but carries the touch coordinates reported by the dialog.
            AdRequester requester = new RewardRequest(
                    HZAdType.REWARD_VIDEO.indexOf(),
                    hzAdInfo.getNetworkPlacementId(),
                    x,
                    y,
                    hzAdInfo.getUuid(),
                    0);

            try {
                requester.request("your-app-key", new AtPointCallback(this));

            } catch (Throwable th) {
                // On a throw only the spinner is closed; loading and the dialog stay as they are.
                LoadingDialog.dismissDialog();
                HzLogger.debug2("AdCrRequest", "[aderror] ad error response, success: " + th);
                th.printStackTrace();
            }
        }

        class AtPointCallback implements SuccessCallback {
            RequestAdAtPointTask task;
            private AtPointCallback(RequestAdAtPointTask task) {
                this.task = task;
            }

            @Override
            public void onSuccess(String str) throws Throwable {
                // Dismissed first, so the spinner goes away on every reply, including an empty
                // one.
                LoadingDialog.dismissDialog();
                HzLogger.debug2("AdCrRequest", " response, success: " + str);

                if (TextUtils.isEmpty(str)) {
                    return;
                }

                DataRecord dataRecord = JsonParser2.fromJson(str, DataRecord.class);
                // Unlike the first callback, a null parse or a record with neither image, word nor
                // sign does nothing here: there is no retry and no failure report.
                if (dataRecord != null) {
                    if (!TextUtils.isEmpty(dataRecord.image) && !TextUtils.isEmpty(dataRecord.word)) {
                        // 返回数据中同时包含图片和文字时需要展示对话框
                        if (dialog != null && dialog.isShowing()) {
                            // While the dialog is still open, the new image and word are bound
                            // into it instead of building a new dialog.
                            AppExecutors.getInstance().executeSerial(new ShowPendingDialogTask(this, dataRecord));
                        } else {
                            showDialog(dataRecord, task.hzAdInfo);
                        }
                    } else if (!TextUtils.isEmpty(dataRecord.sign)){
                        // 直接返回了广告地址
                        loading = false;
                        adUrl = dataRecord.sign;
                        // The check dialog is closed once an address arrives.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        AdEventManager.getInstance().reportRequestOk();
                        AdEventManager.getInstance().reportAdUrl(getAdUrl());
                        // A flag of 1 shows the error tips dialog after the address has been
                        // reported.
                        if (dataRecord.errorFlag == 1) {
                            showErrorTips();
                        }
                    }
                }
            }

            // 对话框已在展示时直接更新其内容
            private class ShowPendingDialogTask implements Runnable {
                private ShowPendingDialogTask(AtPointCallback callback, DataRecord info) {
                    this.callback = callback;
                    this.adCrInfo = info;
                }

                private AtPointCallback callback;
                private DataRecord adCrInfo;

                @Override
                public void run() {
                    // Uses whatever dialog the field holds when the serial executor runs this
                    // task.
                    dialog.bindContent(adCrInfo.image, adCrInfo.word);
                }
            }
        }

    }

    // 发起奖励请求
    private void requestReward(AdInfo3 hzAdInfo) {
        AppExecutors.getInstance().executeSingleIo(new Task2() {
            @Override
            public void work(Object... args) {
                // The last argument is 1 here and 0 in the other two requests; it is the only
                // difference from the first request.
                AdRequester requester = new RewardRequest(
                        HZAdType.REWARD_VIDEO.indexOf(),
                        hzAdInfo.getNetworkPlacementId(),
                        0,
                        0,
                        hzAdInfo.getUuid(),
                        1);

                try {
                    requester.request("your-app-key", new SuccessCallback() {
                        @Override
                        public void onSuccess(String str) throws Throwable {
                            HzLogger.debug2("AdCrRequest", " response, success: " + str);
                            // Cleared on every reply, even one that is empty or has no sign.
                            loading = false;
                            if (TextUtils.isEmpty(str)) {
                                return;
                            }
                            DataRecord dataRecord = JsonParser2.fromJson(str, DataRecord.class);
                            if (dataRecord != null) {
                                // A parsed record without a sign reports neither success nor
                                // failure.
                                if (!TextUtils.isEmpty(dataRecord.sign)){
                                    // 直接返回了广告地址
                                    adUrl = dataRecord.sign;
                                    AdEventManager.getInstance().reportRequestOk();
                                    AdEventManager.getInstance().reportAdUrl(getAdUrl());
                                }
                            } else {
                                // 解析请求失败
                                AdEventManager.getInstance().reportRequestFailed();
                            }
                        }
                    });

                } catch (Throwable th) {
                    loading = false;
                    AdEventManager.getInstance().reportRequestFailed();
                    HzLogger.debug2("AdCrRequest", "[aderror] ad error response, success: " + th);
                    th.printStackTrace();
                }
            }
        });
    }

    // 展示验证对话框
    private void showDialog(DataRecord info, AdInfo3 hzAdInfo) {
        // Runs on the same serial executor as the other tasks that touch the dialog.
        AppExecutors.getInstance().executeSerial(new ShowDialogTask(info, hzAdInfo));
    }

    // 请求广告
    private void requestAdAtPoint(float x, float y, AdInfo3 hzAdInfo) {
        // Runs on the single IO executor that the other requests also use.
        AppExecutors.getInstance().executeSingleIo(new RequestAdAtPointTask(hzAdInfo, x, y));
    }

    /**
     * Picks its activity the same way as ShowDialogTask, then shows a one-button tips dialog.
     */
    private void showErrorTips() {
        AppExecutors.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                final Activity activity = ActivityTracker3.getInstance().getTopActivity();
                HzLogger.debug2("AdCrManager", "---top activity---" + activity.getClass().getName());
                Activity currentActivity = activity;
                if ("org.cocos2dx.javascript.AppActivity".equals(activity.getClass().getName())) {
                    for (Activity a: ActivityTracker3.getInstance().getActivities()) {
                        HzLogger.debug2("AdCrManager", "---activity---" + a.getClass().getName());
                    }
                    if (ActivityTracker3.getInstance().getActivities().size() > 1) {
                        currentActivity = ActivityTracker3.getInstance().getActivities().get(1);
                    }
                }
                // The left button text is empty and onLeftClick does nothing; only the right
                // button closes the dialog.
                TipsDialog tipsDialog = new TipsDialog(currentActivity, "提示",
                        "您错误次数过多,此条视频无法获取奖励!", "", "确认");

                tipsDialog.setClickListener(new TipsDialog.DialogClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        tipsDialog.dismiss();
                    }
                });

                tipsDialog.show();
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isDialogShowing() {
        // False before any dialog has been created.
        return dialog != null && dialog.isShowing();
    }

    public String getAdUrl() {
        // Null before any request, empty while a retry is pending, and the sign after success.
        return adUrl;
    }
}
