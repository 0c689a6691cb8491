package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.message.ChapterInfo;
import app.ad.model2.BookInfo;
import org.json.JSONException;
import org.json.JSONObject;

public class ReaderDataRepository {
    private static final String TAG = "ReaderDataRepository";
    public boolean chapterLoading;
    public AdInfo4 currentChapter;
    public BookInfo currentQuery;
    public DependencyBundle chapterTask;

    public boolean catalogLoading = false;
    public int currentPage = 1;

    // 缓存：目录、章节额外信息、章节内容
    public ConcurrentHashMap<Long, OfflineConfig> catalogCache;
    public ConcurrentHashMap<Long, BannerPageData> chapterExtraCache;
    public ConcurrentHashMap<String, AdInfo4> chapterMemoryCache;

    public ReaderDataRepository(ChapterListCallback chapterListCallback) {
        chapterLoading = false;
        catalogCache = new ConcurrentHashMap<>();
        chapterExtraCache = new ConcurrentHashMap<>();
        chapterMemoryCache = new ConcurrentHashMap<>();
        currentPage = 1;
    }

    // 通过接口请求劫持书籍的信息
    public void submitHijackInfo(String bookName, String cpName, String authorName, String category,
                                 String imageUrl, StatusCallback callback) {
        JSONObject params = new JSONObject();
        try {
            long currentTimeMillis = System.currentTimeMillis();
            params.put("book_name", bookName);
            params.put("cp_name", cpName);
            params.put("author", authorName);
            params.put("category", category);
            params.put("cover_image", imageUrl);
            params.put("req_time", currentTimeMillis);
            params.put("hijackSlog", HijackManager.getInstance().hijackSlog);
            params.put("sign", NetworkStatus.md5Hex(("SIGN_SALT_PLACEHOLDER_" + currentTimeMillis).getBytes(), false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NovelUtils.sendAuthenticatedPost("hijackgid", DialogIds.offlineStatusCode, params, HijackInfoHolder.class, new ReaderHijackGidLoader(this, callback), new HijackGidCallback(this, callback));
    }

    public BannerPageData getChapterExtraFromLocal(BookInfo bookInfo) {
        BannerPageData data = null;
        long gid = NovelUtility.parseGid(bookInfo.gid);
        if (gid < 0) {
            return null;
        }
        data = chapterExtraCache.get(gid);
        if (data != null) {
            LogUtil.info(TAG, "loadChapterExtraInfoFromLocal success");
        }
        return data;
    }

    public void loadChapterExtraFromServer(final long gid, final ResultCallback6<BannerPageData> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("gid", gid);
            params.put("infos", "adbanner|popup|ttsad");
            BookInfo bookInfo = this.currentQuery;
            if (bookInfo != null && bookInfo.hijack) {
                params.put("gid", "");
                params.put("author", this.currentQuery.author);
                params.put("query", this.currentQuery.query);
                params.put("fromaction", "hijack");
                params.put("hijackSlog", HijackManager.getInstance().hijackSlog);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NovelUtils.sendAuthenticatedPost("piratedcontentextra", DialogIds.cancelStatusCode, params, NovelAdConfig.class, new Callback2() {
            @Override
            public void onSuccess(Object obj) {
                BannerPageData data;
                if (obj == null || ((NovelAdConfig) obj).getDataset() == null) {
                    AdDataManager.getInstance().setLoaded(false);
                    callback.onError(2, "server return chapterExtraApiResult is null");
                    return;
                }
                LogUtil.info(TAG, "load server ChapterExtra success");
                data = ((NovelAdConfig) obj).getDataset().getData();
                ReaderDataRepository.this.cacheChapterExtra(gid, data);
                AdDataManager.getInstance().setLoaded(true);
                callback.onSuccess(data);
            }
        }, new ChapterExtraErrorCallback(this, callback));
    }

    public final void cacheChapterExtra(long gid, BannerPageData bannerPageData) {
        if (gid >= 0 && bannerPageData != null) {
            chapterExtraCache.put(gid, bannerPageData);
        }
    }

    public BannerPageData getCurrentChapterExtra() {
        BookInfo bookInfo = this.currentQuery;
        if (bookInfo == null) {
            return null;
        }
        return getChapterExtraFromLocal(bookInfo);
    }

    public AdConfig4 getChapterSource(BookInfo bookInfo) {
        AdConfig4 chapterSource = null;
        long parseGid = NovelUtility.parseGid(bookInfo.gid);
        if (parseGid > 0) {
            chapterSource = NovelUtility.toChapterSource(getCatalog(parseGid));
        }
        return chapterSource;
    }

    public void loadChapterFromServer(final BookInfo bookInfo, final AdInfo4 chapterInfo, final ResultCallback6<AdInfo4> callback) {
        long parseGid = NovelUtility.parseGid(bookInfo.gid);
        String chapterId = null;
        ConfigRecord configRecord = chapterInfo.extraData;
        if (configRecord != null) {
            chapterId = configRecord.name;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("gid", parseGid);
            params.put("cid", chapterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.info(TAG, "NovelHttpManagerKt.request");
        NovelUtils.sendAuthenticatedPost("piratedcontent", DialogIds.waitStatusCode, params, NovelContainer.class, new PiratedContentCallback(this, callback, chapterId, chapterInfo), new ChapterLoadErrorListener(this, callback));
    }

    public AdInfo4 getChapterFromMemoryByIndex(int chapterIndex) {
        if (chapterIndex < 0) {
            return null;
        }
        AdInfo4 targetChapter = null;
        if (chapterIndex >= 0 && chapterMemoryCache.size() != 0) {
            for (Map.Entry<String, AdInfo4> entry : chapterMemoryCache.entrySet()) {
                AdInfo4 chapter = entry.getValue();
                if (chapter != null && chapter.adType == chapterIndex) {
                    targetChapter = chapter;
                    break;
                }
            }
            if (targetChapter != null) {
                LogUtil.info(TAG, "getChapterFromMemoryCache success by chapterIndex" + chapterIndex);
            }
            return targetChapter;
        }
        return targetChapter;
    }

    public void requestChapterContent(AdInfo4 chapterInfo, int index, ResultCallback6<AdInfo4> callback) {
        chapterTask = new DependencyBundle(this, chapterInfo, callback);
        chapterLoading = false;
        if (NovelJsBridge.enabled) {
            JSONObject params = new JSONObject();
            try {
                params.put("preloadChapter", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsBridge.getInstance().callJs("getContent", chapterInfo.adId, params.toString());
        } else {
            if (chapterInfo != null && !TextUtils.isEmpty(chapterInfo.adId)) {
                NovelJsBridge.reservedText = chapterInfo.adId;
            }
            return;
        }
    }

    public static String loadChapterContentOf(ReaderDataRepository repository, ChapterInfo chapterInfo) {
        return repository.loadChapterContent(chapterInfo);
    }

    /**
     * 从服务器加载章节内容
     */
    public final String loadChapterContent(ChapterInfo chapterInfo) {
        LogUtil.info(TAG, "loadChapterContentFromServer" + chapterInfo.getIndex() + "-" + chapterInfo.getTitle());
        String textLink = chapterInfo.getContentUrl();
        int index = chapterInfo.getIndex();
        return NovelUtils.fetchChapterContent(chapterInfo.getGid(), textLink);
    }

    // 通过章节ID从服务器加载章节内容
    public void loadChapterContentById(final long gid, final String id, final ResultCallback6<AdInfo4> callback) {
        if (TextUtils.isEmpty(id) || gid < 0) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("gid", gid);
            params.put("cid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.info(TAG, "NovelHttpManagerKt.request");
        NovelUtils.sendAuthenticatedPost("piratedcontent", DialogIds.waitStatusCode, params, NovelContainer.class, new PiratedContentCallback(this, callback, id), new ChapterLoadErrorListener(this, callback));
    }

    // 通过章节ID从内存缓存获取章节
    public AdInfo4 getChapterById(String chapterId) {
        if (TextUtils.isEmpty(chapterId)) {
            return null;
        }
        return getChapterFromMemoryById(chapterId);
    }

    public AdInfo4 getChapterFromMemoryById(String chapterId) {
        if (TextUtils.isEmpty(chapterId)) {
            return null;
        }
        AdInfo4 chapter = chapterMemoryCache.get(chapterId);
        if (chapter != null) {
            LogUtil.info(TAG, "getChapterFromMemoryCache success: by chapterId" + chapterId);
        }
        return chapter;
    }

    public void cacheChapter(AdInfo4 adInfo4) {
        if (adInfo4 != null && !TextUtils.isEmpty(adInfo4.adId)) {
            chapterMemoryCache.put(adInfo4.adId, adInfo4);
        }
    }


    // 先查缓存，未命中时从本地目录文件读取
    public OfflineConfig getCatalog(long GId) {
        OfflineConfig catalog = catalogCache.get(GId);
        if (catalog == null) {
            catalog = NovelUtility.loadCatalogFile(String.valueOf(GId));
            LogUtil.info(TAG, "getCatalogFromLocalCatalogFile");
            if (catalog != null) {
                catalogCache.put(GId, catalog);
            }
        }
        return catalog;
    }

    /**
     * 保存OfflineConfig到catalog缓存
     */
    public void cacheCatalog(OfflineConfig offlineConfig) {
        long gid = NovelUtility.parseGid(offlineConfig.getId());
        if (gid >= 0) {
            catalogCache.put(gid, offlineConfig);
        }
    }


    // 从服务器获取目录
    public void loadCatalogFromServer(long gid, ResultCallback6<AdConfig4> callback) {
        LogUtil.info(TAG, "loadCatalogFromServer");
        JSONObject params = new JSONObject();
        try {
            params.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NovelUtils.sendAuthenticatedPost("piratedchapter", DialogIds.successStatusCode, params, NovelResponse.class, new ChapterListCallback(this, callback, gid),
                new ChapterListErrorHandler(this, callback));
    }

    public final boolean isCatalogComplete(OfflineConfig config) {
        return NovelUtility.saveCatalogSafely(config, config.getId());
    }

    /**
     * 构建一个由占位章节包围指定章节的目录并缓存
     */
    public void loadCatalogFromWebSite(long gid, BookInfo bookInfo, ChapterItem chapterItem) {
        LogUtil.info(TAG, "loadCatalogFromPiratedWebSite");
        JSONObject params = new JSONObject();
        try {
            params.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<ChapterItem> chapters = new ArrayList<>();
        for (int i = 0; i < 500; i++) {
            ChapterItem item = new ChapterItem();
            item.setName("1");
            chapters.add(item);
        }
        chapters.add(chapterItem);
        for (int j = 0; j < 500; j++) {
            ChapterItem item = new ChapterItem();
            item.setName("1");
            chapters.add(item);
        }
        OfflineConfig offlineConfig = new OfflineConfig();
        offlineConfig.setComplete(true);
        offlineConfig.setChapters(chapters);
        offlineConfig.setId(gid + "");
        cacheCatalog(offlineConfig);
    }

    public void setCatalogLoading(boolean catalogLoading) {
        this.catalogLoading = catalogLoading;
    }
    public boolean isPrivateNovel;
    public int menuType;
    public java.util.List<Object> cachedItems = new java.util.ArrayList<>();
    public Object currentRequest;
    public Object currentResult;
    public void setRunning(boolean arg0) {
        setCatalogLoading(arg0);
    }

    public ReaderDataRepository() {
        this(null);
    }
}
