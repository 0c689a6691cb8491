package com.hz.wzsdk.ui.ui.fragments.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.AdController;
import com.lanmelor.ConfigManager3;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wzserver.WzApi;

/**
 * The seeded member 13300133000 is on a round of cultivation type 1, whose boost opens the
 * draw-video feed; the feed's pages are swiped through, its own draw ad among them is reported as
 * a draw-video play, and after the configured number of videos the feed ad shows over the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment, on which QuickManager starts DRAW_VIDEO. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new VideoFragment();
        }
    }

    @Test
    public void theFeedShowsItsDrawAdAndTheFeedAd() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        signIn("13300133000");
        taskPresenter().loadTaskButtons(true, false, 0, 0);
        TaskMainBean task = (TaskMainBean) next();
        assertEquals(1, task.getCultivationType());

        AdConfig.init();
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        ConfigManager3.getInstance().fetchConfig(success -> results.add(success));
        assertEquals(true, next());
        assertEquals(2, ConfigManager3.getInstance().getConfig().getAdcontrol().getShortvideoinfoad().getVideominnum());

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView feed = null;
        for (int i = 0; i < 100 && feed == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            feed = find(host.findViewById(R.id.video_layout));
        }
        assertTrue("no feed", feed != null);
        int drawPlays = drawPlays();
        // two videos watched for a second each, then the network's draw ad
        for (int page = 0; page < 2; page++) {
            Thread.sleep(1100);
            feed.scrollBy(0, feed.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Draw ad 1", ((TextView) feed.getChildAt(0)).getText().toString());
        View adContainer = host.findViewById(R.id.ad_container);
        for (int i = 0; i < 150 && ((ViewGroup) adContainer).getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("no feed ad", ((ViewGroup) adContainer).getChildCount() > 0);
        assertEquals(View.VISIBLE, adContainer.getVisibility());

        feed.scrollBy(0, feed.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> drawPlays() > drawPlays);
        assertTrue(drawPlays() > drawPlays);
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The draw-video (ad type 7) acts the ad stat has received. */
    private static int drawPlays() {
        int count = 0;
        for (JsonObject stat : WzApi.stats()) {
            if ("/ad/api/wz/pad/v2/ad-act-stat".equals(stat.get("path").getAsString())
                    && stat.toString().contains("\"adType\":7")) {
                count++;
            }
        }
        return count;
    }
}
