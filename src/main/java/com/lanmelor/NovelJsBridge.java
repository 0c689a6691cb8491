/*
 * Exposes native novel features to H5 pages in a WebView. Each @JavascriptInterface method parses
 * a JSON string from the page, then reads or writes the book store through SearchBoxDownloadDao
 * and the shelf managers, starts native activities, or answers the page through a js callback
 * name. Instances come from the factory that the static initializer registers in CursorUtils, and
 * each wraps a context and a WebViewWrapper. Callback names and page data for tab switch, pull
 * refresh and page visibility are kept in fields for native code to read later. UI work goes to
 * the main thread through the small Runnable and interceptor classes at the end.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.NovelInterfaceProxySubject;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelCommonWebTab;
import com.baidu.searchbox.discovery.novel.tab.NovelTab;
import com.baidu.searchbox.discovery.novel.tab.NovelWebTabVisibility;
import com.baidu.searchbox.story.NovelPayActivity;
import com.baidu.util.Base64Encoder;
import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.novel.download.BookInfo;
import app.novel.ui.FloatingNovelActivity;
import app.ad.model2.ReaderManager;
import app.novel.bookshelf.NovelBookShelfManager;
import share.model.ShareInfo;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.core.ad.wallet.WalletUrlBuilder;

/**
 * JavaScript bridge exposed to H5 pages.
 * Bridge methods are annotated with {@link JavascriptInterface} so WebView can invoke them.
 */
public class NovelJsBridge extends BaseJavaScriptInterface implements NovelBridgeApi {

    // ==================== Static members ====================

    public static volatile String reservedText;
    public static volatile String reservedLabel;
    public static volatile boolean enabled;
    public static volatile long lastEventTime;

    static {
        // Registers the factory when the class loads. After that, code that asks
        // CursorUtils.bridgeFactory for a NovelBridgeApi gets a new NovelJsBridge for the given
        // context and WebViewWrapper. The class must therefore be loaded before that factory is
        // used.
        CursorUtils.bridgeFactory = new BridgeFactory() {
            @Override public NovelBridgeApi create(Context ctx,
                                         WebViewWrapper host) {
                return new NovelJsBridge(ctx, host);
            }
        };
        // Constructed only for its side effects; the instance is not kept.
        new NovelRuntimeInit();
        // Both static flags are reset at class load: enabled to false and lastEventTime to zero.
        enabled = false;
        lastEventTime = 0L;
    }

    // ==================== Fields ====================

    public NovelInterfaceProxySubject novelProxy;
    /**
     * Name of the JS function that onTabSwitch last received, exposed through
     * getTabSwitchCallback.
     */
    public String tabSwitchCallback;
    /**
     * Last report string that was neither empty nor "null", as kept by applyUbcReport;
     * releaseUbcTracker reports it when ending a flow.
     */
    public String ubcReportValue;
    /**
     * The open timing flow, or null. applyUbcReport creates it lazily, and releaseUbcTracker ends
     * and clears it.
     */
    public UnionFlowController ubcTracker;
    /**
     * JS callback name stored by pullToRefresh and read back through getPullRefreshCallback.
     */
    public String pullRefreshCallback;
    /**
     * Raw params from the most recent pageVisibility call.
     */
    public String pageVisibilityData;
    /**
     * One-shot listener: pageVisibility uses it once and then sets it back to null.
     */
    public PageVisibilityListener pageVisibilityListener;

    /**
     * Orders books by lastAccessTime, newest first. It compares the values instead of subtracting
     * them, so large long gaps cannot overflow, and equal times compare as 0. Example: times 500
     * and 900 sort as 900, 500.
     */
    public Comparator<OnlineBookInfo> recentAccessComparator = new Comparator<OnlineBookInfo>() {
        @Override
        public int compare(OnlineBookInfo lhs, OnlineBookInfo rhs) {
            if (lhs.lastAccessTime == rhs.lastAccessTime) {
                return 0;
            }
            return lhs.lastAccessTime > rhs.lastAccessTime ? -1 : 1;
        }
    };

    // ==================== Public API ====================

    public NovelJsBridge(Context context, WebViewWrapper pluginWebView) {
        super(context, pluginWebView);
        // Each bridge gets its own proxy bound to the same context; openReader, readInfo and
        // openSubPage go through it.
        novelProxy = new NovelInterfaceProxySubject(context);
    }

    /**
     * Static entry points that let holders of a bridge reach its instance helpers.
     */
    public static void launchNovelHome(NovelJsBridge bridge) {
        bridge.openNovelHome();
    }

    public static void sendJsCallback(NovelJsBridge bridge, String callback) {
        bridge.runJsCallback(callback);
    }

    public static void launchShelfGuide(NovelJsBridge bridge, boolean isFullscreen) {
        bridge.showShelfGuide(isFullscreen);
    }

    public void setPageVisibilityListener(PageVisibilityListener listener) {
        pageVisibilityListener = listener;
    }

    /**
     * Detaches by binding null as the listener.
     */
    public void unbindListener() {
        bindListener(null);
    }

    public void updateWebViewWrapper(WebViewWrapper wrapper) {
        setWebViewWrapper(wrapper);
    }

    // ==================== Accessors ====================

    public String getTabSwitchCallback() { return tabSwitchCallback; }

    public WebViewWrapper getWebHost() { return getWebViewWrapper(); }

    public String getPageVisibilityData() { return pageVisibilityData; }

    public String getPullRefreshCallback() { return pullRefreshCallback; }

    // ==================== Bridge methods (@JavascriptInterface) ====================

