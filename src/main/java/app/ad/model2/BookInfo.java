package app.ad.model2;

/**
 * Written from its callers: the book the reader opens, as its intent's "book_info" carries it
 * (the host reads it as a ReaderBook).
 */
public class BookInfo extends core.core.reader.model.ReaderBook implements java.io.Serializable {
    public BookInfo(com.lanmelor.NovelJsBridge arg0) {
    }

    public BookInfo() {
    }

    /**
     * The download book info's base constructor: its callers hand in the book's id (gid) and name;
     * the other arguments come in as -1/null/0 defaults.
     */
    public BookInfo(String id, String name, int arg2, int arg3, Object arg4,
            float arg5, Object arg6, Object arg7) {
        this.bookId = id;
        this.gid = id;
        this.name = name;
        this.novelName = name;
    }

    public BookInfo(String id, String name, int arg2, String subName, int arg4,
            Object arg5, float arg6, Object arg7, Object arg8) {
        this(id, name, arg2, arg4, arg5, arg6, arg7, arg8);
        this.subName = subName;
        // The chapter to open (a lite reader link's cid), which the link's handler reads next.
        this.currentChapterId = (CharSequence) arg7;
    }

    /**
     * An online book opened from a web page (scheme open and shelf hijack): id, name, type, free
     * flag, start chapter and read position, cover, author, category, source site, channel, the
     * site's js parameters and the stat extra. The request id is not kept.
     */
    public BookInfo(String bookId, String bookName, int bookType, String free, String chapterId,
            int chapterPosition, Object requestId, String coverUrl, String author, String category,
            String websiteUrl, String channelUrl, String jsParam, String slog) {
        this.bookId = bookId;
        this.gid = bookId;
        this.bookName = bookName;
        this.name = bookName;
        this.bookType = bookType;
        this.free = free;
        this.chapterId = chapterId;
        this.chapterPosition = chapterPosition;
        this.coverUrl = coverUrl;
        this.author = author;
        this.categoryName = category;
        this.websiteUrl = websiteUrl;
        this.url = channelUrl;
        this.jsParam = jsParam;
        this.slog = slog;
    }

    /**
     * Copy constructor: the book's id, name, type and reading position, and the base fields the
     * constructors and the download book info set.
     */
    public BookInfo(BookInfo info) {
        if (info != null) {
            this.bookId = info.bookId;
            this.gid = info.gid;
            this.novelName = info.novelName;
            this.bookType = info.bookType;
            this.extraJson = info.extraJson;
            this.cid = info.cid;
            this.chapterId = info.chapterId;
            this.chapterIndex = info.chapterIndex;
            this.chapterOffset = info.chapterOffset;
            this.name = info.name;
            this.filePath = info.filePath;
            this.subName = info.subName;
            this.category = info.category;
            this.source = info.source;
            this.sourceType = info.sourceType;
            this.extra = info.extra;
        }
    }

    public String subName;
    public int category;
    public int sourceType;
    public String extra;
    public boolean isLastChapter;

    /** The novel's id as the server names it. */
    public String novelId;

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public String getNovelId() {
        return novelId;
    }

    public int chapterIndex;
    public String chapterOffset;
    public float progress;
    public String readType;
    public String chapterId;
    public String source;
    public String slog;
    public String title;
    public String cover;
    public CharSequence currentChapterId;
    public String bookName;
    public String coverUrl;
    public String author;
    public String gid;
    public String link;
    public String data;
    public String name;
    public long id;
    public boolean isHijack;
    public boolean isPirated;
    public CharSequence oldReadOffset;
    public CharSequence liteUrl;
    public int pageId;
    public boolean needBackground;
    public com.lanmelor.Range range;
    public String extraInfo;
    public String defaultChapterId;
    public boolean hasMore;
    public String menuKey;
    public String authorName;
    public int pageIndex;
    public CharSequence bookPath;
    public String cid;
    public String fallbackCid;
    public CharSequence bookKey;
    public CharSequence mBookId;
    public String currentChapter;
    public String commentInfo;
    public String adCode;
    public String adSource;
    public static boolean isOnline;
    public CharSequence chapterTitle;
    public Object pageFraction;
    public Object chapterOrderValue;
    public Object encryptType;
    public Object encoding;
    public Object oldReadChapter;
    public Object gotoLast;
    public Object free;
    public Object chapterKey;
    public Object chapterExtra;
    public String cuid;
    public Float rating;
    public Object ttsText;
    public Object ttsVoiceId;
    public String nextMenuUrl;
    public Object shelfType;
    public Object jsParams;
    public Object webSiteUrl;
    public Object startChapterId;
    public Object query;
    public Object keyPart1;
    public Object keyPart2;
    public Object size;
    public Object jsParam;
    public Object websiteUrl;
    public Object openMode;
    public app.ad.model2.BookInfo.ToDebugString toDebugString() {
        return null;
    }

