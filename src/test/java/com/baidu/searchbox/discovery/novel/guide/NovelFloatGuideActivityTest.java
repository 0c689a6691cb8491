package com.baidu.searchbox.discovery.novel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;
import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.ActivityTracker2;
import com.lanmelor.AppGlobals;
import com.lanmelor.ActionHandler;
import com.lanmelor.BookShelfManager;
import com.lanmelor.CouponTask;
import com.lanmelor.CouponGuideCallback;
import com.lanmelor.ItemInfo2;
import com.lanmelor.MenuHostTest;
import com.lanmelor.NovelUtility;
import com.lanmelor.ProviderRegistry;
import com.lanmelor.ReadPaymentManager;
import com.lanmelor.ReadFlowData;
import com.lanmelor.SdkTestStart;
import com.lanmelor.TtsMultiRoleDialog;

import org.geometerplus.android.fbreader.FBReader;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.common.ui.helper.ActivityTracker;
import app.message.Message;
import app.novel.share.NewUserBonusView;
import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;
import app.reader.menu.settings.PayPanel;

import wzserver.WzServer;

/** The reader's guide screen as its callers start it: voice roles, coupon reminder, leaving read-aloud for the shelf. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wzserver")
public class NovelFloatGuideActivityTest {

    /** The voice-roles offer is TtsMultiRoleDialog; its video choice tells the reader (4) and plays the roles' reward video. */
    @Test
    public void voiceRolesVideoChoicePlaysTheRewardVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WzServer.start(WzServer.PORT);
        try {
            openReader(app);
            MultiRoleInfo roles = new MultiRoleInfo();
            roles.rewardTitle = "Listen with AI roles for free";
            ProviderRegistry.providers.put(NovelUtility.getLastCid(), roles);
            int[] told = {0};
            new NovelCoreReaderManagerCallbackImpl(app).showTtsMultiRolesGuide(1, (code, value) -> told[0] = code);
            NovelFloatGuideActivity guide = start(app);
            TtsMultiRoleDialog dialog = (TtsMultiRoleDialog) guide.getSupportFragmentManager()
                    .findFragmentByTag("show_tts_multi_roles_dialog");
            assertEquals("Listen with AI roles for free", dialog.titleText.getText().toString());

            dialog.firstButton.performClick();

            assertEquals(4, told[0]);
            assertTrue(guide.isFinishing());
            Intent[] started = new Intent[1];
            SdkTestStart.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(NovelAdJiliVideoActivity.class.getName(), started[0].getComponent().getClassName());
        } finally {
            ProviderRegistry.providers.clear();
            ChangeChapterMenuViewTest.controller.pause().stop().destroy();
            WzServer.stop();
        }
    }

    /** The read-time sync's coupon reminder stores the reading activity's settings on its confirm. */
    @Test
    public void couponReminderConfirmStoresItsSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BookShelfManager.instance = null; // the manager keeps the application it was made with
        BookShelfManager manager = BookShelfManager.getInstance();
        manager.readFlowData = new ReadFlowData();
        manager.readFlowData.acts = new JSONObject().put("novel_coupon_reminder_on", true);
        BookShelfManager.weekendNoonReached = true;
        ItemInfo2 answer = new ItemInfo2();
        answer.status = "1";

        new CouponGuideCallback(manager).onSuccess(answer);
        NovelFloatGuideActivity guide = start(app);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("novel_coupon_reminder_on", false));
        assertTrue(guide.isFinishing());
    }

    /** Leaving read-aloud for the shelf asks first; its go-to-shelf opens the bookshelf tab. */
    @Test
    public void stopReadAloudForTheShelfOpensTheShelf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WzServer.start(WzServer.PORT);
        try {
            openReader(app);
            new NovelCoreReaderManagerCallbackImpl(app).handleNotification("NOTIFY_ILLEGAL_SHOW_STOP_TTS_FOR_GO_BOOK_SHELF_DLG", null);
            NovelFloatGuideActivity guide = start(app);

            tap(guide.getWindow().getDecorView(), "Go to shelf");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

            assertTrue(guide.isFinishing());
            Intent shelf = shadowOf(app).getNextStartedActivity();
            assertEquals(NovelHomeActivity.class.getName(), shelf.getComponent().getClassName());
        } finally {
            ChangeChapterMenuViewTest.controller.pause().stop().destroy();
            WzServer.stop();
        }
    }

    /** The new user's granted day (CouponTask) shows NewUserBonusView with its grant; sign-in starts the login, close ends it. */
    @Test
    public void newUserBonusShowsTheGrantAndItsButtonsAct() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        new CouponTask(false).callback.onSuccess(new JSONObject().put("got_guest_oneday_free", 1)
                .put("success_img_url", "http://127.0.0.1:18080/bonus.png"));
        NovelFloatGuideActivity guide = start(app);
        NewUserBonusView view = (NewUserBonusView) guide.findViewById(R.id.novel_new_user_bonus_image).getParent().getParent();
        assertEquals("1days_adopted_popup", NewUserBonusView.getPopupType(view.rewardData));

        guide.findViewById(R.id.novel_new_user_bonus_guest_btn).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(ReaderLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("novel_guest1dayfree", login.getStringExtra("LOGIN_SOURCE"));
        guide.findViewById(R.id.novel_new_user_bonus_close_btn).performClick();
        assertTrue(guide.isFinishing());
    }

    /**
     * The paid seed book's chapter 2 is on the novel API's book sale (buy_info book_sale_act), so
     * the pay preview's buy-more text opens the sale offer (FloatGuideHandler) with its extra; its
     * confirm buys the whole book the preview prepared; the refused buy refreshes the pay view.
     */
    @Test
    public void saleOfferConfirmBuysThePreparedBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        WzServer.start(WzServer.PORT);
        try {
            ReadPaymentManager.instance = null;
            ReadPaymentManager pay = ReadPaymentManager.getInstance();
            boolean[] refreshed = {false};
            pay.listener = new ActionHandler() {
                @Override
                public void onPayViewRefresh() {
                    refreshed[0] = true;
                }

                @Override
                public void onPayStatusChanged(int payStatus) {
                }

                @Override
                public void onBuyClick(Message msg) {
                }
            };
            ActivityTracker2.instance = null;
            ActivityTracker.install(ActivityTracker2.getInstance());
            FBReader reader = ChangeChapterMenuViewTest.openBook("4343", "Paid");
            MenuHostTest.tapMiddle(reader.widget);
            reader.findViewById(R.id.main_menu_catalog).performClick();
            reader.menuHost.changeChapterMenu.chapterList.performItemClick(null, 1, 1L);
            PayPanel panel = reader.widget.getPayPreviewController();
            SdkTestStart.waitFor(panel::isShowing);
            panel.panelView.findViewById(R.id.tv_pay_preview_buy_more).performClick();
            NovelFloatGuideActivity guide = start(app);
            assertEquals("buy_book_sale_bouns_dlg", guide.getIntent().getStringExtra("guide_type"));
            assertEquals("The whole book for 15 beans", guide.getIntent().getStringExtra("extra"));
            assertEquals(4343L, pay.gid);

            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Buy");

            assertTrue(guide.isFinishing());
            SdkTestStart.waitFor(() -> refreshed[0]);
            assertTrue(refreshed[0]);
        } finally {
            WzServer.stop();
        }
    }

    /** Opens the full reader, tracked as the top activity (the guide's callers start it from there). */
    private static void openReader(Application app) throws Exception {
        AppGlobals.application = app;
        ActivityTracker2.instance = null;
        ActivityTracker.install(ActivityTracker2.getInstance()); // as the SDK's start does
        ChangeChapterMenuViewTest.openBook("4242", "Seed");
    }

    /** Starts the guide screen the app just asked for. */
    static NovelFloatGuideActivity start(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NovelFloatGuideActivity.class.getName(), intent.getComponent().getClassName());
        NovelFloatGuideActivity guide = Robolectric.buildActivity(NovelFloatGuideActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    /** Clicks the view under root whose text is text. */
    public static void tap(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
