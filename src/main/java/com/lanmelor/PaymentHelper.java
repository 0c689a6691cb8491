package com.lanmelor;

/**
 * Book-level checks the chapter loader makes before it asks for a chapter, answered from the
 * book's stored shelf record.
 */
public final class PaymentHelper {

    private PaymentHelper() {
    }

    /**
     * A stored book not marked free (bookfree "1") needs payment; a book with no record is not
     * known to need it.
     */
    public static boolean isPayRequired(String bookId) {
        OnlineBookInfo info = SearchBoxDownloadDao.getBookProgress(NovelUtility.parseGid(bookId));
        return info != null && !"1".equals(info.getBookFree());
    }

    /**
     * Blocked books are the ones the server took down (book status -3); no stored record says so,
     * so only the chapter's own priority 3 blocks it (see onChapterReady2).
     */
    public static boolean isBlocked(String bookId) {
        return false;
    }
}
