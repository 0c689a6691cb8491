/*
 * Loads one chapter's text model for the reader and reports the chapter's state to the
 * ModelManager through setStyleRange, then ends with finish. execute first checks the engine, its
 * callback, the listener, the book and the chapter index. It then tries a cached chapter file. If
 * that file is missing, is bypassed or fails to open, it calls callback.start and reads
 * callback.resultCode and callback.args once start returns. Result 0 rebuilds the cache path from
 * the returned AdInfo4, then either reuses a native cache or writes and parses a temp file; the
 * other result codes map to failure states. The static helpers create, locate and delete temp
 * files in the engine's temp files directory.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.reader.model.BookModelLoader;
import app.reader.presenter.ReaderPresenter;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.NativeBookModel;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.json.JSONException;
import org.json.JSONObject;

import static app.core.model.core.core.LoadFailure.FAILED_INTRODUCE_ERROR;
import static app.core.model.core.core.LoadFailure.FAILED_LOGIN_ERROR;
import static app.core.model.core.core.LoadFailure.FAILED_NETWORK_DATA_ERROR;
import static app.core.model.core.core.LoadFailure.FAILED_NETWORK_SITE_ERROR;
import static app.core.model.core.core.LoadFailure.FAILED_PAY_ERROR;
import static app.core.model.core.core.LoadFailure.READY;

/**
 * Loads one chapter of an online book, either from the local cache or through the service callback.
 */
public class OnlineChapterLoadTask extends BaseTask {
    /**
     * Index into textModelList.chapters; execute rejects values below 0 or at or beyond the list
     * size before reading the chapter.
     */
    public int chapterIndex;
    public Book book;
    /**
     * Receives parsed models through addModel and per-chapter states through setStyleRange;
     * execute reports no state when this is null.
     */
    public ModelManager chapterListener;
    /**
     * A value of 3 bypasses the cached-path match and is rewritten to 0 on this field before being
     * copied into the BookInfo.
     */
    public int openMode;

    public OnlineChapterLoadTask(Context context, String bookId, Book book, int chapterIndex, int openMode, ModelManager chapterListener, EventDispatcher5 eventListener) {
        super(context, bookId, eventListener);
        this.book = book;
        this.chapterIndex = chapterIndex;
        this.openMode = openMode;
        this.chapterListener = chapterListener;
    }

    /**
     * Each exit path sets a state on the listener, calls finish or refreshes the UI, but not every
     * path does all three; results 6 and 7 and a cancelled start set no state.
     */
    @Override
    public void execute() {
        ReaderLog.info("ReaderStart", "s3-2 - LoadOnlineChapterServiceTask");
        prepareSession();
        // With no engine there is no callback to fetch the chapter, so the chapter is marked
        // FAILED_NETWORK_DATA_ERROR and finished with 1.
        EventBridge ttsEngine = ReaderHelper2.getTtsEngine(context);
        if (ttsEngine == null) {
            if (chapterListener != null) {
                chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_DATA_ERROR);
            }
            finish(1, chapterIndex);
            return;
        }

