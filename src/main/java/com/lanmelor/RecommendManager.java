/*
 * Decides whether to pop up an app-recommendation dialog and, if so, hands it to a dialog queue.
 * fetchConfig loads a remote config into cfgBean and retries on network failure; every threshold
 * check reads that config. The checks compare stored ad eCPM histories, a watch count and
 * task-reward figures against it. showRecommend is the entry point: a guide result goes straight
 * to showIfAllowed, and anything else first fetches the recommended-app list. showIfAllowed
 * applies the daily display limit, and showDialog applies the click cap and the threshold rules
 * before queuing one of two dialogs. The outcome reaches the caller through DialogCallback, and
 * startIntervalTimer can call showRecommend on a repeating timer.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.entity.RecommendNodesBean;
import com.hz.wzsdk.core.entity.RecommendNodesCfgBean;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.hz.wzsdk.core.ui.dialog.RecommendedGuideDialog;
import com.hz.wzsdk.core.ui.dialog.RecommendedNodesDialog;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class RecommendManager {

    /**
     * Stays null until a config response arrives without an error. Every check returns false on a
     * null config except isTaskRewardMet, which returns true. So with no config a dialog can still
     * appear when isFullScreenLimited is true.
     */
    public RecommendNodesCfgBean cfgBean;
    public long lastTime;
    //每日最多显示次数
    public int showLimit = 3;


    /**
     * True only when the config sets a positive estimate-reduce rate and the result's real rate is
     * at or below it. A null result, a null config or a rate of zero or less gives false. For
     * example, configured 0.3 with real 0.2 gives true; real 0.4 gives false.
     */
    public boolean isEstimateReduceMet(BonusResultBean resultBean) {
        if (resultBean != null && cfgBean != null && cfgBean.getTaskEstimateReduceRate() > 0) {
            if (resultBean.getTaskEstimateReduceRateReal() <= cfgBean.getTaskEstimateReduceRate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends one recommendation action record to the server. The parameter map is built and the
     * request started on the IO executor. The observer only forwards to the CommonObserver base
     * methods, so the outcome never reaches the caller.
     */
    public void reportAction(int recAppId, int recAppVersionCode, String recAppVersionName, int actionType, String recAppPackageName) {
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("recAppId", recAppId);
                map.put("recAppVersionCode", recAppVersionCode);
                map.put("recAppVersionName", recAppVersionName);
                map.put("actionType", actionType);
                map.put("recAppPackageName", recAppPackageName);
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).reportRecApp(RequestBodyFactory.buildHaesParams(map)), observer);

            }
        });

    }



    /**
     * Schedules nothing unless the dynamic config gives a positive popup interval. Each tick calls
     * showRecommend with a null result and no callback, which always takes the node-fetch path.
     * The timer is kept in the timer field so cancelTimer can stop it.
     */
    public void startIntervalTimer(Activity activity){
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config!=null && config.getPopapp()!=null && config.getPopapp().getPopUpWindow()!=null
                && config.getPopapp().getPopUpWindow().getIntervaltime()>0) {
            long intervaltime = config.getPopapp().getPopUpWindow().getIntervaltime();
            HzLogger.debugDefault("高价值产品列表间隔N秒推一次时间：" + intervaltime);
            timer = new RxTimerUtils();
            timer.interval(intervaltime, new RxTimerUtils.OnRxTimer() {
                @Override
                public void doNext(long number) {
                    showRecommend(activity, null, 0,null);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    // 配置拉取，失败后10秒重试
    public void fetchConfig() {
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                // An error response keeps the previous cfgBean and schedules no retry; only onFail
                // retries.
                if(!response.getError()){
                    cfgBean = response.getJavaBean(RecommendNodesCfgBean.class);
                    if(cfgBean!=null){
                        // Copies the config's click count into the "clickPopopDownload" key, which
                        // showDialog compares against the popup click cap.
                        TodaySpUtils.putInt("clickPopopDownload",cfgBean.getClickNum());
                    }
                }
            }
            @Override
            public void onFail(String error) {
                super.onFail(error);
                // Each transport failure schedules another fetch, so attempts repeat until one
                // request gets through.
                scheduleConfigRetry();

            }
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        };

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class)
                        .kankanConfig(RequestBodyFactory.buildHaesParams(null)), observer);
            }
        });

    }
    /**
     * Runs a one-shot delay of 10000 on the shared RxTimerUtils and then a fresh fetchConfig.
     * Nothing here counts or caps the retries.
     */
    public final void scheduleConfigRetry() {
        RxTimerUtils.get().timer(10000, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long number) {
                fetchConfig();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Holds the shared instance, created when this holder class is first initialised; the outer
     * getInstance delegates here.
     */
    public static class InstanceHolder {
        public static final RecommendManager INSTANCE  = new RecommendManager();
        public static RecommendManager getInstance() {
            return INSTANCE;
        }
    }

    public DialogCallback callback;
    public RecommendedGuideDialog guideDialog;
    public RecommendedNodesDialog nodesDialog;
    public RxTimerUtils timer;

    /**
     * The constructor is public, so other instances can exist. The eCPM checks still read
     * getInstance().cfgBean, the shared instance's config, not their own.
     */
    public RecommendManager() {
    }

    public static RecommendManager getInstance() {
        return InstanceHolder.getInstance();
    }


    public void loadConfig(){
        fetchConfig();
    }

    /**
     * onNodes receives null on a transport failure or an error response, and the parsed bean
     * otherwise.
     */
    public interface NodesCallback{
        void onNodes(RecommendNodesBean nodes);
    }
    //排查条件
    public boolean isAmountReduceMet(BonusResultBean resultBean) {
        if (resultBean != null && cfgBean != null && cfgBean.getTaskAmountReduceRate() > 0) {

            if (resultBean.getTaskAmountReduceRateReal() <= cfgBean.getTaskAmountReduceRate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the "rewardEcpm" history as values that each end in ";", for example "12.5;8;20;". It
     * cuts the trailing separator, splits the rest and averages the first getCheckVideoNum
     * entries. With a check count of 2 that is (12.5 + 8) / 2 = 10.25, which is true if
     * avgVideoEcpm is 10.25 or more. It returns false with no config, no trailing ";", a
     * non-positive count or threshold, or fewer entries than the count. A non-numeric entry makes
     * parseDouble throw.
     */
    public boolean isRewardEcpmLow() {
        String ecpm = TodaySpUtils.getString("rewardEcpm", "");
        RecommendNodesCfgBean cfgBean =  getInstance().cfgBean;

        if (cfgBean != null && !TextUtils.isEmpty(ecpm) && ecpm.endsWith(";")) {
            String ecpm_not_last = ecpm.substring(0, ecpm.length() - 1);
            String[] replace = ecpm_not_last.split(";");
            double countRewardEcpm = 0;
            // Requiring at least getCheckVideoNum entries keeps the loop index inside the array.
            if (cfgBean.getCheckVideoNum() > 0 && replace.length >= cfgBean.getCheckVideoNum() && cfgBean.getAvgVideoEcpm() > 0) {
                for (int i = 0; i < cfgBean.getCheckVideoNum(); i++) {
                    double itemRewardEcpm = Double.parseDouble(replace[i]);
                    countRewardEcpm += itemRewardEcpm;
                }
                HzLogger.debugDefault("激励ecpm countRewardEcpm:" + countRewardEcpm);
                // Rounds to two places with half-down. The count was checked positive above, so
                // the divisor is never zero.
                double avRewardEcpm = roundDivide(countRewardEcpm, cfgBean.getCheckVideoNum(), 2);
                HzLogger.debugDefault("激励ecpm avRewardEcpm:" + avRewardEcpm);
                if (avRewardEcpm <= cfgBean.getAvgVideoEcpm()) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * Uses the same algorithm as isRewardEcpmLow, but over the "InterstitialEcpm" key with the
     * interstitial check count and average threshold.
     */
    public boolean isInterstitialEcpmLow() {
        String interstitialEcpm = TodaySpUtils.getString("InterstitialEcpm", "");
        RecommendNodesCfgBean cfgBean = getInstance().cfgBean;
        if (cfgBean != null && !TextUtils.isEmpty(interstitialEcpm) && interstitialEcpm.endsWith(";")) {
            String not_last = interstitialEcpm.substring(0, interstitialEcpm.length() - 1);
            String[] itemArray = not_last.split(";");
            double countEcpm = 0;
            if (cfgBean.getCheckInterstitialNum() > 0 && itemArray.length >= cfgBean.getCheckInterstitialNum() && cfgBean.getAvgInterstitialEcpm() > 0) {
                for (int i = 0; i < cfgBean.getCheckInterstitialNum(); i++) {
                    double itemEcpm = Double.parseDouble(itemArray[i]);
                    countEcpm += itemEcpm;
                }
                HzLogger.debugDefault("bannerEcpm banner计数:" + countEcpm);
                double avEcpm = roundDivide(countEcpm, cfgBean.getCheckInterstitialNum(), 2);
                HzLogger.debugDefault("bannerEcpm 平均" + avEcpm);
                if (avEcpm <= cfgBean.getAvgInterstitialEcpm()) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * Uses the same algorithm over the "fullEcpm" key with the full-video check count and average
     * threshold.
     */
    public boolean isFullVideoEcpmLow() {

        String fullEcpm = TodaySpUtils.getString("fullEcpm", "");

        RecommendNodesCfgBean cfgFullBean = getInstance().cfgBean;

        if (cfgFullBean != null && !TextUtils.isEmpty(fullEcpm) && fullEcpm.endsWith(";")) {
            String full_ecpm_not_last = fullEcpm.substring(0, fullEcpm.length() - 1);
            String[] full_replace = full_ecpm_not_last.split(";");
            double countFullEcpm = 0;
            if (cfgFullBean.getCheckFullVideoNum() > 0 && full_replace.length >= cfgFullBean.getCheckFullVideoNum() && cfgFullBean.getAvgFullVideoEcpm() > 0) {
                for (int i = 0; i < cfgFullBean.getCheckFullVideoNum(); i++) {
                    double itemFullEcpm = Double.parseDouble(full_replace[i]);
                    countFullEcpm += itemFullEcpm;
                }
                HzLogger.debugDefault("全屏ecpm countFullEcpm:" + countFullEcpm);
                double avFullEcpm = roundDivide(countFullEcpm, cfgFullBean.getCheckFullVideoNum(), 2);
                HzLogger.debugDefault("全屏ecpm avFullEcpm:" + avFullEcpm);
                if (avFullEcpm <= cfgFullBean.getAvgFullVideoEcpm()) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * Uses the same algorithm over the "bannerEcpm" key with the banner check count and average
     * threshold.
     */
    public boolean isBannerEcpmLow() {

        String bannerEcpm = TodaySpUtils.getString("bannerEcpm", "");

        RecommendNodesCfgBean cfgBannerBean  = getInstance().cfgBean;
        if (cfgBannerBean != null && !TextUtils.isEmpty(bannerEcpm) && bannerEcpm.endsWith(";")) {
            String banner_ecpm_not_last = bannerEcpm.substring(0, bannerEcpm.length() - 1);
            String[] banner_replace = banner_ecpm_not_last.split(";");
            double countBannerEcpm = 0;
            if (cfgBannerBean.getCheckBannerNum() > 0 && banner_replace.length >= cfgBannerBean.getCheckBannerNum() && cfgBannerBean.getAvgBannerEcpm() > 0) {
                for (int i = 0; i < cfgBannerBean.getCheckBannerNum(); i++) {
                    double itemBannerEcpm = Double.parseDouble(banner_replace[i]);
                    countBannerEcpm += itemBannerEcpm;
                }
                HzLogger.debugDefault("bannerEcpm banner计数:" + countBannerEcpm);
                double avBannerEcpm = roundDivide(countBannerEcpm, cfgBannerBean.getCheckBannerNum(), 2);
                HzLogger.debugDefault("bannerEcpm 平均" + avBannerEcpm);
                if (avBannerEcpm <= cfgBannerBean.getAvgBannerEcpm()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same algorithm over the "infoFlowEcpm" key with the feed check count and average
     * threshold.
     */
    public boolean isInfoFlowEcpmLow() {
        //信息流广告
        String infoFlowEcpm = TodaySpUtils.getString("infoFlowEcpm", "");
        RecommendNodesCfgBean cfgInfoFlowBean = getInstance().cfgBean;
        if (cfgInfoFlowBean != null && !TextUtils.isEmpty(infoFlowEcpm) && infoFlowEcpm.endsWith(";")) {
            String infoFlowNO_last = infoFlowEcpm.substring(0, infoFlowEcpm.length() - 1);
            String[] infoFlow_replace = infoFlowNO_last.split(";");
            double countInfoFlowEcpm = 0;
            if (cfgInfoFlowBean.getCheckFeedNum() > 0 && infoFlow_replace.length >= cfgInfoFlowBean.getCheckFeedNum() && cfgInfoFlowBean.getAvgFeedEcpm() > 0) {
                for (int i = 0; i < cfgInfoFlowBean.getCheckFeedNum(); i++) {
                    double itemInfoFlowEcpm = Double.parseDouble(infoFlow_replace[i]);
                    countInfoFlowEcpm += itemInfoFlowEcpm;
                }
                HzLogger.debugDefault("信息流Ecpm countInfoFlowEcpm:" + countInfoFlowEcpm);
                double avInfoFlowEcpm = roundDivide(countInfoFlowEcpm, cfgInfoFlowBean.getCheckFeedNum(), 2);
                HzLogger.debugDefault("信息流Ecpm avBannerEcpm" + avInfoFlowEcpm);
                if (avInfoFlowEcpm <= cfgInfoFlowBean.getAvgFeedEcpm()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True when a positive configured watch count is reached or passed by the stored
     * "watchAdNumSp" counter. For example, configured 10 with 10 stored gives true. No config, or
     * a configured count of zero or less, gives false.
     */
    public boolean isWatchAdLimitReached() {
        if (cfgBean != null && cfgBean.getWatchAdNum() > 0) {
            int watchAdNumSp = TodaySpUtils.getInt("watchAdNumSp", 0);
            HzLogger.debugDefault("单日观看激励视频数：" + watchAdNumSp + "----配置数：" + cfgBean.getWatchAdNum());
            if (watchAdNumSp >= cfgBean.getWatchAdNum()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The only trigger that does not depend on cfgBean; it delegates entirely to AdConfigManager.
     */
    public boolean isFullScreenLimited() {
        return AdConfigManager.getInstance().isAllLimited();
    }

    /**
     * Unlike the other checks, this one passes by default: a null config, a null result or a
     * non-positive taskReward all return true. Otherwise it is true only when the shown reward is
     * at or below taskReward. For example, with a limit of 0.5, a shown 0.3 passes and 0.8 fails.
     */
    public final boolean isTaskRewardMet(BonusResultBean resultBean) {
        return cfgBean == null || resultBean == null ||
                !(cfgBean.getTaskReward() > 0) || resultBean.getShowRewardAmount() <= cfgBean.getTaskReward();
    }

    /**
     * Divides with BigDecimal at the given scale using half-down rounding. 45.5 / 3 gives 15.17,
     * and 0.125 / 1 at two places gives 0.12, because an exact half rounds toward zero. A negative
     * scale throws IllegalArgumentException, and a zero divisor makes divide throw
     * ArithmeticException.
     */
    public double roundDivide(double x, double y, int round) {

        if (round < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // valueOf goes through the double's canonical string, so 0.1 becomes exactly 0.1 rather
        // than its full binary expansion.
        BigDecimal b1 = BigDecimal.valueOf(x);
        BigDecimal b2 = BigDecimal.valueOf(y);

        return b1.divide(b2, round, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    public RecommendManager setCallback(DialogCallback callback) {
        this.callback = callback;
        return this;
    }
    /**
     * Cancels and clears the interval timer, and does nothing when none is stored.
     */
    public void cancelTimer() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Receives false when the user completes the dialog's action. Receives true when no dialog is
     * shown or the dialog is dismissed.
     */
    public interface DialogCallback {
        void onResult(boolean isEnd);
    }

    public void showRecommend(Activity activity, BonusResultBean resultBean, int type, DialogCallback callback) {
        // A result flagged as guide (getIsGuide() == 1) skips the node fetch and asks for the
        // guide dialog.
        if (resultBean != null  && resultBean.getIsGuide() == 1) {
            showIfAllowed(activity, resultBean, type, true, callback);
        }else{
            fetchNodes(new NodesCallback() {
                @Override
                public void onNodes(RecommendNodesBean noticeBean) {
                    // The fetched list serves only to decide whether there is anything to
                    // recommend; an empty, missing or failed list ends with onResult(true).
                    if (noticeBean != null && noticeBean.getList()!=null && noticeBean.getList().size()>0) {
                        showIfAllowed(activity, resultBean, type, false, callback);
                    }else{
                        if(callback!=null) callback.onResult(true);
                    }
                }
            });
        }
    }

    public final void showIfAllowed(Activity activity, BonusResultBean resultBean,
                               int type, boolean isGuideDialog, DialogCallback callback) {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config!=null && config.getPopapp()!=null && config.getPopapp().getPopUpWindow()!=null
                && config.getPopapp().getPopUpWindow().getLimitnum() > 0) {
            // The remote limit replaces showLimit only when positive; otherwise the last value,
            // initially 3, stays.
            showLimit = config.getPopapp().getPopUpWindow().getLimitnum();
        }
        int limitnum = TodaySpUtils.getInt("limitnum", 0);
        HzLogger.debugDefault("今日已显示次数:" + limitnum+"---配置次数："+showLimit);
        // With a limit of 3, a stored count of 2 proceeds to showDialog, while 3 or more takes the
        // limit branch.
        if (limitnum < showLimit) {
            showDialog(activity, resultBean, type, isGuideDialog, callback);
        } else {
            if(callback!=null) callback.onResult(true);
            // Over the limit, the caller is released with true and an action of type 5 is reported
            // with app id 0 and the current page name.
            reportAction(0, AppInfoUtils.getCachedType(), AppInfoUtils.getIconType(), 5, ActivityUtils.getPageName(activity));
        }
    }

    public final void showDialog(Activity activity, BonusResultBean resultBean,
                            int type, boolean isGuideDialog, DialogCallback callback) {
        //单日点击上限判断
        if ((cfgBean != null && cfgBean.getPopupMaxClickNum() > 0) && (cfgBean.getClickNum() >=  cfgBean.getPopupMaxClickNum() ||
                TodaySpUtils.getInt("clickPopopDownload",0)>= cfgBean.getPopupMaxClickNum())) {
            // The cap applies only when popupMaxClickNum is positive, and trips when either the
            // config's own click count or the stored "clickPopopDownload" value has reached it.
            HzLogger.debugDefault("单日推荐点击数大于最大点击上限");
            if(callback!=null) callback.onResult(true);
            return;
        }
        // Evaluates every check once just for this log line. The condition below evaluates them
        // again.
        HzLogger.debugDefault("---任务奖励：" + isTaskRewardMet(resultBean) +
                "---激励平均ecpm：" + isRewardEcpmLow() +
                "---全屏平均ecpm：" + isFullVideoEcpmLow() +
                "---单日观看视频数过高触发：" + isWatchAdLimitReached() +
                "---banner广告ecpm平均值：" + isBannerEcpmLow() +
                "---信息流广告ecpm平均值：" + isInfoFlowEcpmLow() +
                "---插屏广告ecpm平均值：" + isInterstitialEcpmLow() +
                "---广告主限制全屏：" + isFullScreenLimited());
        // A dialog needs the task-reward rule met and at least one low-value trigger. The OR chain
        // stops at the first trigger that returns true.
        if (isTaskRewardMet(resultBean) &&
                (isRewardEcpmLow() || isFullVideoEcpmLow() || isWatchAdLimitReached() || isBannerEcpmLow()
                        || isInterstitialEcpmLow() || isInfoFlowEcpmLow() || isFullScreenLimited())) {

            if (!isGuideDialog) {
                Dialog dialog = nodesDialog;
                // While a nodes dialog is still showing, a new request returns here without
                // calling its callback. That caller therefore never gets a result.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                //高价值应用列表
                nodesDialog = new RecommendedNodesDialog(activity, resultBean, type);
                // The dialog is queued through DialogQueueManager rather than shown directly, and
                // the listener is attached right after.
                DialogQueueManager.INSTANCE.addTask(activity, nodesDialog);
                nodesDialog.setListener(new RecommendedNodesDialog.NodesActionListener() {
                    @Override
                    public void onComplete() {
                        // Completing reports false and dismissing reports true; both close the
                        // dialog held in the nodesDialog field.
                        if (callback != null) callback.onResult(false);
                        nodesDialog.dismiss();
                    }

                    @Override
                    public void dismiss() {
                        if (callback != null) callback.onResult(true);
                        nodesDialog.dismiss();
                    }
                });

            } else {
                Dialog dialog = guideDialog;
                // Applies the same guard to the guide dialog: a request made while one is showing
                // returns with no callback.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                //推荐引导
                guideDialog = new RecommendedGuideDialog(activity, resultBean, type);
                DialogQueueManager.INSTANCE.addTask(activity, guideDialog);
                guideDialog.setListener(new RecommendedGuideDialog.GuideActionListener() {
                    @Override
                    public void onComplete() {
                        // Uses the same result mapping as the nodes dialog: complete gives false,
                        // dismiss gives true.
                        if (callback != null) callback.onResult(false);
                        guideDialog.dismiss();
                    }

                    @Override
                    public void dismiss() {
                        if (callback != null) callback.onResult(true);
                        guideDialog.dismiss();
                    }
                });
            }
        } else {
            //不满足推荐条件
            if (callback != null) callback.onResult(true);
        }
    }

    /**
     * Fetches the recommended-app list on the IO executor. Each response path calls the callback
     * once: with the parsed bean, or with null on an error response or a transport failure.
     */
    public void fetchNodes(NodesCallback callback) {
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if(!response.getError()){
                    RecommendNodesBean bean = response.getJavaBean(RecommendNodesBean.class);
                    if(callback!=null)
                        callback.onNodes(bean);
                }else{
                    if(callback!=null) callback.onNodes(null);
                }
            }
            @Override
            public void onFail(String error) {
                super.onFail(error);
                // On a transport failure the error text is also shown as a toast before the
                // callback receives null.
                ToastUtils.toast(error);
                if(callback!=null) callback.onNodes(null);
            }
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class)
                        .listRecApp(RequestBodyFactory.buildHaesParams(null)), observer);
            }
        });
    }

}
