/*
 * Keeps one process-wide set of ad restriction state: a whitelist flag from a signed HTTP request,
 * per-ad-type risk data from the risk SDK, and a provider list with a global limit flag fetched
 * after each risk data delivery. init starts the risk SDK and, on success, initDeviceInfo caches
 * the SDK's device ids and then startPeriodicRefresh runs one refresh at once and repeats it on an
 * interval read from dynamic config. The query methods return false or null while whitelisted, and
 * otherwise read riskData or limitAll. fetchRiskData needs the application stored by preInit2 or
 * init for its foreground check.
 */
package com.lanmelor;

import android.app.Application;
import android.text.TextUtils;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.api.WZSDK;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.ad.ProviderLimitBean;
import com.hz.wzsdk.core.entity.blackuser.WhiteInfo;
import com.lanlara.risk.RiskSDKIml;
import com.lanlara.risk.sdk.entity.ServiceRiskData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AdConfigManager {
    private static final String LOG_TAG = "JwRiskManager";
    /**
     * Set to true on both the success and the failure path of SDK init, so it means init has
     * finished; initSuccess records which outcome it was.
     */
    private boolean initialized = false;

    public long lastFetchTime = 0;

    /**
     * Replaced as a whole by setProviders or by a provider-limit response; setProviders stores the
     * caller's list reference.
     */
    private List<String> providers = new ArrayList<>();
    /**
     * A value of 1 makes isAllLimited return true unless the device is whitelisted.
     */
    private int limitAll = 0;
    /**
     * Stays false until a whitelist response succeeds, then tracks whether getWhiteInfo() equals
     * 1; every limit query checks it first and reports no limit when it is true.
     */
    private boolean whiteListed;

    /**
     * Null until the first risk SDK callback; the getters guard only this field and expect each
     * per-type section inside it to be present.
     */
    public ServiceRiskData riskData;

    private Application application;

    public boolean isInitSuccess() {
        return initSuccess;
    }

    private boolean initSuccess = false;



    // 检查白名单状态的回调接口
    public interface RiskCallback {
        void onResult(boolean isWhiteListed);
    }

    // 检查并设置白名单状态
    public void checkWhiteList(RiskCallback callback) {
        // The flag and the callback are touched only for a non-error response that yields a
        // non-null WhiteInfo; on failure or an error response the previous flag stays and the
        // callback is never called.
        CommonObserver whiteListObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if (!response.getError()) {
                    WhiteInfo whiteInfo = response.getJavaBean(WhiteInfo.class);
                    if (whiteInfo != null) {
                        whiteListed = whiteInfo.getWhiteInfo() == 1;
                        if (callback != null) {
                            callback.onResult(isWhiteListed());
                        }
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
        // The request is started from the IO executor, so checkWhiteList returns before any result
        // arrives.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class)
                        .getWhiteInfo(RequestBodyFactory.getSignedParams()), whiteListObserver);
            }
        });
    }

    /**
     * Private so that the holder below creates the only instance.
     */
    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so concurrent first
     * callers all receive the same instance.
     */
    private static class SingletonHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        public static AdConfigManager getInstance() {
            return instance;
        }
    }

    public boolean isWhiteListed() {
        return whiteListed;
    }

    /**
     * With a null callback the result is only visible later through isWhiteListed.
     */
    public void refreshWhiteList() {
        checkWhiteList(null);
    }

    public String getDeviceId2() {
        return RiskSDKIml.Companion.getRiskSDKIml().getDeviceId();
    }

    public String getDeviceUid() {
        return RiskSDKIml.Companion.getRiskSDKIml().getDeviceUid();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Whitelisting wins: with limitAll 1 and whiteListed true this returns false.
     */
    public boolean isAllLimited() {
        if (whiteListed) {
            return false;
        }
        return limitAll == 1;
    }

    public String getSdkVersionCode(){
        return RiskSDKIml.Companion.getRiskSDKIml().getVersionCode();
    }

    public boolean isBannerLimitAll() {
        if(whiteListed){
            return false;
        }
        return riskData != null && riskData.getBanner().getLimitAll() == 1;
    }

    public void setProviders(List<String> providers) {
        this.providers = providers;
    }

    public List<String> getProviders() {
        return providers;
    }

    /**
     * Stores the application so fetchRiskData can check the foreground state even before init
     * runs.
     */
    public void preInit2(Application application) {
        this.application = application;
        RiskSDKIml riskSdk = RiskSDKIml.Companion.getRiskSDKIml();
        riskSdk.preInit(application);
    }

    /**
     * A null result means either whitelisted or no risk data yet; callers cannot tell the two
     * apart.
     */
    public List<String> getVideoLimit() {
        if(whiteListed){
            return null;
        }
        return riskData != null ? riskData.getVideo().getLimit() : null;
    }


    public List<String> getFeedLimit() {
        if(whiteListed){
            return null;
        }
        return riskData != null ? riskData.getFeed().getLimit() : null;
    }

    public List<String> getBannerLimit() {
        if(whiteListed){
            return null;
        }
        return riskData != null ? riskData.getBanner().getLimit() : null;
    }

    public List<String> getFullLimit() {
        if(whiteListed){
            return null;
        }
        return riskData != null ? riskData.getFull().getLimit() : null;
    }

    /**
     * Nothing is fetched while the app is in the background, including the black user and brush
     * requests below.
     */
    public void fetchRiskData() {
        if (!ActivityUtils.isAppInForeground(application)) {
            return;
        }
        RiskSDKIml riskSdk = RiskSDKIml.Companion.getRiskSDKIml();
        riskSdk.getRiskData(new Function1<ServiceRiskData, Unit>() {
            @Override
            public Unit invoke(ServiceRiskData serviceRiskData) {
                AdConfigManager.this.riskData = serviceRiskData;
                HzLogger.debug2(LOG_TAG, GsonUtils.toJson(serviceRiskData));
                // Provider limits are refreshed only after risk data arrives; type 0 makes
                // updateQuickLimit call updateLimitAd.
                fetchProviderLimit(0);
                return null;

            }
        });
        // These two requests start at once, without waiting for the risk data callback.
        BlackUserManager.getInstance().fetchBlackInfo(null);
        BrushManager.getInstance().fetchBrushInfo(null);
    }

    public void init(Application application, WZSDK.IWZSDKInitListener listener) {
        this.application = application;
        String channelId = AppInfoUtils.getChannelId();
        // cid is the part of channelId before the first underscore: "abc_123" gives "abc", a
        // channel with no underscore is used whole, and an empty channel leaves cid empty.
        String cid = "";
        if (!TextUtils.isEmpty(channelId)) {
            try {
                // A channelId made only of underscores splits to an empty array, so arr[0] throws
                // and the catch leaves cid empty.
                String[] arr = channelId.split("_");
                cid = arr[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HzLogger.debug2(LOG_TAG, "channelId:" + channelId + "----cid:" + cid);
        // The whitelist request runs in parallel with SDK init rather than after it.
        AdConfigManager.getInstance().refreshWhiteList();
        // Passes the app key from the content config, the derived cid and the full channelId, then
        // one callback for success and one for failure.
        RiskSDKIml.Companion.getRiskSDKIml().init(application,
                ContentConfig.mTTConfigBean.getYidunconfig().getAppKey(),
                cid,
                channelId,
                "",
                () -> {
                    HzLogger.debug2(LOG_TAG, "易盾初始化成功！");
                    initSuccess = true;
                    initialized = true;
                    // 在onSuccess回调中
                    AdConfigManager.getInstance().initDeviceInfo(application);

                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return null;
                },
                () -> {
                    initSuccess = false;
                    initialized = true;
                    HzLogger.debug2(LOG_TAG, "易盾初始化失败！");
                    if (listener != null) {
                        listener.onFail("易盾初始化失败");
                    }
                    return null;
                });
    }

    public boolean isFeedLimitAll() {
        if (whiteListed) {
            return false;
        }
        return riskData != null && riskData.getFeed().getLimitAll() == 1;
    }

    /**
     * Type values not in the listed codes do nothing.
     */
    private void updateQuickLimit(int type) {
        //0：聚合对象   1：激励视频   2：全屏视频   3：信息流广告     4：横幅广告   5：插屏广告
        if (type == 0) {
            QuickManager.INSTANCE.updateLimitAd();
        } else if (type == 1) {
            QuickManager.INSTANCE.updateLimitRewardAd();
        } else if (type == 2) {
            QuickManager.INSTANCE.updateLimitFullAd();
        } else if (type == 3) {
            QuickManager.INSTANCE.updateLimitInfoAd();
        } else if (type == 4) {
            QuickManager.INSTANCE.updateLimitBannerAd();
        } else if (type == 5) {
            QuickManager.INSTANCE.updateLimitInterstitialAd();
        }
    }

    public boolean isSplashLimitAll() {
        if(whiteListed){
            return false;
        }
        return riskData != null && riskData.getSplash().getLimitAll() == 1;
    }

    public boolean isInterstitialLimitAll() {
        if(whiteListed){
            return false;
        }
        return riskData != null && riskData.getInterstitial().getLimitAll() == 1;
    }

    public List<String> getSplashLimit() {
        if(whiteListed){
            return null;
        }
        return riskData != null ? riskData.getSplash().getLimit() : null;
    }

    public boolean isVideoLimitAll() {
        if(whiteListed){
            return false;
        }
        return riskData != null && riskData.getVideo().getLimitAll() == 1;
    }

    /**
     * The first refresh always runs here; a repeating timer is added only when the config supplies
     * a positive updatatime.
     */
    public void startPeriodicRefresh() {
        // 立即执行一次刷新
        refreshWhiteList();
        fetchRiskData();

        NewDynamicConfig newDynamicConfig = ConfigManager3.getInstance().getConfig();
        // If any level of the config is missing, or updatatime is zero or less, only the single
        // immediate refresh happens.
        if (newDynamicConfig != null && newDynamicConfig.getRiskControl() != null && newDynamicConfig.getRiskControl().getAntibrushupdata() != null) {
            long updatatime = newDynamicConfig.getRiskControl().getAntibrushupdata().getUpdatatime();
            if (updatatime > 0) {
                HzLogger.debug2(LOG_TAG, "风控防刷更新时间：" + updatatime);
                RxTimerUtils.get().interval(updatatime, new RxTimerUtils.OnRxTimer() {
                    @Override
                    public void doNext(long number) {
                        // Each tick repeats the same whitelist and risk data refresh, and the
                        // foreground check in fetchRiskData still applies.
                        refreshWhiteList();
                        fetchRiskData();
                        HzLogger.debug2(LOG_TAG, "风控防刷数据更新了");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    /**
     * A null or empty unionId selects the overload without it; both overloads get callbacks that
     * ignore the result and any error.
     */
    public void bindVipUser2(String memberId, String unionId) {
        if (TextUtils.isEmpty(unionId)) {
            RiskSDKIml.Companion.getRiskSDKIml().bindVipUser(memberId, () -> {
                return null;
            }, err -> {
                return null;
            });
        } else {
            RiskSDKIml.Companion.getRiskSDKIml().bindVipUser(memberId, unionId, () -> {
                return null;
            }, err -> {
                return null;
            });
        }
    }

    /**
     * Runs once after successful SDK init; the ADB handling comes before the ids are read and
     * cached, and the periodic refresh starts only after the ids are cached.
     */
    public void initDeviceInfo(Application application) {
        // 是否开启USB调试
        boolean isOpen = ActivityUtils.isAdbOpen(application);
        if (isOpen) {
            // With USB debugging on, the SDK is told to ignore that state and is switched to debug
            // mode.
            RiskSDKIml.Companion.getRiskSDKIml().ignoreAdbOpen();
            RiskSDKIml.Companion.getRiskSDKIml().setDebug(true);
        }

        String ydDeviceId = getDeviceId2();
        String ydDeviceUId = getDeviceUid();
        String ydVersionCode = getSdkVersionCode();
        HzLogger.debug2(LOG_TAG, "ydDeviceId:" + ydDeviceId+"ydDeviceUId:"+ydDeviceUId+"ydVersionCode:"+ydVersionCode);
        // The risk SDK device id is stored as the cached device id, and the uid as the cached
        // device key.
        AppInfoUtils.cachedDeviceId = ydDeviceId;
        AppInfoUtils.setCachedDeviceKey(ydDeviceUId);
        // 启动定期刷新
        startPeriodicRefresh();
    }


    public List<String> getInterstitialLimit() {
        if(whiteListed){
            return null;
        }
        return riskData != null ? riskData.getInterstitial().getLimit() : null;
    }
    /**
     * updateQuickLimit runs on request failure and on a non-error response, but not when the
     * response reports an error.
     */
    public void fetchProviderLimit(int type) {
        CommonObserver providerLimitObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if (!response.getError()) {
                    ProviderLimitBean providerLimitBean = response.getJavaBean(ProviderLimitBean.class);
                    // When the response has no bean, the previous providers and limitAll are kept.
                    if (providerLimitBean != null) {
                        // The provider list and the global flag are updated together from the same
                        // response.
                        AdConfigManager.this.providers = providerLimitBean.getProviders();
                        AdConfigManager.this.limitAll = providerLimitBean.getLimitAll();
                    }
                    updateQuickLimit(type);
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                updateQuickLimit(type);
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
                        .listPadProvider(RequestBodyFactory.getSignedParams()), providerLimitObserver);
            }
        });
    }

    public boolean isFullLimitAll() {
        if(whiteListed){
            return false;
        }
        return riskData != null && riskData.getFull().getLimitAll() == 1;
    }

    // The reader's chapter ad slots (AdViewManager): the slot config per ad config key and slot
    // index, and the extra data sent with each slot request.
    public final java.util.Map<String, AdSlotConfig> slotConfigs = new java.util.HashMap<>();
    public String slotExtras;

    /**
     * Slots are keyed as "configKey:slotIndex", so ("chapter", 2) looks up "chapter:2"; an unknown
     * key gives null.
     */
    public AdSlotConfig findConfig(String configKey, int slotIndex) {
        return slotConfigs.get(configKey + ":" + slotIndex);
    }

    public String getExtras() {
        return slotExtras;
    }
}
