/*
 * Holds one ad or app-update record parsed from JSON, with the JSON constructor as its main entry.
 * It reads isForce and isNoAds from the top level and all other fields from the first element of
 * the info array, leaving defaults when that array is missing or empty. Nested objects become
 * AppInfo2, AdAction and FeedCard through Gson2 and AdResponse.AdPayload through its own
 * constructor. parseListItem builds the FeedCard from the same info object, and getValidEncourage
 * hands that card out only when it carries a video URL.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ad.model.AdResponse;
import novel.sdk.business.download.app.info.bean.AppInfo2;

public class AppUpdateInfo {
    public String style;//广告样式
    public int prefetchUpload;//是否提前上报

    public String lpRealUrl;//广告链接地址
    public String name;
    public String userImage;// 用户图片url
    /**
     * Set by parseListItem; null when no card could be decoded.
     */
    public FeedCard listItem;
    public String title;//广告标题
    public String description;

    public AppInfo2 appInfo;
    @JsonField("operate")
    public AdAction operate;
    public int level;
    public String downloadUrl;//下载链接
    /**
     * True only when the top-level isForce is 1; also copied into listItem.enabled.
     */
    public boolean isForce;
    public String apkName;
    public int noAds;// 是否去广告

    public String jumpUrl;//跳转地址
    /**
     * Starts empty so a record without images still has a list to iterate.
     */
    public List<String> images = new ArrayList<String>();

    public String tplName;// 模板名
    public String tplType;
    public String adId;
    public String deeplinkCmd;
    /** The ad's corner label. */
    public String label;
    public String chargeUrl;
    public JSONArray monitorUrls;
    public JSONObject content;
    public AdResponse.AdPayload contentInfo;

    public AppUpdateInfo() {
    }

    public AppUpdateInfo(JSONObject json) {
        // A null json leaves every field at its default.
        if (json == null) {
            return;
        }
        // Any exception is logged and ends parsing, so later fields, noAds included, keep their
        // defaults.
        try {
            isForce = json.optInt("isForce") == 1;
            JSONArray infoArr = json.optJSONArray("info");
            if (infoArr != null && infoArr.length() > 0) {
                // Only the first info entry is used; if it is not an object, info is null and the
                // outer catch ends parsing.
                JSONObject info = infoArr.optJSONObject(0);
                // Missing keys yield empty strings from optString and 0 from optInt, not null.
                style = info.optString("style");
                prefetchUpload = info.optInt("prefetch_upload");
                lpRealUrl = info.optString("lp_real_url");
                title = info.optString("title");
                String desc = info.optString("desc");
                description = desc;
                name = info.optString("name");
                userImage = info.optString("user_img");
                jumpUrl = info.optString("jumpurl");
                downloadUrl = info.optString("download_url");
                info.optString("app_name");
                apkName = info.optString("apk_name");
                tplName = info.optString("tpl_name");
                JSONObject appInfoObject = info.optJSONObject("app_info");
                // A failed Gson2 parse is swallowed and leaves appInfo null.
                if (appInfo == null && appInfoObject != null) {
                    Gson2 appInfoGson = new Gson2();
                    AppInfo2 parsedAppInfo = null;
                    if (!TextUtils.isEmpty(appInfoObject.toString())) {
                        try {
                            parsedAppInfo = appInfoGson.fromJson(appInfoObject.toString(), AppInfo2.class);
                        } catch (Exception e) {
                        }
                    }
                    appInfo = parsedAppInfo;
                }
                String operate = info.optString("operate");
                // optString also turns a nested object into its JSON text, so operate may arrive
                // as an object or as a string holding JSON.
                this.operate = new Gson2().fromJson(operate, AppUpdateInfo.AdAction.class);

                JSONArray arr = info.optJSONArray("images");
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        // Each entry is cast to String; a non-string entry throws into the outer
                        // catch.
                        images.add((String) arr.get(i));
                    }
                }
                chargeUrl = info.optString("charge_url");
                monitorUrls = info.optJSONArray("monitor_url"); // 监测上报链接
                content = info.optJSONObject("content");
                if (content != null) {
                    // contentInfo stays null when there is no content object.
                    contentInfo = new AdResponse.AdPayload(content);
                }
                deeplinkCmd = info.optString("deeplink_cmd");
                // The whole info object is decoded again, this time as a FeedCard.
                parseListItem(info, isForce);

            }
            noAds = json.optInt("isNoAds", 0);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    /**
     * Converts obj back to text and decodes it as a FeedCard, then takes prefetchUpload from obj,
     * puts lp_real_url into sourceName and adds rating info when encourage_info exists. If
     * decoding fails, listItem ends up null; otherwise enabled is set to isForce.
     */
    public final void parseListItem(JSONObject obj, boolean isForce) {
        FeedCard item = null;
        if (obj != null) {
            String str = null;
            JSONObject encourageObject = null;
            try {
                str = obj.toString();
                encourageObject = obj.optJSONObject("encourage_info");
            } catch (OutOfMemoryError e) {
            }
            if (!TextUtils.isEmpty(str)) {
                Gson2 gson = new Gson2();
                try {
                    item = gson.fromJson(str, FeedCard.class);
                    item.prefetchUpload = obj.optInt("prefetch_upload");
                    item.sourceName = obj.optString("lp_real_url");
                    if(encourageObject!=null){
                        item.ratingInfo = new FeedCard.RatingInfo(encourageObject);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        listItem = item;
        if (listItem != null) {
            listItem.enabled = isForce;
        }
    }

    //获取激励视频数据，需要判断视频信息
    public FeedCard getValidEncourage() {
        // A card without a video URL counts as no rewarded-video data, so callers get null.
        if (listItem != null && listItem.videoInfo != null && !TextUtils.isEmpty(listItem.videoInfo.videoUrl)) {
            return listItem;
        }
        return null;
    }

    public AdResponse.AdPayload getContentInfo() {
        return contentInfo;
    }

    /**
     * Decoded by Gson2 from the operate value in the constructor.
     */
    public static class AdAction {
        @JsonField("type")
        public String type;
        @JsonField("button")
        public ActionButton button;
        @JsonField("desc")
        public ActionDesc desc;
        @JsonField("app_info")
        public AppInfo2 appInfo;

        public static class ActionDesc {
            @JsonField("text")
            public String text;
        }

        public static class ActionButton {
            @JsonField("text")
            public String text;
            @JsonField("cmd")
            public String cmd;
        }

    }
}
