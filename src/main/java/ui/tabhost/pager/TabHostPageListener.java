/*
 * Pager callback that forwards scroll-state and selection events to the tab host and to the
 * listener BdPagerTabHost.getPageListener returns. Each method does nothing while
 * BdPagerTabHost.isLocked reports the host locked.
 */
package ui.tabhost.pager;

import androidx.novel.viewpager.widget.ViewPager;

import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost;

public class TabHostPageListener implements ViewPager.e {
    public final BdPagerTabHost tabHost;

    public TabHostPageListener(BdPagerTabHost tabHost) {
        this.tabHost = tabHost;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        if (BdPagerTabHost.isLocked(this.tabHost)) {
            return;
        }
    }

    @Override
    public void f(int state) {
        if (BdPagerTabHost.isLocked(this.tabHost)) {
            return;
        }
        // The listener is looked up again for the call rather than cached, and is skipped when
        // none is set.
        if (BdPagerTabHost.getPageListener(this.tabHost) != null) {
            BdPagerTabHost.getPageListener(this.tabHost).onPageScrollStateChanged(state);
        }
    }

    @Override
    public void g(int position) {
        if (BdPagerTabHost.isLocked(this.tabHost)) {
            return;
        }
        // The tab host receives the new position before the external listener hears of it.
        tabHost.notifyPageChanged(position);
        if (BdPagerTabHost.getPageListener(this.tabHost) != null) {
            BdPagerTabHost.getPageListener(this.tabHost).onPageSelected(position);
        }
    }
}
