package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.api.WZSDK;
import com.hz.wzsdk.core.bll.quick.QuickManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Feed ads: a feed ad shown on a page (as the my tab shows one) hands its impression to the risk SDK. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdTest extends SdkTestStart {

    @Test
    public void aShownFeedAdHandsItsImpressionToTheRiskSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startSdk(app);
        // the risk SDK's start, as the SDK's start runs it
        List<String> risk = new ArrayList<>();
        AdConfigManager.getInstance().init(app, new WZSDK.IWZSDKInitListener() {
            public void onSuccess() {
                risk.add("started");
            }

            public void onFail(String msg) {
                risk.add("failed: " + msg);
            }
        });
        // its registration asks for the device's OAID on the main looper, 200 ms apart
        for (int i = 0; i < 200 && risk.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("[started]", risk.toString());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(app);
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);

        AdManager.getInstance().showFeedAd(activity, page, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
        waitFor(() -> feedInfo() != null);

        // the risk SDK takes the shown ad's feed info (its device report then carries it under the
        // token, whose stored key is one of the hidden strings)
        String info = feedInfo();
        assertNotNull("the risk SDK got no feed info", info);
        assertTrue(info, info.contains("\"adp\":\"" + AdConfig.mAdConfigBean.getFeedID() + "\""));
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    /** A second load while the first feed ad shows leaves that ad in its view and reports the refusal. */
    @Test
    public void aSecondLoadKeepsTheShownAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkInitializer3.context = activity.getApplication();
        TopOnFeedAdapter adapter = new TopOnFeedAdapter(activity, "feed-1", "0");
        List<Object> results = new ArrayList<>();
        adapter.setListener(new DataCallback3() {
            public void onViewsLoaded(List<ViewRenderer> views) {
                results.addAll(views);
            }

            public void onResponse(AdError2 error) {
                results.add(error.getErrorMsg());
            }
        });
        adapter.load();
        shadowOf(Looper.getMainLooper()).idle();
        ViewRenderer ad = (ViewRenderer) results.get(0);
        ad.render();
        activity.setContentView(ad.getView());
        int shown = ((ViewGroup) ad.getView()).getChildCount();
        assertTrue(shown > 0);

        adapter.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("anyThinkNativeAdView getParent is not empty", results.get(1));
        assertEquals(shown, ((ViewGroup) ad.getView()).getChildCount());
    }

    /** The risk SDK's log line of the feed info it was handed. */
    private static String feedInfo() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains("hzAdInfo feedInfo ===>")) {
                return item.msg;
            }
        }
        return null;
    }
}
