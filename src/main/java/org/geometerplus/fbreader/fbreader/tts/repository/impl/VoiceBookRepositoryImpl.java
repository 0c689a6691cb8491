package org.geometerplus.fbreader.fbreader.tts.repository.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lanmelor.AccountManager;
import com.lanmelor.Callback6;
import com.lanmelor.Chapter;
import com.lanmelor.MainHandlerHolder;
import com.lanmelor.ModelManager;
import com.lanmelor.NovelChapterTask;
import com.lanmelor.NovelUtility;
import com.lanmelor.ReaderUtility;
import com.lanmelor.VoiceBookRepository;
import com.lanmelor.VoiceFetchCallback;

import org.geometerplus.fbreader.book.Book;

import app.message.ChapterInfo;

/**
 * Reads the book's chapter list from the open reader (the catalog it loaded for the same book),
 * else from the reader's model-list cache, and answers a chapter as ready once the model manager
 * holds its text model or, without one, once the novel API has given its text: that text is the
 * one read aloud (AccountManager.getTtsText).
 */
public class VoiceBookRepositoryImpl implements VoiceBookRepository {
    /** No cached chapter list for the book. */
    public static final int ERROR_NO_CATALOG = 1;
    /** The chapter's text is not loaded. */
    public static final int ERROR_NO_CHAPTER = 2;

    public final Context context;

    public VoiceBookRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadBook(String novelId, Book book, ModelManager modelManager, VoiceFetchCallback callback) {
        if (callback == null) {
            return;
        }
        if (book != null && modelManager != null
                && (loadOpenCatalog(novelId, modelManager) || modelManager.loadModelList(novelId, book.getReadType()))) {
            callback.onSuccess();
        } else {
            callback.onFailure(ERROR_NO_CATALOG);
        }
    }

    /** Takes the open reader's catalog when the reader has this book open. */
    public static boolean loadOpenCatalog(String novelId, ModelManager modelManager) {
        ModelManager open = ReaderUtility.getPageManager();
        if (open == null || open.bookDirectory == null || !TextUtils.equals(novelId, open.bookId)) {
            return false;
        }
        modelManager.setBookDirectory(open.bookDirectory);
        return true;
    }

    @Override
    public void fetchVoice(int index, ModelManager modelManager, Book book, VoiceFetchCallback callback) {
        if (callback == null) {
            return;
        }
        if (modelManager != null && modelManager.getModelAt(index)) {
            callback.onSuccess();
            return;
        }
        Chapter chapter = modelManager == null || modelManager.bookDirectory == null ? null : modelManager.bookDirectory.getChapterItem(index);
        if (book == null || chapter == null) {
            callback.onFailure(ERROR_NO_CHAPTER);
            return;
        }
        NovelChapterTask task = new NovelChapterTask(NovelUtility.parseLongSafe(book.getNovelId()), null, chapter.chapterId, false);
        task.callback = new ChapterTextCallback(callback);
        if (!task.loadAsync()) {
            callback.onFailure(ERROR_NO_CHAPTER);
        }
    }

    /**
     * The novel API's answer for the chapter: a readable chapter's text becomes the text read
     * aloud; the voice request hears the outcome on the main thread.
     */
    public static class ChapterTextCallback implements Callback6<ChapterInfo> {
        public final VoiceFetchCallback callback;

        public ChapterTextCallback(VoiceFetchCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object result) {
            final ChapterInfo page = (ChapterInfo) result;
            final boolean readable = page != null && page.getStatus() == 100 && !TextUtils.isEmpty(page.getContent());
            MainHandlerHolder.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (readable) {
                        AccountManager.ttsText = page.getContent();
                        callback.onSuccess();
                    } else {
                        callback.onFailure(ERROR_NO_CHAPTER);
                    }
                }
            });
        }

        @Override
        public void onFailure() {
            MainHandlerHolder.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(ERROR_NO_CHAPTER);
                }
            });
        }
    }
}
