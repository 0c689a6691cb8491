package org.geometerplus.fbreader.fbreader.tts.repository.impl;

import android.content.Context;

import com.lanmelor.ModelManager;
import com.lanmelor.VoiceBookRepository;
import com.lanmelor.VoiceFetchCallback;

import org.geometerplus.fbreader.book.Book;

/**
 * Reads the book's chapter list from the reader's model-list cache, and answers a chapter as ready
 * once the model manager holds its text model.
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
        if (book != null && modelManager != null && modelManager.loadModelList(novelId, book.getReadType())) {
            callback.onSuccess();
        } else {
            callback.onFailure(ERROR_NO_CATALOG);
        }
    }

    @Override
    public void fetchVoice(int index, ModelManager modelManager, Book book, VoiceFetchCallback callback) {
        if (callback == null) {
            return;
        }
        if (modelManager != null && modelManager.getModelAt(index)) {
            callback.onSuccess();
        } else {
            callback.onFailure(ERROR_NO_CHAPTER);
        }
    }
}
