package com.lanmelor;

import com.google.gson.annotations.SerializedName;

/**
 * One book's entry in the "key_book_data" store (NOVEL_SP_BOOK_DATA): whether listening is
 * switched off for the book and the text shown then. NovelChapterTask writes it from the chapter
 * answer's tts_info; ColorResolver.getBookData reads it back.
 */
public class BookData {
    @SerializedName("gid")
    public String gid;

    @SerializedName("is_forbid_tts")
    public String isForbidTts;

    @SerializedName("forbid_tts_text")
    public String forbidTtsText;
}
