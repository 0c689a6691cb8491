package com.baidu.searchbox.novel.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.lanmelor.GoBackJsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A light browser page's back. */
@RunWith(RobolectricTestRunner.class)
public class NovelLightBrowserActivityTest {

    /**
     * The back key goes back in the page's history; with none left, the page's own go-back call
     * (GoBackJsInterface) closes the page.
     */
    @Test
    public void backGoesBackInThePageElseClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NovelLightBrowserActivity.class)
                .putExtra("bdsb_light_start_url", "https://boxnovel.baidu.com/boxnovel/recommend");
        NovelLightBrowserActivity activity = Robolectric.buildActivity(NovelLightBrowserActivity.class, intent).setup().get();
        NovelLightBrowserView browser = (NovelLightBrowserView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        LightBrowserWebView page = browser.getLightBrowserWebViewWarpper().getWebView();
        WebView web = LightBrowserWebView.getWebView(page);
        // the start page and a second one, as loaded pages go into the page's history
        shadowOf(web).pushEntryToHistory("https://boxnovel.baidu.com/boxnovel/recommend");
        shadowOf(web).pushEntryToHistory("https://boxnovel.baidu.com/boxnovel/rank");

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://boxnovel.baidu.com/boxnovel/recommend", web.getUrl());
        assertFalse(activity.isFinishing());

        ((GoBackJsInterface) shadowOf(web).getJavascriptInterface("GoBackJSInterface")).onGoBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
