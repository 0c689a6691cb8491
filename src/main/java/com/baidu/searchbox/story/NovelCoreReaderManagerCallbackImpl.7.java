package com.baidu.searchbox.story;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView;
import com.baidu.searchbox.novel.reader.widget.BookmarkMenuView;
import com.lanmelor.AbstractConverter;
import com.lanmelor.AdContainer;
import com.lanmelor.AdDataManager;
import com.lanmelor.AdProvider;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BookHelper;
import com.lanmelor.BookShelfDialogs;
import com.lanmelor.ChapterMarker;
import com.lanmelor.CleanupTask;
import com.lanmelor.CommentsListRequest;
import com.lanmelor.ConfigManager4;
import com.lanmelor.HostContext;
import com.lanmelor.LogUtil;
import com.lanmelor.NovelAdDetailController;
import com.lanmelor.NovelAdOverlayManager;
import com.lanmelor.NovelAdVideoController;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtils4;
import com.lanmelor.PageKey;
import com.lanmelor.ReaderParams;
import com.lanmelor.SetReaderEnabledTask;
import com.lanmelor.SharedPrefs;
import com.lanmelor.StatsReporter2;
import com.lanmelor.ToastUtils3;
import com.lanmelor.TtsConfig;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import novel.danmu.manager.DanmuManager;
import host.runtime.app.context.ActivityTracker;

/**
 * Routes reader notifications, keyed by name, to lifecycle hooks, stats, ads, danmu and bookshelf
 * actions. The type of obj depends on the name. A payload of the wrong type is silently ignored,
 * except where a case reports anyway with null ids.
 */
public class NovelCoreReaderManagerCallbackImpl extends AbstractConverter implements BookHelper {

