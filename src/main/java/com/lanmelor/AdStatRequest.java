/*
 * Base class for ad statistics requests. buildParams merges the common parameters with user
 * parameters and a "stats" array that a subclass builds from the business-info set. It then
 * serialises the merged map to JSON, logs it with the time taken, encrypts it and sends it as the
 * single "data" parameter. getAdTypeCode turns an ad-type string into the numeric code used in the
 * stats.
 */
package com.lanmelor;

import com.hz.sdk.core.json.JSet;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AdStatRequest extends AdRequester {

    /**
     * Key names that subclasses use when writing per-ad counters into the stats array.
     */
    public static final String SHOW_NUM = "showNum";
    public static final String CLICK_NUM = "clickNum";
    public static final String FINISH_PLAY_NUM = "finishPlayNum";
    public static final String PLACE_ID = "placeId";
    public static final String SKIP_NUM = "skipNum";
    public static final String REWARD_PLAY_NUM = "rewardPlayNum";
    public static final String LOAD_AD_SUC_NUM = "loadAdSucNum";
    public static final String LOAD_AD_FAIL_NUM = "loadAdFailNum";
    public static final String AD_TYPE = "adType";
    public static final String AD_PLATFORM = "adp";
    public static final String ADP_ID = "adpId";

    /**
     * Numeric ad-type codes returned by getAdTypeCode and reported to the stats service.
     */
    public static final int TYPE_REWARDED_VIDEO = 1; // 激励视频
    public static final int TYPE_FULL_VIDEO = 2; //　全屏视频
    public static final int TYPE_SPLASH = 3; // 开屏
    public static final int TYPE_BANNER = 4; // banner广告
    public static final int TYPE_INTERSTITIAL = 5; // 插屏广告
    public static final int TYPE_NATIVE_EXPRESS = 6; // 原生模版广告
    public static final int TYPE_DRAW_VIDEO = 7; // 信息流广告
    public static final String CLOSE_NUM = "closeNum";
    public static final int TYPE_CUSTOM_REWARDED_VIDEO = 8;
    public static final int TYPE_NOVEL_VIDEO = 11;
    public static final String REQUEST_NUM = "requestNum ";

    public final JSet<AdBizInfo> adBizInfos;

    public AdStatRequest(JSet<AdBizInfo> adBizInfos) {
        this.adBizInfos = adBizInfos;
    }

    @Override
    public Map<String, Object> buildParams() throws Throwable {
        long start = System.currentTimeMillis();

        Map<String, Object> params = buildBaseParams();
        Map<String, Object> extraParams = buildUserParams();
        // A null or empty set sends no "stats" key at all, rather than an empty array.
        if(this.adBizInfos != null && this.adBizInfos.size() > 0) {
            extraParams.put("stats", buildStats(this.adBizInfos));
        }

        // Only the user parameters and stats are serialised and encrypted; the base parameters
        // travel in the clear alongside "data".
        JSONObject extraParamsJson = new JSONObject(extraParams);
        String dataString = extraParamsJson.toString();

        // The logged time covers everything from the start of the method up to serialisation,
        // including the subclass's buildStats.
        HzLogger.infoDefault("[stat] ," + getRequestName() + " data: " +
                dataString + ", time:"
                + (System.currentTimeMillis() - start));

        // The encrypted string replaces the plain JSON, so the server sees only "data" plus the
        // base parameters.
        String dataEncrypt = AdRequester.encryptData(dataString, "YOUR_SIGN_KEY");
        params.put("data", dataEncrypt);

        return params;
    }

    /**
     * Subclasses turn each business-info entry into one JSON element; any throwable propagates out
     * of buildParams.
     */
    public abstract JSONArray buildStats(JSet<AdBizInfo> adBizInfos) throws Throwable;

    /**
     * Matching is exact and case-sensitive. "drawvideo" gives 7, but "drawVideo" falls through and
     * gives 0. A null type throws NullPointerException, because switch on a String dereferences
     * it.
     */
    public int getAdTypeCode(String type) {
        int typeCode = 0;
        switch (type) {
            case "banner": // banner广告
                typeCode = TYPE_BANNER;
                break;
            case "splash": // 开屏
                typeCode = TYPE_SPLASH;
                break;
            case "fullVideo": // 全屏视频
                typeCode = TYPE_FULL_VIDEO;
                break;
            case "rewardedVideo": // 激励视频
                typeCode = TYPE_REWARDED_VIDEO;
                break;
            case "interstitial": // 插屏广告
                typeCode = TYPE_INTERSTITIAL;
                break;
            case "nativeExpress": // 原生模版广告
                typeCode = TYPE_NATIVE_EXPRESS;
                break;
            case "drawvideo": // 信息流广告
                typeCode = TYPE_DRAW_VIDEO;
                break;
            case "customRewardedVideo":
                typeCode = TYPE_CUSTOM_REWARDED_VIDEO;
                break;
            case "novelVideo":
                typeCode = TYPE_NOVEL_VIDEO;
                break;
            // Unknown types keep the initial 0, which no TYPE_ constant uses.
            default: //未知

            }
        return typeCode;
    }
}
