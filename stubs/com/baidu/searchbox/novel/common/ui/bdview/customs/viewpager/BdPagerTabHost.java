package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class BdPagerTabHost extends android.view.View {
    public BdPagerTabHost(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getCurrentItem() {
        return null;
    }

    public void setDividerBackground(int arg0) {
    }

    public void setBoldWhenSelect(boolean arg0) {
    }

    public void setTabBarHeight(int arg0) {
    }

    public void setPageIndicatorDrawable(int arg0) {
    }

    public void setTabTextColor(android.content.res.ColorStateList arg0) {
    }

    public void setTabTextSize(int arg0) {
    }

    public void setTabBarBackground(android.graphics.drawable.StateListDrawable arg0) {
    }

    public void ymGUnwĆymGUnwОĆ() {
    }

    public void invalidate() {
    }

    public void setTabChangeListener(app.novel.shelf.tab.NovelTopTabFragment arg0) {
    }

    public void nip33ċnip33Ҥċ(com.lanmelor.NovelTabPagerAdapter arg0, int arg1) {
    }

    public void tZBK9ĕtZBK9ฤĕ(int arg0) {
    }

    public void setTabTextColor(int arg0) {
    }

    public void setTabBarBackgroundColor(int arg0) {
    }

    public static int getTabCount() {
        return 0;
    }

    public com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost.PagerTabBar getPagerTabBar() {
        return null;
    }

    public static com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost.ViewPager getViewPager(Object arg0) {
        return null;
    }

    public static class PagerTabBar {
        /** The tab at this index; the stand-in bar has none. */
        public Tab fjJQ4lĄfjJQ4lৌĄ(int index) {
            return null;
        }

        /** One tab of the bar: its title. */
        public static class Tab {
            public String fjJQ4lĄfjJQ4lৌĄ;
        }
    }

    public static class TabSelectedHandler extends com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelBdPagerTabBar.Listener {
        public Object tabHost;
    }

    public static class ViewPager {
        public static void setCurrentItem(int arg0) {
        }

    }

    public static class b {
    }

}
