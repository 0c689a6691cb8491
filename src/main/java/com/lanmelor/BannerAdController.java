/*
 * Loads one banner ad at a time into a host ViewGroup after checking the placement ID and the ban
 * and limit flags, then passes BannerAd callbacks on to a caller-supplied BannerAdListener. The
 * current container, listener and BannerAd are held as shared state, and each loadBanner call
 * destroys the previous ad and timer before swapping in new ones. The class also drives the
 * AppEventManager stay timer: it resets the timer on load and on show, and pauses it when the
 * container detaches or the ad is destroyed. When an ad is shown after more than ten seconds of
 * stay time, that time is reported to the server. The response then either raises the minimum stay
 * threshold or marks the check as done and schedules a risk-data fetch.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.AppEventManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.ad.BannerTimeBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BannerAdController
        implements BannerListener {
    /**
     * Host view for the current ad. It is replaced on each successful loadBanner, and the detach
     * listener is moved from the old container to the new one.
     */
    public ViewGroup container;
    /**
     * Drives the polling countdown in onBannerLoaded. It is cancelled on every new load and in
     * destroyBanner.
     */
    public RxTimerUtils rxTimer = RxTimerUtils.get();
    public BannerAdListener listener;
    public BannerAd bannerAd;
    //监听container移除的时候，到后台
    private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) { }
        @Override
        public void onViewDetachedFromWindow(View v) {
            // Only detachment is handled; attaching the container again does not restart the stay
            // timer here.
            AppEventManager.INSTANCE.pauseStayTimer();
        }
    };

    /**
     * Server-supplied threshold for reporting stay time. At 0 (not yet set), any stay longer than
     * 10 seconds qualifies. fetchBannerStayTime sets it only when the server value is larger than
     * the time just reported.
     */
    public long minStayTime;//单位毫秒
    /**
     * Once true, onBannerShown stops reporting stay time; nothing in this class sets it back to
     * false.
     */
    public boolean stayTimeChecked = false;

    public static BannerAdController newInstance() {
        return new BannerAdController();
    }

    /**
     * Takes the placement from the configured banner ID; if that ID is empty, loadBanner reports a
     * failure to the listener.
     */
    public void loadDefaultBanner(Activity activity, ViewGroup ct, String position, BannerAdListener l) {
        loadBanner(activity, ct, AdConfig.mAdConfigBean.getBannerID(), position, l);
    }

    public void loadBannerForPlacement(Activity activity, ViewGroup ct, String placementID, String position, BannerAdListener l) {
        loadBanner(activity, ct, placementID, position, l);
    }

    public void loadBanner(Activity activity, ViewGroup ct, String placementID, String position, BannerAdListener l) {
        // The stay timer is reset even when one of the checks below rejects the load.
        AppEventManager.INSTANCE.resetStayTimer();

        // Each rejection path reports code "0000" and returns before any field changes, so a
        // previously loaded ad and container stay in place. The listener may be null, so each path
        // checks it first.
        if (TextUtils.isEmpty(placementID)) {
            if (l != null) {
                l.onBannerAdFailed(new AdError2("0000", "Banner广告点ID为空", "", ""));
            }
            return;
        }

        if (BlackUserManager.getInstance().isAdBanned()) {
            HzLogger.debugDefault("黑名单禁止展示Banner广告");
            if (l != null) {
                l.onBannerAdFailed(new AdError2("0000", "禁止展示广告", "", ""));
            }
            return;
        }
        if (AdConfigManager.getInstance().isBannerLimitAll()) {
            HzLogger.debugDefault("禁止展示Banner广告");
            if (l != null) {
                l.onBannerAdFailed(new AdError2("0000", "禁止展示广告", "", ""));
            }
            return;
        }

        if (AdConfigManager.getInstance().isAllLimited()) {
            HzLogger.debugDefault("禁止展示所有广告");
            if (l != null) {
                l.onBannerAdFailed(new AdError2("0000", "禁止展示广告", "", ""));
            }
            return;
        }

        // Removing the listener from the old container means its later detachment no longer pauses
        // the stay timer for the new ad.
        if (container != null) {
            container.removeOnAttachStateChangeListener(detachListener);
        }
        container = ct;
        listener = l;
        // Stops a countdown started by the previous onBannerLoaded, whose callback reads the
        // bannerAd and container fields that change just below.
        rxTimer.cancel();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        AppEventManager.INSTANCE.resetStayTimer();
        bannerAd = new BannerAd(activity, placementID, position);
        // Registering this controller routes the ad's load, show, click, close and failure
        // callbacks into the methods below.
        bannerAd.setListener(this);
        bannerAd.load();
        container.addOnAttachStateChangeListener(detachListener);
    }

    /**
     * Keeps the container and listener, so a later loadBanner can reuse them. The stay timer is
     * paused only when an ad exists.
     */
    public void destroyBanner() {
        rxTimer.cancel();
        if (bannerAd != null) {
            bannerAd.destroy();
            AppEventManager.INSTANCE.pauseStayTimer();
        }
    }

    @Override
    public void onBannerShown(AdInfo3 adInfo) {
        HzLogger.debug2("Banner广告", "广告展示成功[onBannerShown]");
        StayTimerController.getInstance().recordBannerShow(adInfo.getNetworkType());
        if (listener != null) listener.onBannerInfoReady(adInfo);

        // Limits are refreshed after each show and then checked again. A user who is banned or
        // limited at this point has the container hidden and the ad destroyed, although the
        // listener has already received the ad info.
        AdConfigManager.getInstance().fetchProviderLimit(4);
        if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isBannerLimitAll()) {
            HzLogger.debugDefault("命中黑名单或风控禁止展示Banner广告");
            container.setVisibility(View.GONE);
            bannerAd.destroy();
        }
        //周期内展示了广告,扒取数据
        long sTime = AppEventManager.INSTANCE.getStayTime();
        // Example: with sTime 15000 ms, minStayTime 0 and no prior check, the time is reported.
        // With minStayTime 20000, the same 15000 ms is skipped, and so is any stay of 10 seconds
        // or less.
        if (sTime > 10 * 1000 && (minStayTime == 0 || sTime >= minStayTime) && !stayTimeChecked) {
            fetchBannerStayTime(sTime);
        }
        // Resetting after every show makes the next measurement count from this show.
        AppEventManager.INSTANCE.resetStayTimer();
    }

    @Override
    public void onBannerClicked() {
        HzLogger.debug2("Banner广告", "广告被点击[onBannerClicked]");
        if (listener != null) listener.onBannerClicked();
    }

    @Override
    public void onBannerClosed() {
        HzLogger.debug2("Banner广告", "广告关闭[onBannerClosed]");

        // The width and height are zeroed on the existing LayoutParams, so the container must
        // already have them, as any view added to a parent does.
        if (container != null) {
            container.removeAllViews();
            container.getLayoutParams().height = 0;
            container.getLayoutParams().width = 0;
            container.setVisibility(View.GONE);
        }
        if (listener != null) listener.onBannerClosed();
    }

    @Override
    public void onBannerLoaded() {
        HzLogger.debug2("Banner广告", "广告加载成功[onBannerLoaded]");
        final View view = bannerAd.getBannerView();
        if (view != null && container != null) {
            // The container tag holds the BannerAd last placed in it. That ad is destroyed before
            // its views are removed and the new one is stored.
            BannerAd ad = (BannerAd) container.getTag();
            if (ad != null) {
                ad.destroy();
            }
            container.removeAllViews();
            // The view is attached and the listener notified right away only when ad data is
            // already present.
            if (bannerAd.getAdData() != null) {
                container.setVisibility(View.VISIBLE);
                container.setTag(bannerAd);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(view, layoutParams);
                if (listener != null) listener.onBannerLoaded();
            } else {
                container.setVisibility(View.GONE);

                // When data is not ready, the container stays hidden while rxTimer.countdown(600,
                // 200, ...) ticks. The first tick that finds data cancels the timer, attaches the
                // view and notifies the listener. If no data appears before the countdown ends,
                // nothing is shown and no callback is made.
                rxTimer.countdown(600, 200, new RxTimerUtils.OnRxCountdown() {
                    @Override
                    public void doNext(long number) {
                        if (bannerAd.getAdData() != null) {
                            rxTimer.cancel();
                            container.setVisibility(View.VISIBLE);
                            container.setTag(bannerAd);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            container.addView(view, layoutParams);
                            if (listener != null) listener.onBannerLoaded();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    @Override
    public void onBannerLoadFailed(AdError2 error) {
        HzLogger.debug2("Banner广告", "广告加载失败[onBannerLoadFailed]");
        //插入上报
        DelayPutStatHelper.getInstance().putStatThrottled(
                DelayPutStatHelper.DelayPutStatMnum.banner_ad_fail.key,
                DelayPutStatHelper.DelayPutStatMnum.banner_ad_fail.loc);

        // A load failure clears and hides the container, and tells the listener through
        // onBannerAdFailed after a throttled failure stat is sent.
        container.removeAllViews();
        container.setVisibility(View.GONE);

        if (listener != null) listener.onBannerAdFailed(error);
    }

    @Override
    public void onBannerAdFailed(AdError2 error) {
        HzLogger.debug2("Banner广告", "广告展示失败[onBannerShowFailed]");
        if (listener != null) listener.onBannerShowFailed(error);
    }

    /**
     * Sends the stay time in whole seconds on the IO executor, and the observer applies the
     * server's stayTime in seconds. Example: time 15500 sends 15. A reply of 20 gives 20000 >
     * 15500, so minStayTime becomes 20000. A reply of 12 gives 12000 ≤ 15500, so the check is
     * marked done, the timer is paused and fetchRiskData runs from RxTimerUtils.timer(3000).
     */
    public final void fetchBannerStayTime(long time) {
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                super.onSuccess(result);
                if (!result.getError() && !TextUtils.isEmpty(result.getObj())) {
                    // stayTime stays 0 when parsing throws or the server returns 0; nothing
                    // changes then, and the next qualifying show reports again.
                    long stayTime = 0;
                    try {
                        BannerTimeBean bannerTimeBean = result.getJavaBean(BannerTimeBean.class);
                        stayTime = bannerTimeBean.getStayTime() * 1000L;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (stayTime == 0) {
                        return;
                    }
                    if (stayTime > time) {
                        minStayTime = stayTime;
                    } else {
                        stayTimeChecked = true;
                        AppEventManager.INSTANCE.pauseStayTimer();
                        RxTimerUtils.get().timer(3000, new RxTimerUtils.OnRxTimer() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void doNext(long number) {
                                AdConfigManager.getInstance().fetchRiskData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        };

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                //上报Banner广告停留时间信息
                HashMap<String, Object> bodyMap = new HashMap<>();
                // Integer division drops the milliseconds, so 15999 ms is sent as 15.
                bodyMap.put("stayTime", time / 1000);
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).reportBannerTime(
                        RequestBodyFactory.buildParams(bodyMap)
                ), observer);
            }
        });
    }
}
