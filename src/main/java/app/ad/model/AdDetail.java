package app.ad.model;

import android.text.TextUtils;

import com.lanmelor.JsonKey;

import novel.sdk.business.download.app.info.bean.AppInfo2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdDetail implements Serializable {
    public String iconUrl;
    public String extra;
    public String buttonText;
    public String downloadUrl;
    public String title;
    public String description;
    public String appName;

    public float score;
    public String packageName;
    @JsonKey("app_info")
    public AppInfo2 appInfo;

    public String jumpUrl;
    public String brandName;
    public String imageUrl;

    public String adId;

    public String deepLink;
    public AdResponse.VideoInfo video;
    public List<String> clickUrls = new ArrayList<>();
    public List<String> showUrls = new ArrayList<>();
    public int videoType;

    public int adType;

    /** What a tap on the ad does: "download" (an app) or "check" (a landing page). */
    public String actionType;
    public int commentCount;
    /** Template of the reward ad: name and type as the reward request hands them over. */
    public String tplName;
    public String tplType;
    /** How long the video may take to start, in ms. */
    public int maxWaitMs;
    public String videoUrl;
    /** Reward video: how long it plays before the reward (ms), its text, and the union log of a failed parse. */
    public int duration;
    public String videoDesc;
    public String errorMsg;
    public String fallbackMsg;
    /** The landing page to load ahead of the click. */
    public String prefetchUrl;
    /** The slot ad's scene source, its reward text and icon, and its corner label. */
    public String source;
    public String encourageText;
    public String encourageIcon;
    public String label;

    /**
     * Replaces the show and click tracking URLs with those in the payload. payload must not be
     * null, because it is read without a check.
     */
    public void applyPayload(AdResponse.AdPayload payload) {
        if (showUrls == null) {
            showUrls = new ArrayList<>();
        }
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
        }
        // An absent or empty monitor list keeps the current URLs. Blank entries are skipped, so
        // the lists may end up shorter than the payload.
        if (payload.monitorUrls != null && payload.monitorUrls.size() > 0) {
            clickUrls.clear();
            showUrls.clear();
            for (AdResponse.MonitorUrl monitorUrl : payload.monitorUrls) {
                if (!TextUtils.isEmpty(monitorUrl.showUrl)) {
                    showUrls.add(monitorUrl.showUrl);
                }
                if (!TextUtils.isEmpty(monitorUrl.clickUrl)) {
                    clickUrls.add(monitorUrl.clickUrl);
                }
            }
        }
    }
}
