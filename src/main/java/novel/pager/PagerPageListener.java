/*
 * Forwards page events from a pager to a NovelPagerTabHost. g first selects the matching tab on
 * the host and then passes the position to the host's own page listener, f passes the state along,
 * and a ignores scroll progress. Each forward is skipped when that listener is null.
 */
package novel.pager;

import androidx.viewpager.widget.ViewPager;

import com.baidu.searchbox.discovery.novel.pager.NovelPagerTabHost;

public class PagerPageListener implements ViewPager.e {
    public final NovelPagerTabHost host;

    public PagerPageListener(NovelPagerTabHost host) {
        this.host = host;
    }

    @Override
    public void a(int aPosition, float aPositionOffset, int aPositionOffsetPixels) {
    }

    @Override
    public void g(int aPosition) {
        this.host.selectTab(aPosition);
        if (NovelPagerTabHost.getPageListener(this.host) != null) {
            NovelPagerTabHost.getPageListener(this.host).g(aPosition);
        }
    }

    @Override
    public void f(int aState) {
        if (NovelPagerTabHost.getPageListener(this.host) != null) {
            NovelPagerTabHost.getPageListener(this.host).f(aState);
        }
    }
}
