package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.widget.LinearLayout;

import com.baidu.browser.sailor.BdSailorWebView;

import com.lanmelor.AppGlobals;
import com.lanmelor.ContainerWebViewClient;
import com.lanmelor.DynamicSchemeDispatcher;
import com.lanmelor.LayoutHost;
import com.lanmelor.LightBrowserContainer;
import com.lanmelor.PresenterSchemeContext;
import com.lanmelor.StatsReporter2;
import com.lanmelor.UriCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A broadcast from the data channel reaches the page as a javascript call. */
@RunWith(RobolectricTestRunner.class)
public class JsBroadcastReceiverTest {

    private String received;

    @Test
    public void broadcastBecomesJavascriptCall() {
        Context context = RuntimeEnvironment.getApplication();
        JsBroadcastReceiver receiver = new JsBroadcastReceiver(value -> received = value,
                "onNovelEvent", "novel", "reader", "com.example.ACTION_SHELF");
        context.registerReceiver(receiver, new IntentFilter("com.example.ACTION_SHELF"));

        context.sendBroadcast(new Intent("com.example.ACTION_SHELF").putExtra("data", "a\"b"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:onNovelEvent('com.example.ACTION_SHELF', \"a\\\"b\")", received);
    }

    @Test
    public void withoutCallbackNothingIsDelivered() {
        JsBroadcastReceiver receiver = new JsBroadcastReceiver(null, "f", "h", "p", "A");
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("A"));
        assertNull(received);
    }

    /** A receiver the page registers hears the data another part sends on its action. */
    @Test
    public void registeredWebReceiverHearsTheSentData() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        StatsReporter2.registerWebReceiver(new JsBroadcastReceiver(value -> received = value,
                "onShelf", "novel", "reader", "com.example.ACTION_BOOK"));

        StatsReporter2.sendBroadcastData(RuntimeEnvironment.getApplication(), "com.example.ACTION_BOOK", "4242");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:onShelf('com.example.ACTION_BOOK', \"4242\")", received);
    }

    /** The light browser's page registers through its data channel; a broadcast of the action then runs its js function. */
    @Test
    public void thePagesDataChannelRegistersItsReceiver() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        LightBrowserContainer page = new LightBrowserContainer(null, null, null, null) {
            @Override
            public void runJavascript(String content) {
                received = content;
            }
        };
        UriCursor call = new UriCursor(Uri.parse("baiduboxapp://v1/datachannel/registerReceiver?params="
                + Uri.encode("{\"page\":\"detail\",\"action\":\"com.example.ACTION_PAGE\",\"jscallback\":\"onPage\"}")), "inside");
        call.nextSegment(true); // the router's first level: datachannel
        new DynamicSchemeDispatcher(new PresenterSchemeContext(page), null)
                .handleDispatch(RuntimeEnvironment.getApplication(), call, null);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.example.ACTION_PAGE").putExtra("data", "v"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:onPage('com.example.ACTION_PAGE', \"v\")", received);
    }

    /** A request that the page's listener answers is reported to it as intercepted, not as the page's title. */
    @Test
    public void anAnsweredRequestIsReportedAsIntercepted() {
        List<String> calls = new ArrayList<>();
        LightBrowserContainer listener = new LightBrowserContainer(null, null, null, null) {
            @Override
            public WebResourceResponse shouldInterceptRequest(BdSailorWebView view, String url) {
                return new WebResourceResponse("image/png", null, null);
            }

            @Override
            public void onTitleReceived(String title) {
                calls.add("title " + title);
            }

            @Override
            public void onRequestIntercepted(String url) {
                calls.add("intercepted " + url);
            }
        };
        new LightBrowserContainer(null, null, listener, null).shouldInterceptRequest(null, "http://127.0.0.1/a.png");
        assertEquals("[intercepted http://127.0.0.1/a.png]", calls.toString());
    }

    /** A page that finishes loading is reported to the page's listener as finished, not as a load error. */
    @Test
    public void aFinishedPageIsReportedAsFinished() {
        List<String> calls = new ArrayList<>();
        LightBrowserContainer listener = new LightBrowserContainer(null, null, null, null) {
            @Override
            public void onPageFinished(BdSailorWebView view, String url) {
                calls.add("finished " + url);
            }

            @Override
            public void onPageLoadError(BdSailorWebView view, String url) {
                calls.add("error " + url);
            }
        };
        LayoutHost config = new LayoutHost() {
            public LinearLayout getContainer() { return null; }
            public String getTitle() { return null; }
            public boolean isLoading() { return false; }
            public boolean isEnabled() { return true; }
            public boolean isVisible() { return true; }
        };
        new ContainerWebViewClient(new LightBrowserContainer(null, config, listener, null), null)
                .onPageFinished(new BdSailorWebView(RuntimeEnvironment.getApplication(), null), "http://127.0.0.1/p.html");
        assertEquals("[finished http://127.0.0.1/p.html]", calls.toString());
    }
}
