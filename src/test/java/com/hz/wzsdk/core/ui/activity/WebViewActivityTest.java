package com.hz.wzsdk.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.web.CustomWebView;
import com.lanmelor.JsBridge3;
import com.lanmelor.SdkInitializer3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * WebViewActivity started as the protocol links start it (url and title extras) loads the page
 * with the app's parameters appended and hands the page the JS bridge ("android"); the bridge's
 * openWeb opens the next page in a new WebViewActivity, and toNativeWeb a native page the app has.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void thePageLoadsWithTheAppParametersAndItsBridgeOpensTheNextPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebViewActivity.class);
        intent.putExtra("url", "http://127.0.0.1:18080/h5/protocol/user");
        intent.putExtra("title", "用户协议");
        WebViewActivity activity = open(app, intent);

        CustomWebView web = activity.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web.getView());
        String loaded = page.getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:18080/h5/protocol/user?appid=1001&"));
        assertTrue(loaded, loaded.contains("&hzToken="));
        CustomToolBar toolbar = activity.findViewById(R.id.title);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("用户协议", ((TextView) toolbar.getChildAt(1)).getText().toString());

        JsBridge3 bridge = (JsBridge3) page.getJavascriptInterface("android");
        bridge.openWeb("http://127.0.0.1:18080/h5/rule");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/h5/rule", next.getStringExtra("url"));

        // the native page (toNativeWeb) is one the app can open
        bridge.toNativeWeb("规则", "http://127.0.0.1:18080/h5/rule");
        assertNotNull(app.getPackageManager().resolveActivity(shadowOf(activity).getNextStartedActivity(), 0));
    }

    /** A page on another host (a customer-service link) gets the app's parameters, not the user's token. */
    @Test
    public void aPageOnAnotherHostGetsNoToken() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebViewActivity.class);
        intent.putExtra("url", "https://kefu.example.com/chat");
        WebViewActivity activity = open(app, intent);

        String loaded = shadowOf(((CustomWebView) activity.findViewById(R.id.web_view)).getView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://kefu.example.com/chat?appid=1001&"));
        assertFalse(loaded, loaded.contains("hzToken="));
    }

    /** Starts the page as a protocol link does, after the SDK parts that App starts. */
    private static WebViewActivity open(Application app, Intent intent) {
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");
        XUtil.init(app);
        ContentConfig.init(app);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
