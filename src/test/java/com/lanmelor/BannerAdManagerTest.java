package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.searchbox.story.ad.ReaderOperateBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.novel.ad.bottombanner.BottomBannerAdView;
import app.novel.ad.bottombanner.BottomBannerPic169TextBtnView;
import app.novel.ad.bottombanner.ReaderBottomBannerDownloadBtn;
import app.reader.list.holder.AdViewHolder;

/** R9: the reader's bottom banner is built from a served big-image ad and shows its texts. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {

    @Test
    public void bigImageAdBecomesTheBottomBanner() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelAdInfo ad = new NovelAdInfo();
        ad.bannerType = "afd";
        ad.adType = "ad_big_image";
        ad.name = "Ad name";
        ad.description = "Ad text";
        ad.imageUrl = "http://127.0.0.1:18080/ad.png";
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.adInfo = ad;

        manager.showBanner(ad);

        assertTrue(manager.bannerView instanceof BottomBannerPic169TextBtnView);
        BottomBannerAdView banner = (BottomBannerAdView) manager.bannerView;
        assertEquals("Ad name", banner.nameText.getText().toString());
        assertEquals("Ad text", banner.descText.getText().toString());
    }

    /** R9: the lite reader's ad page shows the chapter's top operating banner. */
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

    /** R9: a tap anywhere on the bottom banner opens the ad's landing page. */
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

    /** R9: a small-image app-download ad becomes the bottom banner with its name and text. */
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
}
