/*
 * Builds a book's chapter directory and loads single chapters for a reader, keeping one shared
 * book and model manager in a singleton that is created lazily. fillChapters turns an AdConfig4
 * chapter list into TextModelList directories. A second source directory is also built when the
 * book's pirated-website read experiment is on. loadPiratedChapter works out which chapter id to
 * fetch from the directory, the active lite reader activity and saved progress, then takes content
 * from a cache, a repository or a background task, and hands the result to callbacks.
 * processChapterResult writes that text to a temp file, parses it into a ZLTextModel and registers
 * it with the model manager. loadReadProgress and updateReadPosition move the saved reading
 * position between the book and the reader callback service.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.AdStatus;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.core.model.core.core.LoadFailure;
import reader.core.text.book.SmsParser;

public class PirateBookLoader {

    /**
     * Shared instance made on the first getInstance call; updateReadPosition reads modelManager
     * through it rather than through this.
     */
    public static PirateBookLoader instance;
    public Book book;
    public ModelManager modelManager;
    /**
     * When non-null, getPiratedChapterExtra hands this value straight to the callback and starts
     * no fetch.
     */
    public BannerPageData cachedExtra;

    public static PirateBookLoader getInstance() {
        if (PirateBookLoader.instance == null) {
            PirateBookLoader.instance = new PirateBookLoader();
        }
        return PirateBookLoader.instance;
    }

    /**
     * Static accessor for a loader's model manager; a null loader throws NullPointerException.
     */
    public static ModelManager getModelManager(final PirateBookLoader loader) {
        return loader.modelManager;
    }

    /**
     * A null or empty list returns false without calling fillChapters, so an empty response never
     * replaces the current directory.
     */
    public boolean applyChapterList(final AdConfig4 chapterData) {
        if (chapterData != null && chapterData.getCount() > 0) {
            return this.fillChapters(this.book, this.modelManager, chapterData);
        }
        return false;
    }

    /**
     * Returns true and installs the directories only when every item became a chapter. If
     * chapterList ends up shorter than getCount(), for example 10 items with one null slot giving
     * 9 chapters, it returns false and models is left unchanged.
     */
    public final boolean fillChapters(final Book targetBook, final ModelManager models,
                                      final AdConfig4 chapterData) {
        if (chapterData == null) {
            return false;
        }
        final TextModelList chapterList = new TextModelList(chapterData.bookId,
                targetBook.getDisplayName(), -1L, targetBook.getReadType(),
                String.valueOf(chapterData.version), chapterData.extra);
        TextModelList piratedChapterList = null;
        for (int i = 0; i < chapterData.getCount(); ++i) {
            final AdSlotInfo slot = chapterData.getItem(i);
            if (slot != null) {
                // The chapter name comes from the slot's config when present, otherwise from
                // appName.
                String s = null;
                final ConfigRecord configRecord = slot.config;
                if (configRecord != null) {
                    s = configRecord.name;
                } else {
                    s = slot.appName;
                }
                // In the experiment mode every non-null slot goes into both lists whatever its
                // name, with the last flag false for the book directory and true for the source
                // copy. Otherwise a slot with an empty name is skipped.
                if (targetBook.getPiratedWebsiteReadExp()) {
                    if (piratedChapterList == null) {
                        piratedChapterList = new TextModelList(chapterData.bookId,
                                targetBook.getDisplayName(), -1L, targetBook.getReadType(),
                                String.valueOf(chapterData.version), chapterData.extra);
                    }
                    chapterList.appendItemChapter(slot, targetBook.getReadType(), false);
                    piratedChapterList.appendItemChapter(slot, targetBook.getReadType(), true);
                } else {
                    if (TextUtils.isEmpty(s)) {
                        continue;
                    }
                    chapterList.addItem(slot, targetBook.getReadType());
                }
            }
        }
        if (chapterData.getCount() == chapterList.chapters.size()) {
            final ReaderManager gmDataService = ReaderManager.getInstance(null);
            // A pending refresh in the reader manager lets the model manager drop old models
            // before the new directory is installed.
            if (gmDataService.pendingRefresh) {
                models.clearIfReset();
            }
            chapterList.complete = true;
            if (piratedChapterList != null) {
                piratedChapterList.complete = true;
            }
            // The directory is now complete, so the rebuild flag is cleared before the directories
            // are set.
            models.needsRebuild = false;
            models.setBookDirectory(chapterList);
            if (targetBook.getPiratedWebsiteReadExp() && piratedChapterList != null) {
                models.setSourceDirectory(piratedChapterList);
            }
            // A saved chapter index at or past the end jumps to the last chapter; for example, 20
            // chapters with a saved index of 20 sets goto-last.
            if (chapterData.getCount() <= targetBook.getChapterIndex()) {
                targetBook.setGotoLast(true);
            }
            // A negative index means no position is known, so one is derived from the chapter id
            // and goto-last flag of this.book.
            if (targetBook.getChapterIndex() < 0) {
                targetBook.setChapterIndex(ChapterFileUtils.computeChapterIndex(chapterList,
                        this.book.getChapterId(), this.book.getGotoLast()));
            }
            return true;
        }
        return false;
    }

    public void getPiratedChapterExtra(final ResultCallback6<BannerPageData> callback) {
        // Returns early in this order: cached extra, missing book or model manager, missing
        // catalog service. Each error reports code 2. A cached value is used only when callback is
        // non-null; with a null callback the method goes on to fetch.
        PerformanceLogger.logStart("getPiratedChapterExtra");
        if (this.cachedExtra != null && callback != null) {
            callback.onSuccess(this.cachedExtra);
            return;
        }
        if (this.book == null || this.modelManager == null) {
            if (callback != null) {
                callback.onError(2, "mBook or modelList is null");
            }
            return;
        }
        // The reader manager's bookmarkStore serves as the catalog service that the background
        // task loads from.
        final PiratedCatalogService readerCatalog = ReaderManager.getInstance(null).bookmarkStore;
        if (readerCatalog == null) {
            if (callback != null) {
                callback.onError(2, "no readerDataService");
            }
            return;
        }
        ReaderLog.info("ReaderBookRepository", StringUtils3.newBuilder("getPiratedChapterExtra start:")
                .append(this.book.getNovelId()).toString());
        final BookInfo bookInfo = this.book.createBookInfo();
        // Every outcome from here on, including id validation errors, goes through this wrapper
        // rather than straight to callback.
        final PiratedChapterCallback extraCallback = new PiratedChapterCallback(this, callback);
        if (bookInfo != null && !TextUtils.isEmpty(bookInfo.bookId)) {
            // A negative parsed book id counts as invalid and ends the request with code 2.
            final long parseBookId = NovelUtility.parseBookId(bookInfo.bookId);
            if (parseBookId < 0L) {
                LogUtil.warn("ReaderDataService", "loadPiratedChapterExtra: bookid is invalid");
                extraCallback.onError(2, " bookid is invalid");
                return;
            }
            LogUtil.warn("ReaderDataService", StringUtils3.newBuilder("loadPiratedChapterExtra:")
                    .append(bookInfo.bookId).toString());
            // The load runs as a submitted task, so the result reaches extraCallback
            // asynchronously after this method returns.
            NovelShelfUtils.submitTask(new ChapterLoadTask2(readerCatalog, true, bookInfo, extraCallback, parseBookId),
                    "loadPiratedChapterExtra", 2);
            return;
        } else {
            LogUtil.warn("ReaderDataService", "loadPiratedChapterExtra: bookid is empty");
            extraCallback.onError(2, "bookid is empty");
            return;
        }
    }

    /**
     * Merges saved reading state into targetBook in two passes: first from the reader callback's
     * stored BookInfo, then from the JSON progress string s, which overrides the first pass field
     * by field. Returns silently when the book, the callback service or the stored info is
     * missing.
     */
    public final void loadReadProgress(final Book targetBook,
                                       final AdConfig4 chapterData, final String s) {
        if (targetBook == null) {
            return;
        }
        final ReaderManager gmDataService = ReaderManager.getInstance(null);
        final BookHelper gmReadCallbacks = gmDataService.readerCallback;
        if (gmReadCallbacks == null) {
            return;
        }
        final BookInfo loadBookInfo = gmReadCallbacks.loadBookInfo(targetBook.createBookInfo());
        if (loadBookInfo == null) {
            return;
        }
        ReaderLog.info("ReaderBookRepository", StringUtils3.newBuilder("tryToLoadReadProgress")
                .append(loadBookInfo.toDebugString().toString()).toString());
        // The stored index and offset are copied only if both are valid and the book lacks an
        // index or an offset. For example, stored index 5 with offset "p" fills a book whose index
        // is -1, but a book with index 3 and a non-empty offset keeps its own.
        if (loadBookInfo.chapterIndex >= 0 && !TextUtils.isEmpty(loadBookInfo.chapterOffset) && (targetBook.getChapterIndex() < 0 || TextUtils.isEmpty(targetBook.getChapterOffset()))) {
            targetBook.setChapterIndex(loadBookInfo.chapterIndex);
            targetBook.setChapterOffset(loadBookInfo.chapterOffset);
        }
        // goto-last is always taken from the stored info, even when the position above was not
        // copied.
        targetBook.setGotoLast(loadBookInfo.gotoLast);
        if (loadBookInfo.oldReadPosition != -1 && !TextUtils.isEmpty(loadBookInfo.oldReadOffset)) {
            targetBook.setOldReadPosition(loadBookInfo.oldReadPosition, loadBookInfo.oldReadOffset);
        }
        if (!TextUtils.isEmpty(loadBookInfo.chapterId)) {
            targetBook.setChapterId(loadBookInfo.chapterId);
        }
        if (!TextUtils.isEmpty(s)) {
            try {
                final JSONObject jsonObject = new JSONObject(s);
                // Missing or non-numeric values give 0. The following check tests s, which is
                // already known to be non-empty, so the index is always applied, and JSON without
                // lastReadChapterIndex sets the book to chapter 0.
                final int optInt = jsonObject.optInt("lastReadChapterIndex", 0);
                if (!TextUtils.isEmpty(s)) {
                    targetBook.setChapterIndex(optInt);
                }
                final String optString = jsonObject.optString("chapterProgress", "");
                if (!TextUtils.isEmpty(optString)) {
                    targetBook.setChapterOffset(optString);
                }
                final String optString2 = jsonObject.optString("lastReadChapterId", "");
                if (!TextUtils.isEmpty(optString2)) {
                    targetBook.setChapterId(optString2);
                    // For books opened from Fb, the chapter-list item at the read index takes the
                    // last read chapter id as its image URL, config name and summary. The item
                    // index comes from optInt, so it falls back to 0.
                    if (loadBookInfo.fromFb && chapterData != null) {
                        final AdSlotInfo item = chapterData.getItem(optInt);
                        if (item != null) {
                            item.imageUrl = optString2;
                            final ConfigRecord config = item.config;
                            if (config != null) {
                                config.name = optString2;
                                config.summary = optString2;
                            }
                        }
                    }
                }
            } catch (JSONException ex) {
                // On malformed JSON, fields set earlier in this block stay set and the rest are
                // skipped.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Checks the fetched chapter, writes its text to a temp file, parses that file into a text
     * model and installs it at chapterIndex. Error codes: 2 for missing arguments, -102 book
     * off-shelf, -101 chapter off-shelf, -103 empty id, title or content, -104 write failure, -105
     * parse failure, -106 off-shelf after install. callback is used without a null check, so it
     * must be non-null.
     */
    public final void processChapterResult(final Book mBook,
                                           final int chapterIndex, final ModelManager modelList,
                                           final AdInfo4 chapterInfo,
                                           final int loadMode, final ResultCallback6<AdInfo4> callback) {
        if (mBook == null || modelList == null || chapterInfo == null) {
            ReaderLog.info("ReaderBookRepository", "processChapterResultData param is invalid");
            callback.onError(2, "processChapterResultData param is invalid");
            return;
        }
        final int validateChapter = ChapterFileUtils.validateChapter(chapterInfo);
        if (validateChapter == -1) {
            ReaderLog.info("ReaderBookRepository", "book unshelve");
            callback.onError(-102, "book unshelve");
            return;
        }
        if (validateChapter == -2) {
            ReaderLog.info("ReaderBookRepository", "chapter unshelve");
            callback.onError(-101, "chapter unshelve");
            return;
        }
        // In this result object adId holds the chapter id, adSourceId the title and placeName the
        // chapter content.
        final String adId = chapterInfo.adId;
        final String chapterTitle = chapterInfo.adSourceId;
        String filterContent = chapterInfo.placeName;
        if (TextUtils.isEmpty(adId) || TextUtils.isEmpty(chapterTitle)
                || TextUtils.isEmpty(filterContent)) {
            ReaderLog.info(
                    "ReaderBookRepository",
                    "content|title|id is empty");
            callback.onError(-103, "content|title|id is empty");
            return;
        }
        TextModelList chapterList = modelList.bookDirectory;
        // A chapter missing from the book directory is looked up in the source directory when the
        // experiment is on. It may still be null, which only skips the directory update further
        // down.
        Chapter chapter = chapterList.getChapter(chapterIndex);
        if (chapter == null && mBook.getPiratedWebsiteReadExp()) {
            chapter = modelList.sourceDirectory
                    .getChapter(chapterIndex);
        }
        // The current time in milliseconds names the temp file; the same value is used to write,
        // parse and delete it.
        String s = String.valueOf(System.currentTimeMillis());

        // Each rule is a regex and replacement pair applied in order with replaceAll. A rule with
        // an empty pattern or null replacement sets the content to null. Scanning stops once the
        // content is empty, which later makes the write step report -104.
        String[][] filterRules = ChapterFileUtils.replaceRules;
        if (!TextUtils.isEmpty(filterContent) && filterRules != null) {
            for (String[] replaceRule : filterRules) {
                String rule = replaceRule[0];
                String replacement = replaceRule[1];
                if (!TextUtils.isEmpty(filterContent) && !TextUtils.isEmpty(rule)
                        && replacement != null) {
                    filterContent = filterContent.replaceAll(rule, replacement);
                } else {
                    filterContent = null;
                }
                if (TextUtils.isEmpty(filterContent)) {
                    break;
                }
            }
        }
        // The chapter text is written to a temp file so the book parser can build a text model from it
        int writeResult;
        // The labelled block lets the IOException branch leave with -2 and skip the success value.
        // The results are -1 for an empty title or content, -2 for an I/O failure and 0 when
        // written.
        writeChapter:
        {
            if (TextUtils.isEmpty(chapterTitle) || TextUtils.isEmpty(filterContent)) {
                writeResult = -1;
            } else {
                String cachePath = Paths.TempFilesDirectoryOption().getValue();
                final String cachePathWithName = OnlineChapterLoadTask.tempFilePath(s);
                File cacheFile = new File(cachePath);
                // Creates the temp directory on first use so the FileOutputStream below can open
                // its file.
                if (!cacheFile.exists()) {
                    cacheFile.mkdirs();
                }
                cacheFile = new File(cachePathWithName);
                OutputStreamWriter os = null;

                try {
                    os = new OutputStreamWriter(new FileOutputStream(cacheFile), "UTF-8");
                    os.write(chapterTitle.toCharArray());
                    // The title forms the first line, followed by the filtered content, in the
                    // plain-text layout the parser reads.
                    os.write("   \n".toCharArray());
                    os.write(filterContent.toCharArray());
                    os.flush();
                } catch (IOException ex) {
                    ReaderLog.logError("BookDataUtils", ex);
                    writeResult = -2;
                    break writeChapter;
                } finally {
                    // The writer is closed on both success and failure; a close error is only
                    // logged and does not change writeResult.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ex2) {
                            ReaderLog.logError("BookDataUtils", ex2);
                        }
                    }
                }
                writeResult = 0;
            }
        }

        if (writeResult < 0) {
            callback.onError(-104, "write chapter content error");
            ReaderLog.info("ReaderBookRepository",
                    "write chapter content error");
            return;
        }

        ReaderLog.info("ReaderBookRepository", "write content to file success!");

        String shelfKey = OnlineChapterLoadTask.toCacheKey(adId);
        // The cache path is built from read type, novel id, chapter index and a key derived from
        // the chapter id, and becomes the parsed book's second argument.
        String chapterFilePath = OnlineChapterLoadTask.buildCachePath(
                mBook.getReadType(),
                mBook.getNovelId(),
                chapterIndex,
                shelfKey
        );
        Book chapterBook = new Book(ZLFile.createFileByPath(OnlineChapterLoadTask.tempFilePath(s)), chapterFilePath);

        ZLTextModel zlTextModel = null;
        try {
            // Any parse exception marks this one chapter as a network-data failure and leaves
            // zlTextModel null, which leads to -105 below.
            zlTextModel = SmsParser.parse(chapterBook, true).getTextModel();
        } catch (Exception e) {
            modelList.setStyleRange(
                    chapterIndex,
                    1,
                    LoadFailure.FAILED_NETWORK_DATA_ERROR
            );
            ReaderLog.info(
                    "ReaderBookRepository",
                    "parse chapter content error:" + e.getMessage()
            );
        } finally {
            // The temp file is deleted whether parsing succeeded or not.
            OnlineChapterLoadTask.deleteTemp(s);
        }

        if (zlTextModel != null) {

            // Keeps the sourceUrl from the chapter's old extra info inside the new content JSON.
            // If either string is not valid JSON, the raw content is stored unchanged.
            String rawSource = chapterInfo.placeName;
            if (chapter != null && chapter.extraInfo != null) {
                try {
                    JSONObject oldJson = new JSONObject(chapter.extraInfo);
                    JSONObject newJson = new JSONObject(chapterInfo.placeName);
                    newJson.put("sourceUrl",
                            oldJson.optString("sourceUrl"));
                    rawSource = newJson.toString();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            if (chapter != null) {
                // Both branches write into bookDirectory, even when the chapter was found in the
                // source directory.
                if (mBook.getPiratedWebsiteReadExp()) {
                    chapterList.replaceChapter(
                            chapterIndex,
                            chapterInfo,
                            chapterTitle,
                            rawSource,
                            -1L,
                            mBook.getReadType(),
                            chapter.resolveEncryptType(),
                            chapterInfo.ecpm
                    );
                } else {
                    chapterList.updateChapter(
                            chapterIndex,
                            chapterInfo,
                            chapterTitle,
                            rawSource,
                            -1L,
                            mBook.getReadType(),
                            chapter.resolveEncryptType(),
                            chapterInfo.ecpm
                    );
                }
            }

            // Registers the parsed model for this one chapter and marks it ready, replacing any
            // earlier failed state.
            modelList.addModel(
                    chapterIndex,
                    1,
                    zlTextModel,
                    mBook.getReadType(),
                    chapterFilePath,
                    null
            );
            modelList.setStyleRange(chapterIndex, 1, LoadFailure.READY);

            // A -3 check result still installs the model, but the caller receives -106 instead of
            // success.
            if (validateChapter == -3) {
                ReaderLog.info("ReaderBookRepository", "chapter unshelve");
                callback.onError(-106, "chapter unshelve");
                return;
            }

            callback.onSuccess(chapterInfo);
            ReaderLog.info("ReaderBookRepository", "parse chapter content success");
            return;
        }

        ReaderLog.info(
                "ReaderBookRepository",
                "parse chapter content to bookmodel error"
        );
        callback.onError(-105, "parse chapter content to bookmodel error");
    }

    /**
     * Works out the chapter id to load, then serves it from a cache or starts a fetch; results
     * arrive through a PiratedChapterCallback2 wrapper. Id resolution depends on loadMode and
     * applies only when the lite reader activity's book came from Fb.
     */
    public void loadPiratedChapter(final int chapterIndex,
                                   final ResultCallback6<AdInfo4> callback, final int loadMode,
                                   final String readProgress) {
        if (this.book == null || this.modelManager == null) {
            callback.onError(2, "mBook or modelList is null");
            return;
        }
        AdInfo4 chapterInfo = null;
        final PiratedCatalogService readerCatalog = ReaderManager.getInstance(null).bookmarkStore;
        if (readerCatalog == null) {
            callback.onError(2, "no readerDataService");
            return;
        }
        final TextModelList chapterList = this.modelManager.bookDirectory;
        if (chapterList == null) {
            callback.onError(2, "directory is null");
            return;
        }
        // The book directory is tried first; the source directory is a fallback only when the
        // experiment is on.
        final Chapter chapter = chapterList.getChapter(chapterIndex);
        Chapter resolvedChapter = chapter;
        if (chapter == null && this.book.getPiratedWebsiteReadExp()) {
            resolvedChapter = this.modelManager.sourceDirectory.getChapter(chapterIndex);
        }
        if (resolvedChapter == null) {
            callback.onError(2, "chapterInfo is null");
            return;
        }
        // The default request comes from the directory chapter; the mode branches below may
        // replace its chapter id or the whole request.
        AdInfo4 chapterInfo2 = resolvedChapter.buildAdInfo(chapterIndex);

        final LiteReaderActivity activity = ReaderUtility.getLiteActivity();
        if (activity != null && activity.getBookInfo() != null && activity.getBookInfo().fromFb) {
            final BookInfo activityBookInfo = activity.getBookInfo();
            // Mode 1 takes the previous chapter's next id, so loading index 5 uses chapter 4's
            // nextChapterId. When the activity has a lite URL, its current chapter id and title
            // point at that previous chapter.
            if (loadMode == 1) {
                final Chapter previousChapter = ReaderUtility.getChapterAt(chapterIndex - 1);
                if (previousChapter != null) {
                    chapterInfo2.adId = previousChapter.nextChapterId;
                    if (activityBookInfo != null && !TextUtils.isEmpty(activityBookInfo.liteUrl)) {
                        activityBookInfo.chapterId = previousChapter.chapterId;
                        activityBookInfo.chapterTitle = previousChapter.chapterName;
                    }
                }
            } else if (loadMode == 2) {
                final Chapter nextChapter = ReaderUtility.getChapterAt(chapterIndex + 1);
                if (nextChapter != null) {
                    chapterInfo2.adId = nextChapter.altChapterId;
                    if (activityBookInfo != null && !TextUtils.isEmpty(activityBookInfo.liteUrl)) {
                        activityBookInfo.chapterId = nextChapter.chapterId;
                        activityBookInfo.chapterTitle = nextChapter.chapterName;
                    }
                }
            } else if (loadMode == 0) {
                final Chapter catalogChapter = ReaderUtility.getCatalog().getChapter(chapterIndex);
                if (catalogChapter != null && TextUtils.isEmpty(chapterInfo2.adId)) {
                    chapterInfo2.adId = catalogChapter.chapterId;
                }
                if (!TextUtils.isEmpty(readProgress)) {
                    try {
                        final String lastReadChapterId = new JSONObject(readProgress).optString("lastReadChapterId", "");
                        if (!TextUtils.isEmpty(lastReadChapterId)) {
                            chapterInfo2.adId = lastReadChapterId;
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (loadMode == 3) {
                Chapter neighborChapter = ReaderUtility.getChapterAt(chapterIndex - 1);
                if (neighborChapter != null && !TextUtils.isEmpty(neighborChapter.nextChapterId)) {
                    chapterInfo2.adId = neighborChapter.nextChapterId;
                } else {
                    neighborChapter = ReaderUtility.getChapterAt(chapterIndex + 1);
                    if (neighborChapter != null && !TextUtils.isEmpty(neighborChapter.altChapterId)) {
                        chapterInfo2.adId = neighborChapter.altChapterId;
                    }
                }
                if (TextUtils.isEmpty(chapterInfo2.adId)) {
                    callback.onError(2, "chapterInfo is null");
                    return;
                }
            } else if (loadMode == 4) {
                final Chapter catalogChapter = ReaderUtility.getCatalog().getChapter(chapterIndex);
                if (catalogChapter != null && !TextUtils.isEmpty(catalogChapter.chapterId)) {
                    chapterInfo2 = catalogChapter.buildAdInfo(chapterIndex);
                }
                if (!TextUtils.isEmpty(readProgress)) {
                    try {
                        final String lastReadChapterId = new JSONObject(readProgress).optString("lastReadChapterId", "");
                        if (!TextUtils.isEmpty(lastReadChapterId)) {
                            chapterInfo2.adId = lastReadChapterId;
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        StringUtils3.logWithIndex("loadPiratedChapter start:", chapterIndex, "ReaderBookRepository");
        final BookInfo bookInfo = this.book.createBookInfo();
        final PiratedChapterCallback2 resultCallback = new PiratedChapterCallback2(
                this, chapterIndex, callback, loadMode);
        // Errors from here on go through the wrapper, like the success paths.
        if (bookInfo == null || TextUtils.isEmpty(bookInfo.bookId)) {
            LogUtil.warn("ReaderDataService", "loadPiratedChapter: input params is invalid");
            resultCallback.onError(2, "input params is invalid");
            return;
        }
        // A negative parsed book id is treated as invalid, as in getPiratedChapterExtra.
        if (NovelUtility.parseBookId(bookInfo.bookId) < 0L) {
            LogUtil.warn("ReaderDataService", "loadPiratedChapter: bookid is invalid");
            resultCallback.onError(2, "bookid is invalid");
            return;
        }
        LogUtil.warn(
                "ReaderDataService",
                StringUtils3.newBuilder("loadPiratedChapter: bookId ")
                        .append(bookInfo.bookId)
                        .append("-chapterId")
                        .append(chapterInfo2.adId)
                        .append("-chapterIndex")
                        .append(chapterInfo2.adType)
                        .append("forceUpdate: ")
                        .append(true)
                        .toString());
        // Fb books first check the hijack cache by chapter id. Other books check the catalog
        // repository's cache, and on a miss fetch through a background task.
        if (bookInfo.fromFb) {
            chapterInfo = HijackManager.getInstance().findAdSource(chapterInfo2.adId);
            if (chapterInfo == null) {
                final String chapterTitle = chapterInfo2.adSourceId;
                final String filterContent = chapterInfo2.placeName;
                // With no content yet, the request is kept as the pending chapter and the
                // repository is asked to fetch it, answering through resultCallback.
                if (TextUtils.isEmpty(filterContent)) {
                    HijackManager.getInstance().pendingChapter = chapterInfo2;
                    CatalogRepository.instance.requestChapterContent(chapterInfo2, chapterIndex, resultCallback);
                    return;
                }
                String content = filterContent;
                String title = chapterTitle;
                // Normalizing happens only when the title is non-empty: the content is normalized,
                // the title trimmed and the content made to end with a CRLF line break.
                if (!TextUtils.isEmpty(chapterTitle)) {
                    content = filterContent;
                    title = chapterTitle;
                    if (!TextUtils.isEmpty(filterContent)) {
                        content = NovelUtility.normalizeText(filterContent);
                        title = chapterTitle.trim();
                        if (!content.endsWith("\r\n")) {
                            content = StringUtils3.ensureSuffix(content, "\r\n");
                        }
                    }
                }
                chapterInfo2.adSourceId = title;
                chapterInfo2.placeName = content;
                // A locally built result is filled with ecpm "1" and normal status before it goes
                // to the callback.
                chapterInfo2.ecpm = "1";
                chapterInfo2.status = AdStatus.STATUS_NORMAL;
                // A masked title replaces the content with the same mask and sets maxShows to -3.
                if ("******".equals(title)) {
                    chapterInfo2.placeName = "******";
                    chapterInfo2.maxShows = -3;
                }
                resultCallback.onSuccess(chapterInfo2);
                return;
            }
        } else {
            chapterInfo = CatalogRepository.instance.getChapterById(chapterInfo2.adId);
            if (chapterInfo == null) {
                NovelShelfUtils.submitTask(new PiratedChapterFetchTask(readerCatalog, true, chapterInfo2, resultCallback, bookInfo),
                        "loadPiratedChapter", 0);
                return;
            }
        }
        // Reached only on a cache hit from either branch; misses have already returned after
        // starting a fetch.
        resultCallback.onSuccess(chapterInfo);
    }

    /**
     * Saves the reading position for chapterIndex: updates this.book, pushes a BookInfo to the
     * reader callback service and raises the Fb activity's progress. Returns silently for a
     * negative index, null context, missing model manager or directory, or an index past the
     * directory's end.
     */
    public void updateReadPosition(final Context context, final int chapterIndex, final String s) {
        if (chapterIndex < 0 || context == null) {
            return;
        }
        // An empty offset becomes the position formatted from three zeros, so progress is computed
        // from the start of the chapter.
        final String offset = TextUtils.isEmpty(s) ? ModelManager.formatPosition(0, 0, 0) : s;
        final ModelManager modelData = getInstance().modelManager;
        if (modelData == null) {
            return;
        }
        final TextModelList chapterList = modelData.bookDirectory;
        if (chapterList == null) {
            return;
        }
        if (chapterIndex < 0 || chapterIndex >= chapterList.chapters.size()) {
            return;
        }
        // Chapter-level progress comes from the model manager; calcProgress then combines it with
        // the chapter index into page progress.
        final float progress = modelData.getProgress(chapterIndex, offset);
        String chapterTitle = null;
        int encryptType = 0;
        final Chapter chapter = chapterList.getChapter(chapterIndex);
        if (chapter != null) {
            chapterTitle = chapter.chapterName;
            encryptType = chapter.resolveEncryptType();
        }
        final BookInfo loadBookInfo = this.book
                .createBookInfo();
        loadBookInfo.chapterIndex = chapterIndex;
        loadBookInfo.chapterOffset = offset;
        loadBookInfo.progress = progress;
        loadBookInfo.chapterTitle = chapterTitle;
        loadBookInfo.encryptType = encryptType;
        final float calcProgress = ReaderUtils2.calcProgress(progress, chapterIndex);
        loadBookInfo.pageProgress = calcProgress;
        loadBookInfo.chapterOrderValue = ChapterUtils.getPageId(loadBookInfo.chapterIndex);
        this.book.setChapterIndex(chapterIndex);
        this.book.setChapterOffset(offset);
        final ReaderManager gmDataService = ReaderManager.getInstance(context);
        final BookHelper gmReadCallbacks = gmDataService.readerCallback;
        if (gmReadCallbacks != null) {
            gmReadCallbacks.updateBookInfo(loadBookInfo);
        }
        final LiteReaderActivity activity = ReaderUtility.getLiteActivity();
        if (activity != null && activity.getBookInfo() != null && activity.getBookInfo().fromFb) {
            final float pageProgress = activity.getBookInfo().progress;
            // Progress in the Fb activity only moves forward; for example, with a stored 0.4 and a
            // new 0.3 it stays 0.4.
            activity.getBookInfo().progress = Math.max(calcProgress, pageProgress);
        }
        // The statistics key is built from read type, novel id, index and chapter key, using an
        // empty chapter id when the directory has no chapter at this index.
        StatisticsTracker.cacheKeyword = BaseTask.buildKey(this.book.getReadType(),
                this.book.getNovelId(), chapterIndex, BaseTask.toChapterKey(
                        (chapter != null) ? chapter.chapterId : ""));
    }
    public static BannerPageData bannerPage;
    public static PirateCatalogStore store = new PirateCatalogStore();
    public static BannerPageData bannerPageData;
}
