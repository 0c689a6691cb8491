/*
 * Caches one chapter of a book in the background and reports the outcome through notifyResult
 * codes. The run method asks the task callback of the engine from StatisticsTracker to resolve a
 * chapter source. When the catalog is not local, it rebuilds the catalog from the returned source.
 * It then prepares a temporary file, loads it into a text model and stores that model in the
 * shared BookCache. Codes are 0 with the position on success, 1 on failure, 2 when the callback
 * returned 2, 3 when cancelled, and 4 on a file-preparation result of -2 or a load exception.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

public class ChapterCacheTask extends AsyncTaskBase {
    public Book book;
    public int position;
    public BookCache cache;
    public String sourceUrl;
    public String sourceTitle;
    public String sourceTag;

    @Override
    public void run() {
        onPrepare();
        // A missing engine or callback ends the task with code 1 before any work starts.
        TtsEngine engine = StatisticsTracker.getTtsEngine(context);
        if (engine == null) {
            notifyResult(1);
            return;
        }
        TaskCallback callback = engine.taskCallback;
        if (callback == null) {
            notifyResult(1);
            return;
        }

        if (book == null || TextUtils.isEmpty(book.getNovelId()) || cache == null) {
            notifyResult(1);
            return;
        }

        ChapterCatalog info = cache.chapterInfo;
        if (info == null) {
            notifyResult(1);
            return;
        }
        // The position must index an existing chapter in the current catalog; with 10 chapters, 0
        // to 9 pass and 10 fails.
        if (position < 0 || position >= info.chapters.size()) {
            notifyResult(1);
            return;
        }

        // A non-local catalog is replaced by the source the callback returns, so later steps
        // branch on hasRemote.
        boolean hasRemote = !info.local;
        // The outcome of this request is read afterwards from callback.resultCode and resultArgs,
        // so those fields are checked only after the call returns.
        callback.requestCache(book.createBookInfo(),
                new ChapterSource(info.id, info.local, info.sourceExtra),
                new AdSourceConfig(sourceUrl, sourceTitle, null, sourceTag),
                hasRemote);
        if (cancelled) {
            notifyResult(3);
            return;
        }
        // Any nonzero code other than 2 collapses into the general failure code 1.
        if (callback.resultCode != 0) {
            if (callback.resultCode == 2) {
                notifyResult(2);
            } else {
                notifyResult(1);
            }
            return;
        }
        // The first result argument must be an AdSourceConfig; it supplies the ad id, the chapter
        // list folder, the place name and, for remote catalogs, the chapter source.
        if (callback.resultArgs == null || callback.resultArgs.length <= 0 || !(callback.resultArgs[0] instanceof AdSourceConfig)) {
            notifyResult(1);
            return;
        }

        int sourcePosition;
        AdSourceConfig adInfo = (AdSourceConfig) callback.resultArgs[0];
        ChapterCatalog targetInfo = new ChapterCatalog();
        if (!hasRemote) {
            sourcePosition = position;
        } else {
            // rebuild the chapter catalog from the returned source
            ChapterSource source = adInfo.chapterSource;
            if (source == null) {
                notifyResult(1);
                return;
            }
            targetInfo.id = source.id;
            targetInfo.sourceExtra = source.sourceExtra;
            targetInfo.name = book.getDisplayName();
            targetInfo.readType = book.getReadType();
            targetInfo.local = source.local;
            // Items without an appName are skipped, and the size check below then rejects the
            // whole source; 20 items with one empty name give 19 chapters and code 1.
            for (int i = 0; i < source.getChapterCount(); i++) {
                ChapterItem item = source.getItem(i);
                if (item != null && !TextUtils.isEmpty(item.appName)) {
                    targetInfo.addChapter(item, book.getReadType());
                }
            }
            if (targetInfo.chapters.size() != source.getChapterCount()) {
                notifyResult(1);
                return;
            }
            // The returned value becomes the chapter index within the rebuilt catalog, and a
            // negative value fails the task.
            sourcePosition = saveChapterInfo(targetInfo, adInfo.adSource, false);
            if (sourcePosition < 0) {
                notifyResult(1);
                return;
            }
        }

        String adId = adInfo.adSource;
        if (TextUtils.isEmpty(adId)) {
            notifyResult(1);
            return;
        }
        CatalogChapter item = hasRemote ? targetInfo.getChapter(sourcePosition) : info.getChapter(sourcePosition);
        if (item == null) {
            notifyResult(1);
            return;
        }
        String adUrl = item.name;
        String cacheFolder = adInfo.chapterList;

        // the temporary file is named after the current time
        String tempFile = String.valueOf(System.currentTimeMillis());
        // A result of -2 maps to code 4 and any other negative result to 1; the temporary file is
        // deleted on each of these exits.
        int result = prepareFile(tempFile, adUrl, cacheFolder);
        if (result < 0) {
            deleteTempFile(tempFile);
            if (result == -2) {
                notifyResult(4);
            } else {
                notifyResult(1);
            }
            return;
        }

        String key = normalizeKey(adId);
        // The key combines the read type, novel id, resolved position and normalized ad id, and it
        // is passed both to the loaded Book and to the cache.
        String cacheKey = buildBookKey(book.getReadType(), book.getNovelId(), sourcePosition, key);

        final String filePath = getTempFilePath(tempFile);
        ZLFile bookFile = ZLFile.createFileByPath(filePath);
        Book adBook = new Book(bookFile, cacheKey);

        ZLTextModel textModel = null;
        try {
            // Any exception while loading is reported as code 4 after the temporary file is
            // removed.
            textModel = reader.core.model.loader.ModelLoader.load(adBook, true).getTextModel();
        } catch (Exception e) {
            deleteTempFile(tempFile);
            notifyResult(4);
            return;
        }

        // The file is deleted before the cancel check, so a cancellation at this point still
        // leaves no file behind.
        deleteTempFile(tempFile);
        if (cancelled) {
            notifyResult(3);
            return;
        }

        if (textModel != null) {
            // The remote path swaps the rebuilt catalog into the cache, marks it persisted and
            // saves it; the local path updates and saves the original catalog.
            if (hasRemote) {
                targetInfo.updateChapter(sourcePosition, adInfo, adUrl, adInfo.chapterPlaceName, -1L,
                        book.getReadType(), item.resolveEncryptType(), "1");
                cache.clearIfReset();
                cache.addChapterInfo(targetInfo);
                targetInfo.persisted = true;
                targetInfo.save(book.getNovelId(), book.getReadType());
            } else {
                info.updateChapter(sourcePosition, adInfo, adUrl, adInfo.chapterPlaceName, -1L,
                        book.getReadType(), item.resolveEncryptType(), "1");
                info.save(book.getNovelId(), book.getReadType());
            }
            // The model covers one chapter at sourcePosition, and that range is marked READY after
            // the cache is written to file.
            cache.addModel(sourcePosition, 1, textModel, book.getReadType(), cacheKey,
                    null);
            cache.saveToFile(book.getNovelId(), book.getReadType());
            cache.setStyleRange(sourcePosition, 1, app.reader.view.state.LoadState.READY);
            notifyResult(0, sourcePosition);
            return;
        }
        // A null model counts as failure.
        notifyResult(1);
    }

    public ChapterCacheTask(Context context, String name, Book book, int position, String sourceUrl,
                            String sourceTitle, String sourceTag,
                            BookCache cache, TaskOptions options) {
        // The context, name and options go to AsyncTaskBase, and the remaining values fill the
        // public fields that run reads.
        super(context, name, options);
        this.book = book;
        this.position = position;
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.sourceTag = sourceTag;
        this.cache = cache;
    }
}
