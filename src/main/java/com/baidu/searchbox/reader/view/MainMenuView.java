package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class MainMenuView extends com.baidu.searchbox.reader.view.BMenuView {
    public static void handleAnimationEnd(com.baidu.searchbox.reader.view.MainMenuView arg0) {
    }

    public static boolean isNovelNative(com.baidu.searchbox.reader.view.MainMenuView arg0) {
        return false;
    }

    public static app.ad.model2.BookInfo getCurrentTarget(com.baidu.searchbox.reader.view.MainMenuView arg0) {
        return null;
    }

    public static void PYFrwŔPYFrwӓŔ() {
    }

    public static void setMenuViewController(com.lanmelor.MenuHost arg0) {
    }

    public static void rcKveŗrcKveԥŗ() {
    }

    public static void kYeFŉkYeFၥŉ() {
    }

    public void J2bveŊJ2bveྨŊ() {
    }

    public static void onOrientationChanged() {
    }

    public static void l2jF0Ĵl2jF0ຝĴ() {
    }

    public boolean isBusy() {
        return false;
    }

    /** Whether the menu is on screen. */
    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    /** Shows or hides the menu. */
    public static void setMenuVisible(MainMenuView view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    public void closeMenu() {
    }

    public boolean isTransitioning() {
        return false;
    }

    public void hideMenu() {
    }

    public void DolxnĖDolxnෆĖ() {
        super.DolxnĖDolxnෆĖ();
    }

    public MainMenuView(Object arg0) {
        super((android.content.Context) arg0);
    }

    /** Who hears the menu's item taps (MenuHost sets MenuItemClickListener), by item index. */
    public com.baidu.searchbox.reader.view.BMenuView.ItemClickListener menuClickListener;

    @Override
    public void setMenuClickListener(com.baidu.searchbox.reader.view.BMenuView.ItemClickListener listener) {
        this.menuClickListener = listener;
    }

    /** The top bar: back (-1, the reader's exit). */
    @Override
    public android.view.View getHeaderContentView() {
        android.view.View header = android.view.LayoutInflater.from(getContext())
                .inflate(com.example.novelaarmerge.R.layout.bdreader_main_menu_header, this, false);
        bindItem(header, com.example.novelaarmerge.R.id.main_menu_back, -1);
        return header;
    }

    /**
     * The bottom bar, each item sending its index (as MenuItemClickListener reads them): contents 0,
     * day/night 2, settings 3, change source 5, more 7, listen 8.
     */
    @Override
    public android.view.View getFooterContentView() {
        android.view.View footer = android.view.LayoutInflater.from(getContext())
                .inflate(com.example.novelaarmerge.R.layout.bdreader_main_menu_layout, this, false);
        bindItem(footer, com.example.novelaarmerge.R.id.main_menu_catalog, 0);
        bindItem(footer, com.example.novelaarmerge.R.id.main_menu_day_night, 2);
        bindItem(footer, com.example.novelaarmerge.R.id.main_menu_setting, 3);
        bindItem(footer, com.example.novelaarmerge.R.id.main_menu_change_src, 5);
        bindItem(footer, com.example.novelaarmerge.R.id.main_menu_more, 7);
        bindItem(footer, com.example.novelaarmerge.R.id.main_menu_listen, 8);
        return footer;
    }

    private void bindItem(android.view.View bar, int id, final int index) {
        bar.findViewById(id).setOnClickListener(v -> {
            if (menuClickListener != null) {
                menuClickListener.onItemClick(index);
            }
        });
    }

    public static com.baidu.searchbox.reader.view.MainMenuView.MenuController getMenuController(com.baidu.searchbox.reader.view.MainMenuView arg0) {
        return null;
    }

    public static com.baidu.searchbox.reader.view.MainMenuView.QKRFſQKRFฐſ QKRFſQKRFฐſ(com.baidu.searchbox.reader.view.MainMenuView arg0) {
        return null;
    }

    public MainMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static com.baidu.searchbox.reader.view.MainMenuView.MenuView getMenuView(com.baidu.searchbox.reader.view.MainMenuView arg0) {
        return null;
    }

    /** The handler of the menu's item clicks; none is set yet. */
    public com.lanmelor.MenuItemClickHandler itemClickHandler;

    public static app.ad.model2.BookInfo getBookInfo(com.baidu.searchbox.reader.view.MainMenuView arg0) {
        return getCurrentTarget(arg0);
    }

    public static boolean ZThDsĽZThDsʃĽ() {
        return false;
    }

    public static boolean FMvfTłFMvfTѷł() {
        return false;
    }

    public static com.baidu.searchbox.reader.view.MainMenuView.ThemeHelper getThemeHelper(com.baidu.searchbox.reader.view.MainMenuView arg0) {
        return null;
    }

    public static class MenuController {
        public static com.lanmelor.IconActionHandler getActionHandler() {
            return null;
        }

    }

    public static class MenuView {
        public static void setVisibility(int arg0) {
        }

    }

    public static class QKRFſQKRFฐſ {
        public static com.lanmelor.IconActionHandler getActionHandler() {
            return null;
        }

    }

    public static class ThemeHelper {
        public static Object setTheme(int arg0) {
            return null;
        }

    }

}
