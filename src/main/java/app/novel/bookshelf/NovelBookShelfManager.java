/*
 * Keeps one process-wide manager that moves book records into and out of the download store and
 * opens them in the reader. Books come in through toBookInfo (used by addToShelf and
 * removeFromShelf) or through startDownloadFromJson, and every write goes through the same steps
 * in addDownload or removeFromShelf: tag the id's source, save or remove the record, reset
 * download state to 0, and stamp the shelf refresh time. openNovel looks up a gid and sends it to
 * the home screen, to a hijack reader config, or to openBookInfo or openLocalBook. Those last two
 * build a download BookInfo, publish it as the SDK's pending book, refresh the book list,
 * initialise the reader manager and open it.
 */
package app.novel.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AppContext;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BaseBookInfo;
import com.lanmelor.ConfigHolder;
import com.lanmelor.ContentItemParams;
import com.lanmelor.CursorUtils;
import com.lanmelor.DownloadTaskManager;
import com.lanmelor.HijackManager;
import com.lanmelor.LocalBook;
import com.lanmelor.LogUtil;
import com.lanmelor.BlurUtils;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils;
import com.lanmelor.NovelUtils3;
import com.lanmelor.OnlineBookInfo;
import com.lanmelor.SdkManager;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.ShelfItem;
import com.lanmelor.ShelfObserver;
import com.lanmelor.StatsReporter2;
import com.lanmelor.StringUtils5;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.novel.sdk.ui.widget.toast.ToastHelper;

/**
 * 图书馆书架管理工具
 */
public final class NovelBookShelfManager {
    /**
     * Set once in the static block from AppEnvironment.isDebug; "& true" leaves that value
     * unchanged. It only decides whether swallowed exceptions are printed.
     */
    public static final boolean DEBUG;
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    public static volatile NovelBookShelfManager instance;
    /**
     * Always the application context, so the singleton does not keep an Activity alive. Toasts and
     * the home-screen intent in openNovel use this field rather than the context passed to the
     * method.
     */
    public Context context;

    static {
        DEBUG = AppEnvironment.isDebug & true;
    }

