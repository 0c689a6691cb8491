package com.lanmelor;

import org.geometerplus.fbreader.book.Book;

/**
 * Where the voice book controller gets its data: the book's chapter list, then each chapter's
 * text for reading aloud. Both answer through a VoiceFetchCallback.
 */
public interface VoiceBookRepository {
    void loadBook(String novelId, Book book, ModelManager modelManager, VoiceFetchCallback callback);

    void fetchVoice(int index, ModelManager modelManager, Book book, VoiceFetchCallback callback);
}
