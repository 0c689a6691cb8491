/*
 * Routes string actions from a command target to novel-reader features, and writes each reply back
 * onto the request object or through NovelShelfUtils.sendResponse. handleAction takes the target's
 * next segment and tries it first against exact-case names, then lowercased against a second set;
 * most branches read JSON from the "params" or "param" header. The trans-reader actions share
 * static and singleton state: CatalogRepository.repository, HijackManager, JsBridge and
 * NovelJsBridge fields. Their order is transreaderopen, which calls openHijackReader to set
 * currentQuery and the JS callback, then transreadercallback, which asks the page script for the
 * menu, then transreadermessage, which consumes the script's replies by request id. Page fetches
 * and shelf counts run as submitted tasks and reply later through callback objects such as
 * PrivateNovelAnswer.
 */
package com.lanmelor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;
import com.example.novelaarmerge.R;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;
import app.message.ChapterInfo;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import com.alibaba.sdk.android.logger.LogLevel;
import app.novel.bookshelf.NovelBookShelfManager;
import app.ad.model.AdDetail;
import app.ad.model.AdResponse;
import app.ad.model.EncourageInfo;
import novel.history.LastReadSaver;
import app.novel.sdk.ui.widget.toast.ToastHelper;

/**
 * Has no instance fields. Every value its methods keep between calls lives in static fields or in
 * singletons such as HijackManager, JsBridge and CatalogRepository.repository, so two instances
 * see the same reader state.
 */
public class AppContext implements ConfigurableComponent {
    static {
        // Runs once when the class loads. It installs the shared task factory before any handler
        // runs. The other objects are built and then dropped, so only their constructors' side
        // effects count.
        SharedReaderHolder.instance = new DefaultTaskFactory();
        new DefaultTag();
        new NovelJsBridge(null, null);
        new ConfigHolder();
        new AppUtils2();
        new ListenerHolder();
    }
    /**
     * Tag passed to the logging helpers when a JSON step fails.
     */
    public static final String TAG = "Ua";
    /**
     * Set by followBook for each accepted follow request and mirrored into
     * CurrentTask.piratedCallback. A later follow call replaces the handle from an earlier one.
     */
    public static LoadingHandle piratedCallback = null;
    
    
    /**
     * Replies at once with the switch flag as {"value":1} or {"value":0}, and only then starts the
     * network work. It sends a conditional request for the filter list, and calls HuangfanUpdater
     * when the stored expiry has passed. A null request gives no reply and no refresh.
     */
    public final void getReaderSetting(RiskDataWrapper risk, OrderPayload payload) {
        if (risk == null) {
            return;
        }
        // The default of 1 matches the getBoolean default of true, so a missing preference file or
        // a missing key both give 1. Only a stored false gives 0.
        int status = 1;
        SharedPreferences sp = SharedPrefs.get("NOVEL_SP_READER").preferences;
        if (sp != null) {
            status = sp.getBoolean("key_novel_hijack_switch_is_open", true) ? 1 : 0;
        }
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("value", status);
            // Code 0 marks success; PrivateNovelAnswer uses 1 for its failure replies.
            NovelShelfUtils.sendResponse(payload, risk, OrderJsonBuilder.build(data, 0));
        }catch (JSONException e) {
            LogUtil.dumpStackTrace(TAG);
        }

