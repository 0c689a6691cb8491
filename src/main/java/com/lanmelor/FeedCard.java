/*
 * Holds one feed card read from JSON, where each @JsonKey names the key its field maps to, such as
 * name into displayName and desc into description. Nested types hold the operate block, the video
 * block and rating data. Plain fields keep the card's position, order, source and display state.
 * The RatingInfo constructor is the only code here that reads a JSONObject directly.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import novel.sdk.business.download.app.info.bean.AppInfo2;

public class FeedCard {
    @JsonKey("name")
    public String displayName;

    @JsonKey("title")
    public String title;

    @JsonKey("style")
    public String style;

    @JsonKey("desc")
    public String description;

    @JsonKey("app_info")
    public AppInfo2 appInfo;

    @JsonKey("download_url")
    public String downloadUrl;

    @JsonKey("apk_name")
    public String apkName;

    @JsonKey("video_duration")
    public long videoDuration;

    public boolean enabled;
    public String sourceName;
    public String adTag;
    public int prefetchUpload;
    public int index;
    public int order;
    /** The slot's video type (AppUpdateInfo.level), copied when the card is shown as a large video. */
    public int level;

    @JsonKey("picurl_list")
    public List<String> picUrlList;

    @JsonKey("video_cmd")
    public String videoCmd;

    @JsonKey("deeplink_cmd")
    public String deeplinkCmd;

    @JsonKey("videoInfo")
    public VideoInfo videoInfo;

    public RatingInfo ratingInfo;

    @JsonKey("doc_id")
    public String docId;

    @JsonKey("user_img")
    public String userImage;

    /** The card's publish time and channel, which the download popup of a vertical video shows. */
    @JsonKey("publish_time")
    public String publishTime;

    @JsonKey("channel")
    public String channel;

    /**
     * Read from the operate key into OperateInfo, which holds its own doc id, type, app info,
     * description text and button.
     */
    @JsonKey("operate")
    public OperateInfo operation;

    /** The operate button's text and the banner's landing page (MaterialBundle.fromModel). */
    public String buttonDesc;
    public String landingUrl;

    /**
     * Mirrors the operate JSON object, where desc and button are nested objects rather than plain
     * strings, so they map to DescInfo and ButtonInfo.
     */
    public static class OperateInfo {

        @JsonKey("doc_id")
        public String docId;

        @JsonKey("type")
        public String type;

        @JsonKey("app_info")
        public AppInfo2 appInfo;

        @JsonKey("desc")
        public DescInfo descInfo;

        @JsonKey("button")
        public ButtonInfo buttonInfo;

        public static class DescInfo {

            @JsonKey("text")
            public String text;

        }

        public static class ButtonInfo {

            @JsonKey("text")
            public String text;

            @JsonKey("cmd")
            public String cmd;
        }

    }

    /**
     * Rating data read from an app detail JSON object; the no-argument constructor leaves it
     * empty.
     */
    public static class RatingInfo {
        public RatingInfo() {
        }

        public RatingInfo(JSONObject appDetail) {
            // With a null detail object the constructor returns at once and reads nothing.
            if (appDetail == null) {
                return;
            }
            // Any exception from the reads or from Float.valueOf, such as a NumberFormatException
            // on a score of abc, is logged through Logger2 rather than thrown.
            try {
                appDetail.optInt("downloads");
                appDetail.optInt("comments");
                String score = appDetail.optString("score");
                // An empty score, or the literal text null in any letter case such as NULL, takes
                // the int read; any other score string is parsed as a float.
                if (TextUtils.isEmpty(score) || score.toLowerCase().equals("null")) {
                    appDetail.optInt("score");
                } else {
                    Float.valueOf(appDetail.optString("score")).floatValue();
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    /**
     * Video block read from the videoInfo key; every field here, videoTime included, is held as a
     * string.
     */
    public static class VideoInfo {

        @JsonKey("title")
        public String title;

        @JsonKey("videoUrl")
        public String videoUrl;

        @JsonKey("posterImage")
        public String posterImage;

        @JsonKey("cpv_url")
        public String cpvUrl;

        @JsonKey("videoTime")
        public String videoTime;

        @JsonKey("type")
        public String type;

        @JsonKey("vid")
        public String vid;

        @JsonKey("appStoreId")
        public String appStoreId;

        @JsonKey("packageName")
        public String packageName;

        @JsonKey("appName")
        public String appName;

        @JsonKey("pageUrl")
        public String pageUrl;

        @JsonKey("extraInfo")
        public String extraInfo;

        @JsonKey("bannerButtonScheme")
        public String bannerButtonScheme;

        @JsonKey("bannerButtonText")
        public String bannerButtonText;


        @JsonKey("bannerBrandName")
        public String bannerBrandName;

        @JsonKey("bannerIcon")
        public String bannerIcon;

        @JsonKey("bannerShareUrl")
        public String bannerShareUrl;

        @JsonKey("bannerTitle")
        public String bannerTitle;

        @JsonKey("bannerLawContent")
        public String bannerLawContent;

        @JsonKey("bannerImage")
        public String bannerImage;

        @JsonKey("bannerDesc")
        public String bannerDesc;

        @JsonKey("bannerStyle")
        public String bannerStyle;

        @JsonKey("extraType")
        public String extraType;
    }
}
