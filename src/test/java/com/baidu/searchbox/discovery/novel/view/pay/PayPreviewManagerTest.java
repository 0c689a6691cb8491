package com.baidu.searchbox.discovery.novel.view.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.view.View;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.lanmelor.MenuHostTest;
import com.lanmelor.SdkTestStart;
import app.ad.model2.ReaderManager;
import app.core.model.core.core.LoadFailure;
import app.reader.menu.settings.PayPanel;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import com.lanmelor.NovelSharedPrefHelper;
import wzserver.WzServer;
import android.widget.TextView;

import com.baidu.searchbox.novel.reader.widget.NovelPayPreviewTextView;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AdInfo4;
import com.lanmelor.AppGlobals;
import com.lanmelor.ReadPaymentManager;
import com.lanmelor.ViewHolderData;
import com.lanmelor.NovelUtility;
import com.lanmelor.ScriptHost;
import com.lanmelor.ReaderUtility;

import org.geometerplus.android.fbreader.FBReader;
import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import app.ad.model2.AdStatus;
import app.message.DownloadBuyInfo;
import novel.pay.preview.BatchBuyPanel;
import novel.pay.preview.PayType;

/** A paid chapter's preview page is built and shows the chapter's title and preview text. */
@RunWith(RobolectricTestRunner.class)
public class PayPreviewManagerTest {

    @Test(timeout = 60000) // an endless layout pass fails here rather than hanging
    public void paidChapterShowsItsPreview() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo4 config = new AdInfo4(null, null, null, null);
        config.adSourceId = "Chapter 2";
        config.adProviderKey = "Preview text";
        config.status = AdStatus.STATUS_NOT_PAY;
        config.placeName = "{\"gid\":4242,\"cid\":\"2\",\"buy_info\":\"{\\\"cost_beans\\\":10,\\\"need_pay_beans\\\":10}\"}";

