package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import com.baidu.searchbox.story.ad.ReaderOperateBannerView;
import com.baidu.ubc.UBCManager;

import java.time.Duration;
import java.util.List;

import org.geometerplus.android.fbreader.FBReader;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.ui.helper.ActivityTracker;
import app.novel.ad.bottombanner.BottomBannerAdView;
import app.novel.ad.bottombanner.BottomBannerVideo169TextBtnView;
import app.novel.ad.bottombanner.ReaderBottomBannerDownloadBtn;
import app.reader.list.holder.AdViewHolder;
import wzserver.WzServer;

/** The reader's bottom banners (BannerAdManager) and the lite reader's ad page. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {

    /**
     * An open book shows the banner the novel API serves at the reader's foot; when its time
     * (maxDuration) is up, the next one takes its place.
     */
    @Test
    public void anOpenBookShowsTheServedBannerAndTheNextAfterItsTime() throws Exception {
        BannerAdManager.countDownStarted = false; // an earlier test's reader started the banner
        BannerCountDownManager.getInstance().leftTime.set(0L);
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Seed");
            RelativeLayout foot = reader.ptU4JǇptU4JьǇ();
            SdkTestStart.waitFor(() -> foot.getChildCount() > 0);
            assertEquals(1, foot.getChildCount());
            BottomBannerAdView banner = (BottomBannerAdView) foot.getChildAt(0);
            assertEquals("A plain ad for book 4242", banner.descText.getText().toString());
            String first = banner.nameText.getText().toString();
            assertTrue(first.startsWith("Banner ad"));

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            SdkTestStart.waitFor(() -> foot.getChildAt(0) != banner);
            BottomBannerAdView next = (BottomBannerAdView) foot.getChildAt(0);
            assertNotEquals(first, next.nameText.getText().toString());
        } finally {
            WzServer.stop();
        }
    }

    /** Video banner: a served video ad becomes the bottom banner with its cover; its tap opens the landing page. */
    @Test
    public void aServedVideoAdBecomesTheBottomBanner() throws Exception {
        BannerAdManager.countDownStarted = false;
        BannerCountDownManager.getInstance().leftTime.set(0L);
        System.setProperty("server.readerBanner", "video");
        WzServer.start(WzServer.PORT);
        try {
            RelativeLayout foot = ChangeChapterMenuViewTest.openBook("4242", "Seed").ptU4JǇptU4JьǇ();
            SdkTestStart.waitFor(() -> foot.getChildCount() > 0);
            BottomBannerAdView banner = (BottomBannerAdView) foot.getChildAt(0);
            assertTrue(banner instanceof BottomBannerVideo169TextBtnView);
            assertEquals("http://127.0.0.1:18080/files/novel_banner.png", banner.imageUrl);

            banner.layoutView.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("http://127.0.0.1:18080/novel/ad/landing", started.getDataString());
        } finally {
            WzServer.stop();
            System.clearProperty("server.readerBanner");
        }
    }

    /** A book opened after the reader closed shows its banner at once, not after the 30 s refresh. */
    @Test
    public void theNextBookShowsItsBannerAtOnce() throws Exception {
        BannerAdManager.countDownStarted = false;
        BannerCountDownManager.getInstance().leftTime.set(0L);
        WzServer.start(WzServer.PORT);
        try {
            RelativeLayout first = ChangeChapterMenuViewTest.openBook("4242", "Seed").ptU4JǇptU4JьǇ();
            SdkTestStart.waitFor(() -> first.getChildCount() > 0);
            ChangeChapterMenuViewTest.controller.pause().stop().destroy();

            RelativeLayout foot = ChangeChapterMenuViewTest.openBook("4343", "Paid").ptU4JǇptU4JьǇ();
            SdkTestStart.waitFor(() -> foot.getChildCount() > 0);
            assertEquals(1, foot.getChildCount());
            assertEquals("A plain ad for book 4343", ((BottomBannerAdView) foot.getChildAt(0)).descText.getText().toString());
        } finally {
            WzServer.stop();
        }
    }

    /** The lite reader's ad page shows the chapter's top operating banner. */
    @Test
    public void liteReaderAdPageShowsTheChapterBanner() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        AdViewHolder holder = new AdViewHolder(new FrameLayout(app));
        BannerPageData page = new BannerPageData();
        page.adInfo = new AdPageInfo();
        page.adInfo.topBannerPic = "http://127.0.0.1:18080/banner.png";
        page.adInfo.topGoUrl = "http://127.0.0.1:18080/go";

        new AdBannerCallback(holder).onSuccess(page);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((ViewGroup) holder.itemView).getChildAt(0) instanceof ReaderOperateBannerView);
    }

    /** A tap anywhere on the bottom banner opens the ad's landing page. */
    @Test
    public void bannerTapOpensTheLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelAdInfo ad = new NovelAdInfo();
        ad.bannerType = "afd";
        ad.adType = "ad_big_image";
        ad.secondValue = "http://127.0.0.1:18080/landing";
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.adInfo = ad;
        manager.showBanner(ad);

        ((BottomBannerAdView) manager.bannerView).layoutView.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("http://127.0.0.1:18080/landing", started.getDataString());
    }

    /** A small-image app-download ad becomes the bottom banner with its name and text. */
    @Test
    public void appDownloadAdBecomesTheBottomBanner() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelAdInfo ad = new NovelAdInfo();
        ad.bannerType = "afd";
        ad.adType = "ad_small_image_download";
        ad.name = "App name";
        ad.description = "App text";
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.adInfo = ad;

        manager.showBanner(ad);

        assertTrue(manager.bannerView instanceof ReaderBottomBannerDownloadBtn);
        BottomBannerAdView banner = (BottomBannerAdView) manager.bannerView;
        assertEquals("App name", banner.nameText.getText().toString());
        assertEquals("App text", banner.descText.getText().toString());
    }

    /** A banner taken off the screen no longer follows the reader's theme changes. */
    @Test
    public void aDetachedBannerNoLongerFollowsThemeChanges() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelAdInfo ad = new NovelAdInfo();
        ad.bannerType = "afd";
        ad.adType = "ad_small_image_download";
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.adInfo = ad;
        manager.showBanner(ad);
        BottomBannerAdView banner = (BottomBannerAdView) manager.bannerView;
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout foot = new FrameLayout(reader);
        reader.setContentView(foot);
        foot.addView(banner);
        foot.removeView(banner);
        banner.nameText.setTextColor(0xFF123456);

        NovelShelfUtils.post(new ThemeChangeEvent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0xFF123456, banner.nameText.getCurrentTextColor());
    }

    /** A detail banner that shows reports a show (event 819), not a click. */
    @Test
    public void aShownDetailBannerReportsAShowNotAClick() throws Exception {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        BannerAdManager.getInstance().createSlot(new NovelAdInfo(), "large").onBannerShow();
        List<String[]> events = ((UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE)).events;
        String[] last = events.get(events.size() - 1);
        assertEquals("819", last[0]);
        assertEquals("show", new JSONObject(last[1]).getString("type"));
    }
}