    @Override
    @JavascriptInterface
    public String getLastReadBookStatus(String params) {
        // Returns, as JSON, the eligible shelf item that the shelf comparator puts first. It
        // returns an empty string when no item qualifies or serialising fails; params is never
        // read.
        NovelShelfManager shelfManager = NovelShelfManager.getInstance();
        List<BookShelfItemInfo> allBooks = shelfManager.getItemsForContext(getContext());

        List<BookShelfItemInfo> filtered = new ArrayList<>();
        if (allBooks != null && allBooks.size() > 0) {
            for (BookShelfItemInfo item : allBooks) {
                long gid = item.mGid;
                int readType = item.mReadType;
                // Eligible items must meet all of these: read type is not 4 or 5, gid lies between
                // 4294967295 and 10000000000 inclusive, the item is not expired, and read progress
                // is non-negative. Example: gid 5000000000 with type 1 and progress 12 passes,
                // while gid 123 is dropped.
                if (readType != 4
                        && readType != 5
                        && gid >= 4294967295L
                        && gid <= 10000000000L
                        && !NovelShelfManager.getInstance().isExpired(gid)
                        && item.mReadProgress >= 0) {
                    filtered.add(item);
                }
            }
        }

        // Sort by shelf rules
        Collections.sort(filtered, (java.util.Comparator) shelfManager.mShelfComparator);

        // The shelf comparator picks the winner, so the result follows shelf order rather than
        // access time.
        BookShelfItemInfo topBook = null;
        if (filtered.size() > 0) {
            topBook = filtered.get(0);
        }

        if (topBook == null) {
            return "";
        }

        try {
            // The reply carries exactly five keys: gid, coverImgUrl, bookName, progress and
            // hasUpdate.
            JSONObject json = new JSONObject();
            json.put("gid", topBook.mGid);
            json.put("coverImgUrl", topBook.mCoverUrl);
            json.put("bookName", topBook.mBookName);
            json.put("progress", topBook.mReadProgress);
            json.put("hasUpdate", topBook.mHasUpdate);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    @JavascriptInterface
    public String getRecentAccessRecords(String params) {
        ensureReady();
        // Defaults are 20 records starting from the top of the list. A malformed params string is
        // logged and the defaults are kept.
        int pageSize = 20;
        String lastGid = "";
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                lastGid = json.optString("lastGid");
                pageSize = json.optInt("pageSize", pageSize);
            } catch (Exception e) {
                Logger2.logError("NovelCoreJavaScripInterface", e.getMessage());
                e.printStackTrace();
            }
        }
        JSONArray records = new JSONArray();
        // Shelf books and recent books are merged into one list and sorted newest access first, so
        // paging walks a single timeline.
        ArrayList<OnlineBookInfo> shelfBooks = SearchBoxDownloadDao.getInstance().queryShelfBooks();
        ArrayList<OnlineBookInfo> recentBooks = SearchBoxDownloadDao.getInstance().queryRecentBooks();
        List<OnlineBookInfo> allBooks = new ArrayList<>(shelfBooks);
        allBooks.addAll(recentBooks);
        Collections.sort(allBooks, recentAccessComparator);

        List<OnlineBookInfo> page = new ArrayList<>();
        // Continue after the last gid the page already has
        int start = 0;
        // Paging resumes right after the entry whose id matches lastGid. When lastGid is empty or
        // not found, start stays 0 and the first page is returned again. Example: ids [7,3,9] with
        // lastGid "3" start at index 2.
        if (!TextUtils.isEmpty(lastGid)) {
            for (int i = 0; i < allBooks.size(); i++) {
                if (allBooks.get(i) instanceof OnlineBookInfo
                        && TextUtils.equals(lastGid, "" + allBooks.get(i).id)) {
                    start = i + 1;
                    break;
                }
            }
        }
        // Walks forward and keeps only entries accessed within 2592000000 ms (30 days) of now. The
        // inner size check stops once pageSize entries are taken. So pageSize 0 yields an empty
        // page, and a negative pageSize never enters the loop.
        for (; page.size() <= pageSize && start < allBooks.size(); start++) {
            OnlineBookInfo book = allBooks.get(start);
            // Only records accessed within the last 30 days
            if (System.currentTimeMillis() - book.lastAccessTime <= 2592000000L) {
                if (page.size() == pageSize) {
                    break;
                }
                page.add(allBooks.get(start));
            }
        }
        // Entries with contentType 3 are dropped after paging, so a reply can hold fewer than
        // pageSize records. contentType 1 is labelled "content" and every other remaining value
        // "third".
        for (OnlineBookInfo book : page) {
            if (book.contentType == 3) {
                continue;
            }
            JSONObject item = new JSONObject();
            try {
                item.put("gid", book.id);
                item.put("bookaccesstime", book.lastAccessTime);
                item.put("name", book.novelName);
                item.put("contentType", book.contentType == 1 ? "content" : "third");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed put is only printed; the partly filled object is still added to the array.
            records.put(item);
        }
        return records.toString();
    }

    @Override
    @JavascriptInterface
    public void closeWindow() {
        // Finishes only when the bridge's context is an Activity; otherwise the call does nothing.
        Context ctx = getContext();
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    @Override
    @JavascriptInterface
    public void toastWithTypes(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(params);
            // A missing type defaults to "normal" and a missing message to empty. "normal" calls
            // show(false) and "highlight" calls show(); any other type shows nothing.
            String type = json.has("type") ? json.getString("type") : "normal";
            String message = json.has("message") ? json.getString("message") : "";
            if (type.equals("normal")) {
                ToastHelper.makeText(getContext(), message).show(false);
            } else if (type.equals("highlight")) {
                ToastHelper.makeText(getContext(), message).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public boolean isNightMode() {
        return NovelUtility.isExternalNightMode();
    }

    @Override
    @JavascriptInterface
    public boolean openReader(String params) {
        ensureReady();
        // The proxy saves first, and its result is what the page gets back, even if the JSON parse
        // below fails.
        boolean handled = novelProxy.saveNovelFromJson(params);
        try {
            JSONObject json = new JSONObject(params);
            String callback = json.optString("callback");
            String from = json.optString("from");
            // Unless the page came from novel_detail, a DelayedFlagSetter runs 2000 ms later on a
            // Handler bound to the calling thread's Looper. If that thread has no Looper, the
            // Handler constructor throws; the exception is caught and printed.
            if (!"novel_detail".equals(from)) {
                new Handler().postDelayed(new DelayedFlagSetter(this), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handled;
    }

    @Override
    @JavascriptInterface
    public void closeBeanRechargePage(String params) {
        ensureReady();
        if (TextUtils.isEmpty(params)) {
            return;
        }

        // If parsing fails, all three strings stay empty. The preference is still set and the page
        // still finishes, but the method then returns before any caller dispatch.
        String from = "";
        String result = "";
        String caller = "";
        try {
            JSONObject json = new JSONObject(params);
            from = json.optString("from");
            result = json.optString("result");
            caller = json.optString("caller");
        } catch (JSONException e) {
            // ignore
        }

        // Sets key_buy_more_callback to true in the default preferences before the page is
        // finished. apply() writes to disk asynchronously.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        sp.edit().putBoolean("key_buy_more_callback", true).apply();

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }

        // Caller "native", in any letter case, dispatches the read mode through
        // ReadPaymentManager. "recharge_8_yuan_book_bean", matched exactly, fires
        // EventDispatcher3. Any other value does nothing more.
        if (TextUtils.isEmpty(caller)) {
            return;
        } else if (caller.equalsIgnoreCase("native")) {
            ReadPaymentManager.getInstance().dispatchReadMode(getContext());
        } else if (caller.equals("recharge_8_yuan_book_bean")) {
            EventDispatcher3.instance.dispatch();
        }
    }

    @Override
    @JavascriptInterface
    public void closeCurrentAndInvoke(String params) {
        ensureReady();
        // Finishes the page first, then hands the whole parsed object to invokeWithParams with the
        // same context. Empty params only close the page.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                AppEnvironment.createSettings().invokeWithParams(getContext(), json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @JavascriptInterface
    public void closeBuyChapterPage(String params) {
        ensureReady();
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
        // The reader layout update runs whatever params contain.
        ReaderManager.getInstance(getContext()).updateReaderLayout(1, -1);

        long gid = 0;
        boolean alreadyOnShelf = false;

        // A missing gid or any parse failure leaves gid at 0.
        try {
            JSONObject json = new JSONObject(params);
            if (json.has("gid")) {
                gid = NovelUtility.parseGid(json.getString("gid"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            gid = 0;
        }

        OnlineBookInfo bookInfo = new OnlineBookInfo();
        bookInfo.id = gid;

        // With a positive gid, the stored record, when present, replaces the bare placeholder. A
        // stored type of 1 is treated as already on the shelf.
        if (gid > 0) {
            OnlineBookInfo stored = SearchBoxDownloadDao.getInstance().getBookProgress(gid);
            if (stored != null) {
                bookInfo = stored;
            }
            if (stored != null && stored.type == 1) {
                alreadyOnShelf = true;
            }
        }

        // A book already on the shelf only gets the purchase-success toast, and the add chain is
        // skipped.
        if (alreadyOnShelf) {
            ToastHelper.makeText(AppEnvironment.getContext(),
                    getContext().getResources().getString(R.string.novel_pay_preview_buy_successed)).show();
            return;
        }

        // Otherwise the chain runs two steps: DownloadFlow_IamCallback adds the book, then
        // AddToShelfAction runs. With gid 0, the placeholder book with id 0 is still passed.
        new TaskBuilder("add_book_to_shelf")
                .addTask(true, new DownloadFlow_IamCallback(this, bookInfo))
                .addTask(true, new AddToShelfAction(this))
                .start();
    }

    @Override
    @JavascriptInterface
    public void novelPageLoadComplete(String params) {
        try {
            JSONObject json = new JSONObject(params);
            // The page's "source" is passed as the gid and its "slog" as the origin, together with
            // the current time.
            String gid = json.optString("source");
            String from = json.optString("slog");
            ReaderStatsLogger.reportPageLoad(System.currentTimeMillis(), gid, from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public String getFollowStatusList(String params) {
        ensureReady();
        // Params are nested: the outer object's "param" is a JSON string, and its "gids" is itself
        // a JSON array string.
        JSONObject result = new JSONObject();
        JSONArray followArray = new JSONArray();
        try {
            JSONObject paramJson = new JSONObject(params);
            String param = paramJson.optString("param");
            JSONObject paramInner = new JSONObject(param);
            String gids = paramInner.optString("gids");
            // errno stays "1" unless gids is non-empty and every entry is looked up without error;
            // only then are errno "0" and follows written. An exception after this put therefore
            // returns {"errno":"1"}, and one before it returns an empty object.
            result.put("errno", "1");
            if (!TextUtils.isEmpty(gids)) {
                JSONArray gidArray = new JSONArray(gids);
                for (int i = 0; i < gidArray.length(); i++) {
                    String gidStr = gidArray.getString(i);
                    long gid = NovelUtility.parseGid(gidStr);
                    OnlineBookInfo book = SearchBoxDownloadDao.getInstance().getBookProgress(gid);
                    String followStatus = "0";
                    // One status per gid, in input order: "1" when the stored record's type is 0
                    // or 1, otherwise "0". Example: gids ["12","34"], with 12 stored as type 0 and
                    // 34 unknown, give follows ["1","0"].
                    if (book != null && (book.type == 1 || book.type == 0)) {
                        followStatus = "1";
                    }
                    followArray.put(followStatus);
                }
                result.put("errno", "0");
                result.put("follows", followArray);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    @Override
    @JavascriptInterface
    public boolean follow(String params) {
        ensureReady();
        if (TextUtils.isEmpty(params)) {
            return false;
        }

        long gid;
        String gidStr;
        String type, name, author, imgUrl, newChapter, cpSrc, follow;
        String downloadInfo, callback, from, slog, fromaction;
        String cid;
        // The keys gid, name, newchapter, cpsrc and follow are read with getString, so each is
        // required; a missing one throws JSONException and the method returns false. Optional keys
        // fall back to empty strings.
        try {
            JSONObject json = new JSONObject(params);
            gidStr = json.getString("gid");
            gid = NovelUtility.parseGid(gidStr);
            // Gids that are unparseable or not positive stop here with false.
            if (gid <= 0) {
                return false;
            }

            type = json.optString("type");
            name = json.getString("name");
            author = json.optString("author");
            imgUrl = json.optString("image");
            newChapter = json.getString("newchapter");
            cpSrc = json.getString("cpsrc");
            follow = json.getString("follow");
            downloadInfo = json.optString("downloadinfo");
            callback = json.optString("callback");
            // The page's "slog" value goes into from and is parsed below for fromaction and
            // region. "logType" becomes slog and decides the toast style.
            from = json.optString("slog");
            fromaction = "";
            slog = json.optString("logType");
            // needToast defaults to 1, so the toast shows unless the page sends a different
            // number.
            int needToast = json.optInt("needToast", 1);
            boolean showToast = needToast == 1 ? true : false;
            cid = json.optString("free");
            // Only an explicit "0" keeps free as "0"; anything else, including a missing key,
            // becomes "1".
            cid = TextUtils.equals(cid, "0") ? "0" : "1";
            // A slog that is not JSON is printed and ignored, which leaves fromaction empty. A
            // non-empty region is stored in StatsReporter2.sCachedName.
            try {
                JSONObject slogJson = new JSONObject(from);
                fromaction = slogJson.optString("fromaction");
                String region = slogJson.optString("region");
                if (!TextUtils.isEmpty(region)) {
                    StatsReporter2.sCachedName = region;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject resultJson = new JSONObject();
            resultJson.put("follow", follow);
            // follow "1" adds the book. Every other value, not only "0", takes the removal branch.
            if (TextUtils.equals(follow, "1")) {
                // New shelf entries get downloadId -1 and type 2. Type "third" maps to contentType
                // 2, anything else to 1.
                OnlineBookInfo book = new OnlineBookInfo();
                book.id = gid;
                book.novelName = name;
                book.author = author;
                book.latestChapter = newChapter;
                book.novelSrc = cpSrc;
                book.url = imgUrl;
                book.downloadInfo = downloadInfo;
                book.downloadId = -1;
                book.cid = cid;
                book.contentType = TextUtils.equals(type, "third") ? 2 : 1;
                book.type = 2;

                NovelBookShelfManager.getInstance(getContext()).addDownload(book, true);
                NovelStatsLogger.logShelfAction("add_novel", slog, fromaction, gidStr);

                resultJson.put("errno", "0");
                // The page callback receives {"follow":..., "errno":"0"} before any toast or
                // dialog appears.
                postJsonObject(resultJson, callback);

                if (showToast) {
                    // logType "transcode" shows the add-to-shelf dialog instead of the plain
                    // success toast.
                    if ("transcode".equals(slog)) {
                        BookShelfDialogs.showAddToShelfDialog(false, "novel_encode", "detail", fromaction,
                                gidStr, null);
                    } else {
                        ToastHelper.makeText(AppEnvironment.getContext(), "加入书架成功").show(false);
                    }
                }
            } else {
                // Removal takes four steps before the page is answered: mark the record deleted,
                // clear its shelf grouping, update the shelf state, and drop it from the shelf
                // cache.
                SearchBoxDownloadDao.getInstance().markDeleted(gid, true, false);
                ShelfManager.getInstance().addItemToGroup(null, gidStr);
                SearchBoxDownloadDao.getInstance().updateShelfState(true, gid);
                NovelUtility.removeFromShelfCache(String.valueOf(gid));

                resultJson.put("errno", "0");
                postJsonObject(resultJson, callback);

                ToastHelper.makeText(getContext(), R.string.novel_del_from_shelf).show(false);
                NovelStatsLogger.logShelfAction("remove_novel", slog, fromaction, gidStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // true means the request was handled in either direction, not that the book is now on the
        // shelf.
        return true;
    }

    @Override
    @JavascriptInterface
    public void deleteAccessRecord(String params) {
        ensureReady();
        try {
            // Params is a JSON array of objects, each with a "gid" string, such as
            // [{"gid":"12"},{"gid":"34"}]. Each gid is removed in order through removeBooks(0,
            // id).
            JSONArray array = new JSONArray(params);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String gidStr = item.getString("gid");
                // A "gid" of "all" removes every shelf and recent book, then returns. Entries
                // before it have already been removed, and entries after it are never processed.
                if (TextUtils.equals(gidStr, "all")) {
                    List<OnlineBookInfo> shelfBooks = SearchBoxDownloadDao.getInstance().queryShelfBooks();
                    List<OnlineBookInfo> recentBooks = SearchBoxDownloadDao.getInstance()
                            .queryRecentBooks();
                    // The two lists are combined into one set before the removal loop.
                    Set<OnlineBookInfo> allBooks = new HashSet<>(shelfBooks);
                    allBooks.addAll(recentBooks);
                    for (OnlineBookInfo book : allBooks) {
                        SearchBoxDownloadDao.getInstance().removeBooks(0, book.id);
                    }
                    return;
                }
                SearchBoxDownloadDao.getInstance().removeBooks(0, NovelUtility.parseGid(gidStr));
            }
        } catch (Exception e) {
            // A malformed entry stops the loop, and removals already done stay done.
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void updateEnterDetailPageTime(String params) {
        ensureReady();
        try {
            JSONObject json = new JSONObject(params);
            if (json.has("gid")) {
                long gid = NovelUtility.parseGid(json.getString("gid"));
                // Unknown books are inserted with the current time as lastAccessTime; known books
                // only get their read time updated. Params without a gid do nothing.
                if (SearchBoxDownloadDao.getInstance().getDownloadItem(gid, false) == null) {
                    String type = json.optString("type");
                    // name is required only when inserting; if it is missing, the call ends with a
                    // debug log.
                    String name = json.getString("name");
                    String author = json.optString("author");
                    String imgUrl = json.optString("image");
                    String cid = json.optString("free");
                    cid = TextUtils.equals(cid, "0") ? "0" : "1";

                    OnlineBookInfo info = new OnlineBookInfo();
                    info.id = gid;
                    info.novelName = name;
                    info.author = author;
                    info.url = imgUrl;
                    info.cid = cid;
                    info.lastAccessTime = System.currentTimeMillis();
                    info.contentType = TextUtils.equals(type, "third") ? 2 : 1;
                    SearchBoxDownloadDao.getInstance().insertBook(info);
                } else {
                    SearchBoxDownloadDao.getInstance().updateReadTime(System.currentTimeMillis(), gid);
                }
            }
        } catch (Exception e) {
            Log.d("NovelCoreJavaScripInterface",
                    StringUtils3.createBuilder("updateEnterDetailPageTime error:").append(e.getMessage()).toString());
        }
    }

    @Override
    @JavascriptInterface
    public void pullToRefresh(String params) {
        ensureReady();
        try {
            JSONObject json = new JSONObject(params);
            // A callback key replaces the stored name; params without one keep the previous name.
            if (json.has("callback")) {
                pullRefreshCallback = json.optString("callback");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void pullToRefreshFinished(String params) {
        // Finds the first active NovelCommonWebTab among the tab fragments that are TabFactory
        // instances and tells it to show a successful refresh. params is never read, and when no
        // tab is active nothing happens.
        NovelTabManager tabManager = NovelTabManager.getInstance();
        List<BaseFragment2> tabs = tabManager.tabs;
        NovelCommonWebTab currentTab = null;
        if (tabs != null && tabs.size() > 0) {
            for (BaseFragment2 item : tabManager.tabs) {
                if (item instanceof TabFactory) {
                    NovelTab novelTab = ((TabFactory) item).novelTab;
                    if (novelTab instanceof NovelCommonWebTab
                            && ((NovelCommonWebTab) novelTab).isActive()) {
                        currentTab = (NovelCommonWebTab) novelTab;
                        break;
                    }
                }
            }
        }
        if (currentTab != null) {
            currentTab.showRefreshResult(true);
        }
    }

    @Override
    @JavascriptInterface
    public String readInfo(String params) {
        ensureReady();
        return novelProxy.getReadStatus(params);
    }

    @Override
    @JavascriptInterface
    public void setNativeTabSwipe(String params) {
        try {
            JSONObject json = new JSONObject(params);
            // needscroll defaults to false. On NovelHomeActivity it toggles swiping; in any other
            // context it sets the tab manager's visibility instead.
            boolean scroll = json.optBoolean("needscroll");
            if (getContext() != null && getContext() instanceof NovelHomeActivity) {
                ((NovelHomeActivity) getContext()).setSwipeEnabled(scroll);
            } else {
                NovelTabManager.getInstance().setVisible(scroll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public boolean invokeTiebaPlugin(String params) {
        ensureReady();
        if (TextUtils.isEmpty(params)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(params);
            int method = json.optInt("method", 0);

            // Methods 1 and 2 need the plugin installed; without it, a tip toast is shown and
            // false is returned. method defaults to 0, which skips this check.
            if ((method == 1 || method == 2) && !StatsReporter2.isPluginInstalled(getContext())) {
                ToastHelper.makeText(getContext().getApplicationContext(),
                        R.string.novel_tieba_plugin_version_tip)
                        .setDuration(3)
                        .show(false);
                return false;
            }

            String command = json.optString("command");
            if (TextUtils.isEmpty(command)) {
                return false;
            }
            // The answer is whatever invokeCommand returns for the non-empty command.
            return AppEnvironment.createSettings().invokeCommand(getContext(), command);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public void onTabSwitch(String params) {
        try {
            JSONObject json = new JSONObject(params);
            // The callback is stored before the visibility test, so it is kept even when no answer
            // is sent now.
            tabSwitchCallback = json.optString("callback");

            // Answers only when the WebView is attached, visible, and its left edge lies strictly
            // between minus and plus one screen width. Example: with width 1080, x 0 answers,
            // while x 1080 or -1080 does not.
            if (getWebViewWrapper() != null && getWebViewWrapper().webView.getParent() != null
                    && getWebViewWrapper().webView.getVisibility() == View.VISIBLE) {
                int[] loc = new int[2];
                getWebViewWrapper().webView.getLocationInWindow(loc);
                AppEnvironment.getContext();
                int width = DimenResolver.getScreenWidth();
                if (loc[0] > -width && loc[0] < width) {
                    JSONObject resultJson = new JSONObject();
                    resultJson.put("visible", true);
                    // Calls the stored function with {"visible":true}, inserting the callback name
                    // into the script unchanged.
                    getWebViewWrapper().loadUrl("javascript:" + tabSwitchCallback + "(" + resultJson.toString() + ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void showBottomButton(String params) {
        // Only the book detail activity shows these buttons.
        if (getContext() == null || !(getContext() instanceof DiscoveryNovelDetailActivity)) {
            return;
        }
        BookDetailPopupInfo info = null;
        try {
            // Null params leave info null, and null is still posted to the updater.
            if (params != null) {
                JSONObject json = new JSONObject(params);
                info = new BookDetailPopupInfo();
                info.isGenuine = json.optBoolean("isGenuine");
                info.saveContent = json.optString("saveContent");
                JSONArray infoArray = json.optJSONArray("btnInfo");
                if (infoArray != null && infoArray.length() > 0) {
                    for (int i = 0; i < infoArray.length(); i++) {
                        JSONObject item = infoArray.optJSONObject(i);
                        if (item == null || TextUtils.isEmpty(item.optString("btn_type"))) {
                            continue;
                        }
                        // btn_type "1" fills the primary button, "3" the tertiary, and "2" the
                        // secondary, but only when btn_content is non-empty. A later entry of the
                        // same type overwrites an earlier one, and unknown types are skipped.
                        switch (item.optString("btn_type")) {
                            case "1":
                                MetadataRecord recordNormal = new MetadataRecord();
                                recordNormal.btnContent = item.optString("btn_content");
                                // tip_content "1" turns the tip on; any other value leaves it off.
                                recordNormal.showTip = "1".equals(item.optString("tip_content"));
                                JSONObject extInfo = item.optJSONObject("extInfo");
                                if (extInfo != null) {
                                    recordNormal.bookName = extInfo.optString("bookName");
                                    recordNormal.author = extInfo.optString("author");
                                    recordNormal.recursiveDir = extInfo.optString("coverImage");
                                    recordNormal.isInShelf = extInfo.optInt("isInShelf") == 1;
                                    recordNormal.lastChapterName = extInfo.optString("lastChapterName");
                                    recordNormal.freeSpace = extInfo.optString("gid");
                                    extInfo.optString("cardData");
                                    extInfo.optBoolean("removeToast");
                                }
                                info.primaryButton = recordNormal;
                                break;
                            case "2":
                                if (!TextUtils.isEmpty(item.optString("btn_content"))) {
                                    MetadataRecord recordShare = new MetadataRecord();
                                    recordShare.dirPath = item.optString("clicktype");
                                    recordShare.btnContent = item.optString("btn_content");
                                    recordShare.closeTarget = item.optString("rule_doc");
                                    info.secondaryButton = recordShare;
                                }
                                break;
                            case "3":
                                MetadataRecord recordReserve = new MetadataRecord();
                                recordReserve.btnContent = item.optString("btn_content");
                                recordReserve.showTip = "1".equals(item.optString("tip_content"));
                                recordReserve.copyTarget = item.optString("scheme");
                                JSONObject extInfo2 = item.optJSONObject("extInfo");
                                if (extInfo2 != null) {
                                    recordReserve.bookName = extInfo2.optString("bookName");
                                    recordReserve.author = extInfo2.optString("author");
                                    recordReserve.recursiveDir = extInfo2.optString("coverImage");
                                    recordReserve.lastChapterName = extInfo2.optString("lastChapterName");
                                    recordReserve.freeSpace = extInfo2.optString("gid");
                                    extInfo2.optString("cardData");
                                    extInfo2.optBoolean("removeToast");
                                    recordReserve.cid = extInfo2.optString("cid");
                                    // isLastChapter 1 sets ready; any other value leaves it false.
                                    recordReserve.ready = extInfo2.optInt("isLastChapter") == 1;
                                    recordReserve.baseName = extInfo2.optString("chapter");
                                    recordReserve.sizeBytes = extInfo2.optInt("free");
                                    recordReserve.parentPath = extInfo2.optString("from");
                                    recordReserve.dirsPath = extInfo2.optString("query");
                                    recordReserve.slog = extInfo2.optString("slog");
                                    recordReserve.updateTime = extInfo2.optString("updateTime");
                                    // The slog string is parsed for fromaction, which is stored on
                                    // info itself. A slog that is not JSON is only printed.
                                    try {
                                        if (!TextUtils.isEmpty(recordReserve.slog)) {
                                            JSONObject slogJson = new JSONObject(recordReserve.slog);
                                            info.fromAction = slogJson.optString("fromaction");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                info.tertiaryButton = recordReserve;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure discards everything parsed so far, so null is posted instead.
            info = null;
        }

        final BookDetailPopupInfo finalInfo = info;
        // Parsing happens on the calling thread; the UI change is posted to the main thread.
        CursorUtils.postMain(new BottomButtonUpdater(this, finalInfo));
    }

    @Override
    @JavascriptInterface
    public void refreshBottomButton(String params) {
        if (getContext() == null || !(getContext() instanceof DiscoveryNovelDetailActivity)) {
            return;
        }
        // Edits the info object the activity already holds, in place; if it holds none, there is
        // nothing to refresh.
        final BookDetailPopupInfo info = ((DiscoveryNovelDetailActivity) getContext()).getBookDetailInfo();
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);

                // Only keys present in params change their fields; absent keys keep their current
                // values.
                if (json.has("isGenuine")) {
                    info.isGenuine = json.optBoolean("isGenuine");
                }

                if (json.has("saveContent")) {
                    info.saveContent = json.optString("saveContent");
                }

                if (json.has("btnInfo")) {
                    JSONArray btnInfo = json.optJSONArray("btnInfo");
                    if (btnInfo != null && btnInfo.length() > 0) {
                        for (int i = 0; i < btnInfo.length(); i++) {
                            JSONObject item = btnInfo.optJSONObject(i);
                            if (item == null || TextUtils.isEmpty(item.optString("btn_type"))) {
                                continue;
                            }
                            // Each button entry is merged into info by
                            // StatsReporter2.parseJsonField according to its btn_type.
                            StatsReporter2.parseJsonField(item.optString("btn_type"), info, item);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure part-way keeps the changes already applied, and the refresh is still
                // posted below.
                e.printStackTrace();
            }
        }
        CursorUtils.postMain(new BottomButtonRefresher(this, info));
    }

    @Override
    @JavascriptInterface
    public boolean shelfContainsOLNovel() {
        // Returns true when at least one shelf book has contentType 1. An empty shelf returns
        // false at once.
        ArrayList<OnlineBookInfo> shelfBooks = SearchBoxDownloadDao.getInstance().queryShelfBooks();
        if (shelfBooks.size() == 0) {
            return false;
        }
        ArrayList<OnlineBookInfo> onlineBooks = new ArrayList<>();
        for (OnlineBookInfo book : shelfBooks) {
            if (book.contentType == 1) {
                onlineBooks.add(book);
            }
        }
        return onlineBooks.size() != 0;
    }

    @Override
    @JavascriptInterface
    public void showShelfPositionGuide() {
        // Always asks for the non-fullscreen guide, so it appears only while the detail activity
        // is current.
        showShelfGuide(false);
    }

    @Override
    @JavascriptInterface
    public void pageVisibility(String params) {
        ensureReady();
        // Stored first so that the listener path below can read it back.
        pageVisibilityData = params;

        PageVisibilityListener listener = pageVisibilityListener;
        if (listener != null) {
            // The listener must be a NovelWebTabVisibility. The data is read through its owner's
            // bridge and, when non-empty, loaded with "show".
            NovelWebTabVisibility tab = (NovelWebTabVisibility) listener;
            String data = tab.owner.jsBridge.getPageVisibilityData();
            if (!TextUtils.isEmpty(data)) {
                tab.owner.loadUrlDelayed(data, "show");
            }
            // Cleared after one use, so only the first visibility call after
            // setPageVisibilityListener reaches the tab.
            pageVisibilityListener = null;
        }
    }

    @Override
    @JavascriptInterface
    public void callNativeShare(String shareJson) {
        ensureReady();
        if (!TextUtils.isEmpty(shareJson)) {
            // Sharing runs only when FeatureSwitch allows it for this context.
            if (FeatureSwitch.isFeatureEnabled(getContext())) {
                try {
                    ShareInfo shareInfo = ShareInfo.fromJson(new JSONObject(shareJson));
                    Activity activity = null;
                    WebViewWrapper wrapper = getWebViewWrapper();
                    if (wrapper != null) {
                        // The activity comes from the WebView's base context, not from the
                        // bridge's context. Without one nothing is shared, and invalid JSON is
                        // ignored.
                        Context baseCtx = WebViewUtils.getBaseContext2(wrapper.webView);
                        if (baseCtx instanceof Activity) {
                            activity = (Activity) baseCtx;
                        }
                    }
                    if (activity instanceof Activity) {
                        Analytics.shareNovelAd(activity, shareInfo);
                    }
                } catch (JSONException e) {
                    // ignore
                }
            }
        }
    }

    @Override
    @JavascriptInterface
    public void ubcTimeReport(String params) {
        ensureReady();
        // Order matters: the previous flow is reported and ended first, then a new flow opens for
        // the new params, then the ext data is cached. Swapping the first two would end the flow
        // just opened.
        releaseUbcTracker();
        applyUbcReport(params);
        AdExtManager.getInstance().cacheExt(params);
    }

    @Override
    @JavascriptInterface
    public void showNewUserBonus(String params) {
        NovelUtility.onAccountChanged(params, "detail");
    }

    @Override
    @JavascriptInterface
    public void novelSubIAP(String params) {
        try {
            JSONObject parseJson = new JSONObject(params);

            String from = parseJson.optString("from");
            // goods_id is passed to the purchase as the pay type.
            int payType = parseJson.optInt("goods_id");
            String apsData = parseJson.optString("ext");
            String callback = parseJson.optString("callback");
            String productId = parseJson.optString("product_id");
            String productName = parseJson.optString("desc");
            // price arrives as a string and is parsed. A missing or non-numeric price throws
            // NumberFormatException, which the catch logs, so no purchase starts.
            Float price = Float.valueOf(parseJson.optString("price"));
            String appCode = parseJson.optString("app_code");

            // PayCallback forwards the final result string to the page's callback. The adapter and
            // prepay callbacks wrap it for the purchase flow's success and error paths.
            PayCallback payCallback = new PayCallback(this,callback);

            StringCallbackAdapter srCallback = new StringCallbackAdapter(payCallback);

            Logger2.logInfo("NovelWalletManagerWrapper","prePay: productId:$productId,desc:$desc,money:$money,appCode:$appCode");

            PrePayCallback prePayCallback = new PrePayCallback(payCallback, appCode,payCallback);

            PurchaseUtil.purchase(productId,productName, price, appCode, from, payType, apsData, prePayCallback, new PrePayErrorCallback(srCallback));
        }catch (Exception e){
            Logger2.logMessage(e.toString());
        }
    }

    @Override
    @JavascriptInterface
    public String readPurchaseStatus(String params) {
        ensureReady();
        if (TextUtils.isEmpty(params)) {
            // "0" is returned in each of these cases: empty params, bad JSON, a non-positive gid,
            // an unknown book, a book without downloadUrl, or an empty token.
            return "0";
        }
        try {
            JSONObject json = new JSONObject(params);
            long gid = NovelUtility.parseGid(json.getString("gid"));
            if (gid > 0) {
                OnlineBookInfo book = SearchBoxDownloadDao.getInstance().getBookProgress(gid);
                if (book != null && !TextUtils.isEmpty(book.downloadUrl)) {
                    // Otherwise the token stored for the book's downloadUrl is returned unchanged.
                    String status = NovelUtility.readPurchaseToken(getContext(), book.downloadUrl);
                    if (TextUtils.isEmpty(status)) {
                        status = "0";
                    }
                    return status;
                }
                return "0";
            }
        } catch (JSONException e) {
            // ignore
        }
        return "0";
    }

    @Override
    @JavascriptInterface
    public boolean openSubPage(String params) {
        ensureReady();
        return novelProxy.openNovelPage(params);
    }

    @Override
    @JavascriptInterface
    public void readPurchasedNovel(String params) {
        ensureReady();
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(params);
            String mode = json.getString("result");
            // result "1" selects reading mode 0 and "2" selects mode 1; other values keep the
            // current mode. Once "result" parses, the page is finished whatever its value; a
            // missing result throws and leaves the page open.
            if (TextUtils.equals(mode, "1")) {
                ReaderManager.getInstance(getContext()).setReadingMode(0);
            } else if (TextUtils.equals(mode, "2")) {
                ReaderManager.getInstance(getContext()).setReadingMode(1);
            }
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    @JavascriptInterface
    public void openBeanRechargePage(String params) {
        ensureReady();
        if (TextUtils.isEmpty(params)) {
            return;
        }

        String url = "";
        String callback = "";
        try {
            JSONObject json = new JSONObject(params);
            url = json.optString("url");
            callback = json.optString("callback");
        } catch (JSONException e) {
            // ignore
        }

        // The callback name, even an empty one, is saved in the default preferences under
        // key_buy_more_callback_name before the pay activity starts.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        sp.edit().putString("key_buy_more_callback_name", callback).apply();

        Intent intent = new Intent(getContext(), NovelPayActivity.class);
        intent.putExtra("bdsb_light_start_url", url);
        intent.putExtra("bdsb_append_param", true);
        intent.putExtra("bdsb_wallet_appid", "YOUR_WALLET_APP_ID");
        // FLAG_ACTIVITY_NEW_TASK allows a context that is not an Activity to start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    @JavascriptInterface
    public boolean updatePurchaseStatus(String params) {
        ensureReady();
        if (TextUtils.isEmpty(params)) {
            return false;
        }
        // With the feature on, it only refreshes StatsReporter2 state. The return value is false
        // on every path.
        if (FeatureSwitch.isFeatureEnabled(getContext())) {
            getContext();
            StatsReporter2.refreshState();
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public void onUserReceiveNewCoupon(String params) {
        try {
            JSONObject paramsJson = new JSONObject(params);
            int receivedTime = paramsJson.getInt("received_read_time");
            // uid is Base64-encoded before being compared with the manager's userKey, so only a
            // match with the current user is recorded. getInt or getString throw on a missing key,
            // and then nothing changes.
            String uid = new String(Base64Encoder.encode(paramsJson.getString("uid").getBytes()));
            BookShelfManager readFlowManager = BookShelfManager.getInstance();
            if (TextUtils.equals(uid, readFlowManager.userKey)) {
                if (readFlowManager.readTimeMap != null) {
                    readFlowManager.readTimeMap.put(receivedTime, 1);
                }
                // maxReadTime only grows. Example: with max 30, received 60 makes it 60, while
                // received 20 leaves it at 30.
                ReadFlowData readFlowData = readFlowManager.getReadFlowData();
                if (receivedTime > readFlowData.maxReadTime) {
                    readFlowData.maxReadTime = receivedTime;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public boolean openCatalog(String params) {
        ensureReady();
        if (TextUtils.isEmpty(params)) {
            return false;
        }
        // Works only from the book detail activity, which is later cast to run the task.
        if (!(getContext() instanceof DiscoveryNovelDetailActivity)) {
            return false;
        }
        try {
            JSONObject paramsJson = new JSONObject(params);
            String gidStr = paramsJson.getString("gid");
            long gid = NovelUtility.parseGid(gidStr);
            if (gid <= 0) {
                return false;
            }
            // time_free 1 marks the book as time-limited free; the default is 0.
            boolean isTimeFree = paramsJson.optInt("time_free", 0) == 1;
            // cpsrc, name, author, image and newchapter are required; missing any one of them
            // returns false.
            String srcKey = paramsJson.getString("cpsrc");
            String bookName = paramsJson.getString("name");
            String author = paramsJson.getString("author");
            String coverImg = paramsJson.getString("image");
            String latestChapter = paramsJson.getString("newchapter");
            String isFree = paramsJson.optString("free");
            isFree = TextUtils.equals(isFree, "0") ? "0" : "1";
            String from = paramsJson.optString("slog");
            String readPosition = null;
            long updateTime = 0;
            // Unknown books default to type 2, no read position and update time 0; stored books
            // supply all three.
            int bookType = 2;
            OnlineBookInfo book = SearchBoxDownloadDao.getInstance().getBookProgress(gid);
            if (book != null) {
                bookType = book.type;
                readPosition = book.readPosition;
                updateTime = book.updateTime;
            }
            BookInfo bookInfo = new BookInfo(gidStr, bookName, bookType, isFree, readPosition, null,
                    srcKey, null, null, author, coverImg, latestChapter, updateTime);
            bookInfo.slog = from;
            DiscoveryNovelDetailActivity act = (DiscoveryNovelDetailActivity) getContext();
            // Opening the reader is posted to the UI thread, and true is returned before it runs.
            act.runOnUiThread(new OpenCatalogTask(this, act, bookInfo, isTimeFree));
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    // ==================== Helper methods ====================

    public synchronized void releaseUbcTracker() {
        // Reports the current value, ends the open flow and drops it, so the next applyUbcReport
        // opens a fresh one. The ext data is released even when no flow is open.
        if (ubcTracker != null) {
            ubcTracker.reportFlowParam(ubcReportValue);
            ubcTracker.endFlow();
            ubcTracker = null;
        }
        AdExtManager.getInstance().release();
    }

    public void applyUbcReport(String params) {
        AdExtManager.getInstance().refreshAdUnitId(params);
        // Empty params and the literal string "null" keep the previous value.
        if (!TextUtils.isEmpty(params) && !TextUtils.equals("null", params)) {
            if (!TextUtils.equals(ubcReportValue, params)) {
                ubcReportValue = params;
            }
        }
        // Until some value has been stored, no flow is opened.
        if (ubcReportValue == null) {
            return;
        }
        // A flow is created only when none is open. Example: a first call with "a" stores "a" and
        // opens a flow; a later call with "null" keeps "a" and opens nothing.
        if (ubcTracker == null) {
            ubcTracker = CursorUtils.getManagerInstance().createFlow("95");
            NovelStatsLogger.logH5StartShow();
        }
    }

    public final void showShelfGuide(boolean isFullscreen) {
        // Suppressed while the new-user claim should be shown.
        if (NewUserClaimGate.shouldShowClaim()) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        Activity currentActivity = CursorUtils.getCurrentActivity();
        // Non-fullscreen requests need the detail activity on top; fullscreen requests skip this
        // check.
        if (!isFullscreen && !(currentActivity instanceof DiscoveryNovelDetailActivity)) {
            return;
        }
        // Shown at most once: the preference is set right after the guide starts.
        if (!sp.getBoolean("shelf_position_guide", false)) {
            Intent intent = new Intent(getContext(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "shelf_position_guide");
            intent.putExtra("is_fullscreen", isFullscreen);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("shelf_position_guide", true);
            editor.apply();
        }
    }

    public void postAsync(String callbackName) {
        // Hands the callback name to a PostAsyncTask run on the main thread.
        CursorUtils.postMain(new PostAsyncTask(this,callbackName));
    }

    @SuppressLint("PrivateResource")
    public final void openNovelHome() {
        Intent intent = new Intent(getContext(), NovelHomeActivity.class);
        // CLEAR_TOP reuses an existing home activity in the task and removes the activities above
        // it. The extras open DiscoveryNovelHomeFragment with from params "0_0".
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("invoke_fragment", "DiscoveryNovelHomeFragment");
        intent.putExtra("key_novel_from_params", "0_0");
        getContext().startActivity(intent);
        // The slide transitions are registered after the activity has been started.
        FloatingNovelActivity.setPendingAnimationsStatic(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    @JavascriptInterface
    public void purchaseNovel(String params) {
        ensureReady();
        if (TextUtils.isEmpty(params)) {
            return;
        }
        String webData = "";
        String source = "";
        try {
            JSONObject json = new JSONObject(params);
            // source is required. If it is missing, webdata is not read either and both stay
            // empty, yet the pay page still opens.
            source = json.getString("source");
            webData = json.optString("webdata", "");
        } catch (JSONException e) {
            // ignore
        }

        // The URL is the novel base URL plus /beanproduct?caller=web, with the built data appended
        // as a "data" parameter; StatisticsTracker then wraps it.
        String shelfUrl = String.format("%s/beanproduct?caller=", NetworkStatus.getBoxNovelUrl()) + "web";
        String data = NovelUtility.buildUrlParams("", "", source, "", webData, "");
        String url = WalletUrlBuilder.getInstance().appendParam(shelfUrl, "data", data);
        String processedUrl = StatisticsTracker.wrapUrl(url);
        Intent intent = new Intent(getContext(), NovelPayActivity.class);
        intent.putExtra("bdsb_light_start_url", processedUrl);
        intent.putExtra("bdsb_append_param", true);
        intent.putExtra("bdsb_wallet_appid", "YOUR_WALLET_APP_ID");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    // ==================== Interfaces ====================

    public interface PageVisibilityListener {}

    /** Adds the book the page bought to the shelf (first step of "add_book_to_shelf"). */
    public static class DownloadFlow_IamCallback extends AbstractInterceptor {
        public final NovelJsBridge host;
        public final OnlineBookInfo book;

        public DownloadFlow_IamCallback(NovelJsBridge host, OnlineBookInfo book) {
            this.host = host;
            this.book = book;
        }

        @Override
        public ArgsHolder execute(ArgsHolder args) {
            // Adds the book with the same addDownload call that follow uses and skips a null book.
            // args pass through unchanged so that the next step receives them.
            if (book != null) {
                NovelBookShelfManager.getInstance(host.getContext()).addDownload(book, true);
            }
            return args;
        }
    }

    /** Shows the detail page's bottom buttons for the info the page sent. */
    public static class BottomButtonUpdater implements Runnable {
        public final NovelJsBridge host;
        public final BookDetailPopupInfo info;

        public BottomButtonUpdater(NovelJsBridge host, BookDetailPopupInfo info) {
            this.host = host;
            this.info = info;
        }

        @Override
        public void run() {
            // Rechecks the context on the main thread before showing; info may be null.
            if (host.getContext() instanceof DiscoveryNovelDetailActivity) {
                ((DiscoveryNovelDetailActivity) host.getContext()).showBottomButtons(info);
            }
        }
    }

    /** Shows the detail page's bottom buttons again after the page changed their info. */
    public static class BottomButtonRefresher extends BottomButtonUpdater {
        public BottomButtonRefresher(NovelJsBridge host, BookDetailPopupInfo info) {
            super(host, info);
        }
    }

    /** Opens the book in the reader, where its catalog is, from the detail page. */
    public static class OpenCatalogTask implements Runnable {
        public final NovelJsBridge host;
        public final Activity activity;
        public final BookInfo bookInfo;
        public final boolean timeFree;

        public OpenCatalogTask(NovelJsBridge host, Activity activity, BookInfo bookInfo, boolean timeFree) {
            this.host = host;
            this.activity = activity;
            this.bookInfo = bookInfo;
            this.timeFree = timeFree;
        }

        @Override
        public void run() {
            // Opens the book in the reader with the last argument set to false.
            ReaderManager.getInstance(activity).openBookInFbReader(activity, bookInfo, false);
        }
    }

    /** Hands the purchase's answer to the page's js callback. */
    public static class PayCallback implements Callback2<String> {
        public final NovelJsBridge host;
        public final String callback;

        public PayCallback(NovelJsBridge host, String callback) {
            this.host = host;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String result) {
            // Sends the purchase result to the stored page callback through postJs.
            host.postJs(callback, result);
        }
    }
    public void runJsCallback(String arg0) {
    }

    public static void bindListener(java.lang.Object arg0) {
    }

    public static void ensureReady() {
    }

    public static Object callbackValue;
    public String getHostUrl() {
        return null;
    }

    public static void showShelfGuideOf(com.lanmelor.NovelJsBridge arg0, boolean arg1) {
    }

    public void destroy() {
    }

    public void bindHost(WebViewWrapper arg0) {
        // Behaves exactly like updateWebViewWrapper.
        updateWebViewWrapper(arg0);
    }
}
