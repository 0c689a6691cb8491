/*
 * Builds ad-event records from AdInfo3 data and delivers them on two paths. Bid results, stat
 * nodes and feed info are assembled as maps and passed straight to the risk SDK. Place, action,
 * node, show, request and error reports are instead built into AdBizInfo or AdErrorRecord objects
 * on background tasks and handed to the matching event, action, global-stat or error manager. The
 * singleton's init flushes pending ad and node events, initializes global stats, and registers a
 * connectivity receiver that retries ad events once the network is back. reportAdRequest feeds
 * both paths, ending each request event with an addAdStat call.
 */
package com.lanmelor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.hz.ad.sdk.type.NetworkType;
import com.hz.sdk.core.utils.NetworkUtils;
import com.lanlara.risk.RiskSDKIml;
import com.lanlara.risk.utils.RiskLogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatUtils {
    /**
     * Eagerly created shared instance, returned by getInstance; init and the receiver state are
     * per instance, so callers use this one object.
     */
    public static AdStatUtils instance = new AdStatUtils();
    /**
     * Null until registerReceiver runs; once set it is the guard that prevents a second
     * registration.
     */
    public BroadcastReceiver connectivityReceiver;

    /**
     * Passes the caller's map unchanged to the risk SDK; any exception from getting the SDK or
     * from the update is printed and swallowed, so callers never see a failure.
     */
    public static void updateFeedInfo(Map<String, Object> map) {
        try {
            RiskSDKIml.Companion.getRiskSDKIml().onUpdateFeedInfo(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void reportLegacyShow(int adType, AdInfo3 info) {

    }

    /**
     * Sends one bid outcome to the risk SDK. A null adInfo sends nothing; every other failure
     * while building or sending is printed and dropped.
     */
    public static void reportBidResult(String adType, AdInfo3 adInfo, boolean success,String message) {
        if (adInfo == null) {
            return;
        }
        try {
            Map<String, Object> feedData = new HashMap<>();
            feedData.put("adType", getAdTypeCode(adType));
            // String ids that are null become "" so the map never carries null for adp, adSpaceId,
            // requestId or networkRequestId.
            feedData.put("adp", (adInfo.getNetworkPlacementId()!=null)? adInfo.getNetworkPlacementId():"");
            feedData.put("adSpaceId", (adInfo.getHzPlaceId()!=null)?adInfo.getHzPlaceId():"");
            feedData.put("priceType", adInfo.getPriceType());
            // The outcome is encoded as 1 for success and 2 for failure, not as a boolean.
            if(success){
                feedData.put("bidResult", 1);
            }else{
                feedData.put("bidResult", 2);
            }
            if(adInfo.getNetworkType()!=null){
                // The YD network is reported under the key "funlink"; other networks use their own
                // name, and a missing network type gives "".
                if(NetworkType.YD.getName().equals(adInfo.getNetworkType().getName())){
                    feedData.put("adProviderKey", "funlink");
                }else{
                    feedData.put("adProviderKey", adInfo.getNetworkType().getName());
                }
            }else{
                feedData.put("adProviderKey", "");
            }
            feedData.put("timestamp", System.currentTimeMillis());
            feedData.put("requestId", (adInfo.getTakuRequestId()!=null)?adInfo.getTakuRequestId():"");
            feedData.put("networkRequestId", (adInfo.getRequestId()!=null)?adInfo.getRequestId():"");
            // A segment id of 0 is sent as an empty string and any other id as the number, so this
            // key holds either a String or an int.
            feedData.put("segmentld", (adInfo.getSegmentId()!=0)?adInfo.getSegmentId():"");
            feedData.put("adSourceAdType", adInfo.getAdSourceAdType());
            feedData.put("adTogether", "TopOn");
            feedData.put("ecpm", adInfo.getEcpm());
            // The caller's message is put in as given, including null.
            feedData.put("errorJson", message);
            feedData.put("adSourceId", adInfo.getAdSourceId());
            feedData.put("encEcpmInfo", adInfo.getEncEcpmInfo());
            feedData.put("secretId", adInfo.getSecretId());
            feedData.put("customRule", adInfo.getCustomRule());

            RiskLogUtils.d("YDSDK_AdStatUtils_HZAdStat", "adBidInfoUpdate ===>" + feedData.toString());
            RiskSDKIml.Companion.getRiskSDKIml().adBidInfoUpdate(feedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one stat node to the risk SDK through adStatUpdate. It uses the same id, provider and
     * segment rules as reportBidResult and adds the action code, uuid, show id and trans id. A
     * null hzAdInfo sends nothing.
     */
    public static void addAdStat(String adType, AdInfo3 hzAdInfo, String type) {
        if (hzAdInfo == null) {
            return;
        }
        try {
            Map<String, Object> feedData = new HashMap<>();
            feedData.put("adType", getAdTypeCode(adType));
            feedData.put("adp", (hzAdInfo.getNetworkPlacementId()!=null)? hzAdInfo.getNetworkPlacementId():"");
            feedData.put("adSpaceId", (hzAdInfo.getHzPlaceId()!=null)?hzAdInfo.getHzPlaceId():"");
            // getActionCode switches on the string, so a null type throws a NullPointerException;
            // the catch below then drops the whole stat.
            feedData.put("atn", getActionCode(type));
            if(hzAdInfo.getNetworkType()!=null){
                if(NetworkType.YD.getName().equals(hzAdInfo.getNetworkType().getName())){
                    feedData.put("adProviderKey", "funlink");
                }else{
                    feedData.put("adProviderKey", hzAdInfo.getNetworkType().getName());
                }
            }else{
                feedData.put("adProviderKey", "");
            }

            feedData.put("requestId", (hzAdInfo.getTakuRequestId()!=null)?hzAdInfo.getTakuRequestId():"");
            feedData.put("networkRequestId", (hzAdInfo.getRequestId()!=null)?hzAdInfo.getRequestId():"");
            feedData.put("uuid", (hzAdInfo.getUuid()!=null)?hzAdInfo.getUuid():"");
            feedData.put("timestamp", System.currentTimeMillis());
            feedData.put("adShowId", (hzAdInfo.getShowId()!=null)?hzAdInfo.getShowId():"");
            feedData.put("segmentld", (hzAdInfo.getSegmentId()!=0)?hzAdInfo.getSegmentId():"");
            feedData.put("adSourceAdType", hzAdInfo.getAdSourceAdType());
            feedData.put("adTogether", "TopOn");
            feedData.put("adSourceId", hzAdInfo.getAdSourceId());
            feedData.put("priceType", hzAdInfo.getPriceType());
            feedData.put("transId", (hzAdInfo.getTransId()!=null?hzAdInfo.getTransId():""));
            // Only the show node carries the real ecpm. For example, a click stat sends ecpm as
            // "".
            if (TextUtils.equals(type, "HZ_AD_STAT_NODE_SHOW")) {
                feedData.put("ecpm", hzAdInfo.getEcpm());
            } else {
                feedData.put("ecpm", "");
            }
            RiskLogUtils.d("YDSDK_AdStatUtils_HZAdStat", "addAdStatYd ===>" +  feedData.toString());
            RiskSDKIml.Companion.getRiskSDKIml().adStatUpdate(feedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an ad type name to its numeric code using case-sensitive exact matches. fullVideo and
     * interstitial share code 5, and null or any unlisted name gives 0. For example, "splash"
     * gives 3 and "Splash" gives 0.
     */
    public static int getAdTypeCode(String type) {
            if ("rewardedVideo".equals(type)) {
                return 1;
            } else if ("fullVideo".equals(type)) {
                return 5;
            } else if ("nativeExpress".equals(type)) {
                return 6;
            } else if ("banner".equals(type)) {
                return 4;
            } else if ("interstitial".equals(type)) {
                return 5;
            } else if ("splash".equals(type)) {
                return 3;
            } else if ("drawvideo".equals(type)) {
                return 7;
            } else {
                return 0;
            }
    }

    /**
     * Maps a stat node name to the action code 1 to 7 in the order show, click, skip, play reward,
     * play end, close, play error. Any other non-null name gives 0, while null throws from the
     * string switch.
     */
    public static int getActionCode(String type) {
        switch (type) {
            case "HZ_AD_STAT_NODE_SHOW":
                return 1;
            case "HZ_AD_STAT_NODE_CLICK":
                return 2;
            case "HZ_AD_STAT_NODE_SKIP":
                return 3;
            case "HZ_AD_STAT_NODE_PLAY_REWARD":
                return 4;
            case "HZ_AD_STAT_NODE_PLAY_END":
                return 5;
            case "HZ_AD_STAT_NODE_CLOSE":
                return 6;
            case "HZ_AD_STAT_NODE_PLAY_ERROR":
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Registers at most one receiver for this instance. It needs MediaSdk's context to be
     * available at call time, because the receiver is registered on that context.
     */
    private void registerReceiver() {
        if (connectivityReceiver != null) {
            return;
        }

        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Connectivity broadcasts also arrive on disconnect, so the retry runs only when
                // NetworkUtils reports a connection at that moment.
                if (NetworkUtils.isNetworkConnected(context)) {
                    onNetworkConnected();
                }
            }
        };
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        MediaSdk.getInstance().getContext().registerReceiver(connectivityReceiver, connectivityFilter);
    }

    public static void refreshAds() {
        AdShowStatManager.getInstance().loadAndUpload();
    }

    /**
     * The flush and global-stat init run on a background task, while the receiver is registered
     * right away on the calling thread. Registration therefore does not wait for the flushes to
     * finish.
     */
    public void init() {
        AppExecutors.getInstance().executeTask(new Task2() {
            @Override
            public void work(Object... params) {
                AdEventManager.getInstance().flush();
                NodeEventManager.getInstance().flush();
                AdGlobalStatManager.getInstance().init();
            }
        });
        registerReceiver();

    }

    /**
     * Triggered by the connectivity receiver; it asks AdEventManager to resend the events it still
     * holds.
     */
    public static void onNetworkConnected() {
        AdEventManager.getInstance().retryEvents();
    }

    public static AdStatUtils getInstance() {
        return instance;
    }
    /**
     * Queues a place-level record that carries only the ad type, place id and action type, and
     * passes it to AdGlobalStatManager.
     */
    public static void reportPlaceStat(final String adSpaceType, final String placeId, final String type) {
        AppExecutors.getInstance().executeSerial(new BackgroundWork(adSpaceType, placeId, type) {
            @Override
            public void work(Object... params) {
                // work reads the constructor arguments back from params by position, so the order
                // given to BackgroundWork must match these indexes and casts.
                String adSpaceType = (String) params[0];
                String placeId = (String) params[1];
                String type = (String) params[2];
                AdBizInfo adBizInfo = new AdBizInfo();
                adBizInfo.adType = adSpaceType;
                adBizInfo.placeId = placeId;
                adBizInfo.actionType = type;
                AdGlobalStatManager.getInstance().addBizInfo(adBizInfo);
            }
        });
    }
    /**
     * Records a user action against an ad. adInfo is dereferenced without a check, so a null
     * adInfo throws inside the task before anything is reported.
     */
    public static void reportAdAction(final String adSpaceType, final AdInfo3 adInfo, final String type) {
        AppExecutors.getInstance().executeSerial(new BackgroundWork(adSpaceType, adInfo, type) {
            @Override
            public void work(Object... params) {
                String adSpaceType = (String) params[0];
                AdInfo3 adInfo = (AdInfo3) params[1];
                String type = (String) params[2];
                AdBizInfo bizInfo = new AdBizInfo();
                bizInfo.adType = adSpaceType;
                bizInfo.adId = adInfo.getNetworkPlacementId();
                bizInfo.placeId = adInfo.getPlaceId();
                bizInfo.adShowId = adInfo.getShowId();
                bizInfo.actionType = type;
                ActionEventManager.getInstance().reportAction(bizInfo);
            }
        });
    }
    /**
     * Reports a failure from one ad source as reportType 0. The message joins adp, ad space type
     * and source on separate lines before the error's display string, for example
     * "adp:p1\nadSpaceType:banner\nadSource:s2\n" followed by the error text.
     */
    public static void reportAdSourceError(final String adSpaceType, final String adp, final String adSource, final String placeId, final AdError2 adError) {
        AppExecutors.getInstance().executeSingleIo(new BackgroundWork(adSpaceType, adp, adSource, placeId, adError) {
            @Override
            public void work(Object... params) {
                String adSpace = (String) params[0];
                String adp = (String) params[1];
                String adSource = (String) params[2];
                String placeId = (String) params[3];
                AdError2 error = (AdError2) params[4];
                AdErrorRecord errorRecord = new AdErrorRecord();
                // The code comes from the captured adError while the text comes from params[4];
                // both refer to the same argument.
                errorRecord.errorCode = adError.getErrorCode();
                errorRecord.errorMsg = "adp:" + adp + "\n" + "adSpaceType:" + adSpace + "\n" + "adSource:" + adSource + "\n" + error.toDisplayString();
                errorRecord.placeId = placeId;
                errorRecord.adp = adp;
                errorRecord.adSpaceType = adSpace;
                errorRecord.adSource = adSource;
                errorRecord.timestamp = System.currentTimeMillis();
                errorRecord.reportType = 0;
                ErrorReporter2.getInstance().report(errorRecord);
            }
        });
    }
    /**
     * Reports a general ad error as reportType 1. The first argument is stored as errorType, not
     * as ad space type, and the message is the raw error message without the adp and source
     * prefix.
     */
    public static void reportAdError(final String errorType, final String adp, final String placeId, final AdError2 adError) {
        AppExecutors.getInstance().executeSingleIo(new BackgroundWork(errorType, adp, placeId, adError) {
            @Override
            public void work(Object... params) {
                String adSpace = (String) params[0];
                String adp = (String) params[1];
                String placeId = (String) params[2];
                AdError2 error = (AdError2) params[3];
                AdErrorRecord errorRecord = new AdErrorRecord();
                errorRecord.errorType = adSpace;
                errorRecord.errorCode = error.getErrorCode();
                errorRecord.errorMsg = error.getErrorMsg();
                errorRecord.placeId = placeId;
                errorRecord.adp = adp;
                errorRecord.timestamp = System.currentTimeMillis();
                errorRecord.reportType = 1;
                ErrorReporter2.getInstance().report(errorRecord);
            }
        });
    }
    /**
     * Builds a node event. When adInfo is null, adType becomes "13" and the id and price fields
     * become "". rt, dt and it are read from the captured finals rather than from params.
     */
    public static void reportNodeEvent(final AdInfo3 adInfo, final String page, final String position, final long rt, final long dt, final long it) {
        AppExecutors.getInstance().executeSerial(new BackgroundWork(adInfo, page, position) {
            @Override
            public void work(Object... params) {
                AdInfo3 adInfo = (AdInfo3) params[0];
                String page = (String) params[1];
                String position = (String) params[2];
                AdBizInfo bizInfo = new AdBizInfo();
                bizInfo.adType = adInfo != null ? String.valueOf(adInfo.getAdType()) : "13";
                // adId and adpId both take the HZ place id here, unlike the show and request
                // reports, which use the network placement id for adId.
                bizInfo.adId = adInfo != null ? adInfo.getHzPlaceId() : "";
                bizInfo.adpId = adInfo != null ? adInfo.getHzPlaceId() : "";
                bizInfo.placeId = adInfo != null ? adInfo.getPlaceId() : "";
                // The app id must be numeric; otherwise parseInt throws NumberFormatException
                // inside the task and no event is reported.
                bizInfo.appId = Integer.parseInt(SdkInitializer3.getAppId());
                bizInfo.ecpm = adInfo != null ? adInfo.getEcpm() : "";
                bizInfo.icpm = adInfo != null ? adInfo.getIcpm() : "";
                bizInfo.actionType = page;
                bizInfo.tagId = position;
                bizInfo.timestamp = System.currentTimeMillis();
                bizInfo.startStamp = dt;
                bizInfo.endStamp = it;
                // load times above one minute are replaced by a random whole-second value below 40 s
                bizInfo.loadTime = rt > 60000 ? new Random().nextInt(40) * 1000 : rt;
                NodeEventManager.getInstance().reportEvent(bizInfo);
            }
        });
    }
    /**
     * Builds a full show record tolerant of a null adInfo, falling back to "" or 0 for each field,
     * and passes it to AdEventManager.reportShowEvent.
     */
    public static void reportShowStat(final String adSpaceType, final AdInfo3 adInfo, final String type, final long rt, final long dt, final long it) {
        AppExecutors.getInstance().executeSerial(new BackgroundWork(adSpaceType, adInfo, type) {
            @Override
            public void work(Object... params) {
                String adSpace = (String) params[0];
                AdInfo3 adInfo = (AdInfo3) params[1];
                String nodeName = (String) params[2];
                AdBizInfo bizInfo = new AdBizInfo();
                // createType records the active mediation: GRO_MORE gives 2, TOP_ON gives 1, and
                // any other name gives 0. getMediaName must not return null, since equals is
                // called on its result.
                if (MediaSdk.getInstance().getMediaName().equals("MEDIA_GRO_MORE")) {
                    bizInfo.createType = 2;
                } else if (MediaSdk.getInstance().getMediaName().equals("MEDIA_TOP_ON")) {
                    bizInfo.createType = 1;
                } else {
                    bizInfo.createType = 0;
                }
                bizInfo.adType = adSpace;
                bizInfo.adId = adInfo != null ? adInfo.getNetworkPlacementId() : "";
                bizInfo.adpId = adInfo != null ? adInfo.getHzPlaceId() : "";
                bizInfo.placeId = adInfo != null ? adInfo.getPlaceId() : "";
                bizInfo.adShowId = adInfo != null ? adInfo.getShowId() : "";
                bizInfo.adSourceId = adInfo != null ? adInfo.getAdSourceId() : "";
                bizInfo.adSourceIndex = adInfo != null ? adInfo.getAdSourceIndex() : 0;
                bizInfo.requestId = adInfo != null ? adInfo.getRequestId() : "";
                bizInfo.segmentId = adInfo != null ? adInfo.getSegmentId() : 0;
                bizInfo.segmentName = adInfo != null ? adInfo.getSegmentName() : "";
                bizInfo.aBTestId = adInfo != null ? adInfo.getAbTestId() : 0;
                bizInfo.expireTimestamp = adInfo != null ? adInfo.getExpireTimestamp() : 0;
                bizInfo.appId = Integer.parseInt(SdkInitializer3.getAppId());
                bizInfo.adProviderKey = (adInfo != null && adInfo.getNetworkType() != null) ? adInfo.getNetworkType().getName() : "";
                bizInfo.ecpm = adInfo != null ? adInfo.getEcpm() : "";
                bizInfo.actionType = nodeName;
                // A sentinel duration at or above Integer.MAX_VALUE is replaced with 2000 ms;
                // smaller values such as 1500 pass through unchanged.
                bizInfo.loadTime = rt >= Integer.MAX_VALUE ? 2000 : rt;
                bizInfo.startStamp = dt;
                bizInfo.endStamp = it;
                bizInfo.uuid = adInfo != null ? adInfo.getUuid() : "";
                bizInfo.timestamp = System.currentTimeMillis();
                // customJson is set only for a non-empty trans id, giving a one-key object such as
                // {"transId":"t1"}; otherwise it keeps whatever default AdBizInfo has.
                if(adInfo != null && !TextUtils.isEmpty(adInfo.getTransId())){
                    JSONObject json = new JSONObject();
                    try {
                        json.put("transId",adInfo.getTransId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bizInfo.customJson = json.toString();
                }
                AdEventManager.getInstance().reportShowEvent(bizInfo);
            }
        });
    }
    /**
     * @param adSpaceType 广告位类型
     * @param adInfo 广告信息
     * @param type 上报节点
     * @param rt 耗时
     */
    public static void reportAdRequest(final String adSpaceType, final AdInfo3 adInfo, final String type, final long rt, final long dt, final long it) {
        // Fills the same fields as reportShowStat and adds capSign from AdCrManager. The record
        // goes to reportAdEvent instead of reportShowEvent.
        AppExecutors.getInstance().executeSerial(new BackgroundWork(adSpaceType, adInfo, type) {
            @Override
            public void work(Object... params) {
                String adSpace = (String) params[0];
                AdInfo3 adInfo = (AdInfo3) params[1];
                String nodeName = (String) params[2];
                AdBizInfo bizInfo = new AdBizInfo();
                if (MediaSdk.getInstance().getMediaName().equals("MEDIA_GRO_MORE")) {
                    bizInfo.createType = 2;
                } else if (MediaSdk.getInstance().getMediaName().equals("MEDIA_TOP_ON")) {
                    bizInfo.createType = 1;
                } else {
                    bizInfo.createType = 0;
                }
                bizInfo.adType = adSpace;
                bizInfo.adId = adInfo != null ? adInfo.getNetworkPlacementId() : "";
                bizInfo.adpId = adInfo != null ? adInfo.getHzPlaceId() : "";
                bizInfo.placeId = adInfo != null ? adInfo.getPlaceId() : "";
                bizInfo.adShowId = adInfo != null ? adInfo.getShowId() : "";
                bizInfo.adSourceId = adInfo != null ? adInfo.getAdSourceId() : "";
                bizInfo.adSourceIndex = adInfo != null ? adInfo.getAdSourceIndex() : 0;
                bizInfo.requestId = adInfo != null ? adInfo.getRequestId() : "";
                bizInfo.segmentId = adInfo != null ? adInfo.getSegmentId() : 0;
                bizInfo.segmentName = adInfo != null ? adInfo.getSegmentName() : "";
                bizInfo.aBTestId = adInfo != null ? adInfo.getAbTestId() : 0;
                bizInfo.expireTimestamp = adInfo != null ? adInfo.getExpireTimestamp() : 0;
                // Sets adShowId a second time with the same expression as a few lines above; the
                // value is unchanged.
                bizInfo.adShowId = adInfo != null ? adInfo.getShowId() : "";
                bizInfo.appId = Integer.parseInt(SdkInitializer3.getAppId());
                bizInfo.adProviderKey = (adInfo != null && adInfo.getNetworkType() != null) ? adInfo.getNetworkType().getName() : "";
                bizInfo.ecpm = adInfo != null ? adInfo.getEcpm() : "";
                bizInfo.actionType = nodeName;
                bizInfo.loadTime = rt >= Integer.MAX_VALUE ? 2000 : rt;
                bizInfo.startStamp = dt;
                bizInfo.endStamp = it;
                bizInfo.uuid = adInfo != null ? adInfo.getUuid() : "";
                bizInfo.timestamp = System.currentTimeMillis();
                bizInfo.capSign = AdCrManager.getInstance().getAdUrl();
                if(adInfo != null && !TextUtils.isEmpty(adInfo.getTransId())){
                    JSONObject json = new JSONObject();
                    try {
                        json.put("transId",adInfo.getTransId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bizInfo.customJson = json.toString();
                }
                AdEventManager.getInstance().reportAdEvent(bizInfo);
                // The same node name is then sent as a stat through addAdStat. That path returns
                // early when adInfo is null, and names unknown to getActionCode give atn 0.
                AdStatUtils.addAdStat(adSpace, adInfo, nodeName);
            }
        });
    }
}
