/*
 * Keeps, for each of five ad formats (reward video, full-screen video, interstitial, banner and
 * info flow), the last time each network showed an ad, and turns those times into forbid lists for
 * CMCSDK. The constructor reloads the five time maps from JSON strings stored through SPUtils.
 * Each record method updates one map and writes it back under the same key. Each limit method
 * starts from a base list set by the caller, adds the firm IDs of networks still inside their
 * configured interval, and pushes the result for that format's placement IDs. Intervals come from
 * provider configs fetched asynchronously, and none of the shared fields are synchronized.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import com.velvovel.crestgain.core.api.CMCSDK;
import com.google.common.reflect.TypeToken;
import com.hz.ad.sdk.type.NetworkType;
import com.hz.lib.xutil.data.DateUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.ad.entity.AdProviderConfigBean;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.entity.ResultBean;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 广告主屏蔽
 * 广告间隔
 */
public class StayTimerController {
    /**
     * Base forbid lists of firm ID strings, set through the setters below. While null, the
     * matching limit method starts from an empty set. The limit methods copy them rather than add
     * to them, so interval hits never leak into these sets.
     */
    public HashSet<String> rewardLimitList;
    public HashSet<String> fullLimitList;
    public HashSet<String> infoLimitList;
    public HashSet<String> interstitialLimitList;
    public HashSet<String> bannerLimitList;
    /**
     * Server-side provider configs. This stays null until a fetch returns a non-empty list, and
     * each such fetch replaces it wholesale. While it is null, every interval lookup returns zero.
     */
    public List<AdProviderConfigBean> providerConfigs;
    public static final String LOG_TAG = "广告主屏蔽 广告展示间隔";
    
    /**
     * 记录激励视频展示时间
     */
    public HashMap<String, Long> videoShowTimes = new HashMap<>();

    /**
     * 记录全屏视频展示时间
     */
    public HashMap<String, Long> fullShowTimes = new HashMap<>();

    /**
     * 记录插屏展示时间
     */
    public HashMap<String, Long> interstitialShowTimes = new HashMap<>();

    /**
     * 记录横幅展示时间
     */
    public HashMap<String, Long> bannerShowTimes = new HashMap<>();

    /**
     * 记录信息流展示时间
     */
    public HashMap<String, Long> infoShowTimes = new HashMap<>();