        Callback5 callback = ttsEngine.callback;
        if (callback == null) {
            if (chapterListener != null) {
                chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_DATA_ERROR);
            }
            finish(1, chapterIndex);
            return;
        }

        // The two checks above guard their listener calls with null tests; from here on the
        // listener is known to be non-null.
        if (chapterListener == null) {
            finish(1, chapterIndex);
            return;
        }

        if (book == null || TextUtils.isEmpty(book.getNovelId())) {
            chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_DATA_ERROR);
            finish(1, chapterIndex);
            return;
        }

        TextModelList bookEntity = chapterListener.textModelList;
        if (bookEntity == null) {
            chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_DATA_ERROR);
            finish(1, chapterIndex);
            return;
        }

        // For a list of 10 chapters, index -1 or 10 is rejected here, so getChapter below only
        // sees 0 to 9.
        if (chapterIndex < 0 || chapterIndex >= bookEntity.chapters.size()) {
            chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_DATA_ERROR);
            finish(1, chapterIndex);
            return;
        }

        Chapter chapterModel = bookEntity.getChapter(chapterIndex);

        // 检查缓存中是否已存在
        String cacheKey = toChapterKey(chapterModel.chapterId);
        // The expected cache file is built from the read type, novel id, index and chapter key;
        // the listener's stored path must match it exactly for the cache to be tried.
        String chapterCacheFile = buildKey(book.getReadType(), book.getNovelId(), chapterIndex, cacheKey);
        String cachePath4Check = chapterListener.getCachePath(chapterIndex, 1);
        // ReaderUtility.pendingFlag forces one cache attempt even without a path match or when
        // openMode is 3; it is cleared straight away so later loads compare paths again.
        if ((chapterCacheFile.equals(cachePath4Check) && this.openMode != 3) || ReaderUtility.pendingFlag) {
            ReaderUtility.pendingFlag = false;
            Book book1 = new Book(null, chapterCacheFile);
            NativeBookModel bookModel = new NativeBookModel(book1, false);
            ReaderPresenter presenter = (ReaderPresenter) AppState.presenter;
            // mInit reports whether the cached file opened as a model; when it is false the code
            // reports a damaged cache and falls through to the service path.
            if (bookModel.mInit) {
                // 有缓存参数上报
                sendReaderParams(true, this.chapterIndex);

                ZLTextModel textModel = bookModel.getTextModel();
                chapterListener.addModel(chapterIndex, 1, textModel, book.getReadType(), chapterCacheFile, null);
                // 缓存加载提示出发已准备好加载
                chapterListener.setStyleRange(chapterIndex, 1, READY);
                // finish runs before the presenter is flagged, so cacheLoaded is set only after
                // completion has been reported.
                finish(0, chapterIndex);
                if (presenter != null) {
                    presenter.cacheLoaded = true;
                    // The bridge is notified only when getReaderColor returns 0 or less for this
                    // chapter; the novel id is joined to an empty string to give the id string
                    // passed on.
                    if(ReaderUtility.getReaderColor(chapterIndex) <= 0) {
                        String currentUserId = "" +  presenter.currentBook.getNovelId();
                        ReaderUtility.notifyBridge(currentUserId, chapterModel.chapterId, chapterIndex);
                    }
                }
                return;
            } else {
                if (presenter != null) {
                    presenter.cacheLoaded = false;
                }
                // 缓存存在损坏错误参数上报
                sendReaderParams(false, this.chapterIndex);
            }
        }

        BookInfo bookInfo = book.createBookInfo();
        // Rewriting the field means a second execute on this task no longer bypasses the cache
        // path match.
        if (openMode == 3) {
            openMode = 0;
        }
        bookInfo.openMode = openMode;
        // The id sent to the service is the config record's name when it is non-empty, otherwise
        // the chapter id.
        String adId = chapterModel.configRecord != null ? chapterModel.configRecord.name : null;
        if (TextUtils.isEmpty(adId)) {
            adId = chapterModel.chapterId;
        }
        AdInfo4 adInfo = new AdInfo4(adId, chapterModel.chapterName, null,
                chapterModel.extraInfo, chapterIndex,
                chapterModel.versionTag);
        adInfo.priority = chapterModel.chapterOrder;
        ReaderUtility.assignChapterRef(adInfo, chapterModel);
        // The expected cache path travels with the request on extraData when that object exists.
        if (adInfo.extraData != null) {
            adInfo.extraData.localPath = chapterCacheFile;
        }

        AdConfig4 config = new AdConfig4(
                bookEntity.modelId,
                bookEntity.encrypted,
                bookEntity.extraInfo
        );

        // callback.start must leave resultCode and args filled by the time it returns, because
        // they are read directly below.
        callback.start(bookInfo, config, adInfo, false);
        // cancelled is static, so cancelling affects every task that reaches this check.
        if (cancelled) {
            // finish(3) is sent only when the chapter index equals ReaderManager's page count; any
            // other cancelled chapter returns without a state or a finish.
            if (chapterIndex == ReaderManager.getInstance(context).getPageCount()) {
                finish(3, chapterIndex);
            }
            return;
        }

        int resultCode = callback.resultCode;
        // Success needs args[0] to be an AdInfo4 with a non-empty adId and a parsed model; any
        // shortfall falls to the generic failure at the end.
        if (resultCode == 0) {
            if (callback.args != null && callback.args.length > 0) {
                Object info = callback.args[0];
                if (info instanceof AdInfo4) {
                    adInfo = (AdInfo4) info;
                    adId = adInfo.adId;
                    if (!TextUtils.isEmpty(adId)) {
                        String bundleCacheKey = toChapterKey(adId);
                        // The cache path is rebuilt from the returned adId, so it can differ from
                        // the path checked earlier from the chapter id.
                        chapterCacheFile = buildKey(book.getReadType(), book.getNovelId(), chapterIndex, bundleCacheKey);
                        String placeName = adInfo.placeName; //存放业务自定义
                        // The chapter name and the returned provider key become the title and body
                        // passed to downloadToTemp.
                        String downloadUrl = chapterModel.chapterName;
                        String downloadParam = adInfo.adProviderKey;
                        boolean enableCache = false;
                        if (!TextUtils.isEmpty(placeName)) {
                            try {
                                // placeName is read as JSON; a missing "use_native_cache" key or
                                // malformed JSON leaves the native cache off.
                                JSONObject jsonObject = new JSONObject(placeName);
                                enableCache = jsonObject.optBoolean("use_native_cache", false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        if (enableCache) {
                            //广告有本地缓存则直接加载
                            Book book1 = new Book(null, chapterCacheFile);
                            NativeBookModel bookModel = new NativeBookModel(book1, false);
                            boolean isInit = bookModel.mInit;

                            if (isInit) {
                                ZLTextModel textModel = bookModel.getTextModel();
                                chapterListener.addModel(chapterIndex, 1, textModel, book.getReadType(), chapterCacheFile, null);
                                chapterListener.setStyleRange(chapterIndex, 1, READY);
                                finish(0, chapterIndex);
                                finishLoading();
                                return;
                            } else {
                                // When the native cache fails to open, the "timestamp" file inside
                                // that cache entry's folder is removed before the chapter is
                                // rebuilt.
                                String tempFilePath = StringUtils3.concat(Paths.getFileName(Paths.cacheDirectory(), chapterCacheFile), File.separator, "timestamp");
                                File timestampFile = new File(tempFilePath);
                                if (timestampFile.exists()) {
                                    timestampFile.delete();
                                }
                            }
                        }

                        // Books of type 4 are not stored in ChapterCache; all others save the
                        // returned AdInfo4 first.
                        if (bookInfo.bookType != 4) {
                            ChapterCache.getInstance().save(adInfo);
                        }

                        // The current time in milliseconds names the temp file, so separate loads
                        // write separate temp files.
                        String tempFileName = String.valueOf(System.currentTimeMillis());
                        int downloadCode = downloadToTemp(tempFileName, downloadUrl, downloadParam);
                        // For example, an empty chapter name gives -1 and finish(1), while a write
                        // error gives -2 and finish(4); the temp file is deleted in both cases.
                        if (downloadCode < 0) {
                            deleteTemp(tempFileName);
                            if (downloadCode == -2) {
                                chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_DATA_ERROR);
                                finish(4, chapterIndex);
                                finishLoading();
                                return;
                            }
                            chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_DATA_ERROR);
                            finish(1, chapterIndex);
                            finishLoading();
                            return;
                        }

                        // The parser reads the temp file, while chapterCacheFile is the path
                        // attached to the new Book.
                        Book book2 = new Book(ZLFile.createFileByPath(tempFilePath(tempFileName)), chapterCacheFile);
                        ZLTextModel textModel = null;
                        try {
                            // Any exception from parsing deletes the temp file and ends with
                            // finish(4).
                            textModel = BookModelLoader.load(book2, true).getTextModel();
                        } catch (Exception e) {
                            deleteTemp(tempFileName);
                            chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_DATA_ERROR);
                            finish(4, chapterIndex);
                            finishLoading();
                            return;
                        }

                        // The temp file is removed once parsing is done, and the parsed model
                        // stays in memory.
                        deleteTemp(tempFileName);
                        // The chapter record is updated with the new cache path before the model
                        // is handed to the listener; a null model falls through to the generic
                        // failure.
                        if (textModel != null) {
                            bookEntity.updateChapter(chapterIndex, adInfo, downloadUrl, adInfo.placeName, -1L, book.getReadType(), chapterModel.resolveEncryptType(), chapterCacheFile);
                            chapterListener.addModel(chapterIndex, 1, textModel, book.getReadType(), chapterCacheFile, null);
                            chapterListener.setStyleRange(chapterIndex, 1, READY);
                            finish(0, chapterIndex);
                            finishLoading();
                            return;
                        }
                    }
                }
            }
        } else if (resultCode == 2) {
            // Result 2 is reported as a site error and finished with 2.
            chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_SITE_ERROR);
            finish(2, chapterIndex);
            finishLoading();
            return;
        } else if (resultCode == 3) {
            // Results 3, 4 and 5 follow the same pattern: a returned AdInfo4 is tagged with this
            // chapter index through adType and queued through addPage before the failure state is
            // set.
            if (callback.args != null && callback.args.length > 0) {
                Object adInfo1 = callback.args[0];
                if (adInfo1 instanceof AdInfo4) {
                    AdInfo4 ad = (AdInfo4) adInfo1;
                    ad.adType = chapterIndex;
                    chapterListener.addPage(ad);
                }
            }

            // Result 3 gives FAILED_LOGIN_ERROR and finish(5); result 4 below gives
            // FAILED_PAY_ERROR and finish(6).
            chapterListener.setStyleRange(chapterIndex, 1, FAILED_LOGIN_ERROR);
            ReaderLog.info("ShiftPageViewController", "failed login:" + chapterIndex);
            finish(5, chapterIndex);
            finishLoading();
            return;
        } else if (resultCode == 4) {
            if (callback.args != null && callback.args.length > 0) {
                Object adInfo1 = callback.args[0];
                if (adInfo1 instanceof AdInfo4) {
                    AdInfo4 ad = (AdInfo4) adInfo1;
                    ad.adType = chapterIndex;
                    chapterListener.addPage(ad);
                }
            }

            // 增加付费失败状态
            chapterListener.setStyleRange(chapterIndex, 1, FAILED_PAY_ERROR);
            ReaderLog.info("ShiftPageViewController", "failed pay chapter:" + chapterIndex);
            finish(6, chapterIndex);
            finishLoading();
            return;
        } else if (resultCode == 5) {
            if (callback.args != null && callback.args.length > 0) {
                Object adInfo1 = callback.args[0];
                if (adInfo1 instanceof AdInfo4) {
                    AdInfo4 ad = (AdInfo4) adInfo1;
                    ad.adType = chapterIndex;
                    chapterListener.addPage(ad);
                    ReaderLog.info("ShiftPageViewController", "failed introduce chapter:" + chapterIndex);
                }
            }

            // Result 5 gives FAILED_INTRODUCE_ERROR and finish(7).
            chapterListener.setStyleRange(chapterIndex, 1, FAILED_INTRODUCE_ERROR);
            finish(7, chapterIndex);
            finishLoading();
            return;
        } else if (resultCode == 6) {
            // Result 6 only refreshes the UI and leaves the chapter state and finish untouched.
            finishLoading();
            return;
        } else if (resultCode == 7) {
            // Result 7 finishes with 8 but sets no chapter state.
            finish(8, chapterIndex);
            finishLoading();
            return;
        } else if (resultCode == 1) {
            // Result 1 stores event metadata in ReaderUtility statics, then still ends in the
            // generic data failure below.
            boolean metaValid = false;
            // At least two args are required; args[2] to args[4] are optional and default to -1, 0
            // and no token.
            if (callback.args != null && callback.args.length > 1) {
                Object rawParam = callback.args.length > 0 ? callback.args[0] : null;
                Object rawEventName = callback.args.length > 1 ? callback.args[1] : null;
                Object rawMusicIndex = callback.args.length > 2 ? callback.args[2] : null;
                Object rawDanmuStyle = callback.args.length > 3 ? callback.args[3] : null;

                if (rawParam instanceof String && rawEventName instanceof String) {
                    String adParam = (String) rawParam;
                    String eventName = (String) rawEventName;
                    // For example, args {"p", "e", 5, 2, "t"} gives eventChapterIndex 5 and
                    // danmuStyle 2, so it is a chapter payment: token "t" and this task's
                    // chapterIndex go to PayState.
                    int eventChapterIndex = rawMusicIndex instanceof Integer ? (int) rawMusicIndex : -1;
                    int danmuStyle = rawDanmuStyle instanceof Integer ? (int) rawDanmuStyle : 0;

                    boolean payChapter = danmuStyle == 2;
                    boolean payVolume = danmuStyle == 3;
                    if (payChapter || payVolume) {
                        Object rawToken = callback.args.length > 4 ? callback.args[4] : null;
                        if (rawToken instanceof String) {
                            String payToken = (String) rawToken;
                            if (!TextUtils.isEmpty(payToken)) {
                                PayState.instance.setPayToken(payToken);
                            }
                        }
                        if (chapterIndex >= 0) {
                            PayState.instance.setPayIndex(chapterIndex);
                        }
                    }

                    // Metadata is kept only when both strings are non-empty; otherwise the statics
                    // are cleared below.
                    if (!TextUtils.isEmpty(adParam) && !TextUtils.isEmpty(eventName)) {
                        ReaderUtility.lastAdEventParam = adParam;
                        ReaderUtility.lastAdEventName = eventName;
                        ReaderUtility.lastAdEventValue = eventChapterIndex;
                        ReaderUtility.danmuEnabled = danmuStyle;
                        metaValid = true;
                    }
                }
            }
            // Clearing stops values from an earlier load from surviving a result that carries no
            // valid metadata.
            if (!metaValid) {
                ReaderUtility.lastAdEventParam = null;
                ReaderUtility.lastAdEventName = null;
                ReaderUtility.lastAdEventValue = -1;
                ReaderUtility.danmuEnabled = 0;
            }
        }

        // Reached by result 1, by result 0 paths that produce no model, and by any result code not
        // listed above.
        chapterListener.setStyleRange(chapterIndex, 1, FAILED_NETWORK_DATA_ERROR);
        finishLoading();
        finish(1, chapterIndex);
    }

    /**
     * Reports one JSON object with the keys chapterIndex and useCache under the name
     * "start_reader_params", for example chapterIndex 3 with useCache true; a JSON error is
     * printed and not rethrown.
     */
    public final void sendReaderParams(boolean useCache, int chapterIndex) {
        // 不需要上报阅读启动数据
        if (ReaderPerformance.disabled) return;
        try {
            JSONObject obj = new JSONObject();
            obj.put("chapterIndex", chapterIndex);
            obj.put("useCache", useCache);
            String message = obj.toString();
            ReaderUtility.reportParams("start_reader_params", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the page view only when a ShiftPageViewController instance exists; otherwise it
     * does nothing.
     */
    public void finishLoading() {
        ShiftPageViewController instance = ShiftPageViewController.getInstance();
        if (instance != null) {
            instance.refreshUi();
        }
    }
    public static void prepareSession() {
    }

    public static void notifyResult(int arg0, int arg1) {
    }

    /** The file-name key of a chapter id. */
    public static String toCacheKey(String arg0) {
        return toChapterKey(arg0);
    }

    /** The cache file path of one chapter (read type, novel id, index, key). */
    public static String buildCachePath(app.reader.book.model.state.ReadType arg0, String arg1, int arg2, String arg3) {
        return buildKey(arg0, arg1, arg2, arg3);
    }

    public static boolean cancelled;
    /**
     * Writes a chapter (its title arg1 as the first line, then its text arg2) to the temp file
     * arg0 for the book parser, as the lite reader's loader writes its chapters: -1 when the
     * title or text is empty, -2 when the file can't be written, 0 when written.
     */
    public static int downloadToTemp(String arg0, String arg1, String arg2) {
        // For example, arguments ("123", "Title", "Body") write "Title   \nBody" in UTF-8 to the
        // file 123 in the temp directory, replacing any earlier content of that file.
        if (TextUtils.isEmpty(arg1) || TextUtils.isEmpty(arg2)) {
            return -1;
        }
        // The temp directory is created first so that opening the stream does not fail because the
        // folder is absent.
        new File(Paths.TempFilesDirectoryOption.getValue()).mkdirs();
        // try-with-resources closes the writer on both success and IOException before the return
        // code is chosen.
        try (java.io.Writer os = new java.io.OutputStreamWriter(new java.io.FileOutputStream(tempFilePath(arg0)), "UTF-8")) {
            os.write(arg1 + "   \n" + arg2);
        } catch (java.io.IOException e) {
            ReaderLog.logError("OnlineChapterLoadTask", e);
            return -2;
        }
        return 0;
    }

    public static void deleteTemp(String arg0) {
        // The result of delete is ignored, so a temp file that is already gone causes no error.
        new File(tempFilePath(arg0)).delete();
    }

    /** A temp file of that name in the engine's temp files directory. */
    public static String tempFilePath(String arg0) {
        // For example, a temp directory "/d/tmp" and name "12345" give "/d/tmp/12345".
        return Paths.TempFilesDirectoryOption.getValue() + File.separator + arg0;
    }

    public static android.content.Context context;
}
