package com.baidu.searchbox.reader.litereader.view.litemenu;

/** Written from its callers. */

public interface NADefaultMenuView {
    static android.content.Context getMenuContext(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return null;
    }

    static boolean isAscendingOrder(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return false;
    }

    static int getItemCount(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return 0;
    }

    static int getLastInvalidTipTime(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return 0;
    }

    static void setLastInvalidTipTime(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0, long arg1) {
    }

    static com.lanmelor.ChapterListAdapter3 getChapterAdapter(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return null;
    }

    static boolean isAscending(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return false;
    }

    static int getChapterCount(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return 0;
    }

    static void reportScroll(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0, android.widget.AbsListView arg1, int arg2, int arg3, int arg4, int arg5) {
    }

    static Object getListView(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return null;
    }

    static boolean isPopupShowing(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return false;
    }

    static void setMenuExpanded(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0, boolean arg1) {
    }

    static void setFooterView(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0, java.lang.Object arg1) {
    }

    static void setAutoLoadEnabled(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0, boolean arg1) {
    }

    default void dismiss() {
    }

    /** Told when a click has taken the menu content out of its container. */
    default void onMenuClosed() {
    }

    static android.view.ViewGroup getContainer(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return null;
    }

    static com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView.SwitchButton getSwitchButton(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return null;
    }

    static Object createFooterView(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return null;
    }

    default android.content.res.Resources getResources() {
        return null;
    }

    com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView.MenuListener menuListener = null;
    static com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView.FooterView getFooterView(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return null;
    }

    public static class FooterView {
    }

    public interface MenuListener {
    }

    public static class SwitchButton {
        public static void setImageDrawable(android.graphics.drawable.Drawable arg0) {
        }

    }

    public static class MenuDataListener {
        public void onMenuNodeData(java.util.List<String> arg0) {
        }

    }

    public static class e {
    }

    static android.view.View getContentView(com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView arg0) {
        return null;
    }

}
