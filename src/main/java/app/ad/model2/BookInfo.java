package app.ad.model2;

/** Written from its callers. */

public class BookInfo extends com.lanmelor.BaseBookInfo implements java.io.Serializable {
    public BookInfo(com.lanmelor.NovelJsBridge arg0) {
    }

    public BookInfo() {
    }

    /** The download book info's base constructor; the other arguments come in as -1/null/0 defaults. */
    public BookInfo(String name, String filePath, int arg2, int arg3, Object arg4,
            float arg5, Object arg6, Object arg7) {
        this.name = name;
        this.filePath = filePath;
    }

    public BookInfo(String name, String filePath, int arg2, String subName, int arg4,
            Object arg5, float arg6, Object arg7, Object arg8) {
        this(name, filePath, arg2, arg4, arg5, arg6, arg7, arg8);
        this.subName = subName;
    }

    /** Copy constructor: the base fields the constructors and the download book info set. */
    public BookInfo(BookInfo info) {
        if (info != null) {
            this.name = info.name;
            this.filePath = info.filePath;
            this.subName = info.subName;
            this.category = info.category;
            this.source = info.source;
            this.sourceType = info.sourceType;
            this.rpsId = info.rpsId;
            this.rpsKey = info.rpsKey;
            this.extra = info.extra;
        }
    }

    public String subName;
    public int category;
    public int rpsId;
    public String rpsKey;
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
    public String bookId;
    public String chapterId;
    public String source;
    public String slog;
    public String extraJson;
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
    public String toJson() {
        return null;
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
    public Object signParams;
    public Object buildExtraInfo() {
        return null;
    }

    public Object localExtra;
    public CharSequence chapterInfo;
    public int status;
    public int bookType;
    public boolean hijack;
    public boolean fromAction;
    public boolean customLink;
    public boolean piracyAd;
    public boolean oldReadPosition;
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
