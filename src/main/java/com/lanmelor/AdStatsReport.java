/*
 * Builds the parameters for an ad statistics upload by merging base and user parameters, adding a
 * "stats" array that a subclass builds from the ad resource set, and turning the result into JSON.
 * The JSON text is logged along with the elapsed time, then encrypted into the "data" field of the
 * base parameters, which is what the method returns. Subclasses supply only buildStatsArray. The
 * constants hold the numeric ad type codes that getAdTypeId returns and the key names for stats
 * entries.
 */
package com.lanmelor;

import com.hz.sdk.core.json.JSet;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stats for ad request.
 */
public abstract class AdStatsReport extends AdRequester {
  /**
   * Resources whose stats are reported; it may be null, in which case no "stats" entry is sent.
   */
  public final JSet<AdBizInfoEntity> adResourceSet;

  public static final int REWARDED_VIDEO_TYPE = 1;
  public static final int FULL_VIDEO_TYPE = 2;
  public static final int SPLASH_TYPE = 3;
  public static final int BANNER_TYPE = 4;
  public static final int INTERSTITIAL_TYPE = 5;
  public static final int NATIVE_EXPRESS_TYPE = 6;
  public static final int DRAW_VIDEO_TYPE = 7;
  public static final int CUSTOM_REWARDED_VIDEO_TYPE = 8;
  public static final int NOVEL_VIDEO_TYPE = 11;
  public static final String AD_TYPE = "adType";
  public static final String SHOW_NUM = "showNum";
  public static final String CLICK_NUM = "clickNum";
  public static final String CLOSE_NUM = "closeNum";
  public static final String SKIP_NUM = "skipNum";
  public static final String FINISH_PLAY_NUM = "finishPlayNum";
  public static final String REWARD_PLAY_NUM = "rewardPlayNum";
  public static final String ADP_ID = "adpId";
  public static final String PLACE_ID = "placeId";
  public static final String REQUEST_NUM = "requestNum ";
  public static final String LOAD_AD_SUC_NUM = "loadAdSucNum";
  public static final String LOAD_AD_FAIL_NUM = "loadAdFailNum";
  public static final String ADP = "adp";

  public AdStatsReport(JSet<AdBizInfoEntity> adResourceSet) {
    this.adResourceSet = adResourceSet;
  }

  @Override
  public Map<String, Object> buildParams() throws Throwable {
    long timeStart = System.currentTimeMillis();
    Map<String, Object> localParams = buildBaseParams();
    Map<String, Object> extraParams = buildUserParams();
    // A null or empty set leaves the "stats" key out altogether, and buildStatsArray is never
    // called for it.
    if (adResourceSet != null && adResourceSet.size() > 0) {
      extraParams.put("stats", buildStatsArray(adResourceSet));
    }
    // Only the user parameters, plus any stats, are serialized; the same string is logged and then
    // encrypted, so the log shows the plain payload.
    JSONObject dataJsonObj = new JSONObject(extraParams);
    String dataStr = dataJsonObj.toString();
    // The elapsed time covers parameter building and serialization but not the encryption on the
    // next line.
    HzLogger.infoDefault("[stat] ," + getRequestName() + " data: " + dataStr + ", time:" + (System.currentTimeMillis() - timeStart));
    localParams.put("data", encryptData(dataStr, "YOUR_APP_KEY"));
    return localParams;
  }

  /**
   * Builds the stats array for the given ad resources.
   */
  public abstract JSONArray buildStatsArray(JSet<AdBizInfoEntity> adStatJset) throws Throwable;

  /**
   * get ad type id.
   *
   * @param adType ad type name
   * @return ad type id
   */
  public int getAdTypeId(String adType) {
    // Matching is exact and case sensitive: "banner" gives 4 and "novelVideo" gives 11, but
    // "drawVideo" gives 0 because only "drawvideo" matches. Any unknown name gives 0, and a null
    // name throws NullPointerException when the switch runs.
    switch (adType) {
      case "fullVideo":
        return FULL_VIDEO_TYPE;
      case "interstitial":
        return INTERSTITIAL_TYPE;
      case "splash":
        return SPLASH_TYPE;
      case "rewardedVideo":
        return REWARDED_VIDEO_TYPE;
      case "customRewardedVideo":
        return CUSTOM_REWARDED_VIDEO_TYPE;
      case "banner":
        return BANNER_TYPE;
      case "nativeExpress":
        return NATIVE_EXPRESS_TYPE;
      case "drawvideo":
        return DRAW_VIDEO_TYPE;
      case "novelVideo":
        return NOVEL_VIDEO_TYPE;
      default:
        return 0;
    }
  }
}