    @Override
    public void handleNotification(String name, Object obj) {
        // Null or empty names are dropped here; unknown names fall through to default.
        if (TextUtils.isEmpty(name))
            return;
        switch (name) {
            case "NOTIFY_READER_ON_RESUME":
                if (obj instanceof Activity) {
                    Activity act = (Activity) obj;
                    ConfigManager4 configManager = ConfigManager4.getInstance();
                    configManager.active = true;
                    // A weak reference keeps the config singleton from holding the reader Activity
                    // alive after it is destroyed.
                    configManager.activityRef = new WeakReference<>(act);
                    System.currentTimeMillis();
                    // A host failure is only logged, so ReaderParams is still told about the
                    // resume.
                    try {
                        HostContext.getInstance().onResume(act);
                    } catch (Exception e) {
                        LogUtil.logMessage(e.toString());
                    }
                    ReaderParams.getInstance().onReaderResume();
                }
                break;
            case "NOTIFY_READER_ON_START":
                // Start also marks the reader active, so either start or resume alone is enough to
                // set it.
                if (obj instanceof Activity) {
                    Activity act = (Activity) obj;
                    ConfigManager4.getInstance().active = true;
                    try {
                        HostContext.getInstance().onStart(act);
                    } catch (Exception e) {
                        LogUtil.logMessage(e.toString());
                    }
                    ReaderParams.getInstance().onReaderStart();
                }
                break;
            case "NOTIFY_READER_ON_PAUSE":
                if (obj instanceof Activity) {
                    Activity act = (Activity) obj;
                    // Pause is passed only to ConfigManager4; host and ReaderParams get no pause
                    // call.
                    ConfigManager4.getInstance().onPause(act);
                }
                break;
            case "NOTIFY_READER_ON_STOP":
                if (obj instanceof Activity) {
                    Activity act = (Activity) obj;
                    // Stop runs in the order config, host, then ReaderParams. As on resume, a host
                    // exception does not skip ReaderParams.
                    ConfigManager4.getInstance().onStop();
                    try {
                        HostContext.getInstance().onStop(act);
                    } catch (Exception e) {
                        LogUtil.logMessage(e.toString());
                    }
                    ReaderParams.getInstance().onReaderStop();
                }
                break;
            case "NOTIFY_STAT_TTS_BTN_SHOW":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    // optBoolean yields false for a missing "isLegal", so such payloads report as
                    // book events under "novel_encode". Missing gid or cid arrive as "".
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                                "main_navigation", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "show", "reader_setting",
                                "listenbutton", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_BTN_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                "open_tts", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                "listenbutton", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_PANEL_SHOW":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                                "tts_setting", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "show", "reader_setting",
                                "tts_setting", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_YUSU_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                "tts_tone_speed", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                "tts_tone_speed", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_YINSE_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    // The local yisneValue holds the "yinseValue" field and is sent as the event
                    // value itself.
                    String yisneValue = jsonObject.optString("yinseValue");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                yisneValue, null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                yisneValue, null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_YINZHI_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    // The same local name here reads "yinzhiValue".
                    String yisneValue = jsonObject.optString("yinzhiValue");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                yisneValue, null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                yisneValue, null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_DINGSHI_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    String dingshiValue = jsonObject.optString("dingshiValue");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                dingshiValue, null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                dingshiValue, null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_EXIT_BTN_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                "close_tts", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                "close_tts", null, gid, cid);
                    }
                    // The selected voice is cleared only when the exit event carries a JSONObject;
                    // other payloads leave it set.
                    TtsConfig.getInstance().selectedVoice = "";
                }
                break;
            case "NOTIFY_STAT_TTS_MULTI_ROLE_BTN_SHOW":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                                "AIrole", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "show", "reader_setting",
                                "AIrole", null, gid, cid);
                    }
                }
                break;
            case "NOTIFY_STAT_TTS_MULTI_ROLE_BTN_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    if (isLegal) {
                        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                                "AIrole", null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "reader_setting",
                                "AIrole", null, gid, cid);
                    }
                }
                break;

            // VIP icon and banner events ignore obj and are never tied to a book.
            case "NOTIFY_STAT_TTS_MULTI_ROLE_VIP_ICON_SHOW":
                NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                        "AIrole_vipicon", null);
                break;

            case "NOTIFY_STAT_TTS_MULTI_ROLE_VIP_ICON_CLICK":
                NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting",
                        "AIrole_vipicon", null);
                break;

            case "NOTIFY_STAT_TTS_MULTI_ROLE_VIP_BANNER_SHOW":
                NovelShelfUtils.reportCommonEvent("novel", "show", "reader_setting",
                        "AIrole_vipbanner", null);
                break;

            case "NOTIFY_STAT_TTS_MULTI_ROLE_YINSE_USER_CLICK":
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    boolean isLegal = jsonObject.optBoolean("isLegal");
                    String cid = jsonObject.optString("cid");
                    String gid = jsonObject.optString("gid");
                    String yinseValue = jsonObject.optString("yinseValue");
                    if (isLegal) {
                        // Multi-role voice picks report under "ttstone", not "reader_setting".
                        NovelShelfUtils.reportCommonEvent("novel", "click", "ttstone",
                                yinseValue, null);
                    } else {
                        NovelShelfUtils.reportBookEvent("novel_encode", "click", "ttstone",
                                yinseValue, null, gid, cid);
                    }
                }
                break;

            case "NOTIFY_LEGAL_READER_XIAJIA_CHAPTER_SHOW":
                // Both offline-chapter events are sent with no book or chapter ids.
                NovelShelfUtils.reportBookCidEvent("novel", "offline", null, "fail", null);
                break;
            case "NOTIFY_LEGAL_READER_XIAJIA_CHAPTER_NEXT_CLICK":
                NovelShelfUtils.reportBookCidEvent("novel", "click", "offline", "fail", null);
                break;

            case "NOTIFY_SHOW_MID_TOAST":
                if (obj != null && obj instanceof String) {
                    NovelUtils4.showMiddleToast((String) obj);
                }
                break;

            case "NOTIFY_HIJACK_READER_HUANFAN_CHAPTER_SHOW":
                // Ids stay null when the payload is not a JSONObject, and the event is still
                // reported. A JSONObject lacking the keys gives "" instead, so null and "" mean
                // different things downstream.
                String gidShow = null;
                String cidShow = null;
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    gidShow = jsonObject.optString("gid");
                    cidShow = jsonObject.optString("cid");
                }
                NovelShelfUtils.reportBookEvent("novel_hijack", "show", "yellow", null, null, gidShow, cidShow);
                break;
            case "NOTIFY_HIJACK_READER_HUANFAN_CHAPTER_SOURCE_CLICK":
                String gidClick = null;
                String cidClick = null;
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    gidClick = jsonObject.optString("gid");
                    cidClick = jsonObject.optString("cid");
                }
                NovelShelfUtils.reportBookEvent("novel_hijack", "click", "yellow", null, null, gidClick, cidClick);
                break;
            case "NOTIFY_HIJACK_READER_HUANFAN_CATALOG_SHOW":
                // A non-JSON payload leaves cidCata null, and that null is what gets marked and
                // reported.
                String gidCata = null;
                String cidCata = null;
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    gidCata = jsonObject.optString("gid");
                    cidCata = jsonObject.optString("cid");
                }
                // Reported only once per chapter
                if (!ChapterMarker.isMarked(cidCata)) {
                    ChapterMarker.mark(cidCata);
                    NovelShelfUtils.reportBookEvent("novel_hijack", "show", "yellowmenu", null, null, gidCata, cidCata);
                }
                break;
            case "NOTIFY_SHOW_HYPERTEXT_WORD_AD":
                // Showing and preloading differ only in the second argument: true here, false in
                // the preload case.
                if (obj instanceof String) {
                    AdDataManager.getInstance().loadAd((String) obj, true);
                }
                break;
            case "NOTIFY_PRELOAD_HYPERTEXT_WORD_AD":
                if (obj instanceof String) {
                    AdDataManager.getInstance().loadAd((String) obj, false);
                }
                break;

            case "NOTIFY_PRELOAD_HUDONG_DATA":
                // Needs either danmu or comments to be online
                SharedPreferences pref = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").sharedPreferences;
                boolean danmuOnline = false;
                if (pref != null) {
                    danmuOnline = pref.getBoolean("KEY_DANMU_ONLINE", false);
                }
                // The same prefs file is read again, this time for the comment flag. Missing prefs
                // count as offline for both danmu and comments.
                if (!danmuOnline) {
                    SharedPreferences prefAll = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").sharedPreferences;
                    if (prefAll == null || !prefAll.getBoolean("KEY_COMMENT_ONLINE", false)) {
                        // This returns from the whole method, not just the case. That is
                        // equivalent only while nothing runs after the switch.
                        return;
                    }
                }
                try {
                    if (obj != null && obj instanceof JSONObject) {
                        String cid = ((JSONObject) obj).optString("cid");
                        if (TextUtils.isEmpty(cid)) {
                            return;
                        }
                        // The book key is derived from the chapter id, so no separate book id is
                        // needed in the payload.
                        String bookId = StatsReporter2.toBookKey(cid);
                        JSONArray jsonArray = ((JSONObject) obj).optJSONArray("array");
                        List<PageKey> pageKeyList = new ArrayList<>();
                        // A payload without "array" makes this loop throw. The catch below absorbs
                        // it and no request is sent.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.optJSONObject(i);
                            if (json != null) {
                                PageKey pageKey = new PageKey();
                                // Each PageKey takes the entry's array index. Entries that are not
                                // objects are skipped but still use up an index, so the indices
                                // sent can have gaps, e.g. [obj, 5, obj] gives 0 and 2.
                                pageKey.bookId = i;
                                pageKey.startOffset = json.optInt("si");
                                pageKey.endOffset = json.optInt("ei");
                                pageKeyList.add(pageKey);
                            }
                        }
                        CommentsListRequest commentsListRequest = new CommentsListRequest(bookId, cid, pageKeyList);
                        commentsListRequest.send();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case "NOTIFY_SET_DANMU_USER_OPEN":
                if (obj != null && obj instanceof Boolean) {
                    boolean danmuSwitch = (Boolean) obj;
                    SharedPrefs.getPrefs("NOVEL_SP_HUDONG").putBoolean("KEY_DANMU_IS_USER_OPEN", danmuSwitch);
                    if (!danmuSwitch) {
                        // Turning danmu off releases the manager. Turning it on only stores the
                        // flag; the next NOTIFY_SHOW_PAGE_DANMU picks it up through getInstance.
                        DanmuManager.getInstance(AppEnvironment.getContext()).release();
                    }
                }
                break;

            case "NOTIFY_SHOW_PAGE_DANMU":
                SharedPreferences prefOnline = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").sharedPreferences;
                // Nothing is drawn unless the danmu feature is online and the user has not
                // switched it off.
                if (prefOnline == null ? false : prefOnline.getBoolean("KEY_DANMU_ONLINE", false)) {
                    SharedPreferences prefUser = SharedPrefs.getPrefs("NOVEL_SP_HUDONG").sharedPreferences;
                    // The two flags default differently. Danmu is off unless the server flag is
                    // stored true, but it stays on for the user unless they have stored false.
                    if (prefUser == null ? true : prefUser.getBoolean("KEY_DANMU_IS_USER_OPEN", true)) {
                        if (obj != null && obj instanceof JSONObject) {
                            DanmuManager.getInstance(AppEnvironment.getContext()).updatePageDanmu(
                                    ((JSONObject) obj).optBoolean("clearDanmu"),
                                    ((JSONObject) obj).optString("cid"),
                                    ((JSONObject) obj).optInt("si"),
                                    ((JSONObject) obj).optInt("ei")
                            );
                        }
                    }
                }
                break;
            case "NOTIFY_CLEAR_PAGE_DANMU":
                try {
                    NovelShelfUtils.runCleanup(new CleanupTask());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Legal and illegal readers share the same video-ad teardown.
            case "NOTIFY_LEGAL_STOP_VIDEO_AD":
            case "NOTIFY_ILLEGAL_STOP_VIDEO_AD":
                NovelAdDetailController.hideDetail(true);
                NovelAdVideoController.toggleVideoPlayback(true);
                NovelAdOverlayManager.resetAdState(true);
                break;
            case "NOTIFY_DESTROY_BD_ACT_READ_TIME_TASK":
                if (obj != null && obj instanceof AdContainer) {
                    AdContainer adContainer = (AdContainer) obj;
                    adContainer.create();
                }
                break;
            // The dialog is shown even without a payload; gid and cid are then null.
            case "SHOW_ADD_TO_BOOK_SHELF_SUCCESS_TOAST_OR_DLG":
                String shelfGidNum = null;
                String shelfCidNum = null;
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)obj;
                    shelfGidNum = jsonObject.optString("gid");
                    shelfCidNum = jsonObject.optString("cid");
                }
                BookShelfDialogs.showShelfDialog(false, null, "reader_setting", null, shelfGidNum, shelfCidNum);
                break;
            case "NOTIFY_MENU_MORE_DISMISS":
                if (obj instanceof BookmarkMenuView) {
                    ((BookmarkMenuView) obj).showMenu();
                }
                break;
            case "NOTIFY_SHOW_COMMENT_BADGE":
                // A badge needs a View tagged with a String count inside a RelativeLayout;
                // anything else leaves the icon untouched.
                if (!(obj instanceof View))
                    break;
                View iconView = (View) obj;
                Object commentNumber = iconView.getTag();
                ViewParent parent = iconView.getParent();
                if (!(commentNumber instanceof String) || !(parent instanceof RelativeLayout)) {
                    break;
                }
                String badgeTip = (String) commentNumber;
                RelativeLayout iconParent = (RelativeLayout) parent;
                // A new BadgeView is built on each notification.
                BadgeView badgeView = new BadgeView(AppEnvironment.getContext());
                badgeView.setType(BadgeView.Type.SMALL_TEXT);
                badgeView.setBadgeCount(badgeTip);
                badgeView.attachTo(iconView, iconParent, BadgeView.Style.ICON_SMALL_TXT_NORMAL);
                break;
            case "NOTIFY_CANCEL_LEGAL_READER_TOP_NOTICE":
                if (ToastUtils3.hasToast()) {
                    ToastUtils3.dismissToast();
                }
                break;
            case "NOTIFY_ILLEGAL_SHOW_STOP_TTS_FOR_GO_BOOK_SHELF_DLG":
                // The current activity is read twice, here and at the launch, and must be non-null
                // both times.
                Intent intent = new Intent(ActivityTracker.getCurrentActivity(), NovelFloatGuideActivity.class);
                intent.putExtra("guide_type", "stop_tts_for_goto_book_shelf_dlg");
                intent.putExtra("is_fullscreen", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityTracker.getCurrentActivity().startActivity(intent);
                break;
            case "NOTIFY_JUMP_2_BOOK_SHELF":
                NovelHomeActivity.launch(AppEnvironment.getContext(), "reader", NovelHomeActivity.Tab.BOOKSHELF);
                break;
            default:
                break;
        }
    }

    /**
     * The constructor argument is not stored.
     */
    public static class NoOpCallback implements AdProvider {

        public NoOpCallback(SetReaderEnabledTask manager) {
        }
    }

}
