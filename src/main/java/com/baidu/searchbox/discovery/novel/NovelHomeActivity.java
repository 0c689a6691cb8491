package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class NovelHomeActivity extends android.app.Activity {
    public static void setSwipeEnabled(boolean arg0) {
    }

    public static String PAGE_SOURCE;
    /** The tab code the home page was opened with (0: none). */
    public int kLNPȞkLNPǉȞ() {
        return 0;
    }

    public void showNotice(Object notice) {
    }

    public static void refreshHeaderState() {
    }

    public static void setHeaderScroll(int arg0, boolean arg1) {
    }

    public static String resolveHomeUrl(String arg0) {
        return arg0;
    }

    public static boolean isLoggedIn;
    public static Object sFromAction;
    public static Object statValue;
    public static String sKsbaǏsKsba২Ǐ;
    /** The page name the home page reports its come-from events under. */
    public static String PAGE_ID;
    public static void kXxphǾkXxphşǾ(android.content.Context arg0, String arg1, com.baidu.searchbox.discovery.novel.NovelHomeActivity.a arg2) {
    }

    public static void start(android.content.Context arg0, String arg1, com.baidu.searchbox.discovery.novel.NovelHomeActivity.a arg2) {
    }

    /** resolveHomeUrl under the name the gender tabs call it by. */
    public static String m1iiaȎm1iiaཆȎ(Object arg0) {
        return resolveHomeUrl((String) arg0);
    }

    public static com.baidu.searchbox.discovery.novel.NovelHomeActivity.Tab Tab;
    public static void openBookshelf(android.content.Context arg0, String arg1, com.baidu.searchbox.discovery.novel.NovelHomeActivity.Tab.BOOKSHELF arg2) {
    }

    public static void launch(android.content.Context arg0, String arg1, com.baidu.searchbox.discovery.novel.NovelHomeActivity.Tab.BOOKSHELF arg2) {
    }

    public static class Tab {
        public com.baidu.searchbox.discovery.novel.NovelHomeActivity.Tab.BOOKSHELF BOOKSHELF;
        public static class BOOKSHELF {
            public Object ordinal() {
                return null;
            }

        }

    }

    /**
     * The home tabs: by reader gender first (their ordinal is the tab's index in the top tab bar),
     * then the others a scheme can open.
     */
    public enum a {
        MALE, FEMALE, RANK, SORT, BOOKSHELF, RECOMMEND, FREE, PERSON, VIP;
    }

}
