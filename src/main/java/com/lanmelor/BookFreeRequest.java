/*
 * Turns the "bookfree" endpoint's JSON into a DownloadTaskInfo and, while parsing, decides whether
 * a network banner is shown and pushes ad, activity, preference and TTS state into shared
 * singletons and SharedPrefs. buildParams sends gid and an optional trace log as one JSON string
 * under "data". createParser returns the request itself, so one object both builds and parses.
 * parseResponse returns null when the response, its json or the "novel" object is missing, and
 * otherwise returns a DownloadTaskInfo even if an exception cut parsing short.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookFreeRequest extends NetworkTask<DownloadTaskInfo> implements ApiRequest<DownloadTaskInfo> {
    @Override
    public DownloadTaskInfo parseResponse(HttpResponse4 response, SignInInfo info) {
        JSONObject jSONObject = null;
        DownloadTaskInfo taskInfo = null;
        // The assignment runs only after the two null checks pass, so jSONObject is set exactly
        // when all three checks succeed and the block is entered.
        if (!(response == null || response.json == null || (jSONObject = response.json.optJSONObject("novel")) == null)) {
            boolean needNetCanvasShown = false;
            JSONObject office = jSONObject.optJSONObject("cpbanner");
            // The cpbanner banner is tried first; when it is accepted, the video ad-free banner
            // below is never considered.
            if (office != null && NovelBottomBar.getInstance().canShowBanner(office.optString("banner_doc"), office.optString("androidcmd")) == true) {
                needNetCanvasShown = true;
            }
            JSONObject jsContent = jSONObject.optJSONObject("videoadfree");
            // canReadFree is read before refreshFreeState runs, so this decision uses the free
            // state as it was before the refresh.
            boolean mayRewardAd = RewardManager.getInstance().canReadFree(NovelUtility.getLastCid());
            RewardManager.getInstance().refreshFreeState();
            // The video banner is tried only when no cpbanner was shown, the videoadfree object
            // exists and reward reading is allowed.
            if (!needNetCanvasShown && jsContent != null && mayRewardAd) {
                needNetCanvasShown = NovelBottomBar.getInstance().canShowBanner(jsContent.optString("video_banner_doc"), jsContent.optString("video_androidcmd"));
            }
            // Whether a banner was shown gates the ad campaign load, disables NovelNewActManager,
            // keeps it from parsing and is passed to the bottom ad, so these steps must follow the
            // banner decision.
            if (!needNetCanvasShown) {
                AdCampaignManager.getInstance().scheduleLoad(0, false, "");
            }
            NovelNewActManager.getInstance().setDisabled(needNetCanvasShown);
            if (!needNetCanvasShown) {
                NovelNewActManager.getInstance().parseResponse(jSONObject);
            }
            BottomAdManager.getInstance().show(jSONObject.optJSONArray("readerBottom"), needNetCanvasShown);
            JSONObject bookFreeBook = jSONObject.optJSONObject("bookfree");
            JSONObject sevenDaysFree = jSONObject.optJSONObject("7daysfree");
            JSONObject guest1DayFree = jSONObject.optJSONObject("guest1dayfree");
            JSONObject membershipInfo = jSONObject.optJSONObject("membership");
            JSONObject membershipPlusInfo = jSONObject.optJSONObject("membershipplus");
            // DownloadTaskInfo fields carry unrelated values: completed holds is_free_for_now,
            // totalBytes the seven-day end time, downloadedBytes the guest end time, filePath the
            // subtitle and title the button text.
            DownloadTaskInfo taskInfo2 = new DownloadTaskInfo();
            // Any exception is only logged, and the partly filled taskInfo2 is still returned
            // below.
            try {
                if (bookFreeBook != null) {
                    taskInfo2.completed = bookFreeBook.optBoolean("is_free_for_now");
                    taskInfo2.endTime = bookFreeBook.optString("end_time");
                }
                if (sevenDaysFree != null) {
                    taskInfo2.in7DaysFree = sevenDaysFree.optBoolean("in_7days_free");
                    taskInfo2.taskKey = sevenDaysFree.optString("toast");
                    sevenDaysFree.optString("doc");
                    taskInfo2.totalBytes = sevenDaysFree.optLong("seven_days_end_time");
                    taskInfo2.txtProfix = sevenDaysFree.optString("txt_profix");
                }
                if (guest1DayFree != null) {
                    taskInfo2.isGot = guest1DayFree.optBoolean("is_got");
                    taskInfo2.downloadedBytes = guest1DayFree.optLong("end_time");
                    taskInfo2.titleText = guest1DayFree.optString("title");
                    taskInfo2.imgUrl = guest1DayFree.optString("img_url");
                    taskInfo2.filePath = guest1DayFree.optString("sub_title");
                    taskInfo2.desc = guest1DayFree.optString("desc");
                    taskInfo2.title = guest1DayFree.optString("button_doc");
                }
                if (office != null) {
                    // This post depends only on cpbanner being present, not on whether its banner
                    // was shown.
                    NovelAdRepository.INSTANCE.post(new NameValuePair2("", ""));
                }
                if (membershipInfo != null) {
                    // The membership goes in as the request MembershipResultHandler reads: the toast
                    // is the link it handles, txt_profix the product name, end_time the expiry.
                    DownloadRequest membershipInfo2 = new DownloadRequest();
                    membershipInfo2.url = membershipInfo.optString("toast");
                    membershipInfo2.name = membershipInfo.optString("txt_profix");
                    membershipInfo2.expireTime = membershipInfo.optLong("end_time");
                    membershipInfo.optBoolean("isvip");
                    taskInfo2.request = membershipInfo2;
                }
                JSONObject object = jSONObject.optJSONObject("noadauth");
                if (object != null) {
                    // If AdConfig5.parse returns null, yuewen is not set and taskInfo2.config
                    // stays null.
                    DownloadConfig config = AdConfig5.parse(object);
                    if (config != null) {
                        JSONObject bookData = jSONObject.optJSONObject("bookData");
                        if (bookData != null) {
                            config.yuewen = bookData.optBoolean("is_yuewen");
                        }
                    }
                    taskInfo2.config = config;
                }
                // A missing key reads as 0 here, so the chapter-end ad defaults to off;
                // hasBarAdBanner defaults to 1, so the legal banner ad defaults to on.
                SharedPrefs.get("NOVEL_SP_READER").putBoolean("key_can_show_chapter_end_ad", jSONObject.optInt("hasChapterEndAd") == 1);
                SharedPrefs.get("NOVEL_SP_READER").putBoolean("key_can_show_legal_banner_ad", jSONObject.optInt("hasBarAdBanner", 1) == 1);
                // Speakers are saved only when cloud_tts_on is nonzero and the array exists;
                // otherwise the previously stored TTS config is left in place.
                if (jSONObject.optInt("cloud_tts_on") != 0) {
                    JSONArray voiceArr = jSONObject.optJSONArray("speakers");
                    if (voiceArr != null) {
                        SharedPrefs.get("NOVEL_SP_TTS").putString("key_legal_reader_tts_config", voiceArr.toString());
                    }
                }
                if (membershipPlusInfo != null) {
                    VipInfo vipInfo = new VipInfo();
                    // Only a value that reads as "1" counts as VIP; with org.json a numeric 1 also
                    // converts to "1", while "true" or "2" give false.
                    vipInfo.isVip = "1".equals(membershipPlusInfo.optString("isVip"));
                    vipInfo.endTime = membershipPlusInfo.optInt("vipEndTime");
                    vipInfo.remainTime = membershipPlusInfo.optInt("remainTime");
                    membershipPlusInfo.optString("cmd");
                    vipInfo.lastVipEndTime = membershipPlusInfo.optLong("lastVipEndTime");
                    taskInfo2.vipInfo = vipInfo;
                }
                taskInfo2.fileName = jSONObject.optString("giftreward_schema");
            } catch (Exception e) {
                Log.e("parse book free error", e.getMessage());
            }
            taskInfo = taskInfo2;
        }
        return taskInfo;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        // The request carries a single parameter, "data", holding the whole JSON body.
        List<KeyValuePair<?>> arrayList = new ArrayList<KeyValuePair<?>>(1);
        JSONObject jSONObject = new JSONObject();
        try {
            // With org.json, putting a null gid removes the key, so a null gid leaves it out of
            // the body.
            jSONObject.put("gid", this.gid);
            // trace_log is added only when non-empty, which keeps an empty trace value out of the
            // body.
            if (!TextUtils.isEmpty(NovelUtility.getTraceLog())) {
                jSONObject.put("trace_log", NovelUtility.getTraceLog());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        arrayList.add(new KeyValuePair<String>("data", jSONObject.toString()));
        return arrayList;
    }

    @Override
    public ApiRequest<DownloadTaskInfo> createParser() {
        // The request serves as its own parser, so parseResponse above handles its response.
        return this;
    }

    public String gid;

    public BookFreeRequest(String gid) {
        super("bookfree", DialogIds.loginRequestCode);
        this.gid = gid;
    }
}
