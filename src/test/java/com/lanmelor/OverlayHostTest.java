package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;

import app.ad.view.inner.DetailAdView;

import org.geometerplus.android.fbreader.FBReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wzserver.WzServer;

/** Closing a watched reward video grants the chapter-tail ad's free reading time. */
@RunWith(RobolectricTestRunner.class)
public class OverlayHostTest {

    @Test
    public void closedRewardVideoGrantsFreeReadingTime() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        RewardManager.instance = null;
        MessageEvent reward = new MessageEvent();
        reward.type = "time";
        reward.value = "30";
        OverlayHost.invokeSubscribeCloseEvent(new OverlayHost(), reward);
        assertFalse(RewardManager.getInstance().canReadFree(null));

        // What NovelAdJiliVideoView posts when a watched reward video (ad type 2000) is closed.
        NovelShelfUtils.postBusEvent(new NovelAdJiliVideoView.CloseEvent());

        assertTrue(RewardManager.getInstance().canReadFree(null));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application);
        assertEquals("time", prefs.getString("SP_REWARD_TYPE", ""));
        assertEquals("unclick", prefs.getString("novel_eva_video_state", ""));
    }

    /**
     * The reader's in-page ad, once on screen, grants the free reading time (15 minutes unless
     * set) when a watched reward video closes.
     */
    @Test
    public void inPageAdOnScreenGrantsFreeReadingTimeOnTheVideoClose() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        RewardManager.instance = null;
        View ad = AdViewManager.getInstance().getAdView("get_ad_view", null, "page-1");
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(reader);
        reader.setContentView(page);
        page.addView(ad);

        NovelShelfUtils.postBusEvent(new NovelAdJiliVideoView.CloseEvent());

        assertTrue(RewardManager.getInstance().canReadFree(null));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application);
        assertEquals(15 * 60 * 1000L, prefs.getLong("SP_REWARD_FREE_VALUE", 0));
    }

    /** The reader's in-page ad on screen takes the reader's theme colour again when the theme changes. */
    @Test
    public void inPageAdFollowsAThemeChange() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        View ad = AdViewManager.getInstance().getAdView("get_ad_view", null, "page-2");
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(reader);
        reader.setContentView(page);
        page.addView(ad);
        View adRoot = AdViewManager.getInstance().currentAdState.adRootLayout;
        adRoot.setBackgroundColor(Color.BLACK);

        NovelShelfUtils.post(new ThemeChangeEvent()); // as the reader posts it

        assertEquals(NovelAdHelper.getReaderThemeColor(reader), ((ColorDrawable) adRoot.getBackground()).getColor());
    }

    /**
     * An open book's page shows the in-page ad the novel API serves, filled by the ad host, on the
     * page background of the reader's day theme.
     */
    @Test
    public void anOpenBooksPageShowsTheServedInPageAd() throws Exception {
        AdViewManager.instance = null; // an earlier test's reader asked for its pages' ads
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Seed");
            SdkTestStart.waitFor(() -> AdViewManager.getInstance().currentAdState != null);
            ReaderAdViewProcessor ad = AdViewManager.getInstance().currentAdState;
            SdkTestStart.waitFor(() -> ad.adViewContainer.findViewById(com.example.novelaarmerge.R.id.inner_ad_title) != null);
            DetailAdView shown = (DetailAdView) ad.adViewContainer.getChildAt(0);
            assertTrue(shown.titleView.titleText.getText().toString().startsWith("Reader ad"));
            assertEquals(reader.widget.getParent(), ad.rootView.getParent());
            assertEquals(FBReader.getPresenter(reader).getBackgroundColor(), ((ColorDrawable) ad.adRootLayout.getBackground()).getColor());
        } finally {
            WzServer.stop();
        }
    }
}
