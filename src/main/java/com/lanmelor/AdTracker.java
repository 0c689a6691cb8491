/*
 * Reports book recommendation stats and opens the novel detail screen for a recommended item,
 * through one lazily created shared instance. sendBookStat puts the current chapter extra's page
 * id, the stored gid and the caller's cid into an extension map. It fills an empty from or source
 * with a hijack or encode label and hands everything to CursorUtils.reportEvent.
 * openDetailActivity describes a POST request as intent extras and starts the detail activity. The
 * static For helpers forward to the instance methods.
 */
package com.lanmelor;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.core.recommend.feed.data.model.RecommendItem;

public class AdTracker {

    /**
     * Computed once when the class loads, so a later change to the base novel URL does not reach
     * this constant.
     */
    public static final String detailUrl = NetworkStatus.getBoxNovelUrl() + "/detail?action=novel&type=detail";
    public static AdTracker instance;
    public int counter;
    /**
     * Sent as the gid extension on every book stat; nothing in this class assigns it, so it is
     * null until set from outside.
     */
    public String gid;
    public StatTracker statTracker = new StatTracker();

    public static AdTracker getInstance() {
        if (instance == null) {
            synchronized (AdTracker.class) {
                if (instance == null) {
                    instance = new AdTracker();
                }
            }
        }

        return instance;
    }

    public final void sendBookStat(String key, String cid, boolean isHijack) {
        BannerPageData bannerData = CatalogRepository.instance.getCurrentChapterExtra();
        // With no current chapter extra, cpid is sent as an empty string rather than null.
        String resourceId = bannerData != null ? bannerData.pageId : "";
        Map<String, String> ext = new HashMap<>();
        ext.put("cid", cid);
        ext.put("gid", gid);
        ext.put("cpid", resourceId);
        // Only the key "show" gets an empty type; any other key is typed bookdetail.
        String type = "show".equals(key) ? "" : "bookdetail";

        String from = EventTracker.getFromSource();
        String source = EventTracker.secondarySource;
        // from and source fall back separately: with from empty, source "feed" and isHijack true,
        // the event goes out with from novel_hijack and source feed.
        if (TextUtils.isEmpty(from)) {
            if (isHijack) {
                from = "novel_hijack";
            } else {
                from = "novel_encode";
            }
        }

        if (TextUtils.isEmpty(source)) {
            if (isHijack) {
                source = "novel_hijack";
            } else {
                source = "novel_encode";
            }
        }

        CursorUtils.reportEvent("1053", key, "book_recommend", type, from, source, ext);
    }

    public static void sendBookStatFor(AdTracker tracker, String key, String cid, boolean isHijack) {
        tracker.sendBookStat(key, cid, isHijack);
    }

    public static void openDetailActivityFor(AdTracker tracker, RecommendItem item) {
        tracker.openDetailActivity(item);
    }

    public final void openDetailActivity(RecommendItem item) {
        // A null item opens nothing.
        if (item == null) return;

        Intent intent = new Intent(AppEnvironment.getContext(), DiscoveryNovelDetailActivity.class);
        JSONObject postDataObj = new JSONObject();
        // A JSONException only prints a stack trace, and the screen still opens with whatever
        // fields were added before it.
        try {
            postDataObj.put("gid", item.gid);
            postDataObj.put("fromaction", NovelHomeActivity.sFromActionString);
            postDataObj.put("frombox", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is wrapped as a single form field named data, which the key_request_postdata
        // extra carries.
        String postData = "data=" + postDataObj.toString();
        String novelName = item.title;

        intent.putExtra("key_request_url", detailUrl);
        intent.putExtra("key_request_method", "post");
        intent.putExtra("key_request_postdata", postData);
        intent.putExtra("key_novel_title", novelName);
        intent.putExtra("key_need_params", true);

        JSONObject toolbarIconsObj = new JSONObject();
        JSONArray toolIdsArray = new JSONArray();
        // The toolbar gets one tool id, the string "3", inside a toolids array.
        toolIdsArray.put("3");
        try {
            toolbarIconsObj.put("toolids", toolIdsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        intent.putExtra("toolbaricons", toolbarIconsObj.toString());
        // Starting an activity from a non-activity Context needs FLAG_ACTIVITY_NEW_TASK, so this
        // flag lets the call work whatever kind of context AppEnvironment returns.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppEnvironment.getContext().startActivity(intent);
    }
}