    /**
     * Registers a ShelfObserver bound to this manager before keeping the application context taken
     * from the argument.
     */
    public NovelBookShelfManager(Context context) {
        new ShelfObserver(this);
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking: only the first call's context is used, and the context passed on
     * later calls is ignored.
     */
    public static NovelBookShelfManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NovelBookShelfManager.class) {
                if (instance == null) {
                    instance = new NovelBookShelfManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Null-safe toString that returns null, not the string "null", so empty names and extras stay
     * empty.
     */
    public static String textOf(Object value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Builds one ShelfItem per download record, in the DAO's order. Each item takes its title from
     * BlurUtils by id, its update time as a decimal string, and its read position.
     */
    public static List<ShelfItem> getShelfItems() {
        List<OnlineBookInfo> downloadList = SearchBoxDownloadDao.getInstance().queryAllDownloads();
        List<ShelfItem> result = new ArrayList<>();
        for (OnlineBookInfo bookInfo : downloadList) {
            ShelfItem item = new ShelfItem();
            item.title = BlurUtils.getNameForId(bookInfo.id);
            item.updateTime = String.valueOf(bookInfo.updateTime);
            item.readPosition = bookInfo.readPosition;
            result.add(item);
        }
        return result;
    }

    /**
     * Counts a book as on the shelf only if a progress record exists and its type is 0 or 1. Any
     * other type, such as 2, counts as not on the shelf.
     */
    public boolean isOnShelf(long gid) {
        OnlineBookInfo bean = SearchBoxDownloadDao.getInstance().getBookProgress(gid);
        if (bean == null) return false;
        return bean.type == 1 ||
                bean.type == 0;
    }

    /**
     * A null book is ignored. Otherwise the order is: tag the source, save the record, reset the
     * download state to 0, then refresh the shelf timestamp.
     */
    public void addDownload(OnlineBookInfo bookInfo, boolean fromNovel) {
        if (bookInfo == null) return;
        long bid = bookInfo.id;
        // An id that BaseBookInfo.isValidId accepts is tagged "pirated"; every other id is tagged
        // "legal".
        String bookSource = BaseBookInfo.isValidId(bid) ? "pirated" : "legal";
        NovelUtils.putBookType(String.valueOf(bid), bookSource);
        SearchBoxDownloadDao.getInstance().saveDownloadInfo(bookInfo, fromNovel, true);
        SearchBoxDownloadDao.getInstance().setDownloadState(bid, 0);
        BookshelfTimeStore.getInstance(context).saveRefreshTime();
    }

    /**
     * Returns false only when toBookInfo rejects the book. Otherwise it returns true once removal
     * and state reset have run, without checking whether a record existed.
     */
    public boolean removeFromShelf(BookInfo book) {
        OnlineBookInfo OnlineBookInfo = toBookInfo(book);
        if (OnlineBookInfo == null) return false;
        long bid = OnlineBookInfo.id;
        String bookSource = BaseBookInfo.isValidId(bid) ? "pirated" : "legal";
        NovelUtils.putBookType(String.valueOf(bid), bookSource);
        SearchBoxDownloadDao.getInstance().removeDownload(OnlineBookInfo);
        SearchBoxDownloadDao.getInstance().setDownloadState(bid, 0);
        BookshelfTimeStore.getInstance(context).saveRefreshTime();
        return true;
    }

    /**
     * Returns null when bookId, novelName or cid is empty, when a non-hijack book has no
     * extraJson, or when building or parsing JSON throws.
     */
    public OnlineBookInfo toBookInfo(BookInfo book) {
        if (book == null || TextUtils.isEmpty(book.bookId)
                || TextUtils.isEmpty(book.novelName) || TextUtils.isEmpty(book.cid)) {
            return null;
        }
        OnlineBookInfo onlineBookInfo = new OnlineBookInfo();
        try {
            onlineBookInfo.id = NovelUtility.parseLongSafe(book.bookId);
            onlineBookInfo.novelName = textOf(book.novelName);
            onlineBookInfo.cid = book.cid;
            // Hijack books get sourceType 3 and are marked read. Their chapter title, JS params,
            // site URL, chapter id and hijack id are packed into currentChapter as JSON, and
            // lastCid is set to the hijack chapter id.
            if (book.isHijack) {
                onlineBookInfo.sourceType = 3;
                onlineBookInfo.author = book.author;
                onlineBookInfo.url = book.url;
                onlineBookInfo.isRead = true;
                JSONObject extraJSON = new JSONObject();
                extraJSON.put("hijack_current_chapter_title", book.hijackChapterTitle);
                extraJSON.put("hijack_jsparam", book.hijackJsParam);
                extraJSON.put("hijack_website_url", book.hijackWebsiteUrl);
                extraJSON.put("hijack_chapter_id", book.hijackChapterId);
                // The hijack id is looked up by the decimal id string. If the map has no entry,
                // put receives null and org.json leaves the "hijackid" key out.
                extraJSON.put("hijackid", HijackManager.getInstance().hijackIdMap.get(String.valueOf(onlineBookInfo.id)));
                onlineBookInfo.currentChapter = extraJSON.toString();
                onlineBookInfo.novelName = textOf(book.novelName);
                onlineBookInfo.novelSrc = book.novelSrc;
                onlineBookInfo.lastCid = book.hijackChapterId;
                // A new object, so remark holds only {"public_status":"1"} and none of the chapter
                // fields.
                extraJSON = new JSONObject();
                extraJSON.put("public_status", "1");
                onlineBookInfo.remark = extraJSON.toString();
            } else {
                // Non-hijack books get sourceType 2. Source, cover URL and author come from the
                // "cpsrc", "image" and "author" keys of extraJson; optString gives "" for a
                // missing key.
                if (TextUtils.isEmpty(book.extraJson))
                    return null;
                onlineBookInfo.sourceType = 2;
                if (!TextUtils.isEmpty(book.extraJson)) {
                    JSONObject extra = new JSONObject(book.extraJson);
                    onlineBookInfo.novelSrc = extra.optString("cpsrc");
                    onlineBookInfo.url = extra.optString("image");
                    onlineBookInfo.author = extra.optString("author");
                }
            }
            return onlineBookInfo;
        } catch (JSONException e) {
            LogUtil.dumpStackTrace("NovelBookShelfManager");
        }
        return null;
    }

    /**
     * Type 2 marks the request for DownloadCompletionTask; the store writes the record as type 1.
     */
    public boolean addToShelf(BookInfo book) {
        OnlineBookInfo OnlineBookInfo = toBookInfo(book);
        if (OnlineBookInfo == null) return false;
        OnlineBookInfo.type = 2;
        // Goes through the singleton with fromNovel true, so the record gets the same source tag,
        // state reset and refresh stamp as any other download.
        NovelBookShelfManager.getInstance(context).addDownload(OnlineBookInfo, true);
        return true;
    }

    public void openNovel(Context context, String gid, String sid, int sourceType, String subId, String appName, String author, String coverUrl, boolean enter, final String deviceId) {
        // The open stat is sent before the empty-gid check, so even calls that open nothing are
        // reported.
        StatsReporter2.sendNovelOpenStat(sid, sourceType, gid);
        if (TextUtils.isEmpty(gid))
            return;

        boolean isUnZipping = false;
        ArrayList<ContentItemParams> allPageEntities = SearchBoxDownloadDao.getInstance().queryVisibleDownloads();
        if (allPageEntities.size() > 0) {
            for (ContentItemParams pageEntity : allPageEntities) {
                // Only the first visible download whose id equals the parsed gid is checked. For
                // example, status 190 sets the flag, while status 200 leaves it false and lets the
                // book open normally.
                if (NovelUtility.parseLongSafe(gid) == pageEntity.id) {
                    isUnZipping = pageEntity.downloadStatus == 190 || pageEntity.downloadStatus != 200;
                    break;
                }
            }
        }
        // While that download is unfinished, the reader is not opened; the novel home screen
        // starts in a new task instead, with a fixed fragment name and "0_0" as the from
        // parameter.
        if (isUnZipping) {
            Intent intent = new Intent(this.context, NovelHomeActivity.class);
            intent.putExtra("invoke_fragment", "DiscoveryNovelHomeFragment");
            intent.putExtra("key_novel_from_params", "0_0");
            intent.setPackage(this.context.getPackageName());
            NovelUtils3.startActivityInNewTask(this.context, intent);
            return;
        }

        // handle hijack titles here
        if (gid != null && gid.endsWith("-1")) {
            BaseBookInfo book = DownloadTaskManager.getInstance().findTaskByUrl(gid);
            ConfigHolder config = new ConfigHolder();
            config.channelCode = gid;
            config.channel = subId;
            if (book instanceof app.novel.download.BookInfo) {
                appName = TextUtils.isEmpty(appName) ? book.novelName : appName;
                author = TextUtils.isEmpty(author) ? ((app.novel.download.BookInfo) book).authorName : author;
                coverUrl = TextUtils.isEmpty(coverUrl) ? ((app.novel.download.BookInfo) book).coverImageUrl : coverUrl;
            }
            config.appName = appName;
            config.author = author;
            config.image = coverUrl;
            config.deviceId = deviceId;
            CursorUtils.openBookReader(config);
            return;
        }

        // Every other gid: load all records for the parsed id and reset its download state to 0
        // before choosing how to open it.
        try {
            ArrayList<OnlineBookInfo> bean = SearchBoxDownloadDao.
                    getInstance().getDownloadsByGid(NovelUtility.parseLongSafe(gid));
            SearchBoxDownloadDao.getInstance().setDownloadState(NovelUtility.parseLongSafe(gid), 0);
            // With one record, type 1 opens as an online book and any other type opens as a local
            // file.
            if (bean.size() == 1) {
                OnlineBookInfo bookInfo = bean.get(0);
                int type = bookInfo.type;
                TextUtils.isEmpty(sid);
                if (type == 1) {
                    openBookInfo(context, bookInfo, subId, enter);
                } else {
                    openLocalBook(context, bookInfo, subId, enter);
                }
            } else if (bean.size() > 1) {
                int bookType = 1;
                for (int i = 0; i < bean.size(); i++) {
                    if (bean.get(i).type == bookType) {
                        TextUtils.isEmpty(sid);
                        openBookInfo(context, bean.get(i), subId, enter);
                        return;
                    }
                }


                bookType = 0;
                for (int i = 0; i < bean.size(); i++) {
                    if (bean.get(i).type == bookType) {
                        TextUtils.isEmpty(sid);
                        openLocalBook(context, bean.get(i), subId, enter);
                        return;
                    }
                }

            } else {
                "personal_card_recommend".equals(sid);
                TextUtils.isEmpty(sid);

                // No record: an online placeholder is built with cid "0" and the caller's name,
                // author and cover. Its updateTime is parsed from the deviceId argument.
                OnlineBookInfo bookInfo = new OnlineBookInfo();
                bookInfo.cid = "0";
                bookInfo.id = NovelUtility.parseLongSafe(gid);
                bookInfo.novelName = appName;
                bookInfo.author = author;
                bookInfo.url = coverUrl;
                bookInfo.updateTime = NovelUtility.parseLongSafe(deviceId);
                openBookInfo(context, bookInfo, subId, enter);
            }

        } catch (Throwable throwable) {
            if (DEBUG) {
                throwable.printStackTrace();
            }
        }
    }

    public final void openLocalBook(Context context, OnlineBookInfo book, String channel, boolean openReader) {
        // Does nothing without a book path. The file must exist, be a regular file and be
        // readable.
        if (book == null || book.bookPath == null) return;
        File file = new File(book.bookPath.toString());

        ToastHelper tip = null;
        // External storage must be mounted before the file is checked at all; otherwise a
        // no-SD-card toast is prepared.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tip = ToastHelper.makeText(this.context.getApplicationContext(), R.string.novel_common_no_sdcard).setDuration(2);
        } else if (file.exists() && file.isFile() && file.canRead()) {
            String bookId = String.valueOf(book.id);
            String novelName = StringUtils5.sanitizeFileName(book.novelName);
            int type = book.type;
            String readPosition = book.readPosition;
            // the channel is only passed on when there is no saved read position
            if (!TextUtils.isEmpty(readPosition)) {
                channel = null;
            }
            // The reader receives the path of a file URI built from bookPath, not the raw string.
            String path = Uri.fromFile(file).getPath();
            app.novel.download.BookInfo bookInfo = new app.novel.download.BookInfo(
                    bookId,
                    novelName,
                    type,
                    readPosition,
                    channel,
                    path,
                    book.downloadedTime,
                    book.downloadId);
            bookInfo.downloadInfo = book.downloadInfo;
            bookInfo.extra = textOf(book.toExtraJson());
            // toJson runs only after downloadInfo and extra are set.
            bookInfo.json = bookInfo.toJson();

            // Same order as openBookInfo: the pending book must be published before the list
            // refresh, the reader manager initialisation and the open call.
            SdkManager.getInstance().pendingBook = bookInfo;
            NovelUtility.refreshBookList();
            NovelUtility.initReaderManager();
            ReaderManager.getInstance(context).openBookInFbReader(context, bookInfo, openReader);
            return;
        } else {
            tip = ToastHelper.makeText(this.context.getApplicationContext(), R.string.novel_init_fail).setDuration(2);
        }
        // Reached only from the two failure branches, and both assign tip, so it is never null
        // here. A successful open returns before this line.
        tip.setCancelable(false);
    }

    public final void openBookInfo(Context context, OnlineBookInfo bookInfo, String channel, boolean openReader) {
        if (bookInfo == null) return;
        String bookId = String.valueOf(bookInfo.id);
        String novelName = StringUtils5.sanitizeFileName(bookInfo.novelName);
        // If sanitising leaves the name empty, the raw name is used instead.
        if (TextUtils.isEmpty(novelName)) {
            novelName = bookInfo.novelName;
        }
        // Type 1 tells the reader the book is on the shelf (a stored record of type 0 or 1);
        // otherwise type 2 is sent.
        boolean onShelf = isOnShelf(bookInfo.id);
        int type = 1;
        if (!onShelf) {
            type = 2;
        }
        String src = bookInfo.novelSrc;
        String readPosition = bookInfo.readPosition;
        String author = bookInfo.author;
        String url = bookInfo.url;
        String latestChapter = bookInfo.latestChapter;
        long updateTime = bookInfo.updateTime;

        // the channel is only passed on when there is no saved read position
        if (!TextUtils.isEmpty(readPosition)) {
            channel = null;
        }
        app.novel.download.BookInfo book = new app.novel.download.BookInfo(
                bookId,
                novelName,
                type,
                readPosition,
                channel,
                src,
                null,
                null,
                author,
                url,
                latestChapter,
                updateTime);
        book.downloadInfo = bookInfo.downloadInfo;
        book.extra = textOf(bookInfo.toExtraJson());
        book.json = book.toJson();

        SdkManager.getInstance().pendingBook = book;
        NovelUtility.refreshBookList();
        NovelUtility.initReaderManager();
        ReaderManager.getInstance(context).openBookInFbReader(context, book, openReader);
    }

    /**
     * Expects a JSON message whose "data" string is an intent URI; the book fields are read from
     * that intent's extras.
     */
    public void startDownloadFromJson(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        String data = null;
        try {
            JSONObject jsonObj = new JSONObject(msg);
            // getString throws when "data" is missing or null, so data stays null and the method
            // returns once intent is checked.
            data = jsonObj.getString("data");
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

        Intent intent = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                intent = Intent.parseUri(data, 0);
            } catch (URISyntaxException e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        if (intent == null) return;

        String downloadUrl = intent.getStringExtra("download_url");
        String gid = intent.getStringExtra("gid");
        String novelName = intent.getStringExtra("filename");
        String image = intent.getStringExtra("cover_url");
        String cpsrc = intent.getStringExtra("cpsrc");
        String newChapter = intent.getStringExtra("newchapter");
        String card = intent.getStringExtra("card");
        String position = intent.getStringExtra("position");
        String progress = intent.getStringExtra("progress");
        Float lastProgress = null;
        // The gid is parsed before the progress check, but it is only tested after it, so a bad
        // progress value drops the message even when the id is valid.
        long id = NovelUtility.parseLongSafe(gid);
        if (!TextUtils.isEmpty(progress)) {
            // progress must be numeric when present; anything else drops the message.
            try {
                lastProgress = Float.parseFloat(progress);
            } catch (NumberFormatException e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
                return;
            }
        }

        // Messages whose parsed id is zero or negative are dropped.
        if (id <= 0) return;

        Intent downloadIntent = new Intent("com.baidu.searchbox.action.DOWNLOADSTORY");
        // The package restriction keeps the stored download intent targeted at this app.
        downloadIntent.setPackage(context.getPackageName());
        downloadIntent.putExtra("card", card);
        downloadIntent.putExtra("download_url", downloadUrl);
        downloadIntent.putExtra("gid", gid);

        OnlineBookInfo bookInfo = new OnlineBookInfo();
        bookInfo.id = id;
        bookInfo.novelName = novelName;
        bookInfo.latestChapter = newChapter;
        bookInfo.novelSrc = cpsrc;
        bookInfo.url = image;
        // The download intent, with its card, URL and gid extras, is stored as a URI string so it
        // can be rebuilt later from the record.
        bookInfo.downloadInfo = downloadIntent.toURI();
        bookInfo.downloadId = -1L;
        bookInfo.readPosition = position;
        bookInfo.progress = lastProgress;

        // Saved through addDownload with fromNovel true, which also tags the source, resets
        // download state and stamps the refresh time.
        NovelBookShelfManager.getInstance(context).addDownload(bookInfo, true);
    }
}
