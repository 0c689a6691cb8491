package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelBdPagerTabBar extends android.widget.FrameLayout {
    public static void refreshTabs(com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar arg0) {
    }

    public static com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar.TabHost getTabHost(com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar arg0) {
        return null;
    }

    public NovelBdPagerTabBar(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar.Listener getListener(com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar arg0) {
        return null;
    }

    public static class ItemClickHandler extends com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.AdapterLinearLayout.TabListener {
        public com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar tabBar;
    }

    public static class Listener {
    }

    public static class TabHost {
        public int selectedPosition;

        public int getSelectedPosition() {
            return selectedPosition;
        }

    }

}