        PayPreviewManager manager = new PayPreviewManager(reader);
        assertTrue(manager.updateDataToView(config));
        FrameLayout page = new FrameLayout(reader);
        reader.setContentView(page);
        page.addView(manager.getInflatedView());
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = manager.getInflatedView().findViewById(R.id.pay_preview_title);
        assertEquals("Chapter 2", title.getText().toString());
        NovelPayPreviewTextView content = manager.getInflatedView().findViewById(R.id.pay_preview_content);
        assertTrue(content.textView.getText().toString().contains("Preview text"));
        assertFalse(manager.getInflatedView().findViewById(R.id.novel_pay_preview_loading).isShown()); // nothing is being paid yet
        assertTrue(manager.getInflatedView().findViewById(R.id.bt_pay_submit).isShown());
        assertFalse(manager.getInflatedView().findViewById(R.id.btn_novel_pay_login).isShown()); // the purchase, not the sign-in
    }

    /**
     * A paid chapter as a run reaches it: in the paid seed book (4343), opened as the reader manager opens it,
     * the second chapter chosen in the contents panel is not bought (the novel API answers its
     * price and a preview), so the reader's pay panel shows the host's pay preview; its pay button
     * opens the single-chapter recharge panel on the novel API's bean products (the default one
     * chosen, so its confirm is enabled; the cashier refuses its charge), the auto-buy toggle
     * stores the choice, and "buy more" opens the batch panel on its offers, the balance and the
     * VIP banner. Nothing is bought.
     */
    @Test
    @Config(instrumentedPackages = "wzserver") // the server stand-in's sandbox, as the other novel API tests
    public void aPricedChapterOfAnOpenedBookShowsThePayPreviewAndItsBuyPanels() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4343", "Paid book");
            MenuHostTest.tapMiddle(reader.widget);
            reader.findViewById(R.id.main_menu_catalog).performClick();
            reader.menuHost.changeChapterMenu.chapterList.performItemClick(null, 1, 1L);
            PayPanel panel = reader.widget.getPayPreviewController();
            SdkTestStart.waitFor(panel::isShowing);
            View preview = panel.panelView;
            assertTrue(preview.isShown());
            assertEquals("Chapter 2", ((TextView) preview.findViewById(R.id.pay_preview_title)).getText().toString());
            NovelPayPreviewTextView content = preview.findViewById(R.id.pay_preview_content);
            assertTrue(content.textView.getText().toString().contains("The second chapter"));
            assertEquals("10 beans", ((TextView) preview.findViewById(R.id.tv_pay_preview_sigle_price_tip)).getText().toString()
                    .substring(0, 8));

            PayPreviewManager manager = ((NovelCoreReaderManagerCallbackImpl) ReaderManager.getInstance(application).readerCallback).payPreviewManager;
            preview.findViewById(R.id.bt_pay_submit).performClick();
            BatchBuyPanel single = PayPreviewManager.getPayDialog(manager);
            assertEquals(PayType.HALFBUY, single.payType);
            SdkTestStart.waitFor(() -> single.findViewById(R.id.batch_buy_confirm).isEnabled());
            assertEquals("100 beans 1.00", ((TextView) single.findViewById(R.id.batch_buy_option_0)).getText().toString());
            assertTrue(single.findViewById(R.id.batch_buy_confirm).isEnabled());
            assertEquals("Balance: 0 beans", single.balanceLabel.getText().toString());
            single.findViewById(R.id.batch_buy_confirm).performClick(); // the cashier refuses: no signed-in reader
            String failed = application.getString(R.string.novel_pay_preview_buy_failed);
            SdkTestStart.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(failed, ShadowToast.getTextOfLatestToast());

            preview.findViewById(R.id.ll_auto_buy_contrainer).performClick(); // auto-buy off
            assertFalse(manager.autoBuyEnabled);
            preview.findViewById(R.id.ll_auto_buy_contrainer).performClick(); // and on again: stored
            assertTrue(NovelSharedPrefHelper.getNovelAutoBuyStatus());

            preview.findViewById(R.id.ll_auto_buy_more_container).performClick();
            BatchBuyPanel batch = PayPreviewManager.getPayDialog(manager);
            assertEquals(PayType.MUTIBUY, batch.payType);
            SdkTestStart.waitFor(() -> batch.findViewById(R.id.batch_buy_option_1).isShown());
            assertEquals("1 chapter, 10 beans", ((TextView) batch.findViewById(R.id.batch_buy_option_0)).getText().toString());
            assertEquals("2 chapters, 20 beans", ((TextView) batch.findViewById(R.id.batch_buy_option_1)).getText().toString());
            assertEquals("Balance: 0 beans", batch.statusText.getText().toString());
            assertEquals("VIP members read every chapter free", batch.bannerText.getText().toString());
            assertEquals(LoadFailure.FAILED_PAY_ERROR, ReaderUtility.getPageManager().getStyleAt(1)); // still not bought
        } finally {
            WzServer.stop();
        }
    }

    /**
     * A chapter the new user may read free for seven days shows that bonus in place of the
     * purchase, and its claim button opens the sign-in.
     */
    @Test
    public void newUserBonusOffersItsClaim() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        // the reader's script function the bonus page asks for its theme (the reader registers it)
        ScriptHost.instance = new ScriptHost();
        ScriptHost.instance.register("getReaderTheme", args -> "defaultDark");
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo4 config = new AdInfo4(null, null, null, null);
        config.adSourceId = "Chapter 2";
        config.status = AdStatus.STATUS_NOT_PAY;
        config.placeName = "{\"gid\":4242,\"cid\":\"2\",\"bonus_info\":\"{\\\"is_7days_free\\\":true,"
                + "\\\"title\\\":\\\"Seven days free\\\",\\\"button_doc\\\":\\\"Claim\\\"}\"}";

        try {
            PayPreviewManager manager = new PayPreviewManager(reader);
            assertTrue(manager.updateDataToView(config));

            TextView title = manager.getInflatedView().findViewById(R.id.novel_new_user_bonus_sub_title);
            assertEquals("Seven days free", title.getText().toString());
            manager.getInflatedView().findViewById(R.id.novel_new_user_bonus_reclaim_btn).performClick();
            assertEquals(ReaderLoginActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ScriptHost.instance = null;
        }
    }

    /**
     * In the reader, the pay page and its seven-day bonus page take the page background of the day
     * theme, and the bonus page the night background at night (each asks the reader's script
     * function for the reader's theme).
     */
    @Test
    public void bonusPageInTheReaderTakesTheReadersTheme() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        ActivityController<FBReader> reader = Robolectric.buildActivity(FBReader.class).setup();
        AdInfo4 config = new AdInfo4(null, null, null, null);
        config.adSourceId = "Chapter 2";
        config.status = AdStatus.STATUS_NOT_PAY;
        config.placeName = "{\"gid\":4242,\"cid\":\"2\",\"bonus_info\":\"{\\\"is_7days_free\\\":true}\"}";

        try {
            PayPreviewManager manager = new PayPreviewManager(reader.get());
            assertTrue(manager.updateDataToView(config));
            View bonus = manager.getInflatedView().findViewById(R.id.novel_bonus_bg);
            // the default day theme, "simple"
            assertEquals(FBReader.getPresenter(reader.get()).getBackgroundColor(), ((ColorDrawable) bonus.getBackground()).getColor());
            assertEquals(FBReader.getPresenter(reader.get()).getBackgroundColor(), ((ColorDrawable) manager.rootView.getBackground()).getColor());

            FBReader.getPresenter(reader.get()).handlers.get("night").run();
            manager.bonusPreviewManager.applyTheme();
            assertEquals(reader.get().getResources().getColor(R.color.novel_color_000000_day), ((ColorDrawable) bonus.getBackground()).getColor());
        } finally {
            reader.destroy();
        }
    }

    /** Opens a paid chapter's preview in a plain activity, requests pointed at the server stand-in. */
    private static PayPreviewManager openPreview() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo4 config = new AdInfo4(null, null, null, null);
        config.adSourceId = "Chapter 2";
        config.status = AdStatus.STATUS_NOT_PAY;
        config.placeName = "{\"gid\":4242,\"cid\":\"2\",\"buy_info\":\"{\\\"cost_beans\\\":10,\\\"need_pay_beans\\\":10}\"}";
        PayPreviewManager manager = new PayPreviewManager(reader);
        assertTrue(manager.updateDataToView(config));
        FrameLayout page = new FrameLayout(reader);
        reader.setContentView(page);
        page.addView(manager.getInflatedView());
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /**
     * "buy more chapters" opens the batch panel on the chapter counts the reader info offers;
     * a count the balance does not cover, once confirmed, goes to the recharge as the batch size.
     */
    @Test
    public void batchBuyHandsThePickedCountToTheRecharge() {
        PayPreviewManager manager = openPreview();
        manager.getInflatedView().findViewById(R.id.ll_auto_buy_more_container).performClick();
        DownloadBuyInfo offer = new DownloadBuyInfo();
        offer.chapters = new ArrayList<>();
        offer.chapters.add(new DownloadBuyInfo.ChapterBuyInfo("{\"chapter\":\"10 chapters\",\"chapter_info\":10,\"affordable\":1}"));
        offer.chapters.add(new DownloadBuyInfo.ChapterBuyInfo("{\"chapter\":\"20 chapters\",\"chapter_info\":20,\"affordable\":0}"));
        new ViewHolderData(manager).onSuccess(offer); // the reader info's answer
        shadowOf(Looper.getMainLooper()).idle();

        BatchBuyPanel panel = PayPreviewManager.getPayDialog(manager);
        TextView twenty = panel.findViewById(R.id.batch_buy_option_1);
        assertEquals("20 chapters", twenty.getText().toString());
        twenty.performClick();
        panel.findViewById(R.id.batch_buy_confirm).performClick();

        assertEquals(20, ReadPaymentManager.getInstance().buyCount);
        assertEquals(PayType.HALFBUY, panel.payType); // the recharge offer, on the same panel
        assertEquals(20, panel.getPayCount());
    }
}
