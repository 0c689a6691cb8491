package com.baidu.searchbox.discovery.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.lanmelor.AppGlobals;
import com.lanmelor.NovelJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A book's entry on a novel page opens the book detail page with the page's request; the page
 * shows it in a web view with the novel JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelInterfaceProxySubjectTest {

    @Test
    public void detailSubPageStartsTheBookDetailScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelJsBridge bridge = new NovelJsBridge(app, null);

        boolean opened = bridge.openSubPage("{\"url\":\"http://127.0.0.1:18080/novel/detail\",\"method\":\"post\","
                + "\"args\":\"data={\\\"gid\\\":\\\"4315647\\\"}\",\"title\":\"Store book\",\"needParams\":\"1\","
                + "\"pagetype\":\"1\"}");

        assertTrue(opened);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DiscoveryNovelDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/novel/detail", started.getStringExtra("key_request_url"));
        assertEquals("data={\"gid\":\"4315647\"}", started.getStringExtra("key_request_postdata"));
        assertEquals("Store book", started.getStringExtra("key_novel_title"));
        assertTrue(started.getBooleanExtra("key_need_params", false));

        DiscoveryNovelDetailActivity page =
                Robolectric.buildActivity(DiscoveryNovelDetailActivity.class, started).setup().get();
        assertEquals("Store book", page.getTitle().toString());
        NovelLightBrowserView browser = (NovelLightBrowserView)
                ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        android.webkit.WebView web = browser.getLightBrowserWebViewWarpper().getWebViewWrapper().webView;
        assertTrue(shadowOf(web).getJavascriptInterface("Bdbox_android_novel") instanceof NovelJsBridge);
    }
}
