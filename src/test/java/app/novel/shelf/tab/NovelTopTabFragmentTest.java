package app.novel.shelf.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelRecommendTab;
import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.AdapterLinearLayout;
import com.lanmelor.AppGlobals;
import com.lanmelor.GenderWebTab;
import com.lanmelor.NetworkStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The novel home opens on the tab it is asked for; its top tabs' pages load; a title tap switches the tab. */
@RunWith(RobolectricTestRunner.class)
public class NovelTopTabFragmentTest {

    @Test
    public void theHomeOpensOnTheBoysTabAndTheTabsLoadTheirPages() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelHomeActivity.start(app, "reader", NovelHomeActivity.HomeTab.MALE);
        NovelHomeActivity home = Robolectric.buildActivity(NovelHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        NovelTopTabFragment tabs = (NovelTopTabFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, tabs.tabs.size());
        assertEquals(1, tabs.currentIndex);
        NovelRecommendTab recommend = (NovelRecommendTab) tabs.tabs.get(0);
        recommend.refreshContent();
        assertEquals(NetworkStatus.getBoxNovelRecommendUrl(),
                shadowOf(recommend.mWebViewWarpper.getWebViewWrapper().webView).getLastLoadedUrl());
        GenderWebTab male = (GenderWebTab) tabs.tabs.get(1);
        male.onCreateView(LayoutInflater.from(home), null, null);
        male.refreshContent();
        assertEquals(NetworkStatus.getBoxNovelUrl() + "/boy",
                shadowOf(male.mWebViewWarpper.getWebViewWrapper().webView).getLastLoadedUrl());

        // A tap on the girls' title in the tab bar moves the pager there, and the bar shows it.
        AdapterLinearLayout titles = tabs.tabHost.tabBar.tabLayout;
        assertEquals(3, titles.getChildCount());
        assertTrue(titles.getChildAt(1).isSelected());
        titles.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.currentIndex);
        assertEquals(2, tabs.tabHost.pager.getCurrentItem());
        assertTrue(titles.getChildAt(2).isSelected());
        assertFalse(titles.getChildAt(1).isSelected());
    }

    /** Opened on the girls' tab, the home loads that tab's store page (no refresh asked). */
    @Test
    public void theOpenedTabLoadsItsStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelHomeActivity.start(app, "reader", NovelHomeActivity.HomeTab.FEMALE);
        NovelHomeActivity home = Robolectric.buildActivity(NovelHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        NovelTopTabFragment tabs = (NovelTopTabFragment) home.getSupportFragmentManager().getFragments().get(0);
        GenderWebTab female = (GenderWebTab) tabs.tabs.get(2);
        assertEquals(NetworkStatus.getBoxNovelUrl() + "/girl",
                shadowOf(female.mWebViewWarpper.getWebViewWrapper().webView).getLastLoadedUrl());
    }
}