    /**
     * Runs once, through InstanceHolder. Each of the five maps loads on its own: a missing or
     * empty string, or a null parse result, leaves that map as the empty HashMap it was
     * initialised with.
     */
    public StayTimerController() {
        // A TypeToken keeps the generic key and value types that erasure would drop, so Gson
        // builds Long values. One Type serves all five maps.
        Type mapType = new TypeToken<HashMap<String, Long>>() {
        }.getType();
        // A single try covers all five loads, so an exception while parsing one string skips the
        // loads after it, and those maps stay empty.
        try {

            String videoShowTimeJson = SPUtils.getString("videoShowTime", null);
            if (!TextUtils.isEmpty(videoShowTimeJson)) {
                // Keys are NetworkType names and values are epoch milliseconds, as written by the
                // record methods.
                HashMap<String, Long> tmpVideoShowTimes = GsonUtils.fromJson(videoShowTimeJson, mapType);
                if (tmpVideoShowTimes != null) {
                    videoShowTimes = tmpVideoShowTimes;
                }
            }

            String fullShowTimeJson = SPUtils.getString("fullShowTime", null);
            if (!TextUtils.isEmpty(fullShowTimeJson)) {
                HashMap<String, Long> tmpShowTimes = GsonUtils.fromJson(fullShowTimeJson, mapType);
                if (tmpShowTimes != null) {
                    fullShowTimes = tmpShowTimes;
                }
            }

            String interstitialShowTimeJson = SPUtils.getString("interstitialShowTime", null);
            if (!TextUtils.isEmpty(interstitialShowTimeJson)) {
                HashMap<String, Long> tmpShowTimes = GsonUtils.fromJson(interstitialShowTimeJson, mapType);
                if (tmpShowTimes != null) {
                    interstitialShowTimes = tmpShowTimes;
                }
            }

            String bannerShowTimeJson = SPUtils.getString("bannerShowTime", null);
            if (!TextUtils.isEmpty(bannerShowTimeJson)) {
                HashMap<String, Long> tmpShowTimes = GsonUtils.fromJson(bannerShowTimeJson, mapType);
                if (tmpShowTimes != null) {
                    bannerShowTimes = tmpShowTimes;
                }
            }

            String infoShowTimeJson = SPUtils.getString("infoShowTime", null);
            if (!TextUtils.isEmpty(infoShowTimeJson)) {
                HashMap<String, Long> tmpShowTimes = GsonUtils.fromJson(infoShowTimeJson, mapType);
                if (tmpShowTimes != null) {
                    infoShowTimes = tmpShowTimes;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, which happens on the
     * first getInstance call. The storage reads therefore run lazily and only once, under the
     * JVM's class-initialisation locking.
     */
    public static class InstanceHolder {
        public static final StayTimerController INSTANCE = new StayTimerController();

        public static StayTimerController get() {
            return INSTANCE;
        }
    }

    /**
     * Every caller shares this one instance, so all of them see the same maps, base lists and
     * provider configs.
     */
    public static StayTimerController getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 记录 激励视频展示时间
     */
    public void recordVideoShow(NetworkType type) {
        // Overwrites any earlier time for this network, so only the latest show counts toward its
        // interval.
        videoShowTimes.put(type.getName(), System.currentTimeMillis());
        // The whole map is re-serialised on every show, under the key the constructor reads, so
        // the times survive a restart.
        SPUtils.putString("videoShowTime", GsonUtils.toJson(videoShowTimes));

    }

    /**
     * 记录 全屏视频展示时间
     */
    public void recordFullShow(NetworkType type) {
        // Same scheme as recordVideoShow, for full-screen video under "fullShowTime".
        fullShowTimes.put(type.getName(), System.currentTimeMillis());
        SPUtils.putString("fullShowTime", GsonUtils.toJson(fullShowTimes));

    }

    /**
     * 记录 插屏展示时间
     */
    public void recordInterstitialShow(NetworkType type) {
        // Same scheme, for interstitials under "interstitialShowTime".
        interstitialShowTimes.put(type.getName(), System.currentTimeMillis());
        SPUtils.putString("interstitialShowTime", GsonUtils.toJson(interstitialShowTimes));

    }

    /**
     * 记录横幅展示时间
     */
    public void recordBannerShow(NetworkType type) {
        // Same scheme, for banners under "bannerShowTime".
        bannerShowTimes.put(type.getName(), System.currentTimeMillis());
        SPUtils.putString("bannerShowTime", GsonUtils.toJson(bannerShowTimes));

    }

    /**
     * 记录 信息流展示时间
     */
    public void recordInfoShow(NetworkType type) {
        // Same scheme, for info flow under "infoShowTime".
        infoShowTimes.put(type.getName(), System.currentTimeMillis());
        SPUtils.putString("infoShowTime", GsonUtils.toJson(infoShowTimes));

    }

    /**
     * Stores the caller's set by reference, so later changes the caller makes to it show up in the
     * next limitVideo.
     */
    public void setRewardLimitList(HashSet<String> rewardLimitList) {
        this.rewardLimitList = rewardLimitList;
    }

    public void setFullLimitList(HashSet<String> fullLimitList) {
        this.fullLimitList = fullLimitList;
    }

    public void setInfoLimitList(HashSet<String> infoLimitList) {
        this.infoLimitList = infoLimitList;
    }

    public void setInterstitialLimitList(HashSet<String> interstitialLimitList) {
        this.interstitialLimitList = interstitialLimitList;
    }

    public void setBannerLimitList(HashSet<String> bannerLimitList) {
        this.bannerLimitList = bannerLimitList;
    }

    /**
     * Queues the request on the single IO executor and returns at once. The lookup that triggered
     * it therefore still sees null configs, and the results only affect later calls.
     */
    public void fetchProviderConfigs() {
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                // Builds the request body from null parameters and sends it through the shared
                // HttpClient. The observer below handles the response.
                HttpClient.INSTANCE
                        .execute(HttpClient
                                        .INSTANCE
                                        .getService(WzApi.class)
                                        .listAdProviders(RequestBodyFactory.buildParams(null)),
                                new CommonObserver<ResultBean>() {
                                    @Override
                                    public void onSuccess(ResultBean resultBean) {
                                        super.onSuccess(resultBean);
                                        // When the result carries an error flag, providerConfigs
                                        // keeps whatever value it had before.
                                        if (!resultBean.getError()) {
                                            List<AdProviderConfigBean> adProviderConfigBeans =
                                                    resultBean.getJavaBean(new TypeToken<List<AdProviderConfigBean>>() {
                                                    }.getType());
                                            // An empty or null list is ignored. If no list has
                                            // ever arrived, providerConfigs stays null and the
                                            // next lookup queues another fetch.
                                            if (adProviderConfigBeans != null && !adProviderConfigBeans.isEmpty()) {
                                                providerConfigs = adProviderConfigBeans;
                                            }
                                        }
                                    }

                                    // Only delegates to CommonObserver; the Disposable is not
                                    // kept, so the request is not cancelled from here.
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        super.onSubscribe(d);
                                    }

                                    // Only delegates to the superclass; a failure leaves
                                    // providerConfigs unchanged.
                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
            }
        });
    }

    /**
     * Linear search for the first config whose key equals the network name. While configs are
     * null, each call queues a new fetch and returns null. Once configs are loaded, an unmatched
     * key returns null without fetching.
     */
    public final AdProviderConfigBean findProviderConfig(String key) {
        if (providerConfigs != null) {
            for (AdProviderConfigBean providerConfig : providerConfigs) {
                if (providerConfig.getKey().equals(key)) {
                    return providerConfig;
                }
            }
        } else {
            fetchProviderConfigs();
        }
        return null;
    }

    /**
     * Converts the configured seconds to milliseconds. For example, a videoInterval of 30 gives
     * 30000. A missing config gives 0, which limitVideo reads as "no interval".
     */
    public final Long getVideoIntervalMs(String key) {
        AdProviderConfigBean adProviderConfigBean = findProviderConfig(key);
        long second = adProviderConfigBean != null ? adProviderConfigBean.getVideoInterval() : 0;
        return second * 1000;
    }

    /**
     * Same conversion, using fullInterval.
     */
    public final Long getFullIntervalMs(String key) {
        AdProviderConfigBean adProviderConfigBean = findProviderConfig(key);
        long second = adProviderConfigBean != null ? adProviderConfigBean.getFullInterval() : 0;
        return second * 1000;
    }

    /**
     * Same conversion; the interstitial interval is read from getChatInterval.
     */
    public final Long getInterstitialIntervalMs(String key) {
        AdProviderConfigBean adProviderConfigBean = findProviderConfig(key);
        long second = adProviderConfigBean != null ? adProviderConfigBean.getChatInterval() : 0;
        return second * 1000;
    }

    /**
     * Same conversion, using bannerInterval.
     */
    public final Long getBannerIntervalMs(String key) {
        AdProviderConfigBean adProviderConfigBean = findProviderConfig(key);
        long second = adProviderConfigBean != null ? adProviderConfigBean.getBannerInterval() : 0;
        return second * 1000;
    }

    /**
     * Same conversion, using infoFlowInterval.
     */
    public final Long getInfoFlowIntervalMs(String key) {
        AdProviderConfigBean adProviderConfigBean = findProviderConfig(key);
        long second = adProviderConfigBean != null ? adProviderConfigBean.getInfoFlowInterval() : 0;
        return second * 1000;
    }

    /**
     * 激励视频 间隔屏蔽
     */
    public void limitVideo() {
        // With no recorded shows, CMCSDK is not called at all, so even a non-empty rewardLimitList
        // is not pushed by this call.
        if (videoShowTimes.size() == 0) {
            Log.d(LOG_TAG, "还未展示过激励视频，不做任何限制");
        } else {
            //初始化限制列表
            HashSet<String> limitFirmIdList = new HashSet<>();
            // The base list is copied into a fresh set, so the interval hits added below stay out
            // of the shared field.
            if (rewardLimitList != null) {
                limitFirmIdList.addAll(rewardLimitList);
            }
            Log.d(LOG_TAG, "激励视频防刷限制列表---" + GsonUtils.toJson(limitFirmIdList));
            Set<String> set = videoShowTimes.keySet();
            for (String key : set) {
                // This may queue a config fetch, in which case it returns 0 and the key is skipped
                // this time.
                long intervalMs = getVideoIntervalMs(key);
                // The try is per key, so an exception from one entry (for example, unboxing a null
                // time) skips only that network.
                try {
                    Log.d(LOG_TAG, "激励视频---" + key + "---上次展示时间：" + DateUtils.millis2String(videoShowTimes.get(key), "yyyy-MM-dd HH:mm:ss:SSS") + "---配置的间隔时间：" + intervalMs);
                    // Example: last show at 1,000,000 with a 30,000 ms interval. At 1,020,000 the
                    // gap is 20,000, so the network is forbidden. At 1,030,000 the gap equals the
                    // interval and the network is allowed again.
                    if (intervalMs != 0 && System.currentTimeMillis() - videoShowTimes.get(key) < intervalMs) {
                        Log.d(LOG_TAG, "激励视频---" + key + "---仍在间隔时间内，限制此广告平台");
                        addForbiddenNetworks(limitFirmIdList, key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Log.d(LOG_TAG,
                    "激励视频最终限制列表---" + GsonUtils.toJson(limitFirmIdList));
            // Sends a new list copy for the reward placement ID read from the static
            // AdConfig.mAdConfigBean.
            CMCSDK.setForbidShowNetworkFirmIdList(AdConfig.mAdConfigBean.getRewardID(), new ArrayList<>(limitFirmIdList));
        }
    }

    /**
     * 全屏视频 间隔屏蔽
     */
    public void limitFull() {
        // Same flow as limitVideo, over fullShowTimes, fullLimitList and the full-screen
        // intervals.
        if (fullShowTimes.size() == 0) {
            Log.d(LOG_TAG, "还未展示过全屏视频，不做任何限制");
        } else {
            //初始化限制列表
            HashSet<String> limitFirmIdList = new HashSet<>();
            if (fullLimitList != null) {
                limitFirmIdList.addAll(fullLimitList);
            }
            Log.d(LOG_TAG, "全屏视频防刷限制列表---" + GsonUtils.toJson(limitFirmIdList));
            Set<String> set = fullShowTimes.keySet();
            for (String key : set) {
                long intervalMs = getFullIntervalMs(key);
                try {
                    Log.d(LOG_TAG, "全屏视频---" + key + "---上次展示时间：" + DateUtils.millis2String(fullShowTimes.get(key), "yyyy-MM-dd HH:mm:ss:SSS") + "---配置的间隔时间：" + intervalMs);
                    // The same strict comparison applies: a zero interval never forbids, and a gap
                    // equal to the interval allows the network again.
                    if (intervalMs != 0 && System.currentTimeMillis() - fullShowTimes.get(key) < intervalMs) {
                        Log.d(LOG_TAG, "全屏视频---" + key + "---仍在间隔时间内，限制此广告平台");
                        addForbiddenNetworks(limitFirmIdList, key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Log.d(LOG_TAG,
                    "全屏视频最终限制列表---" + GsonUtils.toJson(limitFirmIdList));
            // Pushed only for the full-screen placement ID.
            CMCSDK.setForbidShowNetworkFirmIdList(AdConfig.mAdConfigBean.getFullID(), new ArrayList<>(limitFirmIdList));

        }
    }

    /**
     * 插屏 间隔屏蔽
     */
    public void limitInterstitial() {
        // Same flow as limitVideo, over interstitial times, interstitialLimitList and the interval
        // read from getChatInterval.
        if (interstitialShowTimes.size() == 0) {
            Log.d(LOG_TAG, "还未展示过插屏，不做任何限制");
        } else {
            //初始化限制列表
            HashSet<String> limitFirmIdList = new HashSet<>();
            if (interstitialLimitList != null) {
                limitFirmIdList.addAll(interstitialLimitList);
            }
            Log.d(LOG_TAG, "插屏防刷限制列表---" + GsonUtils.toJson(limitFirmIdList));
            Set<String> set = interstitialShowTimes.keySet();
            for (String key : set) {
                long intervalMs = getInterstitialIntervalMs(key);
                try {
                    Log.d(LOG_TAG, "插屏---" + key + "---上次展示时间：" + DateUtils.millis2String(interstitialShowTimes.get(key), "yyyy-MM-dd HH:mm:ss:SSS") + "---配置的间隔时间：" + intervalMs);
                    if (intervalMs != 0 && System.currentTimeMillis() - interstitialShowTimes.get(key) < intervalMs) {
                        Log.d(LOG_TAG, "插屏---" + key + "---仍在间隔时间内，限制此广告平台");
                        addForbiddenNetworks(limitFirmIdList, key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Log.d(LOG_TAG,
                    "插屏最终限制列表---" + GsonUtils.toJson(limitFirmIdList));
            // The same set goes to both the interstitial placement and the continuous-interstitial
            // placement, each as its own ArrayList copy.
            CMCSDK.setForbidShowNetworkFirmIdList(AdConfig.mAdConfigBean.getInterstitialID(), new ArrayList<>(limitFirmIdList));
            CMCSDK.setForbidShowNetworkFirmIdList(AdConfig.mAdConfigBean.getInterstitialContinuousID(), new ArrayList<>(limitFirmIdList));

        }
    }

    /**
     * Banner 间隔屏蔽
     */
    public void limitBanner() {
        // Same flow as limitVideo, over banner times and bannerLimitList.
        if (bannerShowTimes.size() == 0) {
            Log.d(LOG_TAG, "还未展示过Banner，不做任何限制");
        } else {
            //初始化限制列表
            HashSet<String> limitFirmIdList = new HashSet<>();
            if (bannerLimitList != null) {
                limitFirmIdList.addAll(bannerLimitList);
            }
            Log.d(LOG_TAG, "Banner防刷限制列表---" + GsonUtils.toJson(limitFirmIdList));
            Set<String> set = bannerShowTimes.keySet();
            for (String key : set) {
                long intervalMs = getBannerIntervalMs(key);
                try {
                    Log.d(LOG_TAG, "Banner---" + key + "---上次展示时间：" + DateUtils.millis2String(bannerShowTimes.get(key), "yyyy-MM-dd HH:mm:ss:SSS") + "---配置的间隔时间：" + intervalMs);
                    if (intervalMs != 0 && System.currentTimeMillis() - bannerShowTimes.get(key) < intervalMs) {
                        Log.d(LOG_TAG, "Banner---" + key + "---仍在间隔时间内，限制此广告平台");
                        addForbiddenNetworks(limitFirmIdList, key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Log.d(LOG_TAG,
                    "Banner最终限制列表---" + GsonUtils.toJson(limitFirmIdList));
            // Both banner placement IDs receive the same forbid list.
            CMCSDK.setForbidShowNetworkFirmIdList(AdConfig.mAdConfigBean.getBannerID(), new ArrayList<>(limitFirmIdList));
            CMCSDK.setForbidShowNetworkFirmIdList(AdConfig.mAdConfigBean.getBannerID2(), new ArrayList<>(limitFirmIdList));

        }
    }

    /**
     * 信息流 间隔屏蔽
     */
    public void limitInfoFlow() {
        // Same flow as limitVideo, over info-flow times and infoLimitList.
        if (infoShowTimes.size() == 0) {
            Log.d(LOG_TAG, "还未展示过信息流，不做任何限制");
        } else {
            //初始化限制列表
            HashSet<String> limitFirmIdList = new HashSet<>();
            if (infoLimitList != null) {
                limitFirmIdList.addAll(infoLimitList);
            }

            Log.d(LOG_TAG, "信息流防刷限制列表---" + GsonUtils.toJson(limitFirmIdList));
            Set<String> set = infoShowTimes.keySet();
            for (String key : set) {
                long intervalMs = getInfoFlowIntervalMs(key);
                try {
                    Log.d(LOG_TAG, "信息流---" + key + "---上次展示时间：" + DateUtils.millis2String(infoShowTimes.get(key), "yyyy-MM-dd HH:mm:ss:SSS") + "---配置的间隔时间：" + intervalMs);
                    if (intervalMs != 0 && System.currentTimeMillis() - infoShowTimes.get(key) < intervalMs) {
                        Log.d(LOG_TAG, "信息流---" + key + "---仍在间隔时间内，限制此广告平台");
                        addForbiddenNetworks(limitFirmIdList, key);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Log.d(LOG_TAG,
                    "信息流最终限制列表---" + GsonUtils.toJson(limitFirmIdList));
            // The feed placement and the feed-self placement share one forbid list.
            CMCSDK.setForbidShowNetworkFirmIdList(AdConfig.mAdConfigBean.getFeedID(), new ArrayList<>(limitFirmIdList));
            CMCSDK.setForbidShowNetworkFirmIdList(AdConfig.mAdConfigBean.getFeedSelfID(), new ArrayList<>(limitFirmIdList));

        }
    }


    /**
     * 添加广告到限制平台集合
     */
    public final void addForbiddenNetworks(HashSet<String> limitAds, String key) {
        // A null set is replaced only in this local variable, so in that case the additions do not
        // reach the caller. The limit methods always pass a non-null set.
        if (limitAds == null) {
            limitAds = new HashSet<>();
        }
        // Maps a NetworkType name to the firm ID strings CMCSDK uses. "dm", "tt" and "sigmob" each
        // add two IDs, and "funlink" and "yd" add the same one. Names without a case add nothing,
        // so those networks are never forbidden by interval.
        switch (key) {
            case "youtui":
                limitAds.add("102596");
                break;
            case "admate":
                limitAds.add("101982");
                break;
            case "xh":
                limitAds.add("102696");
                break;
            case "klevin":
                limitAds.add("51");
                break;
            case "funlink":
            case "yd":
                limitAds.add("101810");
                break;
            case "wm":
                limitAds.add("101806");
                break;
            case "octopus":
                limitAds.add("101878");
                break;
            case "lx":
                limitAds.add("101814");
                break;
            case "mg":
                limitAds.add("102530");
                break;
            case "cx":
                limitAds.add("102187");
                break;
            case "dm":
                limitAds.add("102547");
                limitAds.add("102675");
                break;
            case "biz":
                limitAds.add("101886");
                break;
            case "tt":
                limitAds.add("15");
                limitAds.add("46");
                break;
            case "gdt":
                limitAds.add("8");
                break;
            case "ks":
                limitAds.add("28");
                break;
            case "bd":
                limitAds.add("22");
                break;
            case "tobid":
                limitAds.add("102112");
                break;
            case "sigmob":
                limitAds.add("29");
                limitAds.add("101971");
                break;
            case "mintegral":
                limitAds.add("6");
                break;
            case "topon":
                limitAds.add("66");
                break;
            // Unknown keys fall through silently; only the caller's base list can forbid such a
            // network.
            default:
                break;
        }
    }
}
