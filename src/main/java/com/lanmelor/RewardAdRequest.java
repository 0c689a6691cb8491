/*
 * Builds a "rewardad" network request that carries one data parameter, and parses its reply into
 * an AdDetail. Parsing reads the first data entry, takes its first ad_info object and parses that
 * object's "info" string as JSON. From that JSON it pulls an optional extraParam value and maps
 * the first material's payload onto the ad's fields. Most missing or malformed levels make the
 * parser return null. An operate block whose app info fails AdValidator is reported and also
 * yields null.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model.AdDetail;
import app.ad.model.AdResponse;

public class RewardAdRequest extends NetworkTask<AdDetail> implements ApiRequest {
    private static final String CHILD_KEY_MATERIAL = "material";
    public String data;

    public RewardAdRequest(String data) {
        super("rewardad", RewardAdManager.REWARD_AD_REQUEST_TIMEOUT);
        // A null argument is stored as an empty string, so buildParams never sends a null value.
        this.data = data == null ? "" : data;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<>(1);
        params.add(new KeyValuePair("data", this.data));
        return params;
    }

    @Override
    public ApiRequest<AdDetail> createParser() {
        // The request serves as its own parser.
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo response2) {
        // Both arguments must be present, but only the second one's dataList is read below.
        if (response == null || response2 == null) {
            return null;
        }
        List<JSONObject> data = response2.dataList;
        if (data == null || data.size() <= 0) {
            return null;
        }
        JSONObject item = data.get(0);
        if (item == null) {
            return null;
        }
        JSONObject jSONObject2;
        try {
            JSONArray jSONArrayOptJSONArray2 = item.optJSONArray("ad_info");
            if (jSONArrayOptJSONArray2 == null) {
                return null;
            }
            item.optInt("video_sound");
            // getJSONObject throws on an empty ad_info array or a non-object first entry, and the
            // catch turns that into null.
            JSONObject jSONObject = jSONArrayOptJSONArray2.getJSONObject(0);
            if (jSONObject == null) {
                return null;
            }
            String strOptString = jSONObject.optString("info");
            String strOptString2 = jSONObject.optString("extra");
            jSONObject.optInt("close_time");
            // A non-empty extra that is not valid JSON throws, so the whole parse returns null.
            if (!TextUtils.isEmpty(strOptString2)) {
                new JSONObject(strOptString2).optInt("video_judge_time");
            }
            // info is itself a JSON string, so an empty or malformed info throws here and yields
            // null.
            jSONObject2 = new JSONObject(strOptString);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        String str = null;
        List<AppUpdateInfo> arrayList = null;
        try {
            jSONObject2.optString("id");
            JSONArray jSONArrayOptJSONArray3 = jSONObject2.optJSONArray("extra");
            if (jSONArrayOptJSONArray3 != null) {
                // Finds the first extra entry whose k is extraParam. A matching entry without v
                // throws, which skips material parsing, so the method returns null.
                int i = 0;
                while (true) {
                    if (i >= jSONArrayOptJSONArray3.length()) {
                        break;
                    }
                    JSONObject jSONObjectOptJSONObject2 = jSONArrayOptJSONArray3.optJSONObject(i);
                    if (jSONObjectOptJSONObject2 != null && "extraParam".equals(jSONObjectOptJSONObject2.optString("k"))) {
                        str = jSONObjectOptJSONObject2.getString("v");
                        break;
                    }
                    i++;
                }
            }
            JSONArray jSONArrayOptJSONArray = jSONObject2.getJSONArray(CHILD_KEY_MATERIAL);
            // The list is created only after material is found. A null list below therefore means
            // the outer parse failed, while an empty list means the array had no usable first
            // entry.
            arrayList = new ArrayList<>();
            try {
                int i2 = 0;
                while (true) {
                    if (i2 >= jSONArrayOptJSONArray.length()) {
                        break;
                    }
                    arrayList.add(new AppUpdateInfo(jSONArrayOptJSONArray.getJSONObject(i2)));
                    i2++;
                }
            } catch (JSONException e2) {
                // keep the materials parsed before the failing entry
            }
        } catch (JSONException e) {
            // a missing "material" array leaves no materials
        }
        if (arrayList == null || arrayList.size() <= 0) {
            return null;
        }
        // Only the first material is used, and its content must convert through getContentInfo
        // into a payload.
        AppUpdateInfo appUpdateInfo = arrayList.get(0);
        if (appUpdateInfo == null || appUpdateInfo.content == null) {
            return null;
        }
        AdResponse.AdPayload payloadArray = appUpdateInfo.getContentInfo();
        if (payloadArray == null) {
            return null;
        }
        AdDetail adDetail = new AdDetail();
        adDetail.tplName = appUpdateInfo.tplName;
        adDetail.tplType = appUpdateInfo.tplType;
        adDetail.maxWaitMs = 2000;
        adDetail.video = payloadArray.video;
        // The payload must carry video and common, because unlike encourage and operate they are
        // not null-checked.
        adDetail.videoUrl = payloadArray.video.url;
        adDetail.iconUrl = payloadArray.common.brandUrl;
        adDetail.brandName = payloadArray.common.brandName;
        adDetail.title = payloadArray.common.title;
        if (payloadArray.encourage != null) {
            adDetail.score = payloadArray.encourage.score;
            adDetail.commentCount = payloadArray.encourage.comments;
        }
        // packageName stays empty unless an operate block supplies one.
        adDetail.packageName = "";
        if (!TextUtils.isEmpty(str)) {
            adDetail.extra = str;
        }
        if (payloadArray.operate != null) {
            adDetail.actionType = payloadArray.operate.type;
            adDetail.description = payloadArray.operate.desc;
            adDetail.downloadUrl = payloadArray.operate.url;
            adDetail.packageName = payloadArray.operate.packageName;
            adDetail.appInfo = payloadArray.operate.appInfo;
            // Invalid app info is reported with the extra value, and the ad is dropped.
            if (!AdValidator.isValid(adDetail.appInfo)) {
                AdReporter.report(adDetail.extra, null);
                return null;
            }
        }
        adDetail.applyPayload(payloadArray);
        // A non-null material adId replaces any adId that applyPayload set; a null one leaves it
        // unchanged.
        if (appUpdateInfo.adId != null) {
            adDetail.adId = appUpdateInfo.adId;
        }
        return adDetail;
    }
}
