/*
 * Static helpers for the novel reader's ad layer. They send reader and ad stat events through
 * AdUtils.sendStatEvent under ids "932", "1022" and "1024", and read the current page's ad from
 * ReaderPageState down to its first material and first ad info. They also map the reader script
 * theme to a background color, post tasks that bind large-video ads to views, and show the reward
 * dialog, a desktop shortcut and share flows. Most reports read shared state from
 * AdConfigStore.state and EventTracker.secondarySource, switching to "novel_hijack" with source
 * "aladdin_zhuanma" when the current BookInfo has zhuanma set. The request-time reports read an
 * AdSlot2 flow's start time and then end that flow, so they need a flow that has been started.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;
import app.novel.ui.FloatingNovelActivity;
import novel.download.state.ad.AdAction;
import novel.sdk.core.ad.theme.ThemeMode;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.message.RewardInfo;
import share.model.ShareInfo;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.sdk.core.ui.stat.model.StatData;
import novel.core.reader.business.ad.stat.StatTarget;
import novel.novel.core.ui.toast.view.ToastMaker;

/**
 * Abstract and made only of static members, so callers use it without an instance.
 */
public abstract class Analytics {

    public static boolean enabled;
    public static String cachedKey;
    public static String sourcePage;

    /**
     * Builds the dialog body from rewardInfo. For type "time" the value is parsed as an int and
     * divided by 60 with integer division, so "150" becomes "2". For type "chapter" the value is
     * used unchanged. Any other type leaves both strings empty.
     */
    public static final void showRewardDialog(boolean isLogin, RewardInfo rewardInfo) {
        // With no tracked activity there is nothing to host the dialog, so the method returns
        // without showing anything.
        if (ActivityTracker.getCurrentActivity() == null) {
            ActivityTracker.getCurrentActivity();
            return;
        }
        Activity currentActivity = ActivityTracker.getCurrentActivity();
        String visitTime = "";
        String str2 = "";
        if ("time".equals(rewardInfo.type)) {
            // A non-numeric value throws here. The exception is printed and both strings stay
            // empty, which leads to the guide page below when the entry flag is on.
            try {
                String string = Integer.toString(Integer.parseInt(rewardInfo.value) / 60);
                str2 = currentActivity.getString(R.string.novel_ad_reward_dig_content_freetime, string);
                visitTime = currentActivity.getString(R.string.novel_text_free_time, string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("chapter".equals(rewardInfo.type)) {
            str2 = currentActivity.getString(R.string.novel_ad_reward_dig_content_freechapter, rewardInfo.value);

            visitTime = currentActivity.getString(R.string.novel_text_free_chapter, rewardInfo.value);

        }
        // When the download config has showEntry equal to 1, the body is replaced by the merged
        // rule text built from visitTime. If no reward text was built, the rule guide activity
        // starts instead and no dialog is shown.
        DownloadConfig dc2 = DefaultsHolder.companion.config;
        if (dc2 != null && 1 == dc2.showEntry) {
            if (TextUtils.isEmpty(str2)) {
                if (ActivityTracker.getCurrentActivity() != null) {
                    Intent intent = new Intent(ActivityTracker.getCurrentActivity(),
                            NovelFloatGuideActivity.class);
                    intent.putExtra("guide_type", "buy_free_ad_auth_rule_dlg");
                    intent.putExtra("is_fullscreen", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityTracker.getCurrentActivity().startActivity(intent);
                }

                return;
            }

            str2 = currentActivity.getString(R.string.novel_dialog_rule_content_merge, visitTime);
        }
        // The title and button labels are read from the application context, while the body
        // strings came from the current activity's resources.
        Context appContext = AppEnvironment.getContext();

        // The listener is built with the reward info and the login flag, so it has what it needs
        // when a button is pressed.
        new NovelAlertDialog(currentActivity, appContext.getString(R.string.novel_ad_reward_dig_title),
                str2, appContext.getString(R.string.novel_ad_reward_dig_btn), 0, null, 0,
                appContext.getString(R.string.novel_ad_reward_watch_video_btn), 0, null, null,
                new RewardDialogListener(rewardInfo, isLogin)).show();
    }

    /**
     * Looks up the feed card for ReaderPageState's current page id, and returns null at once when
     * no page id is set.
     */
    public static FeedCard getCurrentFeedCard() {
        String currentPage = ReaderPageState.getInstance().currentPageId;
        if (TextUtils.isEmpty(currentPage)) return null;
        return ReaderPageState.getInstance().getFeedCard(currentPage);
    }

    /**
     * Sends event "932" on the "reader" page, with str as the fourth field and the session id as
     * "bookid". A zhuanma book reports as "novel_hijack" with source "aladdin_zhuanma"; any other
     * book reports as "novel" with the tracked secondary source.
     */
    public static void reportReaderEvent(String str) {
        HashMap<String, String> extParamMap = new HashMap<>();

        String str_to_report;
        String id = String.valueOf(NovelUtility.getSessionId());
        String source = EventTracker.secondarySource;
        BookInfo if_query = AdConfigStore.state.query;
        boolean isZhuma = if_query != null && if_query.zhuanma;

        if(isZhuma){
            // An empty id falls back to a key built from the book's sourceId and bookName.
            if(TextUtils.isEmpty(id)){
                id = new NovelCoreReaderManagerCallbackImpl(AppEnvironment.getContext()).buildPiratedKey(if_query.sourceId, if_query.bookName);
            }
            str_to_report = "novel_hijack";
            source = "aladdin_zhuanma";
        } else {
            str_to_report = "novel";
        }

        extParamMap.put("bookid", id);
        AdUtils.sendStatEvent("932", "", "reader", str, str_to_report, source, extParamMap);
    }

    /**
     * Same lookup as getCurrentFeedCard, but it returns the page's ad item.
     */
    public static AdItem2 getCurrentAdItem() {
        String currentPage = ReaderPageState.getInstance().currentPageId;
        if (TextUtils.isEmpty(currentPage)) return null;
        return ReaderPageState.getInstance().getAdItem(currentPage);
    }

    /**
     * Walks adItem to adGroup, to the first AdConfig2, to its first MaterialBundle. It returns
     * null as soon as any link is null or any list is empty, so callers need only one null check.
     */
    public static MaterialBundle getFirstMaterial(AdItem2 adItem) {
        if (adItem == null) return null;
        AdGroup adGroup = adItem.adGroup;
        if (adGroup == null) return null;
        List<AdConfig2> contents = adGroup.adInfos;
        if (contents == null || contents.size() == 0) return null;
        AdConfig2 adContent = contents.get(0);
        if (adContent == null) return null;
        List<MaterialBundle> adInfos = adContent.adInfos;
        if (adInfos == null || adInfos.size() == 0) return null;
        return adInfos.get(0);
    }


    /**
     * Calls getCurrentAdItem up to three times and getFirstMaterial twice, and each call rereads
     * ReaderPageState. The current page therefore has to stay the same between the calls.
     */
    public static String getCurrentExtraValue() {
        if (getCurrentAdItem() == null) return null;
        if (getFirstMaterial(getCurrentAdItem()) == null) return null;
        return getFirstMaterial(getCurrentAdItem()).extraValue;
    }

    /**
     * Asks the reader script for its theme name through "getReaderTheme" and maps it to a color.
     * "defaultDark" gives black, and the listed paper and lite themes give the reader controller's
     * current background color. A null result, any other name or any exception gives white.
     */
    public static int getReaderThemeColor(Context context) {
        try {
            Object scriptReturn = ReaderManager.getInstance(context).callScriptFunction("getReaderTheme", new Object[0]);
            if (scriptReturn == null) {
                return Color.WHITE;
            }
            // A non-String script result makes this cast throw ClassCastException, which the catch
            // below turns into white.
            String skin = (String) scriptReturn;
            if (skin.equalsIgnoreCase("defaultDark")) {
                return Color.BLACK;
            } else if (skin.equalsIgnoreCase("simple")
                    || skin.equalsIgnoreCase("gray")
                    || skin.equalsIgnoreCase("parchment")
                    || skin.equalsIgnoreCase("darkyellow")
                    || skin.equalsIgnoreCase("eye_friendly")
                    || skin.equalsIgnoreCase("memory")) {
                return ReaderUtility.getReaderController().getBackgroundColor();
            } else if (skin.equalsIgnoreCase("simple")
                    || skin.equalsIgnoreCase("lite_gray")
                    || skin.equalsIgnoreCase("lite_yellow")
                    || skin.equalsIgnoreCase("lite_brown")
                    || skin.equalsIgnoreCase("lite_green")
                    || skin.equalsIgnoreCase("lite_pick")) {
                return ReaderUtility.getReaderController().getBackgroundColor();
            } else {
                return Color.WHITE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Color.WHITE;
    }

    /**
     * Puts the request-time fields into the slot's common parameters. The ext JSON holds the
     * session id as "bookid" and the milliseconds since the slot's flow started: a start of 1000
     * and a current time of 1350 give duration 350. The flow is then ended. adSlot.flow is
     * dereferenced, so it must be non-null.
     */
    public static void reportAdRequestTime(AdSlot2 adSlot) {
        HashMap<String, String> extParamMap = new HashMap<>();
        extParamMap.put("source", "adrequesttime");
        extParamMap.put("page", "reader");
        extParamMap.put("from", "novel");
        extParamMap.put("value", EventTracker.secondarySource);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookid", String.valueOf(NovelUtility.getSessionId()));
            jsonObject.put("duration", System.currentTimeMillis() - adSlot.flow.getStartTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a JSON put fails, ext still carries whatever fields were added before the failure.
        extParamMap.put("ext", jsonObject.toString());
        adSlot.addCommonParams(extParamMap);
        adSlot.endFlow();
    }

    /**
     * Sends event "1024". The page field is empty for type "show" and "encodereader" for any other
     * type. type must not be null, because equals is called on it.
     */
    public static void reportAdShowOrClick(String type, String from) {
        String page = type.equals("show") ? "" : "encodereader";
        String source = EventTracker.secondarySource;
        HashMap<String, String> extParamMap = new HashMap<>();

        AdConfigStore.State state = AdConfigStore.state;
        BookInfo if_q = state.query;
        AdSourceConfig sourceConfig = state.sourceConfig;
        BannerPageData chapterExtra = state.getChapterExtra();
        String cu = "";
        String cpid = "", str_to_report;
        // cu is the source config's name and cpid is the chapter extra's page id. Each stays empty
        // when its source is missing.
        if (sourceConfig != null && sourceConfig.data != null) cu = sourceConfig.data.name;
        if (chapterExtra != null) {
            cpid = chapterExtra.pageId;
        }

        str_to_report = "novel_encode";
        // With no query the map stays empty and the report kind stays "novel_encode". For a
        // zhuanma book, an empty gid falls back to the key built from sourceId and bookName, and
        // cid comes from the query. Otherwise cid is the source config name.
        if (if_q != null) {
            if (if_q.zhuanma) {
                String id = if_q.gid;
                extParamMap.put("gid", TextUtils.isEmpty(id)
                        ? new NovelCoreReaderManagerCallbackImpl(AppEnvironment.getContext()).buildPiratedKey(if_q.sourceId, if_q.bookName)
                        : id);
                extParamMap.put("cid", if_q.cid);
                str_to_report = "novel_hijack";
                source = "aladdin_zhuanma";
            } else {
                extParamMap.put("cid", cu);
                extParamMap.put("gid", if_q.gid);
            }
            extParamMap.put("cpid", cpid);
        }

        AdUtils.sendStatEvent("1024", type, from, page, str_to_report, source, extParamMap);

    }

    /**
     * A turnDirection of 2 passes "0" as the fourth string argument, and any other direction
     * passes "1". Float ads report the URLs they are given; other ads collect URLs from the
     * current ad.
     */
    public static void reportAdClick(ScreenKind screenKind, StatTarget target, String type, boolean isFloat,
                              List<String> clickUrls) {
        int mNowDirection = ReaderManager.getInstance(AppEnvironment.getContext()).turnDirection;
        int direction = 0;
        if (mNowDirection == 2) {
            direction = 1;
        } else {
            direction = 0;
        }
        // The stat goes out before the click URLs are handled, with null add-shelf and zhuma
        // fields and "0" as the URL type.
        trackAdEvent(AdAction.CLICK, screenKind, target, type, direction == 0 ? "1" : "0", null, null, "0");
        if (isFloat) {
            UrlTracker.reportClickUrls(clickUrls);
        } else {
            collectClickUrls();
        }
    }

    /**
     * Event "1022" on the "noad" page, with the ad source as the source field and no extra map.
     */
    public static void reportNoAdEvent(String type, String from, String adSrc) {
        AdUtils.sendStatEvent("1022", type, from, "noad", "novel", adSrc, null);
    }

    /**
     * Same event id, with from in the type slot, "readpage" as the from field and to as the page.
     */
    public static void reportReadPageEvent(String from, String to, String adSrc) {
        AdUtils.sendStatEvent("1022", from, "readpage", to, "novel", adSrc, null);
    }


    /**
     * Parses a fixed intent URI for the shortcut target, draws the icon drawable into a bitmap at
     * its intrinsic size, starts a guide page and then submits a ShortcutTask on the
     * "novel_add_to_shelf" queue. If the URI fails to parse, the method returns before doing
     * anything else. If the icon cannot be drawn, the guide still starts but no task is submitted.
     */
    public static void addShortcutToDesktop(Context context) {
        String name = "\u767e\u5ea6\u5c0f\u8bf4";
        String url = "baiduboxapp://appTab/select?item=home&upgrade=0&params=%7B%22channel%22%3A%2232%22%2C%22ceiling%22%3A%221%22%2C%22tab_info%22%3A%7B%22id%22%3A%2232%22%2C%22name%22%3A%22%E5%B0%8F%E8%AF%B4%22%2C%22canDelete%22%3A%221%22%2C%22canDegrade%22%3A%221%22%2C%22canTTS%22%3A%220%22%2C%22rnInfo%22%3A%7B%22bundleId%22%3A%22box.rnplugin.feedhn%22%2C%22moduleName%22%3A%22Novel%22%7D%7D%2C%22tab_extend_info%22%3A%22%7B%5C%22fromaction%5C%22%3A%5C%22novel_reader%5C%22%7D%22%7D&next=baiduboxapp%3a%2f%2fnovel%2fopenNovelTab%3fparam%3d%257b%2522fromaction%2522%253a%2522shortcut%2522%252c%2522tab%2522%253a1000%257d";

        Intent launchIntent = null;
        try {
            launchIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == launchIntent) {
            return;
        }
        Bitmap iconBmp = null;
        Drawable drawable = context.getResources().getDrawable(R.drawable.novel_add_to_desktop_icon);
        if (null != drawable) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width > 0 && height > 0) {
                // A drawable with any transparency needs ARGB_8888 to keep its alpha. A fully
                // opaque one uses RGB_565, which needs half the memory per pixel.
                Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                try {
                    iconBmp = Bitmap.createBitmap(width, height, config);
                    if (null != iconBmp) {
                        Canvas canvas = new Canvas(iconBmp);
                        drawable.setBounds(0, 0, width, height);
                        drawable.draw(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }

        // Pending transition animations are set to all zeros before the guide page starts.
        FloatingNovelActivity.setPendingAnimationsStatic(0, 0, 0, 0);

        Intent intent = new Intent(AppEnvironment.getContext(), NovelFloatGuideActivity.class);
        intent.putExtra("guide_type", "add_shelf_short_cut_result_unknown");
        intent.putExtra("is_fullscreen", false);
        NetworkStatus.startActivitySafely(AppEnvironment.getContext(), intent, true, true);
        if (iconBmp != null && !TextUtils.isEmpty(name)) {
            NovelShelfUtils.submitTask(new ShortcutTask(context, name, iconBmp, launchIntent), "novel_add_to_shelf", 3);
        }
    }

    /**
     * Stores the map under the "DELEGATION_BUNDLE" key. HashMap is Serializable, so
     * putSerializable accepts it.
     */
    public static Bundle buildDelegationBundle(HashMap<String, String> map) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DELEGATION_BUNDLE", map);
        return bundle;
    }

    public static void logAdEvent(StatData statData, ScreenKind screenKind, StatTarget target, String ext, String page,
                           String action, String params, String preActionBId) {
    }

    @Deprecated
    public static void trackAdEvent(AdAction adAction, ScreenKind screenKind, StatTarget target, String type, String isFullScreen, String isAddShelf, String zhuma, String urlType) {

    }

    /**
     * The id must have at least four colon-separated fields, and the fourth is the cache index:
     * "a:b:c:2" checks the session's ad cached at index 2 (its chapter-ad show is reported once it
     * has moved far enough). A non-numeric fourth field throws NumberFormatException, which
     * is not caught here.
     */
    public static void checkAdIdAndRelease(String adId) {
        if (!TextUtils.isEmpty(adId) && adId.split(":").length >= 4) {
            String[] ids = adId.split(":");
            // The session id selects the reader whose cached ads are searched by index.
            String readerId = String.valueOf(NovelUtility.getSessionId());

            int index = Integer.valueOf(ids[3]).intValue();
            AdPolicy.showChapterAdPageIfNeeded(AdEventBus.INSTANCE.getAdAt(readerId, index));
        }
    }

    /**
     * Reports a novel-detail image stat with the current ad's extraValue as the type. That value
     * is null when the page has no ad material.
     */
    public static void reportNovelDetailExposure(AdAction adAction) {
        String extra = getCurrentExtraValue();
        trackAdEvent(adAction, ScreenKind.NOVELDETAIL, StatTarget.IMAGE, extra, null, null, null, null);
    }

    /**
     * Gathers the non-empty "click_url" values from the first ad info's monitorUrls array. Entries
     * that are not JSON objects are skipped. With no ad info or no array, the list stays null.
     */
    public static void collectClickUrls() {
        JSONArray urlArray;
        List<String> clickUrls;
        if (getFirstAdInfo() != null && (urlArray = getFirstAdInfo().monitorUrls) != null) {
            clickUrls = new ArrayList<String>();
            for (int i = 0; i < urlArray.length(); i++) {
                JSONObject urlObj = urlArray.optJSONObject(i);
                if (urlObj == null) {
                    continue;
                }

                String clickUrl = urlObj.optString("click_url");
                if (!TextUtils.isEmpty(clickUrl)) {
                    clickUrls.add(clickUrl);
                }
            }
        } else {
            clickUrls = null;
        }


        if (clickUrls != null && clickUrls.size() > 0) {
            for (String adUrl : clickUrls) {
            }
        }
    }

    /**
     * Same walk as collectClickUrls, but it picks each entry's "show_url".
     */
    public static void collectShowUrls() {
        JSONArray urlArray;
        List<String> clickUrls;
        if (getFirstAdInfo() != null && (urlArray = getFirstAdInfo().monitorUrls) != null) {
            clickUrls = new ArrayList<String>();
            for (int i = 0; i < urlArray.length(); i++) {
                JSONObject urlObj = urlArray.optJSONObject(i);
                if (urlObj == null) {
                    continue;
                }

                String showUrl = urlObj.optString("show_url");
                if (!TextUtils.isEmpty(showUrl)) {
                    clickUrls.add(showUrl);
                }
            }
        } else {
            clickUrls = null;
        }


        if (clickUrls != null && clickUrls.size() > 0) {
            for (String adUrl : clickUrls) {
            }
        }
    }

    /**
     * Extends the getFirstMaterial walk one level. It returns the first AppUpdateInfo of the first
     * material's items, or null when the ad or material is missing or the list is missing or
     * empty.
     */
    public static AppUpdateInfo getFirstAdInfo() {
        if (getCurrentAdItem() == null) return null;
        if (getFirstMaterial(getCurrentAdItem()) == null) return null;
        List<AppUpdateInfo> adList = getFirstMaterial(getCurrentAdItem()).items;
        if (adList == null || adList.size() == 0) return null;
        return adList.get(0);
    }


    /**
     * Sends event "932" on the "encodereader" page. gid comes from the query and is added only
     * when non-empty. For a zhuanma book, an empty gid falls back to the built key, cid becomes
     * the query's cid, the kind is "novel_hijack" and the source is "aladdin_zhuanma". Otherwise
     * cid is the source config's name and the kind is "novel_encode". With no query the map stays
     * empty.
     */
    public static void reportEncodeReaderEvent(String str) {

        boolean isZhuma = false;
        HashMap<String, String> extParamMap = new HashMap<>();
        AdConfigStore.State state = AdConfigStore.state;
        BookInfo if_query = state.query;
        AdSourceConfig source = state.sourceConfig;

        String cu = "", str_to_report;

        if (source != null && source.data != null) cu = source.data.name;

        String id = "";
        if (if_query != null) id = if_query.gid;

        if (if_query != null && if_query.zhuanma) {
            isZhuma = true;
            if (TextUtils.isEmpty(id)) {
                id = new NovelCoreReaderManagerCallbackImpl(AppEnvironment.getContext()).buildPiratedKey(if_query.sourceId, if_query.bookName);
            }
            cu = if_query.cid;
            str_to_report = "novel_hijack";
        } else {
            str_to_report = "novel_encode";
        }
        if (if_query != null) {
            if (!TextUtils.isEmpty(id)) {
                extParamMap.put("gid", id);
            }
            extParamMap.put("cid", cu);
        }
        AdUtils.sendStatEvent("932", "", "encodereader", str, str_to_report, (isZhuma ? "aladdin_zhuanma" : EventTracker.secondarySource), extParamMap);
    }

    /**
     * Encode-reader form of reportAdRequestTime. Its ext holds the query's gid and the source
     * config's name as "cid" instead of the session id, plus the duration since the flow started.
     * The slot's flow is then ended.
     */
    public static void reportEncodeRequestTime(AdSlot2 adSlot) {
        HashMap<String, String> extParamMap = new HashMap<>();
        extParamMap.put("source", "adrequesttime");
        extParamMap.put("page", "encodereader");
        extParamMap.put("from", "novel_encode");
        extParamMap.put("value", EventTracker.secondarySource);
        AdConfigStore.State state = AdConfigStore.state;
        BookInfo if_query = state.query;
        AdSourceConfig sourceConfig = state.sourceConfig;

        String cs = "";
        if (sourceConfig != null && sourceConfig.data != null) cs = sourceConfig.data.name;

        JSONObject jsonObject = new JSONObject();
        try {
            if (if_query != null) {
                jsonObject.put("gid", if_query.gid);
                jsonObject.put("cid", cs);
            }
            jsonObject.put("duration", System.currentTimeMillis() - adSlot.flow.getStartTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        extParamMap.put("ext", jsonObject.toString());
        adSlot.addCommonParams(extParamMap);
        adSlot.endFlow();
    }

    /**
     * Clears the ad container inside the view, looks up the ad by id in ReaderPageState's adMap
     * and chooses a binder by its feed card style. Horizontal large videos go to the overlay's
     * adapter through ViewBinderTask, and vertical ones go to the overlay's host through
     * DelayedViewRunnable; both run later on a posted task. An unknown style or a missing overlay,
     * ad, card, adapter or host ends the method early.
     */
    public static void bindVerticalVideoAd(String adId, View view) {
        if (view != null) {
            AdUtils.recycleViewGroup((ViewGroup) view.findViewById(R.id.ad_view_container));
        }

        OverlayHost overlayHelper = AdViewManager.getInstance().currentAdState;
        if (overlayHelper == null) return;

        ConcurrentHashMap<String, AdItem2> adMap = ReaderPageState.getInstance().adMap;
        AdItem2 adItem = (adMap == null) ? null : adMap.get(adId);
        if (adItem == null) {
            return;
        }
        FeedCard feedCard = adItem.getFeedCard();
        if (feedCard == null || TextUtils.isEmpty(feedCard.style)) {
            return;
        }

        String adStyle = feedCard.style;
        if ("largeVideo".equals(adStyle) || "largeVideoDownload".equals(adStyle)) {
            ListAdapter2 adapter = overlayHelper.adapter;
            if (adapter == null) {
                return;
            }

            if (!TextUtils.isEmpty(adId) && view != null) {
                // The card handed to the binder is looked up again by id through
                // ReaderPageState.getFeedCard.
                FeedCard item = ReaderPageState.getInstance().getFeedCard(adId);
                ThreadUtils.post(new ViewBinderTask(adapter, item, view));
            }
        } else if ("largeVideoVertical".equals(adStyle) || "largeVideoDownloadVertical".equals(adStyle)) {
            Host host = overlayHelper.host;
            if (host == null) {
                return;
            }
            if (!TextUtils.isEmpty(adId) && view != null) {
                // item stays null unless the ad reread from the map still has a vertical style, so
                // the runnable can receive a null card.
                FeedCard item = null;
                ConcurrentHashMap<String, AdItem2> adMap2 = ReaderPageState.getInstance().adMap;
                AdItem2 adItem2 = (adMap2 == null) ? null : adMap2.get(adId);
                if (adItem2 != null) {
                    FeedCard card = adItem2.getFeedCard();
                    if (card != null && ("largeVideoVertical".equals(card.style)
                            || "largeVideoDownloadVertical".equals(card.style))) {
                        item = adItem2.getFeedCard();
                    }
                }

                ThreadUtils.post(new DelayedViewRunnable(host, item, view));
            }
        } else {
            return;
        }

        // Reached only for the two handled style pairs. Every early return above skips the
        // night-mode update.
        overlayHelper.setChecked(ThemeUtils2.isNightMode());
    }

    /**
     * Chapter-tail counterpart of bindVerticalVideoAd. It refreshes the jili text view when the
     * controller's content is legal, then looks the ad up in SharedCache. For the two horizontal
     * large-video styles, it posts a DelayedViewAction that binds the ad into the controller's
     * view registry.
     */
    public static void bindLargeVideoAd(String adId, View view) {
        if (view != null) {
            AdUtils.recycleViewGroup((ViewGroup) view.findViewById(R.id.ad_view_container));
        }

        ChapterTailAdController adController = AdViewManager.getInstance().currentChapterAd;
        if (adController == null) return;
        if (adController.legalContent && view != null) {
            NovelAdInnerJiliTextView jiliTextView = (NovelAdInnerJiliTextView) view.findViewById(R.id.ad_jili_text_view);
            if (jiliTextView != null) {
                jiliTextView.refresh();
            }
        }

        ConcurrentHashMap<String, AdData> cache = SharedCache.getInstance().cache;
        AdData adItem = (cache == null) ? null : cache.get(adId);
        if (adItem == null) return;
        FeedCard card = getFeedCard(adItem);
        if (card == null || TextUtils.isEmpty(card.style)) return;
        String style = card.style;
        if (!"largeVideo".equals(style) && !"largeVideoDownload".equals(style)) {
            return;
        }

        AdViewRegistry adViewRegistry = adController.adViewRegistry;
        if (adViewRegistry == null) return;
        if (TextUtils.isEmpty(adId) || view == null) return;

        // The ad is read from the cache a second time. If it has left the cache or changed style
        // between the reads, the action is posted with a null card.
        ConcurrentHashMap<String, AdData> cache2 = SharedCache.getInstance().cache;
        AdData adItem2 = (cache2 == null) ? null : cache2.get(adId);
        FeedCard feedCard = null;
        if (adItem2 != null) {
            FeedCard card2 = getFeedCard(adItem2);
            if (card2 != null && ("largeVideo".equals(card2.style)
                || "largeVideoDownload".equals(card2.style))) {
                feedCard = card2;
            }
        }

        ThreadUtils.post(new DelayedViewAction(adViewRegistry, feedCard, view));
    }

    /**
     * The feed card of a cached chapter-tail ad, read as ChapterTailAdController.processTask reads
     * it: the valid encourage card of the first material slot, with that slot's style and level.
     */
    private static FeedCard getFeedCard(AdData ad) {
        MaterialBundle bundle = NovelAdHelper.getMaterialBundle(ad);
        if (bundle == null || bundle.items == null || bundle.items.isEmpty()) return null;
        AppUpdateInfo info = bundle.items.get(0);
        if (info == null) return null;
        FeedCard card = info.getValidEncourage();
        if (card != null) {
            // The slot's style and level are written onto the card returned by getValidEncourage,
            // because the callers above decide by card.style.
            card.style = info.style;
            card.level = info.level;
        }
        return card;
    }

    @SuppressLint("PrivateResource")
    public static final void requestWithNetworkCheck() {
        AppEnvironment.getContext();
        if (!NetworkStatus.isNetworkConnected()) {
            ToastMaker.makeResToast(AppEnvironment.getContext(), R.string.novel_net_error).show(false);
            return;
        }
        AppExecutors.getInstance().executeBackground(new NetworkRequestTask());
    }

    /**
     * Builds a share JSON from shareInfo, then posts an ActivityTask with a new DataHolder and an
     * ActivityAdHost for the activity. It returns true only after posting. It returns false when
     * the holder has no windowPic, when the activity is null, or when building the JSON throws.
     */
    public static boolean shareNovelAd(Activity activity, ShareInfo shareInfo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", shareInfo.title);
            jsonObject.put("type", "1");
            jsonObject.put("content", shareInfo.content);
            jsonObject.put("linkUrl", shareInfo.linkUrl);
            jsonObject.put("iconUrl", Uri.parse(shareInfo.imageUrl));
            String jsonStr = jsonObject.toString();

            if (!TextUtils.isEmpty(jsonStr)) {
                DataHolder shareData = new DataHolder();
                if (TextUtils.isEmpty(shareData.windowPic)) {
                    return false;
                }
                ThemeMode themeMode = ThemeMode.LIGHT;
                if (TextUtils.isEmpty(shareData.title)) {
                    // An empty title is replaced with "none" before the task is posted.
                    shareData.title = "none";
                }
                ActivityAdHost shareHost = new ActivityAdHost(activity);
                if (null != activity) {
                    ThreadUtils.post(new ActivityTask(activity, shareData, shareHost));
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
