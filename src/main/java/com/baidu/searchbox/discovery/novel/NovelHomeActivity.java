package com.baidu.searchbox.discovery.novel;

/**
 * Written from its callers: the novel home. Opened on the bookshelf it shows the shelf tab; on any
 * other tab it hosts the store's top tabs (recommend, boys, girls).
 */

public class NovelHomeActivity extends androidx.fragment.app.FragmentActivity {
    /** The shelf shown when the home was opened on the bookshelf (else null). */
    public com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab shelfTab;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sFromAction = sFromActionString = getIntent().getStringExtra("fromaction");
        if (HomeTab.BOOKSHELF.name().equals(getIntent().getStringExtra("tab"))) {
            shelfTab = new com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab(this);
            shelfTab.attachActivity(this);
            setContentView(shelfTab.onCreateView(getLayoutInflater(), null, savedInstanceState));
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new app.novel.shelf.tab.NovelTopTabFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shelfTab != null) {
            shelfTab.onTabResume();
            shelfTab.onTabSelected();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shelfTab != null) {
            shelfTab.onTabPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shelfTab != null) {
            shelfTab.onDestroy();
        }
    }

    public static void setSwipeEnabled(boolean arg0) {
    }

    public static String PAGE_SOURCE;
    /** The tab code the home page was opened with (0: none). */
    public int getTabCode() {
        String tab = getIntent().getStringExtra("tab");
        if (tab == null) {
            return 0;
        }
        switch (HomeTab.valueOf(tab)) {
            case MALE:
                return 1001;
            case FEMALE:
                return 1002;
            case RANK:
                return 1003;
            case SORT:
                return 1004;
            default:
                return 0;
        }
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
    public static String sFromActionString;
    /** The page name the home page reports its come-from events under. */
    public static String PAGE_ID;
    /** Same as start: opens the home on the given tab, reporting the given come-from action. */
    public static void openTab(android.content.Context arg0, String arg1, com.baidu.searchbox.discovery.novel.NovelHomeActivity.HomeTab arg2) {
        start(arg0, arg1, arg2);
    }

    /** Opens the home on the given tab, reporting the given come-from action. */
    public static void start(android.content.Context context, String fromAction, com.baidu.searchbox.discovery.novel.NovelHomeActivity.HomeTab tab) {
        android.content.Intent intent = new android.content.Intent(context, NovelHomeActivity.class);
        intent.putExtra("fromaction", fromAction);
        intent.putExtra("tab", tab.name());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Same as resolveHomeUrl, for the gender tabs' URLs. */
    public static String resolveTabUrl(Object arg0) {
        return resolveHomeUrl((String) arg0);
    }

    /** The tabs as callers name them, NovelHomeActivity.Tab.BOOKSHELF (this field hides the class there). */
    public static com.baidu.searchbox.discovery.novel.NovelHomeActivity.Tab Tab = new Tab();
    public static void openBookshelf(android.content.Context arg0, String arg1, com.baidu.searchbox.discovery.novel.NovelHomeActivity.Tab.BOOKSHELF arg2) {
        start(arg0, arg1, HomeTab.BOOKSHELF);
    }

    public static void launch(android.content.Context arg0, String arg1, com.baidu.searchbox.discovery.novel.NovelHomeActivity.Tab.BOOKSHELF arg2) {
        start(arg0, arg1, HomeTab.BOOKSHELF);
    }

    public static class Tab {
        public com.baidu.searchbox.discovery.novel.NovelHomeActivity.Tab.BOOKSHELF BOOKSHELF = new BOOKSHELF();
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
    public enum HomeTab {
        MALE, FEMALE, RANK, SORT, BOOKSHELF, RECOMMEND, FREE, PERSON, VIP;
    }

}