    public Object pageProgress;
    public Object pageText;
    public Object json;
    public Object fileName;
    public Object categoryName;
    public Object mChapterTitle;
    public String sourceId;
    public Object userId;
    public Object chapterPosition;
    public Object extraParams;
    public CharSequence chapterName;
    public Object jsonData;
    public String readPageIndex;
    public String readOffset;
    public int currentChapterType;
    public float chapterProgress;
    public String notifyTitle;
    public Object enableFlag;
    public String transParams;
    public String novelTitle;
    public Object filePath;
    public String extraData;
    public Object readKey;
    public Object buildReadKey() {
        return null;
    }

    public Object directoryId;
    public String downloadInfo;
    public String coverImageUrl;
    /** The book's id, name, chapter and author as JSON, for the reader's start record. */
    public String toJson() {
        java.util.Map<String, Object> json = new java.util.HashMap<>();
        json.put("bookId", bookId);
        json.put("novelName", novelName != null ? novelName.toString() : null);
        json.put("cid", cid);
        json.put("author", author);
        return new org.json.JSONObject(json).toString();
    }

    public Object flag;
    public int readMode;
    public CharSequence novelName;
    public String url;
    public Object hijackChapterTitle;
    public Object hijackJsParam;
    public Object hijackWebsiteUrl;
    public String hijackChapterId;
    public String novelSrc;
    public String latestChapter;
    public String signParams;

    /**
     * The book's shelf details as one json (latest chapter, source, url, download info, author,
     * sign parameters); parseExtraInfo reads them back.
     */
    public String buildExtraInfo() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("latest_chapter", latestChapter);
            json.put("novel_src", novelSrc);
            json.put("url", url);
            json.put("download_info", downloadInfo);
            json.put("author", author);
            json.put("sign_params", signParams);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** Fills the shelf details from a json buildExtraInfo wrote; an empty or broken one changes nothing. */
    public void parseExtraInfo(String extraInfo) {
        if (android.text.TextUtils.isEmpty(extraInfo)) {
            return;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(extraInfo);
            latestChapter = json.optString("latest_chapter", latestChapter);
            novelSrc = json.optString("novel_src", novelSrc);
            url = json.optString("url", url);
            downloadInfo = json.optString("download_info", downloadInfo);
            author = json.optString("author", author);
            signParams = json.optString("sign_params", signParams);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /** A book of the reader: id, name, status, read position and chapter. */
    public BookInfo(String id, String name, int status, String readPosition, String chapterId) {
        this.bookId = id;
        this.gid = id;
        this.name = name;
        this.status = status;
        this.readPosition = readPosition;
        this.chapterId = chapterId;
    }

    /** A shelf book opened in the reader; the two unnamed arguments are not kept. */
    public BookInfo(String id, String name, int status, String readPosition, String chapterId,
            CharSequence bookPath, Object arg6, Object arg7, String author, String url,
            String latestChapter, long updateTime) {
        this(id, name, status, readPosition, chapterId);
        this.bookPath = bookPath;
        this.author = author;
        this.url = url;
        this.latestChapter = latestChapter;
        this.updateTime = updateTime;
    }

    /** A downloaded local file opened in the reader. */
    public BookInfo(String id, String name, int status, String readPosition, String chapterId,
            CharSequence bookPath, long downloadedTime, long downloadId) {
        this(id, name, status, readPosition, chapterId);
        this.bookPath = bookPath;
        this.downloadedTime = downloadedTime;
        this.downloadId = downloadId;
    }

    public Object localExtra;
    public CharSequence chapterInfo;
    public int status;
    public boolean hijack;
    public boolean fromAction;
    public boolean customLink;
    public boolean piracyAd;
    /** The chapter of an older read position; -1 when there is none (PirateBookLoader). */
    public int oldReadPosition = -1;
    public boolean fromFb;
    public boolean cacheOnly;
    public boolean mBookType;
    public boolean saveRequired;
    public boolean hijacked;
    public app.ad.model2.BookInfo.Key key;
    public boolean zhuanma;
    public boolean piracyFlag;
    public static class Key {
        public boolean equals(app.ad.model2.BookInfo.Key arg0) {
            return false;
        }

    }

    public static class ToDebugString {
    }

}
