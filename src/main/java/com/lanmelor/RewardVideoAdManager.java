/*
 * Drives reward video ads through one shared InterstitialAdWrapper2. show runs a chain of block
 * and limit checks, then showOrLoad either displays a ready ad or starts a load, and the wrapper
 * reports back to this object as its RewardListener. Each callback is logged and forwarded to the
 * listener from the latest show call. While reloading is set, a finished load is kept rather than
 * shown, so preload and the reload started in onShown fill the cache without displaying an ad.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.bll.AppEventManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.dialog.JwBlackDialog;
import com.lanlara.risk.sdk.entity.ServiceRiskData;

import java.lang.ref.WeakReference;

public class RewardVideoAdManager implements RewardListener{
    public InterstitialAdWrapper2 rewardAd;
    public WeakReference<Activity> activityRef;
    public String adId;
    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static RewardVideoAdManager instance = new RewardVideoAdManager();

    /**
     * Set by the first onColsed after a show and cleared in onShown, so repeated close callbacks
     * are handled once.
     */
    public boolean closed;

    public static RewardVideoAdManager getInstance() {
        return instance;
    }

    public AdInfo3 getAdInfo() {
        return rewardAd != null ? rewardAd.getAdInfo() : null;
    }
    public RewardListener listener;
    public String scene;
    public boolean showPending = false;

    /**
     * The checks run in order, and any one that trips ends the call before adId, scene or listener
     * is stored. An empty adId reports an AdError2 with code 0000, an invite ban shows a dialog, a
     * video limit shows the risk tip dialog and reports the failure, and a global ad limit shows
     * recommendations instead.
     */
    public void show(final Activity activity, String adId,String scene, RewardListener listener) {
        // Held weakly so the manager does not keep the Activity alive; get() may return null once
        // it is collected.
        activityRef = new WeakReference<>(activity);
        if (TextUtils.isEmpty(adId)) {
            if (listener!=null) {
                listener.onError(new AdError2("0000", "激励视频广告点ID为空", "", ""));
            }
            return;
        }
        if(BlackUserManager.getInstance().isInviteBanned()){
            JwBlackDialog jwBlackDialog = new JwBlackDialog(activityRef.get(), "设备异常，请联系客服");
            jwBlackDialog.show();
            return;
        }
        if (AdConfigManager.getInstance().isVideoLimitAll()) {
            HzLogger.addToBuffer("禁止展示激励视频广告");
            ServiceRiskData riskData= AdConfigManager.getInstance().riskData;
            DialogHelper.getInstance().showJwDialog(activityRef.get(), riskData.getTipWord(), riskData.getRelieveTime());
            DataApi.getInstance().reportVideoFailReason();
            return;
        }
        if (AdConfigManager.getInstance().isAllLimited()) {
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_recommend.key, DelayPutStatHelper.DelayPutStatMnum.pop_recommend.loc, true);
            RecommendManager.getInstance().showRecommend(activity, null, 1, null);
            HzLogger.addToBuffer("禁止展示所有广告");
            return;
        }
        StayTimerController.getInstance().limitVideo();
        this.adId = adId;
        this.scene = scene;
        this.listener = listener;
        // Stored before showOrLoad so the callbacks it triggers reach this call's listener.
        this.showPending = true;
        showOrLoad(activityRef.get(), scene);
        DomainChecker.getInstance().checkAllDomains(null);
    }
    public void showRewardVideo(final Activity activity,String scene, RewardListener listener) {
        show(activity, AdConfig.mAdConfigBean.getRewardID(),scene, listener);
    }

    /**
     * Returns at once while reloading is set. The flag is set on the calling thread before the IO
     * task runs, so a second call made before onLoaded is dropped.
     */
    public void preload(final Activity activity, String adId) {
        this.activityRef = new WeakReference<>(activity);
        if (reloading) {
            return;
        }
        this.adId = adId;
        reloading = true;
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                InterstitialAdWrapper2 ad;
                // Locked on this object, as in showOrLoad, so the two paths never both create a
                // wrapper. load runs after the lock is released.
                synchronized (RewardVideoAdManager.this) {
                    if (rewardAd == null) {
                        rewardAd = new InterstitialAdWrapper2(activityRef.get(), RewardVideoAdManager.this.adId);
                        rewardAd.setListener(RewardVideoAdManager.this);
                    }
                    ad = rewardAd;
                }
                ad.load();
            }
        });
    }

    /**
     * With no wrapper, creates one for adId and scene and loads it, and onLoaded then shows it
     * unless reloading is set. A ready wrapper is shown at once; otherwise it is loaded again.
     */
    public final void showOrLoad(Activity activity, String scene) {
        activityRef = new WeakReference<>(activity);
        synchronized (this) {
            if (rewardAd == null) {
                rewardAd = new InterstitialAdWrapper2(activityRef.get(), adId, scene, 0);
                rewardAd.setListener(this);
                rewardAd.load();
            } else if (rewardAd.isReady()){
                rewardAd.show(activityRef.get());
            }else{
                rewardAd.load();
            }
        }
    }

    public boolean reloading;
    @Override
    public void onLoaded() {
        HzLogger.debug2("激励视频", "加载成功[onRewardVideoLoaded]");
        if (listener !=null) {
            listener.onLoaded();
        }
        // A load started by preload or onShown only clears the flag; the ad stays cached until
        // showOrLoad finds it ready.
        if (!reloading) {
            rewardAd.show();
        }else {
            reloading = false;
        }
    }

    @Override
    public void onClick() {
        HzLogger.debug2("激励视频", "广告被点击[onRewardVideoClicked]");
        if (listener !=null) {
            listener.onClick();
        }
    }

    @Override
    public void onColsed(long duration) {
        if (closed){
            return;
        }
        closed = true;
        HzLogger.debug2("激励视频", "广告被关闭[onRewardVideoClosed]");
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
        if (listener !=null) {
            listener.onColsed(duration);
        }
        AdConfigManager.getInstance().fetchRiskData();
    }
    public int retryCount;
    @Override
    public void onError(AdError2 error) {
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.INSPIRE_AD_FAIL.key, DelayPutStatHelper.DelayPutStatMnum.INSPIRE_AD_FAIL.loc, true);
        HzLogger.debug2("激励视频", "加载失败[onRewardVideoLoadFailed]:" + error.getPlatformMsg());
        if (listener !=null) {
            listener.onError(error);
        }
    }

    @Override
    public void onShown(AdInfo3 info) {
        StayTimerController.getInstance().recordVideoShow(info.getNetworkType());
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.REWARD_VIDEO);
        HzLogger.debug2("激励视频", "视频开始播放[onRewardVideoShown]");
        if (listener !=null) {
            listener.onShown(info);
        }
        closed = false;
        if (reloading) {
            return;
        }

        StayTimerController.getInstance().limitVideo();
        showPending = false;
        // Starts loading the next ad while this one plays. Because reloading is set, its onLoaded
        // will not show it.
        reloading = true;
        rewardAd.load();
    }

    @Override
    public void onComplete() {
        HzLogger.debug2("激励视频", "视频结束播放[onRewardVideoPlayComplete]");
        if (listener !=null) {
            listener.onComplete();
        }
    }

    @Override
    public void onPlayError() {
        HzLogger.debug2("激励视频", "视频播放错误[onRewardVideoPlayError]");
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
        if (listener !=null) {
            listener.onPlayError();
        }
    }

    @Override
    public void onShowFailed(AdError2 error) {
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
        HzLogger.debug2("激励视频", "激励视频展示失败[onRewardVideoShowFailed]   msg:" + error.getPlatformMsg());
        if (listener !=null) {
            listener.onShowFailed(error);
        }
    }

    @Override
    public void onReward(long rewardCb) {
        HzLogger.debug2("激励视频", "广告奖励发放[onReward]");
        if (listener !=null) {
            listener.onReward(rewardCb);
        }
    }

    public RewardVideoAdManager() {
    }
}