        try {
            SharedPreferences sp1 = SharedPrefs.get("NOVEL_SP_READER").preferences;
            // An empty stored value still goes out as an empty If-Modified-Since header, because
            // the header is set in every case.
            String modifySince = "";
            if (sp1 != null) {
                modifySince = sp1.getString("key_huangfan_fiter_last_modified", "");
            }
            // newBuilder keeps the shared client's pool and dispatcher but applies this request's
            // own limits: 5000 ms to connect, and 3000 ms each for reads and writes.
            okhttp3.OkHttpClient client = CancelToken.CLIENT.newBuilder()
                    .connectTimeout(5000, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .readTimeout(3000, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .writeTimeout(3000, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .build();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("https://novelapi.baidu.com/boxnovel/huangfan.txt")
                    .header("If-Modified-Since", modifySince)
                    .build();
            // The request is queued only when the device reports a network and the preferences
            // exist, since HuangfanCallback is built from sp1.
            if (NovelUtils3.isNetworkConnected() && sp1 != null) {
                client.newCall(request).enqueue(new HuangfanCallback(sp1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The expiry is stored in seconds and multiplied by 1000 before comparing. A missing key
        // leaves -1, which becomes -1000 ms, so any current time counts as expired and triggers a
        // refresh.
        long openTimeStamp = -1;
        SharedPreferences sp2 = SharedPrefs.get("NOVEL_SP_READER").preferences;
        if (sp2 != null) {
            openTimeStamp = sp2.getLong("key_novel_hijack_switch_expire", -1);
        }
        // 过期时间以秒为单位保存
        if (System.currentTimeMillis() > openTimeStamp * 1000) {
            new HuangfanUpdater(sp2).refresh();
        }
    }
    
    /**
     * Answers the page script with the shelf state of one book: lastChapterName, lastChapterUrl,
     * followed (1 or 0) and, when a progress record is in hand, lastReadTime. It returns without a
     * reply when the headers, params or callback name are missing.
     */
    public void handleReaderShelfInfo(RiskDataWrapper risk, OrderPayload payload) {
        if (risk == null) {
            return;
        }
        HashMap<String, String> headers = risk.getHeaders();
        if (headers == null) {
            return;
        }
        JSONObject jsonParams = null;
        try {
            // A missing "params" header makes the JSONObject constructor fail; the error is logged
            // and the method returns below.
            jsonParams = new JSONObject(headers.get("params"));
        }catch (JSONException e) {
            LogUtil.logException(e);
        }
        if (jsonParams == null) {
            return;
        }
        String gidStr = jsonParams.optString("gid", "");
        // A gid that does not parse to a positive number is treated as not on the shelf.
        long gid = NovelUtility.parseGidToLong(gidStr);
        String param = headers.get("callback");
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // Starts as a placeholder holding only the id. In the condition below it is replaced by
        // the stored record only when gid is positive.
        DownloadInfo bookProgress = new DownloadInfo();
        bookProgress.id = gid;
        int isOnShelf = 1;
        // Short-circuit order matters. For gid 0 the lookup never runs, so the placeholder stays
        // non-null and its default readTime is sent. For a positive gid with no stored record,
        // bookProgress becomes null and lastReadTime is left out. followed is 1 only for a
        // positive gid whose stored record has type 1.
        if (gid <= 0L || (bookProgress = SearchBoxDownloadDao.getInstance().getBookProgress(gid)) == null
                || bookProgress.type != 1) {
            isOnShelf = 0;
        }


        String recentReadName = "";
        String recentCid = "";
        // currentChapter holds a JSON string. Its hijack_current_chapter_title and
        // hijack_chapter_id keys feed lastChapterName and lastChapterUrl, and both default to
        // empty.
        if (bookProgress != null && !TextUtils.isEmpty(bookProgress.currentChapter)) {
            try {
                JSONObject json = new JSONObject(bookProgress.currentChapter);
                recentReadName = json.optString("hijack_current_chapter_title", "");
                recentCid = json.optString("hijack_chapter_id", "");
            }catch (JSONException e) {
                LogUtil.dumpStackTrace(TAG);
            }
        }

        try {
            JSONObject json = new JSONObject();
            json.put("lastChapterName", recentReadName);
            json.put("lastChapterUrl", recentCid);
            json.put("followed", isOnShelf);
            if (bookProgress != null) {
                json.put("lastReadTime", bookProgress.readTime);
            }
            NovelShelfUtils.sendResponse(payload, risk, OrderJsonBuilder.build(json, 0));
        }catch (JSONException e) {
            LogUtil.dumpStackTrace(TAG);
        }
    }

    /**
     * For an anonymous device id it replies at once with the empty payload coded 1001 and does no
     * sync. Otherwise it starts a cloud sync task whose NovelSyncReceiver carries the payload and
     * request, so that receiver sends the reply, and then saves the uid.
     */
    public final void syncUserCenterShelfBooks(RiskDataWrapper risk, OrderPayload payload) {
        String uid =  NovelUtility.getDeviceCuid();
        if(TextUtils.equals(uid, "anonymous")){
            NovelShelfUtils.sendResponse(payload, risk, NovelShelfUtils.buildEmptyPayload(1001));
        }else {
            NovelSyncReceiver receiver = new NovelSyncReceiver(this, payload, risk);
            NetworkTask context = new NovelCloudSyncTask2(false);
            context.callback = receiver;
            context.execute();
            NovelSharedPrefHelper.saveUid();
        }
    }

    /**
     * Builds the chapter list for one catalog group and stores {menuUrl, catalogList} as JSON. For
     * ordinary books it goes to the reader config under updateCatalogGroupChildInfo. When the flag
     * is set it is parked in HijackManager with catalogMenuType 1 instead. An absent or empty list
     * changes nothing, not even nextMenuUrl.
     */
    public final void saveCatalogList(JSONObject jsonParams, String menuUrl, boolean isBookshelfPrivateNovel) throws JSONException {
        JSONArray list = jsonParams.optJSONArray("list");
        String nextUrl = jsonParams.optString("nextUrl", "");
        if (list != null && list.length() != 0) {
            List<ChapterItemInfo> cataList = new ArrayList<ChapterItemInfo>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = (JSONObject) list.get(i);
                if (item != null) {
                    ChapterItemInfo chapterItem = new ChapterItemInfo();
                    chapterItem.title = item.optString("title");
                    chapterItem.url = item.optString("url");
                    // Entries without a title are dropped, while an empty url is kept. For
                    // example, [{"title":"A","url":""},{"url":"x"}] gives one item, A.
                    if (!TextUtils.isEmpty(chapterItem.title)) {
                        cataList.add(chapterItem);
                    }
                }

            }
            Map<String, Object> json = new HashMap<String, Object>();
            json.put("menuUrl", menuUrl);
            json.put("catalogList" ,cataList);
            String catalogGroupListJson = new Gson2().toJson(json);
            if (!isBookshelfPrivateNovel) {
                String name = "updateCatalogGroupChildInfo";
                ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig(name, catalogGroupListJson);
            } else {
                HijackManager.getInstance().catalogMenuType = 1;
                HijackManager.getInstance().catalogMenuData = catalogGroupListJson;
            }

            // nextMenuUrl is what handleReaderCallback passes to the page script's getMenu, so
            // storing an empty nextUrl here means the next menu request has no URL.
            BookInfo cookieInfo = CatalogRepository.repository.currentQuery;
            if(cookieInfo != null){
                cookieInfo.nextMenuUrl = nextUrl;
            }
        }
    }
    
    /**
     * Consumes a reply from the page script. The reply's id must be a decimal integer that keys a
     * request stored in JsBridge.pendingActions; that stored request supplies the action name, the
     * URL it asked for and its flags. The reply's data is then handled per action: getMenu,
     * getContent, getMenuGroup or mapUrlToMenu. Unknown ids, empty data and unparsable JSON end
     * the call with no effect.
     */
    public void handleReaderMessage(RiskDataWrapper risk) {
        if (risk == null) {
            return;
        }
        HashMap<String, String> headers = risk.getHeaders();
        if (headers == null) {
            return;
        }
        JSONObject param = null;
        try {
            param = new JSONObject(headers.get("params"));
        }catch (JSONException e) {
            LogUtil.logException(e);
        }
        if (param == null) {
            return;
        }
        String id = param.optString("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String sendParam = JsBridge.getInstance().pendingActions.get(Integer.valueOf(id));
        if (TextUtils.isEmpty(sendParam)) {
            return;
        }
        String action = "";
        String url = "";
        // Defaults apply when the stored request has no data field: a normal request, which is not
        // just a query, that is treated as a preload.
        boolean isJustRequest = false;
        boolean isPreloadChapter = true;
        JSONObject jsonParam = null;
        try {
            JSONObject jsParamJson = new JSONObject(sendParam);
            action = jsParamJson.optString("actions");
            url = jsParamJson.optString("url");
            String jsBridgeParam = jsParamJson.optString("data");
            if (!TextUtils.isEmpty(jsBridgeParam)) {
                try {
                    JSONObject jb = new JSONObject(jsBridgeParam);
                    // justRequest marks a query whose result is parked in HijackManager rather
                    // than pushed into the reader. preloadChapter false marks the chapter the
                    // reader is waiting for.
                    isJustRequest = jb.optBoolean("justRequest", false);
                    isPreloadChapter = jb.optBoolean("preloadChapter", true);
                }catch (Exception e) {
                    LogUtil.debug(e.toString());
                }
            }
            String data = param.optString("data", "");
            if (TextUtils.isEmpty(data)) {
                return;
            }
            jsonParam = new JSONObject(data);
            // A non-empty hijackSlog in any reply replaces the stored one before the action is
            // handled.
            String hijackSlog = jsonParam.optString("hijackSlog");
            if (!TextUtils.isEmpty(hijackSlog)) {
                HijackManager.getInstance().hijackSlog = hijackSlog;
            }
        }catch (JSONException e) {
            LogUtil.logException(e);
        }
        if (jsonParam == null) {
            return;
        }
        // When the menu type is 2, a menu reply is a group's child list, so it goes to
        // saveCatalogList with the requested url as the group's menuUrl. The just-request flag
        // then selects the HijackManager path.
        if (action.equals("getMenu")) {
            try {
                if (CatalogRepository.repository.menuType == 2) {
                    saveCatalogList(jsonParam, url, isJustRequest);
                    return;
                }
                JSONArray list = jsonParam.optJSONArray("list");
                String nextUrl = jsonParam.optString("nextUrl", "");
                if (list == null || list.length() == 0) {
                    return;
                }

                List<ChapterItemInfo> list1 = new ArrayList<ChapterItemInfo>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObj = (JSONObject) list.get(i);
                    if (jsonObj != null) {
                        ChapterItemInfo chapterInfo = new ChapterItemInfo();
                        chapterInfo.title = jsonObj.optString("title");
                        chapterInfo.url = jsonObj.optString("url");
                        if (!TextUtils.isEmpty(chapterInfo.title)) {
                            list1.add(chapterInfo);
                        }
                    }
                }
                String catalogListJson = new Gson2().toJson(list1);
                // Order matters here. The list is pushed first and nextMenuUrl updated, and when
                // the reply has no nextUrl the same config name is then set to null after the
                // list.
                if (!isJustRequest) {
                    String name = "updateCatalogInfo";
                    ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig(name,catalogListJson);
                    BookInfo cookieInfo = CatalogRepository.repository.currentQuery;
                    if(cookieInfo != null){
                        cookieInfo.nextMenuUrl = nextUrl;
                    }

                    if (TextUtils.isEmpty(nextUrl)) {
                        ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig(name, null);
                    }
                } else {
                    // catalogMenuData's type depends on catalogMenuType: 0 is this flat list as a
                    // JSON string, 1 is a group list JSON string from saveCatalogList, and 2 is a
                    // ChapterInfo object from getContent.
                    HijackManager.getInstance().catalogMenuType = 0;
                    HijackManager.getInstance().catalogMenuData = catalogListJson;
                }

            }catch (JSONException e) {
                LogUtil.logException(e);
            }
        } else if (action.equals("getContent")) {
            ReaderDataRepository chapterCache2 = CatalogRepository.repository;
            DependencyBundle task = chapterCache2.chapterTask;
            boolean isHasFilter = jsonParam.optBoolean("titlehasfilter");
            // A book flagged private by transreadercallback counts as filtered whatever the reply
            // says.
            if (chapterCache2 != null && chapterCache2.isPrivateNovel) {
                isHasFilter = true;
            }
            // The chapter title is read into cid; it becomes the ChapterInfo title.
            String cid = jsonParam.optString("title");
            String content = jsonParam.optString("content");
            String previousUrl = jsonParam.optString("prevUrl");
            String nextUrl = jsonParam.optString("nextUrl");
            String opChapterUrl = jsonParam.optString("url");
            JSONObject opJson = jsonParam.optJSONObject("operate");
            ChapterInfo.TextLink textLink = null;
            if (opJson != null) {
                String opUrl = opJson.optString("android_url");
                String opPic = opJson.optString("pic");
                String opPicNight = opJson.optString("pic_night");
                String opText = opJson.optString("text");
                textLink = new ChapterInfo.TextLink();
                textLink.androidUrl = opUrl;
                textLink.pic = opPic;
                textLink.picNight = opPicNight;
                textLink.text = opText;
            }
            ChapterInfo chapterInfo = new ChapterInfo();
            if (!TextUtils.isEmpty(action)) {
                chapterInfo.setChapterId(url);
            }else if (!TextUtils.isEmpty(opChapterUrl)) {
                chapterInfo.setChapterId(opChapterUrl);
            }
            chapterInfo.setTitle(cid);
            chapterInfo.setContent(isHasFilter ? "******" : content);
            chapterInfo.setNextUrl(nextUrl);
            chapterInfo.setPrevUrl(previousUrl);
            chapterInfo.setTextLink(textLink);
            // For filtered chapters a non-empty url from the reply overrides the chapter id set
            // above.
            if (isHasFilter) {
                chapterInfo.setBookStatus(-3);
                if (!TextUtils.isEmpty(opChapterUrl)) {
                    chapterInfo.setChapterId(opChapterUrl);
                }
            }
            // Every non-query chapter is added to HijackManager. Only a non-preload reply, the
            // chapter the reader asked for, is also delivered to the waiting task.
            if (!isJustRequest) {
                HijackManager.getInstance().addChapter(chapterInfo);
                if (!isPreloadChapter) {
                    if (task != null) {
                        AdInfo4 curChapterInfo = task.chapter;
                        // Error code 2 tells the waiting task that it has no chapter to merge the
                        // reply into.
                        if (curChapterInfo == null) {
                            task.callback.onError(2, "fe return chapter is null");
                        } else {
                            AdInfo4 mergeInfo = NovelUtility.mergeChapterInfo(curChapterInfo, chapterInfo);
                            HijackManager.getInstance().setLastChapter(mergeInfo);
                            // 同一次请求只回调一次成功
                            if (!task.state.returned) {
                                // A later reply for a task that has already returned is reported
                                // as error 0 with the "isHijackCallbackMark" message instead of
                                // being dropped silently.
                                task.callback.onSuccess(mergeInfo);
                                task.state.returned = true;
                            } else {
                                task.callback.onError(0, "isHijackCallbackMark");
                            }
                        }
                    }
                    // The last chapter id is recorded even when no task is waiting.
                    HijackManager.getInstance().setLastChapterId(chapterInfo.getChapterId());
                }
            } else {
                HijackManager.getInstance().catalogMenuType = 2;
                HijackManager.getInstance().catalogMenuData = chapterInfo;
            }

        } else if (action.equals("getMenuGroup")) {
            try {
                String name;
                JSONArray list = jsonParam.optJSONArray("list");
                String nextUrl = jsonParam.optString("nextUrl", "");
                if (list == null || list.length() == 0) {
                    return;
                }
                List<ChapterItemInfo> list1 = new ArrayList<ChapterItemInfo>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObj = (JSONObject) list.get(i);
                    if (jsonObj != null) {
                        ChapterItemInfo chapterInfo = new ChapterItemInfo();
                        chapterInfo.title = jsonObj.optString("title");
                        chapterInfo.url = jsonObj.optString("url");
                        if (!TextUtils.isEmpty(chapterInfo.title)) {
                            list1.add(chapterInfo);
                        }
                    }

                }
                String catalogGroupListJson2 = new Gson2().toJson(list1);
                name = "updateCatalogGroupInfo";
                String catalogGroupListJson = catalogGroupListJson2;
                ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig(name, catalogGroupListJson);
                BookInfo cookieInfo2 = CatalogRepository.repository.currentQuery;
                // nextMenuUrl is updated only when the reply has a non-empty nextUrl, so an empty
                // one keeps the previous value.
                if(!(cookieInfo2 == null || TextUtils.isEmpty(nextUrl))){
                    cookieInfo2.nextMenuUrl = nextUrl;
                }
                if(cookieInfo2 != null){
                    JsBridge.getInstance().callJs("mapUrlToMenu", cookieInfo2.currentChapterId, null);
                }
            }catch (JSONException e) {
                LogUtil.logException(e);
            }
        } else if (action.equals("mapUrlToMenu")) {
            try {
                String cid = jsonParam.optString("url");
                if(!TextUtils.isEmpty(cid) && ReaderManager.getInstance(AppEnvironment.getContext()).bookmarkStore != null && !TextUtils.isEmpty(cid)) {
                    JsBridge.getInstance().callJs("getMenu", cid, null);
                }
            }catch (Exception e2) {
                LogUtil.debug(e2.toString());
            }
        }
    }



    /**
     * Called by the page script when it is ready. It records whether the book is filtered and
     * which menu type to use, remembers the callback name, and, if a book is open, requests the
     * first menu. It also sends any chapter request that was held back.
     */
    public void handleReaderCallback(RiskDataWrapper risk) {
        if (risk == null) {
            return;
        }
        HashMap<String, String> headers = risk.getHeaders();
        if (headers == null) {
            return;
        }
        int menuType = 1;
        boolean isPrivateNovel = false;
        String params = headers.get("params");
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jParams = new JSONObject(params);
                isPrivateNovel = jParams.optBoolean("bookhasfilter");
                // optInt gives 0 when the key is absent, so params of "{}" set menuType to 0,
                // while missing params keep the default 1. Every value except 2 takes the getMenu
                // path below.
                menuType = jParams.optInt("menuType");
            }catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        ReaderDataRepository chapterCache2 = CatalogRepository.repository;
        chapterCache2.menuType = menuType;
        chapterCache2.isPrivateNovel = isPrivateNovel;
        // The callback name is stored before the open-book check, so it is updated even when no
        // book is open.
        NovelJsBridge.callbackValue = headers.get("callback");
        BookInfo cookieInfo = chapterCache2.currentQuery;
        if (cookieInfo == null) {
            return;
        }
        // The enabled flag is raised only when a book is open, just before the first script call.
        NovelJsBridge.enabled = true;
        if (menuType == 2) {
            String extra = null;
            JsBridge.getInstance().callJs("getMenuGroup", extra, null);
        }else {
            JsBridge.getInstance().callJs("getMenu", cookieInfo.nextMenuUrl, null);
        }
        // A held chapter url is sent with preloadChapter false, so handleReaderMessage delivers
        // its reply to the waiting task. It is cleared afterwards so it is sent once.
        if (!TextUtils.isEmpty(NovelJsBridge.reservedText)) {
            JSONObject extraObj = new JSONObject();
            try {
                extraObj.put("preloadChapter", false);
            }catch (JSONException e2) {
                e2.printStackTrace();
            }
            JsBridge.getInstance().callJs("getContent", NovelJsBridge.reservedText, extraObj.toString());
            NovelJsBridge.reservedText = null;
        }
    }
    
    /**
     * Runs a page fetch for the page script on a background task and answers through
     * PrivateNovelAnswer. Missing headers, params or url end the call without a reply.
     */
    public void fetchPrivateNovel(OrderPayload payload, RiskDataWrapper risk) {
        if (risk == null) {
            return;
        }
        HashMap<String, String> headers = risk.getHeaders();
        if (headers == null) {
            return;
        }
        String extraJsCallback = headers.get("callback");
        String param = headers.get("params");
        if(TextUtils.isEmpty(param)){
            return;
        }
        JSONObject jsParams = null;
        try {
            jsParams = new JSONObject(param);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        if(jsParams == null){
            return;
        }
        try {
            boolean shouldGetFilter = jsParams.optBoolean("getFilters");
            String url = jsParams.optString("url");
            // optInt gives 0 for a missing timeout, which PrivateNovelRequest treats as no call
            // limit.
            int timeout = jsParams.optInt("timeout");
            String defaultEncoding = jsParams.optString("encoding");
            String headerStr = jsParams.optString("headers");
            // The "redirect" field holds the redirect mode even though the local name says method.
            String requestMethod = jsParams.optString("redirect");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            boolean finalShouldGetFilter = shouldGetFilter;
            String finalUrl = url;
            int finalTimeout = timeout;
            ResultCallback resultCallback = new PrivateNovelAnswer(payload, risk);
            // The request is queued under the name "priatedNovel" with 3 as the last argument to
            // submitTask.
            NovelShelfUtils.submitTask(new PrivateNovelRequest(finalShouldGetFilter, finalUrl, headerStr, finalTimeout, requestMethod, defaultEncoding, extraJsCallback, resultCallback), "priatedNovel", 3);
        }catch (Exception e) {
            LogUtil.logException(e);
        }

    }
    
    /**
     * Opens the trans reader for a page the script has parsed. It stores the ad switch,
     * hijackSlog, crawl settings and click time, picks the tracking page from slog, and passes
     * everything to openHijackReader. Finally it turns the hijack switch on, so later
     * getReaderSetting calls reply 1.
     */
    public void openTransReader(RiskDataWrapper riskDataWrapper, OrderPayload orderPayload) {
        if (riskDataWrapper == null) {
            return;
        }
        HashMap<String, String> headers = riskDataWrapper.getHeaders();
        if (headers == null) {
            return;
        }
        String param = headers.get("params");
        if (TextUtils.isEmpty(param)) {
            return;
        }
        JSONObject jsParams = null;
        try {
            jsParams = new JSONObject(param);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        if(jsParams == null){
            return;
        }
        boolean isTitleHasFilter = jsParams.optBoolean("titlehasfilter");
        String jsParam = jsParams.optString("jsParams");
        String url = jsParams.optString("url");
        String bookName = jsParams.optString("bookname");
        String logoUrl = jsParams.optString("logo");
        String websiteUrl = jsParams.optString("webSiteUrl");
        String category = jsParams.optString("category");
        String author = jsParams.optString("author");
        String nextUrl = jsParams.optString("nextUrl");
        String previousUrl = jsParams.optString("prevUrl");
        String content = jsParams.optString("content");
        String cid = jsParams.optString("title");
        String menuUrl = jsParams.optString("menuUrl");
        String slog = jsParams.optString("slog");
        int crawlFreq = jsParams.optInt("crawlFreq");

        boolean showAdsOnChapter = jsParams.optBoolean("showAd");
        AdManager2.getInstance().setEnabled(showAdsOnChapter);
        String hijackSlog = jsParams.optString("hijackSlog");
        if(!TextUtils.isEmpty(hijackSlog)){
            HijackManager.getInstance().hijackSlog = hijackSlog;
        }

        JsBridge jsBridge = JsBridge.getInstance();
        // crawlTime is reset to 0 for each opened book while crawlFreq takes the page's value; a
        // missing crawlFreq gives 0.
        jsBridge.crawlFreq = crawlFreq;
        jsBridge.crawlTime = 0L;

        // A missing clickTimestamp falls back to the current time.
        long clickTimeStamp = jsParams.optLong("clickTimestamp", System.currentTimeMillis());
        NovelJsBridge.lastEventTime = clickTimeStamp;
        String gid = jsParams.optString("gid");
        // A hijack id is stored only when both gid and hijackid are present.
        if(!TextUtils.isEmpty(gid)){
            String hijackId = jsParams.optString("hijackid");
            if(!TextUtils.isEmpty(hijackId)) {
                HijackManager.getInstance().setHijackId(gid, hijackId);
            }
        }else {
            new NovelCoreReaderManagerCallbackImpl(AppEnvironment.getContext());
            // Without a gid the book is opened under the fixed id "12345".
            gid = "12345";
        }
        EventTracker.setFromSource("novel_hijack");
        String page = "novelhijack";
        // An empty or unparsable slog throws inside the JSONObject constructor and is only
        // printed, leaving the page as "novelhijack". A slog with an empty page does the same.
        try {
            JSONObject slogEvent =new JSONObject(slog);
            String uiPage = slogEvent.optString("page");
            if(!TextUtils.isEmpty(uiPage)){
                page = uiPage;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        EventTracker.setSecondarySource(page);
        // Argument positions shift here. The page url goes into openHijackReader's menuUrl slot,
        // which becomes the start chapter id, and the page's menuUrl goes into its channelUrl
        // slot.
        openHijackReader(gid, bookName, url, logoUrl, author, category, websiteUrl, menuUrl, jsParam, slog, cid, nextUrl, previousUrl, isTitleHasFilter ? "******" : content, headers.get("callback"), orderPayload);
        SharedPrefs.get("NOVEL_SP_READER").putBoolean("key_novel_hijack_switch_is_open", true);
    }
    
    /**
     * Reads the singular "param" header. It clears the book's download task, and for a non-zero
     * gid it records the book as not deleted with source type 2 and removes it from the shelf. It
     * then starts a redirect task for the detail page. A missing or non-numeric gid throws
     * NumberFormatException, which is caught and logged, so nothing is done.
     */
    public final void openNovelDetail(RiskDataWrapper risk) {
        if (risk == null) {
            return;
        }
        HashMap<String, String> headers = risk.getHeaders();
        if (headers == null) {
            return;
        }
        String param = headers.get("param");
        if (TextUtils.isEmpty(param)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(param);
            String gid = json.optString("gid");
            long gids = Long.parseLong(gid);
            JSONObject slogJson = json.optJSONObject("slog");
            // "personal_shelf" holds only when slog is absent. A present slog without fromaction
            // gives an empty string.
            String fromaction = "personal_shelf";
            if(slogJson != null){
                fromaction = slogJson.optString("fromaction");
            }
            SearchBoxDownloadDao.getInstance().clearDownloadTask(gids);
            if(gids != 0){
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.deleted = 0;
                downloadInfo.id = gids;
                downloadInfo.sourceType = 2;
                SearchBoxDownloadDao.getInstance().saveDownloadInfo(downloadInfo);
                NovelShelfManager.getInstance().removeBook(AppEnvironment.getContext(), gids);
            }
            AppEnvironment.getContext();
            // Offline, a network-error toast is shown, but the redirect task still runs.
            if (!NovelUtils3.isNetworkConnected()) {
                ToastHelper.create(AppEnvironment.getContext(),AppEnvironment.getContext().getResources().getString(R.string.novel_net_error)).show(false);
            }
            NetworkTask task = new NovelRedirectTask2(gids);
            task.callback = new NovelRedirectTask(this, fromaction);
            task.execute();
        } catch (JSONException | NumberFormatException e) {
            LogUtil.dumpStackTrace(TAG);
        }
    }
    
    /**
     * Handles a follow request from the page script. Every required field must be non-empty and
     * the checksum must match; any miss returns silently with no reply. For follow "1" the book is
     * added to the shelf, and for follow "0" only a positive gid is accepted. Unless the
     * add-to-shelf dialog already ran, the confirmation dialog activity is then started.
     */
    public void followBook(Context context, RiskDataWrapper wrapper, OrderPayload payload) {
        if (wrapper == null) {
            return;
        }
        HashMap<String, String> headers = wrapper.getHeaders();
        if (headers == null) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(headers.get("params"));
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        if(jsonObject == null){
            return;
        }
        String nextUrl = jsonObject.optString("url", "");
        if (TextUtils.isEmpty(nextUrl)) {
            return;
        }
        String webSiteUrl = jsonObject.optString("webSiteUrl", "");
        if (TextUtils.isEmpty(webSiteUrl)) {
            return;
        }
        String gid = jsonObject.optString("gid", "");
        if (TextUtils.isEmpty(gid)) {
            if (LogUtil.logEnabled) {
                LogUtil.logWithLevel(LogLevel.DEBUG, TAG, "加入书架失败，GID为空", null);
            }
            return ;
        }
        String hijackId = jsonObject.optString("hijackid");
        if (!TextUtils.isEmpty(hijackId)) {
            HijackManager.getInstance().setHijackId(gid, hijackId);
        }
        long realgid = NovelUtility.parseGidToLong(gid);
        String title = jsonObject.optString("name", "");
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String author = jsonObject.optString("author", "");
        if (TextUtils.isEmpty(author)) {
            return;
        }
        String imageUrl = jsonObject.optString("image", "");
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        String decType = jsonObject.optString("follow", "");
        if (TextUtils.isEmpty(decType)) {
            return;
        }
        String jsParams = jsonObject.optString("jsParams", "");
        if (TextUtils.isEmpty(jsParams)) {
            return;
        }
        String needToast = jsonObject.optString("needToast", "");
        if (TextUtils.isEmpty(needToast)) {
            return;
        }
        String sign = jsonObject.optString("checksum", "");
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        String callBack = headers.get("callback");
        if (TextUtils.isEmpty(callBack)) {
            return;
        }
        // Checksum input is gid + webSiteUrl + image + follow. For example, "1", "a", "b", "1"
        // gives "1ab1". URL-encoding leaves it unchanged, Base64 gives "MWFiMQ==", and the V and F
        // swaps give "MW$iMQ==". The MD5 hex of that string must equal checksum.
        String input = gid + webSiteUrl + imageUrl + decType;
        String urlEncode = null;
        try {
            urlEncode = URLEncoder.encode(input , "UTF-8");
            if(TextUtils.isEmpty(urlEncode)){
                return;
            }
            String encoded2 = Base64.encodeToString(urlEncode.getBytes(), Base64.NO_WRAP);
            if (TextUtils.isEmpty(encoded2)) {
                return;
            }

            String replaced2 = encoded2.replace("V", "@");
            // Both swaps are applied to the Base64 text before hashing, so the page must apply the
            // same swaps to produce a matching checksum.
            String replaced1 = replaced2.replace("F", "$");
            // 校验页面传入的checksum
            if (!TextUtils.equals(sign, NovelUtils3.md5Hex(replaced1.getBytes(), false))) {
                return ;
            }
        } catch (Exception e) {
            LogUtil.dumpStackTrace(TAG);
            return;
        }

        // The callback name and the dialog handle are stored only after the checksum passes, so
        // rejected requests leave the previous ones in place.
        NovelJsBridge.callbackValue = callBack;
        Intent intent = new Intent(context, NovelPiratedDialogActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("need_toast",needToast);

        piratedCallback = new LoadingHandle(this, decType, payload, wrapper);
        // The pirated book's dialog answers the follow call through it.
        CurrentTask.piratedCallback = piratedCallback;

        // For "1" the book is built from the request and added to the shelf, starting at the page
        // url. When the add succeeds and needToast is "1", the loading handle is dismissed and the
        // shelf dialog is shown instead of the activity. Otherwise the activity below is still
        // started.
        if (TextUtils.equals(decType, "1")) {
            intent.putExtra("dec_type", "1");
            BookInfo addBookInfo = new BookInfo();
            addBookInfo.bookId = gid;
            addBookInfo.bookName = title;
            addBookInfo.shelfType = "1";
            addBookInfo.coverUrl = imageUrl;
            addBookInfo.author = author;
            addBookInfo.hijack = true;
            addBookInfo.jsParams = jsParams;
            addBookInfo.webSiteUrl = webSiteUrl;
            addBookInfo.startChapterId = addBookInfo.currentChapterId = nextUrl;
            addBookInfo.nextMenuUrl = "";
            long id = NovelUtility.parseGidToLong(gid);
            OnlineBookInfo downloadInfo = SearchBoxDownloadDao.getInstance().getBookProgress(id);
            addBookInfo.chapterTitle = HijackHelper.getExtraString(downloadInfo, "hijack_current_chapter_title");
            NovelBookShelfManager mgr = NovelBookShelfManager.getInstance(AppEnvironment.getContext());
            if(mgr.addToShelf(addBookInfo) && "1".equals(needToast)){
                LoadingHandle handle = piratedCallback;
                if (handle != null) {
                    handle.dismiss();
                }
                // hijack was set to true just above, so the source here is "novel_hijack".
                String from = addBookInfo.hijack ? "novel_hijack" : "novel_encode";
                BookShelfDialogs.showAddToShelfDialog(false, from, "detail", null, gid, null);
                return;
            }
        } else if (TextUtils.equals(decType, "0")) {
            intent.putExtra("dec_type", "0");
            long id = NovelUtility.parseGidToLong(gid);
            if (id <= 0) {
                return;
            }
            intent.putExtra("gid", id);
        }
        intent.putExtra("dialog_type", 2);
        intent.putExtra("book_name", title);
        // A later putExtra with the same key replaces the earlier one, so the dialog reads gid as
        // the long realgid.
        intent.putExtra("gid", realgid);
        // NEW_TASK is required when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    /**
     * Builds reward-video details from the request's adData and starts the video activity with
     * them. Any missing part shows the video-failure toast and stops. Only the first material is
     * used, and its content payload fills the video, brand, rating and download fields.
     */
    public void openEvaPage(RiskDataWrapper risk, OrderPayload payToOrderResultListener) {

        if (risk == null) {
            return;
        }
        HashMap<String, String> headers = risk.getHeaders();
        // A missing headers map shows the failure toast, while a null request returns silently.
        if (headers == null) {
            ToastHelper.create(AppEnvironment.getContext(), R.string.novel_ad_video_fail).show(false);
            return;
        }
        JSONObject jsParams = null;
        try {
            jsParams = new JSONObject(headers.get("params"));
        } catch (JSONException e) {
            ToastHelper.create(AppEnvironment.getContext(), R.string.novel_ad_video_fail).show(false);
            LogUtil.logException(e);
        }
        if(jsParams == null){
            ToastHelper.create(AppEnvironment.getContext(), R.string.novel_ad_video_fail).show(false);
            return;
        }

        String exirAlertTitle = jsParams.optString("exitAlertTitle");
        String adData = jsParams.optString("adData");
        String ubcVal = jsParams.optString("ubcValue");

        jsParams.optInt("videoJudgeTime");
        jsParams.optInt("videoSound");
        jsParams.optInt("closeTime");

        String callBack = headers.get("callback");
        AdDetail encourageVideoInfo = null;
        try {
            JSONObject jSONObject = new JSONObject(adData);
            List<AppUpdateInfo> list1 = null;
            String v =null;
            try {
                jSONObject.optString("id");
                // The extra array is searched for the first entry whose "k" is "extraParam". Its
                // "v" becomes AdDetail.extra, which is later passed to the report on failure.
                JSONArray jSONArray1 = jSONObject.optJSONArray("extra");
                if(jSONArray1 != null){
                    for(int i =0;i<jSONArray1.length();i++){
                        JSONObject json = jSONArray1.optJSONObject(i);
                        if(json != null && "extraParam".equals(json.optString("k"))){
                            // getString throws when that entry has no "v". The catch below then
                            // leaves list1 null, so the whole ad fails with the toast.
                            v = json.getString("v");
                            break;
                        }
                    }
                }

                // A missing material array also lands in that catch and gives the failure toast.
                JSONArray array = jSONObject.getJSONArray("material");
                list1 = new ArrayList<AppUpdateInfo>();
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        AppUpdateInfo eva = new AppUpdateInfo(object);
                        list1.add(eva);
                    }
                } catch (JSONException e) {
                    // 保留已解析出的素材
                }
            } catch (JSONException e) {
                // 广告数据不完整时按没有素材处理
            }
            if(list1 != null && list1.size() > 0){
                AppUpdateInfo evaMaterial = list1.get(0);
                if(evaMaterial != null && evaMaterial.content != null){
                    AdResponse.AdPayload payload =evaMaterial.getContentInfo();
                    if(payload == null){
                        ToastHelper.create(AppEnvironment.getContext(), R.string.novel_ad_video_fail).show(false);
                        return;
                    }
                    encourageVideoInfo = new AdDetail();

                    // The AdDetail duration is fixed at 3000, and the same number is sent below as
                    // the source extra.
                    encourageVideoInfo.duration = 3000;
                    encourageVideoInfo.video= payload.video;
                    encourageVideoInfo.videoDesc = encourageVideoInfo.video.description;
                    AdResponse.AdCommon common = payload.common;
                    encourageVideoInfo.iconUrl = common.brandUrl;
                    encourageVideoInfo.brandName = common.brandName;
                    encourageVideoInfo.title = common.title;

                    EncourageInfo encourageInfo = payload.encourage;
                    if (encourageInfo != null) {
                        encourageVideoInfo.score = encourageInfo.score;
                        encourageVideoInfo.commentCount = encourageInfo.comments;
                    }

                    // packageName starts empty and keeps that value when the payload has no
                    // operate block.
                    encourageVideoInfo.packageName = "";

                    AdResponse.DownloadInfo download = payload.operate;
                    if(download != null){
                        encourageVideoInfo.actionType = download.type;
                        encourageVideoInfo.buttonText = download.desc;
                        encourageVideoInfo.downloadUrl = download.url;
                        encourageVideoInfo.packageName = download.packageName;
                        encourageVideoInfo.appInfo = download.appInfo;
                    }

                    if(!TextUtils.isEmpty(v)){
                        encourageVideoInfo.extra = v;
                    }

                    encourageVideoInfo.applyPayload(payload);

                    if(evaMaterial.lpRealUrl != null) {
                        encourageVideoInfo.prefetchUrl =  evaMaterial.lpRealUrl;
                    }
                }else{
                    ToastHelper.create(AppEnvironment.getContext(), R.string.novel_ad_video_fail).show(false);
                    return;
                }
            }else{
                ToastHelper.create(AppEnvironment.getContext(), R.string.novel_ad_video_fail).show(false);
                return;
            }

        }catch (JSONException e){
            e.printStackTrace();
        }

        if(encourageVideoInfo == null){
            ToastHelper.create(AppEnvironment.getContext(), R.string.novel_ad_video_fail).show(false);
            return;
        }

        // A failed appInfo check shows the parse-failure toast and reports the extra value with
        // errorMsg, or with fallbackMsg when errorMsg is empty.
        if(!AdValidator.isValid(encourageVideoInfo.appInfo)){
            ToastHelper.create(AppEnvironment.getContext(), R.string.novel_ad_video_parse_fail).show(false);
            String unionLog = encourageVideoInfo.errorMsg;
            if(TextUtils.isEmpty(unionLog)){
                unionLog = encourageVideoInfo.fallbackMsg;
            }
            AdReporter.report(encourageVideoInfo.extra , unionLog);
            return;
        }

        // The activity is started from the application context, so NEW_TASK is needed.
        Intent intent = new Intent(AppEnvironment.getContext(), NovelAdJiliVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sign_ad_reward", exirAlertTitle);
        intent.putExtra("ubcValue", ubcVal);
        intent.putExtra("callback", callBack);
        //AdData数据放到Intent中
        intent.putExtra("no_ad_invoke_encourage_video_data_info", encourageVideoInfo);
        intent.putExtra("source_invoke_encourage_video", 3000);
        AppEnvironment.getContext().startActivity(intent);
    }
    
    /**
     * Opens the web-sourced reader. menuUrl is used as the start chapter id. When slog's page is
     * personal_shelf or personal_card_shelf, the source is set to 0 and the stored progress record
     * overrides the chapter id, title, jsParam and site url, but only the non-empty ones.
     * Otherwise the source stays 1. It then builds the book and its first chapter, loads the
     * catalog and sends the open request.
     */
    public final void openHijackReader(String id, String bookName, String menuUrl, String logoUrl, String author, String category, String webSiteUrl, String channelUrl, String jsParam, String slog, String chapterName, String nextUrl, String prevUrl, String content, String callBack, OrderPayload payload) {
        HijackHelper.setSourceParam(1);
        String chapterId = menuUrl;
        String realWebSiteUrl = webSiteUrl;
        String realJsParam = jsParam;
        String realChapterName = chapterName;
        if (!TextUtils.isEmpty(slog)) {
            try {
                JSONObject slogObject = new JSONObject(slog);
                String pageId = slogObject.optString("page");
                // 从书架进入时使用本地记录的阅读进度
                if (TextUtils.equals(pageId, "personal_shelf") || TextUtils.equals(pageId, "personal_card_shelf")) {
                    HijackHelper.setSourceParam(0);
                    DownloadInfo downloadInfo = SearchBoxDownloadDao.getInstance().getBookProgress(NovelUtility.parseGidToLong(id));
                    if (downloadInfo != null) {
                        String currentChapter = downloadInfo.currentChapter;
                        if (!TextUtils.isEmpty(currentChapter)) {
                            try {
                                JSONObject currentChapterObject = new JSONObject(currentChapter);
                                String extraChapterId = currentChapterObject.optString("hijack_chapter_id");
                                if (!TextUtils.isEmpty(extraChapterId)) {
                                    chapterId = extraChapterId;
                                }
                                String extraChapterTitle = currentChapterObject.optString("hijack_current_chapter_title");
                                if (!TextUtils.isEmpty(extraChapterTitle)) {
                                    realChapterName = extraChapterTitle;
                                }
                                String extraJsParams = currentChapterObject.optString("hijack_jsparam");
                                if (!TextUtils.isEmpty(extraJsParams)) {
                                    realJsParam = extraJsParams;
                                }
                                String extraWebSiteUrl = currentChapterObject.optString("hijack_website_url");
                                if (!TextUtils.isEmpty(extraWebSiteUrl)) {
                                    realWebSiteUrl = extraWebSiteUrl;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e. printStackTrace();
            }
        }
        // Each opened book takes the next JsBridge request id.
        BookInfo bookInfo = new BookInfo(id, bookName, 2, "1", chapterId, -1, JsBridge.getInstance().getNextRequestId(), logoUrl, author, category, realWebSiteUrl, channelUrl, realJsParam, slog);
        ChapterItem chapterItem = new ChapterItem();
        chapterItem.setKind("1");
        chapterItem.setChapterId(chapterId);
        chapterItem.setTitle(realChapterName);
        chapterItem.setCid(chapterId);
        chapterItem.setUrl(chapterId);
        // ChapterItem fields carry the page data: from holds nextUrl, source prevUrl, freeFlag
        // channelUrl and slog the chapter content.
        chapterItem.setFrom(nextUrl);
        chapterItem.setSource(prevUrl);
        chapterItem.setFreeFlag(channelUrl);
        chapterItem.setSlog(content);
        ReaderDataRepository chapterCache = CatalogRepository.repository;
        chapterCache.loadCatalogFromWebSite(NovelUtility.parseGidToLong(bookInfo.bookId), bookInfo, chapterItem);
        // The callback and payload are set on JsBridge, and currentQuery is set before
        // sendRequest. handleReaderCallback and handleReaderMessage later read currentQuery.
        JsBridge.getInstance().setCallback(callBack);
        JsBridge.getInstance().setPayload(payload);
        chapterCache.currentQuery = bookInfo;
        SdkManager.getInstance().sendRequest(AppEnvironment.getContext(), bookInfo, false);
    }

    /**
     * Reports a sign-in with the request's fromaction, from and showCount. EvaMaterialCallback
     * holds the payload and request so it can reply. A missing or bad params header returns
     * without a reply.
     */
    public void prepareEvaMaterial(RiskDataWrapper risk, OrderPayload payload) {
        if(risk == null){
            return;
        }
        HashMap<String, String> headers = risk.getHeaders();
        if(headers == null){
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(headers.get("params"));
        }catch (JSONException e) {
            LogUtil.logException(e);
        }
        if(jsonObject == null){
            return;
        }
        String fromAction = jsonObject.optString("fromaction");
        String from = jsonObject.optString("from");
        int showCount = jsonObject.optInt("showCount");
        EvaMaterialCallback evaMaterialCallback = new EvaMaterialCallback(this, showCount, payload, risk);
        SignInManager.getInstance().reportSignIn(evaMaterialCallback, -1, fromAction, from, true);
    }
    
    /**
     * Static entry point that forwards to the instance check for callers that hold an AppContext.
     */
    public static boolean checkForeignUrl(AppContext appContext, String url, String nowUrl) {
        return appContext.isForeignUrl(url, nowUrl);
    }
    
    public final boolean isForeignUrl(String url, String nowUrl) {
        URL currentUrl;
        URL remoteUrl;
        String remoteUrlHost = "";
        boolean isForeignUrl = true;
        try {
            if (!TextUtils.isEmpty(url)) {
                remoteUrl = new URL(url);
                currentUrl = new URL(nowUrl);
                remoteUrlHost = remoteUrl.getHost();
                isForeignUrl = !TextUtils.equals(remoteUrlHost, currentUrl.getHost());
            }
            List<String> list = new ArrayList<String>();
            list.add("boxnovel.baidu.com");
            if (list.contains(remoteUrlHost)) {
                isForeignUrl = false;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return isForeignUrl;
    }
    
    /**
     * Opens a local txt book named by the "param" header. A readtype that is missing or not a
     * number is left as 4, so "abc" still opens the file. Only types 4 and 5 with a non-empty
     * txtsrc path lead to a request.
     */
    public final void openTxtNovel(RiskDataWrapper risk) {
        if (risk == null) {
            return;
        }
        HashMap<String, String> headers = risk.getHeaders();
        if (headers == null) {
            return;
        }
        String param = headers.get("param");
        if (TextUtils.isEmpty(param)) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(param);
            jsonObj.optString("gid");
            jsonObj.optString("slog");
            String readTypeStr = jsonObj.optString("readtype");
            jsonObj.optString("txtid");
            String txtsrc = jsonObj.optString("txtsrc");
            int readType = 4;

            try {
                readType = Integer.parseInt(readTypeStr);
            }catch (Exception e1) {
                e1.printStackTrace();
            }
            if ((readType == 4 || readType == 5) && !TextUtils.isEmpty(txtsrc)) {
                // A local txt book is opened from its file, named after it.
                BookInfo txtBook = new BookInfo(new java.io.File(txtsrc).getName(), txtsrc, readType, -1, null, 0f, null, null);
                // The type is set again after construction because the field is what submitRequest
                // reads.
                txtBook.bookType = readType;
                SdkManager.getInstance().submitRequest(AppEnvironment.getContext(), txtBook, false);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the raw "param" string to the settings object's command handler; empty or missing
     * param does nothing.
     */
    public final void handleCommand(RiskDataWrapper risk) {
        if (risk == null) {
            return;
        }
        HashMap<String, String> headers = risk.getHeaders();
        if (headers == null) {
            return;
        }
        String param = headers.get("param");
        if (TextUtils.isEmpty(param)) {
            return;
        }
        AppEnvironment.createSettings().invokeCommand(AppEnvironment.getContext(), param);
    }

    /**
     * Returns true when an action was taken, and writes a coded reply onto the request for the
     * failure paths: 201 for no action, 302 for an unknown one and 202 when no intent was built.
     * The first switch matches exact-case names. A miss there is retried lowercased against the
     * second switch, so "transReaderOpen" reaches the "transreaderopen" case.
     */
    public boolean handleAction(Context context, RiskDataWrapper risk, OrderPayload payload) {
        String action = null;
        String name  = null;
        UriCursor cmd = risk.target;
        if (cmd != null) {
            action = cmd.nextSegment(false);
        }
        boolean isActionEmpty = TextUtils.isEmpty(action);
        if (isActionEmpty) {
            // When isEnabled is false, the empty action is reported together with the request URI.
            if (!risk.isEnabled()) {
                name = String.valueOf(risk.getUri());
                NovelShelfUtils.reportAction(name, "no action");
            }
            risk.setJson(NovelShelfUtils.buildEmptyPayload(201));
            return false;
        }
        // 先匹配区分大小写的动作，未命中时再按小写匹配
        boolean handled = true;
        // Every case in this switch except default leaves handled true, so early breaks on bad
        // params still return true without writing a reply.
        switch (action) {
            case "qaOpenNovelBookDetail": {
                JSONObject mObj1 = NovelShelfUtils.parseParamJson(risk);
                if (mObj1 == null) {
                    break;
                }

                String gid = mObj1.optString("gid");
                if (TextUtils.isEmpty(gid)) {
                    break;
                }
                // The template carries GID_PLACEHOLDER inside its encoded args; the request's gid
                // is put in as given, without further encoding.
                String openVipPageScheme = "baiduboxapp://novel/opensubpage?title=%E5%B0%8F%E8%AF%B4%E8%AF%A6%E6%83%85&url=https%3A%2F%2Fboxnovel.baidu.com%2Fboxnovel%2Fdetail%3F&method=post&needParams=1&pagetype=1&args=data%3D%7B%22gid%22%3A%22GID_PLACEHOLDER%22%2C%22fromaction%22%3A%22heiyan.com_content%22%7D&slidable=0&toolbaricons=%7B%22toolids%22%3A%5B%223%22%5D%7D&bartype=show_share";
                openVipPageScheme = openVipPageScheme.replace("GID_PLACEHOLDER", gid);
                NovelUtils4.openUrl(openVipPageScheme);
                break;
            }
            case "transReaderPreload": {
                JSONObject mObj3 = NovelShelfUtils.parseParamJson(risk);
                if (mObj3 == null) {
                    break;
                }
                String gidPreLoad = mObj3.optString("gid");
                String cidPreload = mObj3.optString("cid");
                // gid and cid are passed even when empty.
                DownloadHelper2.preload(gidPreLoad, cidPreload);
                break;
            }
            case "showAddShelfSuccessAlert": {
                JSONObject jsonObject = NovelShelfUtils.parseParamJson(risk);
                if(jsonObject== null){
                    break;
                }
                String gid1 = jsonObject.optString("gid");
                int type = jsonObject.optInt("type");
                // A top activity is needed both to build and to start the dialog intent; without
                // one nothing is shown or reported.
                if(ActivityTracker.getTopActivity() == null){
                    break;
                }
                JSONObject legalDataJsonObject = new JSONObject();
                // A type of 1 marks the book as legal; any other value, including a missing type,
                // gives false.
                boolean isLegal = type == 1;
                try {
                    legalDataJsonObject.put("isLegal", isLegal);
                    legalDataJsonObject.put("gid", gid1);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent shelfLoaded = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
                shelfLoaded.putExtra("guide_type", "add_to_book_shelf_success_4_web_dlg");
                shelfLoaded.putExtra("is_fullscreen", true);
                shelfLoaded.putExtra("badd_to_book_shelf_success_json", legalDataJsonObject.toString());

                shelfLoaded.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityTracker.getTopActivity().startActivity(shelfLoaded);

                NovelShelfUtils.reportGidCidEvent("novel", "show", "detail", "addedtoshelf", null, gid1, null);

                break;
            }
            case "openNovelTab": {
                JSONObject mObj4 = NovelShelfUtils.parseParamJson(risk);
                if (mObj4 == null) {
                    break;
                }
                String fromaction = mObj4.optString("fromaction");
                int tab = mObj4.optInt("tab");
                // Unlisted tab codes, including 0 for a missing tab and 1005, open the bookshelf
                // tab.
                NovelHomeActivity.HomeTab homeTab = NovelHomeActivity.HomeTab.BOOKSHELF;
                switch (tab) {
                    case 1001:
                        homeTab = NovelHomeActivity.HomeTab.MALE;
                        break;
                    case 1002:
                        homeTab = NovelHomeActivity.HomeTab.FEMALE;
                        break;
                    case 1003:
                        homeTab = NovelHomeActivity.HomeTab.RANK;
                        break;
                    case 1004:
                        homeTab = NovelHomeActivity.HomeTab.SORT;
                        break;
                    case 1006:
                        homeTab = NovelHomeActivity.HomeTab.RECOMMEND;
                        break;
                    case 1007:
                        homeTab = NovelHomeActivity.HomeTab.FREE;
                        break;
                    case 1008:
                        homeTab = NovelHomeActivity.HomeTab.PERSON;
                        break;
                    case 1009:
                        homeTab = NovelHomeActivity.HomeTab.VIP;
                        break;
                    default:
                        break;
                }
                NovelHomeActivity.start(AppEnvironment.getContext(), fromaction, homeTab);
                break;
            }
            case "openMultiDownload":
                DownloadHelper2.startDownload(context, risk);
                break;
            // Both actions are accepted and return true without doing anything.
            case "openNovelVipPanel":
            case "callNovelBaidudu":
                break;
            // Shows a toast with a button whose tap is handled by ToastTracker with the scheme and
            // tracking values. The show event is reported only when ubcParams supplies a non-empty
            // ubcId.
            case "showNovelToast": {
                JSONObject toastObj = NovelShelfUtils.parseParamJson(risk);
                if (toastObj == null) {
                    break;
                }
                final String showTitle = toastObj.optString("title");
                final String showBtn = toastObj.optString("button");
                final String showScheme = toastObj.optString("scheme");

                Map<String, String> statValue = new HashMap<String, String>();

                String ubcLogId = null;
                String from = null;
                String source = null;
                String page = null;
                String value = null;

                try {
                    JSONObject ubcPrecallParams = toastObj.optJSONObject("ubcParams");
                    if (ubcPrecallParams != null) {
                        ubcLogId = ubcPrecallParams.optString("ubcId");
                        from = ubcPrecallParams.optString("from");
                        page = ubcPrecallParams.optString("page");
                        source = ubcPrecallParams.optString("source");
                        value = ubcPrecallParams.optString("value");

                        String ubcGid = ubcPrecallParams.optString("gid");
                        String ubcCid = ubcPrecallParams.optString("cid");

                        statValue.put("gid", ubcGid);
                        statValue.put("cid", ubcCid);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

                ToastHelper toast = ToastHelper.create(ActivityTracker.getTopActivity(), showTitle);
                toast.buttonText = showBtn;
                toast.setButtonStyle(1).setDuration(3).callback = new ToastTracker(showScheme, showTitle, ubcLogId, page, source, from, value, statValue);

                toast.show();

                if (!TextUtils.isEmpty(ubcLogId)) {
                    NovelShelfUtils.reportAdEvent(ubcLogId, "show", page, source, from, value, statValue);
                }
                break;
            }
            case "qaSelectSearchboxNovelTab":
                NovelHomeActivity.openTab(AppEnvironment.getContext(),"reader",NovelHomeActivity.HomeTab.BOOKSHELF);
                break;
            // A gid made only of digits that parses to a positive number ends the case with no
            // reply. Otherwise the reply holds download parameters built with false. For example,
            // "123" leaves the reply unset and "abc" gets it.
            case "offlineInfo": {
                JSONObject tjsonObj = NovelShelfUtils.parseParamJson(risk);
                if(tjsonObj != null){
                    String tgname = tjsonObj.optString("gid");
                    if(!TextUtils.isEmpty(tgname) && TextUtils.isDigitsOnly(tgname)
                            && NovelUtility.parseGidToLong(tgname) > 0L){
                        break;
                    }
                }
                risk.setJson(CursorUtils.buildOrderJson(payload, risk,DownloadHelper2.buildDownloadParams(false)));
                break;
            }
            case "getShelfUpdateBookCount":
                // ShelfTabReporter runs in the background and sends the reply itself.
                NovelShelfUtils.submitTask(new ShelfTabReporter(payload, risk), "getShelfUpdateBookCount", 3);
                break;
            case "ttsABTest": {
                JSONObject jsonTTS = new JSONObject();
                try {
                    // The reply value is 1 or 0 from the config flag; if the put fails the reply
                    // has an empty object.
                    jsonTTS.put("tts_abtest", ConfigManager4.getInstance().isTtsAbTest() ? 1 : 0);
                }catch (Exception e){
                    e.printStackTrace();
                }
                risk.setJson(CursorUtils.buildOrderJson(payload,risk, OrderJsonBuilder.build(jsonTTS,0)));
                break;
            }
            default:
                handled = false;
                break;
        }
        if (handled) {
            return true;
        }

        // The headers map is shared by open, opensubpage, openreader and the intent dispatch at
        // the end.
        HashMap<String, String> map = risk.getHeaders();
        Intent intent;
        switch (action.toLowerCase()) {
            case "novelopendetail":
                openNovelDetail(risk);
                return true;
            // Opens an encoded-source book from the "param" JSON. If no progress record exists one
            // is created with type 2, and the start chapter and offset are resolved from the
            // request and the stored rps progress before the open request is sent. Missing or bad
            // param still returns true.
            case "openwisetonareader": {
                HashMap<String, String> headers1 = risk.getHeaders();
                if(headers1 != null){
                    String data = headers1.get("param");
                    if(!TextUtils.isEmpty(data)){
                        LogUtil.info(TAG, "openLiteReader:" + data);
                        try {
                            JSONObject json = new JSONObject(data);
                            String cid = json.optString("cid");
                            String bookName = json.optString("name");
                            String gid = json.optString("gid");
                            String cidwise = json.optString("free");//是否收费书籍
                            String slog = json.optString("slog");
                            String cpsrc = json.optString("cpsrc");
                            String logourl = json.optString("image");
                            String author = json.optString("author");
                            String chapterindex = json.optString("chapterIndex");

                            // A missing clickTimestamp falls back to the current time.
                            long clickTimeStamp = json.optLong("clickTimestamp", System.currentTimeMillis());
                            NovelJsBridge.lastEventTime = clickTimeStamp;
                            EventTracker.setFromSource("novel_encode");
                            String uiPage = "";
                            if(!TextUtils.isEmpty(slog)){
                                uiPage =  AdUtils.parsePageFromSlog(slog, "novel_encode");
                            }
                            // An empty page from slog falls back to "novelhijack".
                            EventTracker.setSecondarySource(TextUtils.isEmpty(uiPage) ? "novelhijack" : uiPage);
                            if(TextUtils.isEmpty(slog)){
                                json.put("slog", slog);
                            }
                            EventTracker.putPageValue(gid + "", slog);

                            BookInfo bookInfo = new BookInfo(gid, bookName, 1, cidwise, -1, "", -1f, cid, json.toString());
                            if(!TextUtils.isEmpty(chapterindex)){
                                try{
                                    int index = Integer.parseInt(chapterindex);
                                    bookInfo.chapterIndex = index;
                                }catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            NovelAdRepository novelAd = NovelAdRepository.INSTANCE;
                            String query = json.optString("query");
                            novelAd.setSearchQuery(query);

                            int chapterindexpre = -1;

                            DownloadInfo ready = null;

                            long realId = NovelUtility.parseGidToLong(gid);
                            // A book without a stored record gets one built from the request, so
                            // ready is always a record here.
                            DownloadInfo downloadInfo = SearchBoxDownloadDao.getInstance().getBookProgress(realId);
                            if (downloadInfo == null) {
                                downloadInfo = new DownloadInfo();
                                downloadInfo.id = realId;
                                downloadInfo.novelName = bookName;
                                downloadInfo.latestChapter = "";
                                downloadInfo.novelSrc = cpsrc;
                                downloadInfo.url = logourl;
                                downloadInfo.downloadInfo = "";
                                downloadInfo.cid = cidwise;
                                downloadInfo.author = author;
                                downloadInfo.type = 2;
                                SearchBoxDownloadDao.getInstance().insertDownload(downloadInfo);
                            }
                            ready = downloadInfo;
                            String readProgress2 = ready.readPosition;
                            String chapterId = null;
                            // 阅读进度格式为 rps:章节序号_章节位置
                            if (!TextUtils.isEmpty(readProgress2) && readProgress2.startsWith("rps:")) {
                                // For example, "rps:12_3:4:5" gives index 12 and offset "3:4:5". A
                                // value without exactly one underscore, or with a non-numeric
                                // index, leaves the index -1 and the offset null.
                                String tmp = readProgress2.substring(4);
                                String[] tmpArray = tmp.split("_");
                                if(tmpArray != null && tmpArray.length == 2){
                                    try {
                                        chapterindexpre = Integer.parseInt(tmpArray[0]);
                                        chapterId = tmpArray[1];
                                    }catch (NumberFormatException e) {
                                        LogUtil.logException(e);
                                        chapterId = null;
                                    }
                                }
                            }
                            // With a requested cid and index, the stored offset is used only when
                            // the stored index matches. For example, request index 7 with stored
                            // rps:7_3:2:1 resumes at "3:2:1", while a stored index of 6 starts at
                            // "0:0:0".
                            if (!TextUtils.isEmpty(bookInfo.currentChapterId) && bookInfo.chapterIndex >= 0) {
                                if (bookInfo.chapterIndex == chapterindexpre) {
                                    if (TextUtils.isEmpty(chapterId)) {
                                        chapterId = "0:0:0";
                                    }
                                    bookInfo.chapterOffset = chapterId;
                                }else{
                                    bookInfo.chapterOffset = "0:0:0";
                                }
                            } else if (!TextUtils.isEmpty(ready.currentCid)) {
                                bookInfo.chapterIndex = Math.max(chapterindexpre, 0);
                                bookInfo.currentChapterId = ready.currentCid;
                                if (TextUtils.isEmpty(chapterId)) {
                                    chapterId = "0:0:0";
                                }
                                bookInfo.chapterOffset = chapterId;
                            } else if (bookInfo.chapterIndex >= 0) {
                                if (bookInfo.chapterIndex == chapterindexpre && !TextUtils.isEmpty(ready.currentCid)) {
                                    bookInfo.currentChapterId = ready.currentCid;
                                    if (TextUtils.isEmpty(chapterId)) {
                                        chapterId = "0:0:0";
                                    }
                                    bookInfo.chapterOffset = chapterId;
                                }
                            } else {
                                if (!TextUtils.isEmpty(ready.currentCid)) {
                                    bookInfo.currentChapterId = ready.currentCid;
                                }
                                bookInfo.chapterIndex = Math.max(chapterindexpre, 0);
                                if (TextUtils.isEmpty(chapterId)) {
                                    chapterId = "0:0:0";
                                }
                                bookInfo.chapterOffset = chapterId;
                            }
                            SdkManager.getInstance().sendRequest(AppEnvironment.getContext(), bookInfo, false);
                        }catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                    }
                }
                return true;
            }
            case "transreadermessage":
                handleReaderMessage(risk);
                return true;
            case "prepareevamaterial":
                prepareEvaMaterial(risk,payload);
                return true;
            case "transreadercallback":
                handleReaderCallback(risk);
                return true;
            case "transreadergetsetting":
                getReaderSetting(risk, payload);
                return true;
            case "recharge": {
                // Reads "params" (plural). product_id, desc, price and app_code go to recharge,
                // whose success and failure callbacks hold the request and payload to reply.
                String rechargeParams = risk.getHeaders().get("params");
                try {
                    JSONObject rechargeObj = new JSONObject(rechargeParams);
                    NovelUtils3.recharge(rechargeObj.optString("product_id"), rechargeObj.optString("desc"),
                            Float.valueOf(rechargeObj.optString("price")), rechargeObj.optString("app_code"),
                            new RechargeSuccessCallback(this, risk, payload), new RechargeFailCallback(this, risk, payload));
                } catch (JSONException e) {
                    LogUtil.logException(e);
                }
                return true;
            }
            case "transreaderfetch":
                fetchPrivateNovel( payload, risk);
                return true;
            case "transreaderopen":
                openTransReader(risk, payload);
                return true;
            case "usercentersyncshelfbooks":
                syncUserCenterShelfBooks(risk, payload);
                return true;
            case "opennewuser":
                // Passes the "param" header with "feed" to the account-change handler and replies
                // success with no data.
                NovelUtility.onAccountChanged(risk.getParam("param"),"feed");
                risk.setJson(CursorUtils.buildOrderJson(payload, risk, OrderJsonBuilder.build(null,0)));
                return true;
            // Builds an intent for the novel home screen carrying "param"; it goes through the
            // shared dispatch after the switch.
            case "open":
                intent = new Intent();
                intent.setComponent(new ComponentName(context.getApplicationContext(), NovelHomeActivity.class));
                intent.putExtra("param",risk.getParam("param"));
                break;
            case "opensubpage":
                // A null intent from this builder ends in the 202 reply below.
                intent = NovelUtility.buildSubpageIntent(context, map);
                break;
            case "transreaderfollow":
                followBook(context,risk, payload);
                return true;
            // Replies with {"groups":[...],"books":[...]} when the shelf has items and {} when it
            // has none. The two arrays are put only after both loops finish, so an exception in
            // either loop also leaves {}.
            case "fetchbooksandgroups": {
                List<BookShelfItemInfo> models = NovelShelfManager.getInstance().getItemsForContext(AppEnvironment.getContext());
                JSONObject dataObj = new JSONObject();
                if (models != null && models.size() != 0) {
                    JSONArray groupJsonArray = new JSONArray();
                    List<ShelfEntry> shelfItems = ShelfManager.getInstance().getShelfItems();
                    try {
                        if(shelfItems != null && shelfItems.size() != 0){
                            for(ShelfEntry item : shelfItems){
                                JSONObject groupObj = new JSONObject();
                                groupObj.put("group_id", item.groupId);
                                groupObj.put("group_name", item.groupName);
                                // getEditTime is divided by 1000 with integer division, so 1500
                                // becomes 1.
                                groupObj.put("edit_time", item.getEditTime() / 1000);
                                groupJsonArray.put(groupObj);
                            }
                        }
                            Map<String, String> groupedBooks = AdUtils.mergeAnonymousTags();
                            JSONArray bookJsonArray = new JSONArray();
                            // group_id comes from the merged tag map keyed by the gid string and
                            // is left out when empty. For example, offline time -1 gives
                            // offline_done "0", and progress 0 gives book_progress "0". content
                            // type 1 is "content" and others are "third".
                            for (BookShelfItemInfo item : models) {
                                // 跳过TXT书籍和类型为3的书籍
                                if(TextUtils.isEmpty(item.mTxtId) && item.mContentType != 3){
                                    JSONObject shelfObj = new JSONObject();
                                    shelfObj.put("gid", String.valueOf(item.mGid));
                                    shelfObj.put("offline_done", item.mOfflineTime < 0 ? "0" : "1");
                                    shelfObj.put("book_progress", item.mReadProgress <= 0 ? "0" : String.valueOf(item.mReadProgress));
                                    shelfObj.put("title", item.mTitle);
                                    shelfObj.put("cover_url", item.mCoverPath);
                                    shelfObj.put("author", item.mAuthor);
                                    shelfObj.put("book_type", item.mContentType == 1 ? "content" : "third");
                                    shelfObj.put("recent_access_time", String.valueOf(item.mRecentAccessTime));
                                    shelfObj.put("last_read_time", String.valueOf(item.mReadTime));
                                    shelfObj.put("operate_time", String.valueOf(item.mOperateTime));
                                    shelfObj.put("readed", item.mReadTime > 0 ? "1" : "0");
                                    shelfObj.put("show_new_icon", item.mShowOfflineMark ? "1" : "0");

                                    String groupId = groupedBooks.get(String.valueOf(item.mGid));
                                    if (!TextUtils.isEmpty(groupId)) {
                                        shelfObj.put("group_id", groupId);
                                    }
                                    bookJsonArray.put(shelfObj);
                                }
                            }
                            dataObj.put("groups", groupJsonArray);
                            dataObj.put("books", bookJsonArray);
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
                risk.setJson(CursorUtils.buildOrderJson(payload, risk, OrderJsonBuilder.build(dataObj, 0)));
                return true;
            }
            case "command":
                handleCommand(risk);
                return true;
            // Reopens a web-sourced book from shelf data. web_params must be a JSON string holding
            // hijack_jsparam and hijack_website_url. The last read chapter id becomes the start
            // chapter, and the reader opens with no callback and a null payload. Invalid
            // web_params JSON is logged and nothing opens.
            case "opentranstonareader": {
                HashMap<String, String> headers1 = risk.getHeaders();
                if(headers1 != null){
                    String data = headers1.get("param");
                    if(!TextUtils.isEmpty(data)){
                        LogUtil.info(TAG, "openLiteReader:" + data);
                        try {
                            JSONObject json = new JSONObject(data);
                            String category = json.optString("category");
                            String webParams = json.optString("web_params");
                            String hijackJsParam;
                            String hijackWebSiteUrl;
                            if (!TextUtils.isEmpty(webParams)) {
                                JSONObject webParamsJson = new JSONObject(webParams);
                                hijackJsParam = webParamsJson.optString("hijack_jsparam");
                                hijackWebSiteUrl = webParamsJson.optString("hijack_website_url");
                            } else {
                                hijackWebSiteUrl = "";
                                hijackJsParam = "";
                            }
                            String logo = json.optString("logo");
                            String author = json.optString("author");
                            String bookName = json.optString("bookname");
                            String gid = json.optString("gid");
                            String lastReadChapterId = json.optString("last_read_chapter_id");
                            String lastReadChapterName = json.optString("last_read_chapter_name");
                            String slog = json.optString("slog");
                            EventTracker.setFromSource("novel_hijack");
                            String uiPage = "";
                            if (!TextUtils.isEmpty(slog)) {
                                uiPage = AdUtils.parsePageFromSlog(slog, "novel_hijack");
                            }
                            EventTracker.setSecondarySource(TextUtils.isEmpty(uiPage) ? "novelhijack" : uiPage);
                            if (!TextUtils.isEmpty(slog)) {
                                json.put("slog", slog);
                            }
                            openHijackReader(gid, bookName, lastReadChapterId, logo, author, category, hijackWebSiteUrl, "", hijackJsParam, slog, lastReadChapterName, "", "", "", "",
                                    null);
                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                    }
                }
                return true;
            }
            case "openevapage":
                openEvaPage(risk,payload);
                return true;
            case "tracereport":
                reportTrace(context,risk, payload);
                return true;
            // Outside the main process the reader activity is started with a bundle built from the
            // headers. In the main process, fromswan 1 or a slog fromaction of "baike_detail" asks
            // the reader to send its log. The tracking page is slog's page, or fromaction when
            // page is empty. A null process name counts as not the main process.
            case "openreader": {
                String processName = AppGlobals.getApplication().getApplicationInfo().processName;
                String currentProcessName = ProcessUtils2.getProcessName();
                boolean isMainProcess = processName != null && currentProcessName != null && TextUtils.equals(processName,currentProcessName);
                if(!isMainProcess){
                    NovelShelfUtils.startActivityClass(context, NovelAdHelper.buildExtraBundle(map), ReaderActivity.class);
                }else {
                    boolean needSendLog = false;
                    String paramJson = map.get("param");
                    if (!TextUtils.isEmpty(paramJson)) {
                        try {
                            JSONObject paramJsonObj = new JSONObject(paramJson);
                            int fromSwan = paramJsonObj.optInt("fromswan", 0);
                            needSendLog = fromSwan == 1;

                            try {
                                JSONObject params = new JSONObject(paramJsonObj.optString("slog"));

                                String fromAction = params.optString("fromaction");
                                needSendLog = "baike_detail".equals(fromAction) ? true : needSendLog;
                                String logPage = params.optString("page");
                                String page = !TextUtils.isEmpty(logPage) ? logPage : fromAction;
                                ServiceLocator2.init();
                                EventTracker.setSecondarySource(page);
                            } catch (Exception e) {
                                LogUtil.logException(e);
                            }
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                    }
                    NovelUtility.openReaderByMap(context, map, needSendLog);
                }
                // Setting intent to null sends this case through the no-intent exit below, so
                // after the reader opens it replies with code 202 and returns false.
                intent = null;
                break;
            }
            case "lastreadbook": {
                // When BookQueries is disabled and a cached book exists, that book is broadcast.
                // Otherwise LastReadSaver is queued. Either way the reply is success with no data.
                boolean useSearchBoxRecentBook = true;
                if (!BookQueries.enabled) {
                    JSONObject recentObject = BookQueries.cachedBookJson;
                    if (recentObject != null) {
                        useSearchBoxRecentBook = false;
                        AppUtils2.sendBroadcast(context, "com.baidu.channel.novel.lastreadbook", recentObject.toString());
                    }
                }

                if (useSearchBoxRecentBook) {
                    String tag = "NovelLastReadBook";
                    int position = 1;
                    NovelShelfUtils.submitTask(new LastReadSaver(context), tag, position);
                }
                NovelShelfUtils.sendResponse(payload, risk, OrderJsonBuilder.build(null, 0));
                return true;
            }
            case "transreadershelfinfo":
                handleReaderShelfInfo(risk, payload);
                return true;
            case "novelopentxt":
                openTxtNovel(risk);
                return true;
            default:
                // Unknown actions are reported with the URI when isEnabled is false, and get code
                // 302.
                if (!risk.isEnabled()) {
                    name = String.valueOf(risk.getUri());
                    NovelShelfUtils.reportAction(name, "unkown action");
                }
                risk.setJson(NovelShelfUtils.buildEmptyPayload(302));
                return false;
        }

        if (intent == null) {
            risk.setJson(NovelShelfUtils.buildEmptyPayload(202));
            return false;
        }
        // An enabled request returns true here without starting the intent or writing a reply.
        if (risk.isEnabled()) {
            return true;
        }

        // The target scheme is resolved before the header params are copied into the intent, and
        // the activity is started with both.
        String scheme = NovelShelfUtils.resolveTarget(risk, map);

        NovelShelfUtils.applyParams(map, intent);
        NovelShelfUtils.dispatchIntentParams(map, intent);
        NovelShelfUtils.startActivityWithTarget(context, scheme, intent);
        if (!risk.isEnabled()) {
            name = risk.getName();
            String name2 = String.valueOf(risk.getUri());
            NovelShelfUtils.forwardUri(name, name2);
        }
        // Code 0 reports that the intent was dispatched.
        risk.setJson(CursorUtils.buildOrderJsonByCode(payload, risk, 0));
        return true;
    }

    /**
     * Forwards feed timing events from the "param" JSON to the statistics sink. feedShow and
     * feedQuit take a whole-number value, and feedDuration a decimal one. A value that fails to
     * parse is sent as 0; for example, "12.5" gives 0 for feedShow and 12.5 for feedDuration.
     * Nothing is sent when no sink is installed or the event name is not one of these three.
     */
    public final void reportTrace(Context context, RiskDataWrapper riskDataWrapper, OrderPayload payload) {
        if (riskDataWrapper == null) {
            return;
        }
        HashMap<String, String> headers = riskDataWrapper.getHeaders();
        if (headers == null) {
            return;
        }
        String params = headers.get("param");
        JSONObject json = null;
        try {
            json = new JSONObject(params);
        }catch (JSONException e) {
            LogUtil.logException(e);
        }
        if (json == null) {
            return;
        }
        //获取对应的参数。
        String eventName = json.optString("eventName", "");
        String eventValue = json.optString("eventValue", "");
        json.optString("eventAction", "");

        SecondarySyncSink statistics = StatisticsTracker.pluginConfig;
        if (statistics != null) {
            if("feedShow".equals(eventName)){
                long feedShowTime = 0L;
                try{
                    if(!TextUtils.isEmpty(eventValue)){
                        feedShowTime = Long.valueOf(eventValue);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                statistics.onFeedShow(feedShowTime);
            }else if("feedQuit".equals(eventName)){
                long feedQuitTime = 0L;
                try{
                    if(!TextUtils.isEmpty(eventValue)){
                        feedQuitTime = Long.valueOf(eventValue);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                statistics.onFeedQuit(feedQuitTime);
            }else if("feedDuration".equals(eventName)){
                float feedDurationTime = 0;
                try{
                    if(!TextUtils.isEmpty(eventValue)){
                        feedDurationTime = Float.valueOf(eventValue);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                statistics.onFeedDuration(feedDurationTime);
            }
        }
    }

    /**
     * Fetches a page for the page script (fetchPrivateNovel): headers is a JSON object, timeout in
     * ms (0: none), redirect a fetch() redirect mode ("follow", the default, "manual" or "error"),
     * encoding the charset of the text (else the answer's own, else UTF-8). With getFilters the
     * stored filter-word list goes along.
     */
    static final class PrivateNovelRequest implements Runnable {
        /**
         * When true, the stored filter-word list is added to the result under "filters".
         */
        final boolean getFilters;
        final String url;
        final String headers;
        final int timeout;
        final String redirect;
        final String encoding;
        /**
         * The page script's callback name, echoed in the result.
         */
        final String jsCallback;
        final ResultCallback callback;

        PrivateNovelRequest(boolean getFilters, String url, String headers, int timeout, String redirect,
                String encoding, String jsCallback, ResultCallback callback) {
            this.getFilters = getFilters;
            this.url = url;
            this.headers = headers;
            this.timeout = timeout;
            this.redirect = redirect;
            this.encoding = encoding;
            this.jsCallback = jsCallback;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Any failure, including a bad header JSON, an unknown charset or a network error,
            // ends in onError(-1, message). A null message is sent as the string "null".
            try {
                // "manual" and "error" both stop OkHttp following redirects, plain and SSL alike.
                // With "manual" a 3xx answer is returned as a normal result carrying its status.
                boolean follow = TextUtils.isEmpty(redirect) || "follow".equals(redirect);
                okhttp3.OkHttpClient.Builder clientBuilder = CancelToken.CLIENT.newBuilder()
                        .followRedirects(follow)
                        .followSslRedirects(follow);
                // OkHttp's call timeout covers the whole call. It is set only for a positive
                // value; otherwise the client's own limits apply.
                if (timeout > 0) {
                    clientBuilder.callTimeout(timeout, java.util.concurrent.TimeUnit.MILLISECONDS);
                }
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(url);
                // Each key of the headers JSON becomes a request header. header() replaces any
                // earlier value of the same name.
                if (!TextUtils.isEmpty(headers)) {
                    JSONObject headerJson = new JSONObject(headers);
                    java.util.Iterator<String> names = headerJson.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        requestBuilder.header(name, headerJson.optString(name));
                    }
                }
                // try-with-resources closes the response, and its body, on every path, including
                // the early redirect return.
                try (okhttp3.Response response = clientBuilder.build().newCall(requestBuilder.build()).execute()) {
                    // With mode "error", a redirect answer is reported as onError with its HTTP
                    // status code and the message "redirect".
                    if (response.isRedirect() && "error".equals(redirect)) {
                        callback.onError(response.code(), "redirect");
                        return;
                    }
                    okhttp3.ResponseBody body = response.body();
                    byte[] bytes = body != null ? body.bytes() : new byte[0];
                    java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                    // An explicit encoding wins, then the Content-Type charset, and UTF-8 when
                    // neither is given. For example, "text/html; charset=gbk" with no encoding
                    // decodes as GBK.
                    if (!TextUtils.isEmpty(encoding)) {
                        charset = java.nio.charset.Charset.forName(encoding);
                    } else if (body != null && body.contentType() != null) {
                        charset = body.contentType().charset(charset);
                    }
                    JSONObject data = new JSONObject();
                    data.put("status", response.code());
                    // This is the URL of the last request OkHttp made, which differs from the
                    // input when redirects were followed.
                    data.put("url", response.request().url().toString());
                    data.put("content", new String(bytes, charset));
                    data.put("callback", jsCallback);
                    if (getFilters) {
                        SharedPreferences sp = SharedPrefs.get("NOVEL_SP_READER").preferences;
                        data.put("filters", sp != null ? sp.getString(HuangfanCallback.KEY_FILTER, "") : "");
                    }
                    callback.onSuccess(data);
                }
            } catch (Exception e) {
                callback.onError(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    /** Answers the page script's fetchPrivateNovel call with the fetched page or the failure. */
    static final class PrivateNovelAnswer implements ResultCallback {
        /**
         * The payload and request held so the reply reaches the caller of fetchPrivateNovel.
         */
        final OrderPayload payload;
        final RiskDataWrapper risk;

        PrivateNovelAnswer(OrderPayload payload, RiskDataWrapper risk) {
            this.payload = payload;
            this.risk = risk;
        }

        @Override
        public void onSuccess(Object o) {
            // The value is the JSONObject built by PrivateNovelRequest and is sent unchanged with
            // code 0.
            NovelShelfUtils.sendResponse(payload, risk, OrderJsonBuilder.build((JSONObject) o, 0));
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // Failures are sent as {"status":code,"message":text} with code 1; status is the HTTP
            // code for a refused redirect and -1 for an exception.
            JSONObject data = new JSONObject();
            try {
                data.put("status", errorCode);
                data.put("message", errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NovelShelfUtils.sendResponse(payload, risk, OrderJsonBuilder.build(data, 1));
        }
    }
}
