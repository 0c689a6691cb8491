/*
 * Static helpers for an ad adapter built on AMSdk. initSdk starts the SDK at most once per
 * process, guarded by an AtomicBoolean. getInt calls getString, which calls getObject, which reads
 * a key from server extras first and falls back to local extras. createAdInfo and buildEcpmExtras
 * both get their eCPM from resolveEcpm, so a null callback gives -1 or no data. AdapterKeys holds
 * the key names used for these lookups and for values passed back to the platform.
 */
package com.hz.ad.sdk.topon.unionad;

import android.content.Context;
import android.text.TextUtils;

import com.aggmoread.sdk.client.AMAdConfig;
import com.aggmoread.sdk.client.AMAdInterface;
import com.aggmoread.sdk.client.AMCustomController;
import com.aggmoread.sdk.client.AMSdk;
import com.lanmelor.AdLog;
import com.lanmelor.WeightedText;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AMTAdapterGlobal {

    /**
     * 初始化SDK:只会执行一次
     */
    public static AtomicBoolean sInitialized = new AtomicBoolean();

    /**
     * 创建返回信息
     */
    public static WeightedText createAdInfo(AMAdInterface callbackInfo) {
        WeightedText weightedText = new WeightedText();
        // A null callback gives a WeightedText with its default field values.
        if (callbackInfo != null) {
            weightedText.text = callbackInfo.getSource();
            // The weight is the eCPM as a double from resolveEcpm.
            weightedText.weight = resolveEcpm(callbackInfo);
        }

        return weightedText;
    }

    /**
     * 初始化:只会执行一次
     */
    public synchronized static void initSdk(Context context) {
        AdLog.logInfo("initSDk", "init enter");
        // compareAndSet flips the flag once, so later calls only log; because the flag is set
        // before AMSdk.init, a failed init is not retried.
        if (sInitialized.compareAndSet(false, true)) {
            AMSdk.init(context, new AMAdConfig.Builder().setCustomController(new AMCustomController() {
                @Override
                public boolean canUsePhoneState() {
                    return super.canUsePhoneState();
                }
            }).build());
        }
    }

    /**
     * 获取对象
     */
    public static Object getObject(Map<String, Object> serverExtra, Map<String, Object> localExtra, String key) {
        Object localValue = null;
        // Only key presence is checked, not the value, so a key mapped to null still counts as
        // present.
        boolean isContainsKey = localExtra != null && localExtra.containsKey(key);
        if (isContainsKey) {
            localValue = localExtra.get(key);
        }
        // For example, if serverExtra maps the key to null and localExtra maps it to "5", the
        // result is null, because the server key exists.
        isContainsKey = serverExtra != null && serverExtra.containsKey(key);
        //优先取 Server端下发的参数，没有该Key时取Client端参数
        return isContainsKey ? serverExtra.get(key) : localValue;
    }

    /**
     * eCPM解析策略
     **/
    public static double resolveEcpm(AMAdInterface callbackInfo) {
        // A null callback gives -1; an int eCPM such as 150 becomes 150.0.
        int ecpm_client = callbackInfo != null ? callbackInfo.getEcpm() : -1;
        double ecpm = ecpm_client;
        AdLog.logDebug("xxx", "final ecpm = " + ecpm_client);
        return ecpm;
    }

    /**
     * 获取字符串
     */
    public static String getString(Map<String, Object> serverExtra, Map<String, Object> localExtra, String key) {
        Object object = getObject(serverExtra, localExtra, key);
        return object != null ? object.toString() : null;
    }

    /**
     * UnionAd ECPM Info
     */
    public static Map<String, Object> buildEcpmExtras(AMAdInterface interfaceEcpm) {
        if (interfaceEcpm != null) {
            // Only logs the placement id read from the ad extras; the returned map holds just the
            // eCPM.
            AdLog.logDebug("xxx", "slot_id = " + interfaceEcpm.getAdExtras().getData("EXTRA_network_placementId"));
            double ecpm = resolveEcpm(interfaceEcpm);
            Map<String, Object> mapExtra = new HashMap<>();
            // Stored as text, e.g. eCPM 150 is stored as "150.0".
            mapExtra.put(AdapterKeys.ExtrasKey.UNION_AD_ECPM, String.valueOf(ecpm)); // ecpm
            return mapExtra;
        }

        // A null input gives null, not an empty map.
        return null;
    }

    /**
     * 广告的Int类型的参数Key Value 值
     */
    public static int getInt(Map<String, Object> serverExtra, Map<String, Object> localExtra, String key, int globalKey) {
        String value = getString(serverExtra, localExtra, key);
        // A missing, null or empty value falls back to the given default; a non-numeric string
        // throws NumberFormatException, while "3" gives 3.
        if (TextUtils.isEmpty(value)) {
            return globalKey;
        }
        return Integer.parseInt(value);
    }

    /**
     * 广告SDK的版本号
     */
    public static String getSdkVersion() {
        return AMSdk.getSdkVersion();
    }

    /**
     * 广告的商名字
     */
    public static String getNetworkName() {
        return "UnionSDK Custom";
    }

    public static String emptyValue() {
        return "";
    }

    /**
     * The LOCAL_KEY names are keys read from the extras maps with getString and getInt; ExtrasKey
     * holds the names for values passed back to the ad platform.
     */
    public interface AdapterKeys {
        // LocalExtra
        public static final String LOCAL_KEY_SLOTID = "slot_id";// 广告位ID
        public static final String LOCAL_KEY_INTERSITIAL_FULLSCREEN = "is_fullscreen";// 插屏样式
        public static final String LOCAL_KEY_REQUEST_COUNT = "request_count";// 此广告位返回广告个数
        public static final String LOCAL_KEY_REWARD_LISTENER = "ad_reward_listener";
        public static final String LOCAL_KEY_FEED_UNITTYPE = "unit_type";
        public static final String LOCAL_KEY_BANNER_REFRESH = "refresh";// 控制轮播
        public static final String LOCAL_KEY_VIDEO_PROGRESSBAR = "video_needProgressBar";// 激励视频
        public static final String LOCAL_KEY_VIDEO_ENABLE_DETAILPAGE = "video_enableDetailPage";
        public static final String LOCAL_KEY_VIDEO_ENABLE_USERCONTROL = "video_enableUserControl";
        public static final String LOCAL_KEY_VIDEO_NEEX_COVER = "video_needCoverImage";
        public static final String LOCAL_KEY_VIDEO_AUTOPLAY = "video_autoplay";
        public static final String LOCAL_KEY_VIDEO_MUTED = "video_muted";

        /**
         * 返回给广告平台的字段KEY
         */
        interface ExtrasKey {
            public static final String UNION_SLOT_ID = "EXTRA_network_placementId";// 平台定义广告位Id
            public static final String UNION_AD_SOURCE = "EXTRA_KEY_network_name";// 广告商类型
            /**
             * Key under which buildEcpmExtras stores the eCPM string.
             */
            public static final String UNION_AD_ECPM = "ad_topon_ecpm";
        }
    }

}
