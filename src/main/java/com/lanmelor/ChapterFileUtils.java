package com.lanmelor;

import android.text.TextUtils;

/**
 * Helpers of the pirated-catalog loader (PirateBookLoader): where a book opens in its catalog,
 * whether a fetched chapter is still on sale, and the clean-up rules for fetched chapter text.
 */
public final class ChapterFileUtils {

    /**
     * {regex, replacement} pairs applied in order to a fetched web chapter: line breaks become new
     * lines, non-breaking spaces plain spaces, and any other markup is dropped.
     */
    public static String[][] replaceRules = {
            {"(?i)<br\\s*/?>", "\n"},
            {"(?i)&nbsp;", " "},
            {"<[^>]+>", ""}
    };

    /**
     * The chapter to open: the last one when gotoLast is set, else the one with chapterId, else
     * the first.
     */
    public static int computeChapterIndex(TextModelList chapterList, String chapterId, boolean gotoLast) {
        if (chapterList == null || chapterList.chapters == null || chapterList.chapters.isEmpty()) {
            return 0;
        }
        if (gotoLast) {
            return chapterList.chapters.size() - 1;
        }
        if (!TextUtils.isEmpty(chapterId)) {
            for (int i = 0; i < chapterList.chapters.size(); i++) {
                Chapter chapter = chapterList.chapters.get(i);
                if (chapter != null && chapterId.equals(chapter.chapterId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * A fetched chapter's sale state: -1 when the whole book was taken down, -2 when the chapter
     * was (the answer's maxShows marks them, as PiratedChapterCallback2 reads it), else 0.
     */
    public static int validateChapter(AdInfo4 chapterInfo) {
        if (chapterInfo != null && chapterInfo.maxShows < 0) {
            return chapterInfo.maxShows;
        }
        return 0;
    }
}
