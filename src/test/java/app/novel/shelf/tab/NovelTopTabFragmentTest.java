package app.novel.shelf.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.baidu.searchbox.discovery.novel.tab.NovelRecommendTab;
import com.lanmelor.AppGlobals;
import com.lanmelor.GenderWebTab;
import com.lanmelor.NetworkStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R1: the novel home's top tabs come up with three tabs; the recommend and boys' tabs load their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovelTopTabFragmentTest {

    @Test
    public void theTopTabsComeUpAndTheRecommendTabLoadsItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NovelTopTabFragment tabs = new NovelTopTabFragment();

        // Started, not resumed: the page's own onResume is the plugin host's, without the
        // androidx super call.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs)
                .setMaxLifecycle(tabs, Lifecycle.State.STARTED).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, tabs.tabs.size());
        NovelRecommendTab recommend = (NovelRecommendTab) tabs.tabs.get(0);
        recommend.refreshContent();
        assertEquals(NetworkStatus.getBoxNovelRecommendUrl(),
                shadowOf(recommend.mWebViewWarpper.getWebViewWrapper().webView).getLastLoadedUrl());
        GenderWebTab male = (GenderWebTab) tabs.tabs.get(1);
        male.onCreateView(LayoutInflater.from(host), null, null);
        male.refreshContent();
        assertEquals(NetworkStatus.getBoxNovelUrl() + "/boy",
                shadowOf(male.mWebViewWarpper.getWebViewWrapper().webView).getLastLoadedUrl());
    }
}
