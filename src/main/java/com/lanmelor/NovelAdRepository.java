package com.lanmelor;

/** Written from its callers. */

public class NovelAdRepository {
    public static final com.lanmelor.NovelAdRepository INSTANCE = new NovelAdRepository();
    public void setSearchQuery(String arg0) {
    }

    public void clearAll() {
    }

    public void setAdUrlAndPreload(boolean arg0, String arg1) {
    }

    /** The chapter index recorded per book id (a chapter answered with status 100). */
    public final java.util.HashMap<String, Integer> chapterIndexes = new java.util.HashMap<>();

    public void recordChapterIndex(String bookId, int chapterIndex) {
        chapterIndexes.put(bookId, chapterIndex);
    }

    public CharSequence getAdState(String arg0) {
        return null;
    }

    public com.lanmelor.CachedAd getAdAt(String arg0, int arg1) {
        return null;
    }

    public com.lanmelor.CachedAd getCachedAd(String arg0, String arg1) {
        return null;
    }

    public void addAd(com.lanmelor.CachedAd arg0) {
    }

    public void post(com.lanmelor.NameValuePair2 arg0) {
    }

    public static class AdAt {
    }

}
