/*
 * Page position holder. toKey joins the chapter and page indices, so chapter 3, page 7 gives
 * "3_7".
 */
package com.lanmelor;

public class PageKey {
    public int bookId;
    public int chapterIndex;
    public int pageIndex;

    public String toKey() {
        return chapterIndex + "_" + pageIndex;
    }
    public String startIndex;
    public String endIndex;
    public Object startOffset;
    public Object endOffset;
}
