/*
 * Builds a bundle of ad material in one of two ways. The JSON constructor reads an extra parameter
 * and turns each element of the "material" array into an AppUpdateInfo. fromModel instead converts
 * a parsed ad model one group at a time, filling each entry with a download action, monitor URLs,
 * a layout style, a FeedCard and a content payload. Both paths fill extraValue and items, but only
 * the JSON path sets material. The no-argument constructor lets fromModel assign every field
 * itself.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import novel.sdk.business.download.app.info.bean.AppInfo2;
import app.ad.model.AdResponse;

public class MaterialBundle {
    /**
     * From JSON this is the "v" of the entry whose "k" is "extraParam"; from the model it is the
     * raw item's id.
     */
    public String extraValue;
    /**
     * One entry per material element or per model group, in input order; fromModel adds null for a
     * group it cannot convert, so readers must allow null entries.
     */
    public List<AppUpdateInfo> items;
    /**
     * The parsed material array as read; fromModel leaves it null.
     */
    public JSONArray material;

    /**
     * A null json returns at once and leaves every field null.
     */
    public MaterialBundle(JSONObject json) {
        if (json == null) {
            return;
        }
        // Any JSONException ends parsing with the fields set so far; a missing "extra" array
        // only leaves extraValue null.
        try {
            // The id is read but not kept.
            json.optString("id");
            JSONArray extras = json.optJSONArray("extra");
            if (extras != null) {
                for (int i = 0; i < extras.length(); i++) {
                    JSONObject extra = extras.optJSONObject(i);
                    // The entry whose "k" is "extraParam" supplies extraValue; if it lacks "v",
                    // getString throws and material is never read.
                    if (extra != null && "extraParam".equals(extra.optString("k"))) {
                        this.extraValue = extra.getString("v");
                        break;
                    }
                }
            }
            // getJSONArray throws when "material" is missing or is not an array, and items then
            // stays null rather than empty.
            JSONArray materialArray = json.getJSONArray("material");
            this.material = materialArray;
            this.items = new ArrayList();
            for (int index = 0; index < this.material.length(); index++) {
                // getJSONObject throws on an element that is not an object, so items keeps only
                // the entries built before that element.
                AppUpdateInfo entry = new AppUpdateInfo(this.material.getJSONObject(index));
                this.items.add(entry);
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns null for a null item or one with a null or empty group list; otherwise it builds one
     * entry per group.
     */
    public static MaterialBundle fromModel(AdRawItem rawItem) {
        if (rawItem == null || rawItem.groups == null || rawItem.groups.size() == 0) {
            return null;
        }
        MaterialBundle materialBundle = new MaterialBundle();
        materialBundle.extraValue = rawItem.getId();
        materialBundle.items = new ArrayList();
        for (AdRawGroup group : rawItem.groups) {
            AppUpdateInfo updateInfo = null;
            // Only a group's first template is used; a null or empty group, a null first template
            // or a template without content leaves updateInfo null, and that null is still added
            // below.
            if (group != null && group.templates != null && group.templates.size() != 0 && group.templates.get(0) != null) {
                AdTemplate template = group.templates.get(0);
                AdItem item = template.content;
                if (item != null) {
                    updateInfo = new AppUpdateInfo();
                    AdResponse.DownloadInfo operate = item.operate;
                    if (operate != null) {
                        AppUpdateInfo.AdAction adAction = new AppUpdateInfo.AdAction();
                        adAction.type = operate.type;
                        // The source AppInfo2 is copied field by field into a new object; new
                        // Extra and Meta objects are made only when the source has them, and their
                        // title, content, url and label values are assigned as they stand.
                        if (operate.appInfo != null && adAction.appInfo == null) {
                            AppInfo2 copy = new AppInfo2();
                            adAction.appInfo = copy;
                            AppInfo2 source = operate.appInfo;
                            copy.pkgName = source.pkgName;
                            copy.appName = source.appName;
                            copy.permissions = source.permissions;
                            copy.versionName = source.versionName;
                            copy.developer = source.developer;
                            copy.privacyUrl = source.privacyUrl;
                            if (source.extra != null) {
                                copy.extra = new AppInfo2.Extra();
                                adAction.appInfo.extra.content = operate.appInfo.extra.content;
                                adAction.appInfo.extra.title = operate.appInfo.extra.title;
                            }
                            if (operate.appInfo.meta != null) {
                                adAction.appInfo.meta = new AppInfo2.Meta();
                                adAction.appInfo.meta.url = operate.appInfo.meta.url;
                                adAction.appInfo.meta.label = operate.appInfo.meta.label;
                            }
                        }
                        updateInfo.operate = adAction;
                        updateInfo.apkName = operate.packageName;
                        // When the entry has no appInfo it takes the action's copy, so the entry
                        // and its action then share one AppInfo2 object.
                        if (updateInfo.appInfo == null) {
                            AppInfo2 actionAppInfo = adAction.appInfo;
                            if (actionAppInfo != null) {
                                updateInfo.appInfo = actionAppInfo;
                            }
                        }
                    }
                    // Each built entry gets a new monitor array, empty when the item has no
                    // monitor URLs; each monitor URL becomes an object with show_url and
                    // click_url, and one that fails is logged and left out.
                    updateInfo.monitorUrls = new JSONArray();
                    if (item.adMonitorUrls != null && item.adMonitorUrls.size() > 0) {
                        for (AdResponse.MonitorUrl monitorUrl : item.adMonitorUrls) {
                            String showUrl = monitorUrl.showUrl;
                            String clickUrl = monitorUrl.clickUrl;
                            JSONObject urlEntry = new JSONObject();
                            try {
                                urlEntry.put("show_url", showUrl);
                                urlEntry.put("click_url", clickUrl);
                                updateInfo.monitorUrls.put(urlEntry);
                            } catch (JSONException e) {
                                LogUtil.logException(e);
                            }
                        }
                    }
                    AdResponse.VideoInfo videoInfo = item.video;
                    // A missing video gives videoType 0, which the video cases below treat like
                    // any type other than 2.
                    int videoType = videoInfo != null ? videoInfo.videoType : 0;
                    String layoutType = template.tplName;
                    if (!TextUtils.isEmpty(layoutType)) {
                        // Template names map to layout styles: "banner" keeps its name,
                        // "ad_small_image" and "ad_small_image_download" both become "small", and
                        // an unknown or empty name gives null.
                        switch (layoutType) {
                            case "banner":
                                break;
                            case "ad_small_image_download":
                            case "ad_small_image":
                                layoutType = "small";
                                break;
                            case "ad_big_image_download":
                                layoutType = "largeDownload";
                                break;
                            case "ad_three_image":
                                layoutType = "three";
                                break;
                            case "ad_video_check":
                                // The test is true for every videoType except 2, so only type 2
                                // picks the vertical style; for example 0 or 3 gives "largeVideo".
                                if (videoType == 3 || videoType != 2) {
                                    layoutType = "largeVideo";
                                } else {
                                    layoutType = "largeVideoVertical";
                                }
                                break;
                            case "ad_video_download":
                                // As above: only videoType 2 gives "largeVideoDownloadVertical",
                                // any other value gives "largeVideoDownload".
                                if (videoType == 3 || videoType != 2) {
                                    layoutType = "largeVideoDownload";
                                } else {
                                    layoutType = "largeVideoDownloadVertical";
                                }
                                break;
                            case "ad_big_image":
                                layoutType = "large";
                                break;
                            case "ad_three_image_download":
                                layoutType = "threeDownload";
                                break;
                            default:
                                layoutType = null;
                                break;
                        }
                    } else {
                        layoutType = null;
                    }
                    updateInfo.style = layoutType;
                    // level carries the raw video type, 0 when the item has no video.
                    updateInfo.level = videoType;
                    // The card gets its own AppInfo2 copy, separate from the action's copy above,
                    // made by the same field-by-field steps; its operate info also keeps the
                    // docId.
                    FeedCard feedCard = new FeedCard();
                    AdResponse.DownloadInfo adOperate = item.operate;
                    FeedCard.OperateInfo operateInfo = null;
                    if (adOperate != null) {
                        operateInfo = new FeedCard.OperateInfo();
                        operateInfo.type = adOperate.type;
                        operateInfo.docId = adOperate.docId;
                        if (adOperate.appInfo != null && operateInfo.appInfo == null) {
                            AppInfo2 copy = new AppInfo2();
                            operateInfo.appInfo = copy;
                            AppInfo2 source = adOperate.appInfo;
                            copy.pkgName = source.pkgName;
                            copy.appName = source.appName;
                            copy.permissions = source.permissions;
                            copy.versionName = source.versionName;
                            copy.developer = source.developer;
                            copy.privacyUrl = source.privacyUrl;
                            if (source.extra != null) {
                                copy.extra = new AppInfo2.Extra();
                                operateInfo.appInfo.extra.content = adOperate.appInfo.extra.content;
                                operateInfo.appInfo.extra.title = adOperate.appInfo.extra.title;
                            }
                            if (adOperate.appInfo.meta != null) {
                                operateInfo.appInfo.meta = new AppInfo2.Meta();
                                operateInfo.appInfo.meta.url = adOperate.appInfo.meta.url;
                                operateInfo.appInfo.meta.label = adOperate.appInfo.meta.label;
                            }
                        }
                    }
                    feedCard.operation = operateInfo;
                    AdResponse.VideoInfo videoInfo2 = item.video;
                    if (videoInfo2 != null) {
                        feedCard.videoDuration = NovelUtility.parseDuration(videoInfo2.duration);
                    }
                    AdResponse.AdCommon adCommon = item.adCommon;
                    if (adCommon != null) {
                        feedCard.title = adCommon.title;
                        feedCard.displayName = adCommon.brandName;
                        feedCard.prefetchUpload = adCommon.prefetchUpload;
                        // sourceName is filled from the landing page's real URL, not from a name
                        // field.
                        feedCard.sourceName = adCommon.lpRealUrl;
                    }
                    AdRawBanner adBanner = item.banner;
                    if (adBanner != null) {
                        FeedCard.VideoInfo videoInfo3 = new FeedCard.VideoInfo();
                        videoInfo3.bannerTitle = adBanner.bannerTitle;
                        videoInfo3.bannerImage = adBanner.bannerImage;
                        videoInfo3.bannerDesc = adBanner.bannerDesc;
                        videoInfo3.bannerLawContent = adBanner.bannerLawContent;
                        videoInfo3.bannerShareUrl = adBanner.bannerShareUrl;
                        videoInfo3.bannerIcon = adBanner.bannerIcon;
                        videoInfo3.bannerStyle = adBanner.bannerStyle;
                        videoInfo3.videoUrl = adBanner.videoUrl;
                        // videoTime holds the banner duration turned into a string with
                        // String.valueOf.
                        videoInfo3.videoTime = String.valueOf(adBanner.duration);
                        videoInfo3.extraType = adBanner.extraType;
                        videoInfo3.extraInfo = adBanner.extraInfo;
                        videoInfo3.pageUrl = adBanner.pageUrl;
                        videoInfo3.vid = adBanner.vid;
                        videoInfo3.packageName = adBanner.packageName;
                        feedCard.videoInfo = videoInfo3;
                        feedCard.videoCmd = adBanner.videoCmd;
                        FeedCard.OperateInfo operateInfo2 = feedCard.operation;
                        // buttonDesc is copied only when the card's operate info carries button
                        // info.
                        if (operateInfo2 != null && operateInfo2.buttonInfo != null) {
                            feedCard.buttonDesc = feedCard.operation.buttonInfo.text;
                        }
                        feedCard.landingUrl = adBanner.landingUrl;
                    }
                    if (item.encourageInfo != null) {
                        // The card gets a new RatingInfo whenever encourage info is present.
                        feedCard.ratingInfo = new FeedCard.RatingInfo();
                        float score = item.encourageInfo.score;
                    }
                    FeedCard.OperateInfo operateInfo3 = feedCard.operation;
                    // The card's appInfo is the same object as its operate info's appInfo, not a
                    // further copy.
                    if (operateInfo3 != null && operateInfo3.appInfo != null) {
                        feedCard.appInfo = feedCard.operation.appInfo;
                    }
                    updateInfo.listItem = feedCard;
                    // The payload holds the item's common, monitor, encourage and video parts by
                    // reference, so later changes to those model objects show through it.
                    AdResponse.AdPayload payload = new AdResponse.AdPayload();
                    AdResponse.AdCommon adCommon2 = item.adCommon;
                    payload.common = adCommon2;
                    payload.monitorUrls = item.adMonitorUrls;
                    payload.encourage = item.encourageInfo;
                    payload.video = item.video;
                    updateInfo.contentInfo = payload;
                    FeedCard card = updateInfo.listItem;
                    if (card != null) {
                        // The template's deeplink command is set on both the card and the entry.
                        card.deeplinkCmd = template.deeplinkCmd;
                    }
                    updateInfo.deeplinkCmd = template.deeplinkCmd;
                    // Fields from the common part: chargeUrl repeats jumpUrl, name is the brand
                    // name and userImage is the brand URL.
                    if (adCommon2 != null) {
                        String jumpUrl = adCommon2.jumpUrl;
                        updateInfo.jumpUrl = adCommon2.jumpUrl;
                        updateInfo.title = adCommon2.title;
                        updateInfo.name = adCommon2.brandName;
                        updateInfo.userImage = adCommon2.brandUrl;
                        updateInfo.chargeUrl = jumpUrl;
                        // images stays empty when there are no images; otherwise it holds each
                        // image's url in list order.
                        if (item.adCommon.imageList != null && item.adCommon.imageList.size() > 0) {
                            updateInfo.images = new ArrayList<String>();
                            for (AdImage image : item.adCommon.imageList) {
                                updateInfo.images.add(image.url);
                            }
                        }
                        AdResponse.AdCommon adCommon3 = item.adCommon;
                        // adCommon3 is the same object as adCommon2, so these copy the values the
                        // card already took from it.
                        updateInfo.prefetchUpload = adCommon3.prefetchUpload;
                        updateInfo.lpRealUrl = adCommon3.lpRealUrl;
                    }
                }
            }
            // Entries are added even when null, so items has as many elements as rawItem.groups.
            materialBundle.items.add(updateInfo);
        }
        return materialBundle;
    }

    /**
     * Used by fromModel, which assigns the fields directly; leaves every field null.
     */
    public MaterialBundle() {}
}
