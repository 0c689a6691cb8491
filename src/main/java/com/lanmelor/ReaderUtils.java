package com.lanmelor;

import org.geometerplus.zlibrary.core.library.ZLibrary;

import app.core.model.model.view.core.AndroidZLibrary;
import com.lanmelor.ChapterInfo;
import reader.model.PageItem;

/**
 * Provides utility functions for the Reader module.
 */
public abstract class ReaderUtils {
    /**
     * Computed once at class load; if ZLibrary has no instance then, these stay 0 for the life of
     * the process.
     */
    public static final int DIMEN_87 = dimenPixels(com.example.novelaarmerge.R.dimen.dimen_87dp);
    public static final int DIMEN_377 = dimenPixels(com.example.novelaarmerge.R.dimen.dimen_377dp);
    public static final int DIMEN_102 = dimenPixels(com.example.novelaarmerge.R.dimen.dimen_102dp);

    /**
     * Returns the offset of the specified page, or 0 if the page is null.
     */
    public static int getPageStart(PageItem page) {
        return page != null ? ReaderUtility.getPageOffset(page, page.pageIndex) : 0;
    }

    /**
     * Returns the distance from the page's offset to its end offset, or 0 if the page is null.
     */
    public static int getPageRemain(PageItem page) {
        if (page == null) {
            return 0;
        }
        // Remaining length is the end offset minus the page's start offset, e.g. start 120 and
        // endOffset 500 give 380.
        int pageStartRel = ReaderUtility.getPageOffset(page, page.pageIndex);
        return page.endOffset - pageStartRel;
    }

    /** Provides context-dependent dimension in pixels, or 0 if the library is not available. */
    public static int dimenPixels(int resId) {
        // Only a null instance yields 0; an instance that is not an AndroidZLibrary makes this
        // cast throw.
        AndroidZLibrary zlib = (AndroidZLibrary) ZLibrary.Instance();
        return zlib != null ? zlib.context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** Returns the page the reader is currently in, or null if unavailable. */
    public static PageItem getCurrentPage() {
        return ReaderUtility.getCurrentChapter();
    }

    /**
     * Returns {@code true} if the current page position passes the chapter ad check for the
     * current page count or the next one.
     */
    public static boolean shouldShowChapterAd() {
        PageItem page = ReaderUtils.getCurrentPage();
        if (page == null) {
            return false;
        }

        int pos = page.chapterIndex;
        // The page count is read separately for each check, so the two checks may see different
        // counts.
        if(ReaderUtility.shouldShowChapterAd(pos, AdManager2.get().getPageCount(), false)){
            return true;
        }
        // Retried with the count plus one; the method returns true if the position qualifies at
        // either count.
        if(ReaderUtility.shouldShowChapterAd(pos, AdManager2.get().getPageCount()+1L, false)){
            return true;
        }

        return false;
    }
    public static int getTopMargin(reader.model.PageItem arg0) {
        return 0;
    }

    public static int minTailLength;
    public static boolean isPageTurnDisabled() {
        return false;
    }

    public static int computeTailLength(reader.model.PageItem arg0) {
        return 0;
    }

    public static reader.model.PageItem getCurrentPageItem() {
        return getCurrentPage();
    }
}
