package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.searchbox.reader.view.MainMenuView;
import com.baidu.ubc.UBCManager;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.preferences.PreferenceActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.novel.bookshelf.NovelBookShelfManager;
import app.reader.menu.settings.ReadSettingsMenuView;
import readerhost.api.lib.common.option.PageAnimation;

/**
 * The reader opens its menu, its settings panel opens over the hidden menu, the auto page turn
 * panel opens, and the more panel shows the barrage setting and its bookmark button adds a bookmark.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuHostTest {

    @Test
    public void menusOpenAndTheBookmarkButtonAddsABookmark() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        MenuHost host = reader.menuHost;

        reader.showMenu();
        host.switchMenu(2);
        host.switchMenu(8);
        host.switchMenu(9);
        host.readerMarkMoreMenu.bookmarkButton.performClick();

        assertTrue(host.activeMenu instanceof MainMenuView);
        assertEquals(View.GONE, host.activeMenu.getVisibility());
        assertTrue(((ReadSettingsMenuView) host.readSettingsMenu).getChildCount() > 0);
        assertNotNull(host.autoScrollMenu);
        assertEquals("已加书签", host.readerMarkMoreMenu.bookmarkButton.getText().toString());
        assertEquals("已开弹幕", host.readerMarkMoreMenu.barrageButton.getText().toString());
    }

    /**
     * A tap in the middle of the page opens the reader's menu (the page widget hands it to the
     * page view's tap zones, whose "menu" action the reader runs); the menu's settings item opens
     * its panel, a second tap on the page closes it, and the panel opens again from the menu.
     */
    @Test
    public void aTapOnThePageOpensTheMenuAndItsSettingsItemItsPanel() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        MenuHost host = reader.menuHost;

        tapMiddle(reader.widget);
        boolean menuShown = host.activeMenu != null && host.activeMenu.getVisibility() == View.VISIBLE;
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_setting).performClick();
        boolean panelShown = host.readSettingsMenu.getVisibility() == View.VISIBLE;
        tapMiddle(reader.widget);
        boolean panelClosed = host.readSettingsMenu.getVisibility() == View.GONE;
        tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_setting).performClick();

        assertTrue(menuShown);
        assertTrue(panelShown);
        assertTrue(panelClosed);
        assertEquals(View.GONE, host.activeMenu.getVisibility());
        assertEquals(View.VISIBLE, host.readSettingsMenu.getVisibility());
    }

    /** A finger down and up in the middle of the view. */
    public static void tapMiddle(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * While the page turns itself, a tap opens the reader's menu and a second tap closes it
     * (the page widget hands the reader's menu host on).
     */
    @Test
    public void autoPageTurnTapsOpenAndCloseTheMenu() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        // What PluginUtils.start sets once the engine's page view turns pages (the stand-in has none).
        PluginUtils.running = true;

        PluginUtils.onTouch(10, 10, 12, 12);
        boolean shownByFirstTap = reader.menuHost.activeMenu.getVisibility() == View.VISIBLE;
        PluginUtils.onTouch(10, 10, 12, 12);
        PluginUtils.reset();

        assertTrue(shownByFirstTap);
        assertEquals(View.GONE, reader.menuHost.activeMenu.getVisibility());
    }

    /**
     * A bookmark on the book the reader opened puts that book on the shelf (the bookmark event
     * reads the open book the reader's open stored).
     */
    @Test
    public void aBookmarkPutsTheOpenBookOnTheShelf() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        ActivityTracker2.instance = null;
        ActivityTracker2.getInstance(); // the app's activity tracker, which the toast goes to
        NovelUtility.initReaderManager();
        BookInfo book = new BookInfo();
        book.bookId = "4545";
        book.novelName = "Marked book";
        ReaderManager.getInstance(app).openBookInFbReader(app, book, false);
        FBReader reader = Robolectric.buildActivity(FBReader.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        assertEquals("4545", FBReader.getPresenter(reader).currentBook.getNovelId()); // the engine opened the intent's book

        reader.showMenu();
        reader.menuHost.switchMenu(9);
        ReaderUtility.lastThrottleTime = 0L;
        reader.menuHost.readerMarkMoreMenu.bookmarkButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals("已成功添加书签，并加入书架", ShadowToast.getTextOfLatestToast());
        NovelBookShelfManager shelf = NovelBookShelfManager.getInstance(app);
        long end = System.currentTimeMillis() + 5000;
        while (!shelf.isOnShelf(4545L) && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        assertTrue(shelf.isOnShelf(4545L));
        book.cid = "4545001"; // the removal's record
        book.extraJson = "{}";
        shelf.removeFromShelf(book);
        CatalogRepository.instance.currentQuery = null;
    }

    /**
     * With danmu online the more panel (a page tap, then the menu's more item) shows the
     * barrage switch; a tap turns danmu off and closes the panel.
     */
    @Test
    public void theBarrageSwitchTurnsDanmuOffAndClosesThePanel() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        app.getSharedPreferences("NOVEL_SP_HUDONG", 0).edit().putBoolean("KEY_DANMU_ONLINE", true)
                .putBoolean("KEY_DANMU_IS_USER_OPEN", true).commit();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView barrage = reader.menuHost.readerMarkMoreMenu.barrageButton;
        assertEquals(View.VISIBLE, barrage.getVisibility());
        assertTrue(barrage.isAttachedToWindow());

        ReaderUtility.lastThrottleTime = 0L;
        barrage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(app.getSharedPreferences("NOVEL_SP_HUDONG", 0).getBoolean("KEY_DANMU_IS_USER_OPEN", true));
        assertFalse(barrage.isAttachedToWindow());
        app.getSharedPreferences("NOVEL_SP_HUDONG", 0).edit().clear().commit();
    }

    /**
     * The settings panel's auto page turn button runs the auto page turn's start, which reports
     * "autostart" to the statistics service.
     */
    @Test
    public void theAutoPageTurnButtonStartsTheAutoPageTurn() throws Exception {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        reader.showMenu();
        reader.menuHost.switchMenu(2);

        ((ReadSettingsMenuView) reader.menuHost.readSettingsMenu).autoScrollButtonBg.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        UBCManager ubc = (UBCManager) app.common.ui.helper.ActivityTracker.getService(UBCManager.SERVICE_REFERENCE);
        JSONObject last = new JSONObject(ubc.events.get(ubc.events.size() - 1)[1]);
        assertEquals("autostart", last.getString("source"));
    }

    /**
     * The settings panel (opened from a tap on the page, then the menu's settings item): its
     * theme swatch, A+ button and loose line space option change the reader's colour profile,
     * text style and line spacing (handlers registered by ReaderSetupTask).
     */
    @Test
    public void settingsClicksChangeTheReaderSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_setting).performClick();
        ReadSettingsMenuView settings = (ReadSettingsMenuView) reader.menuHost.readSettingsMenu;
        int style = StyleManager.getInstance().getStyleIndex();

        settings.greenColorItem.performClick();
        settings.textSizeMenuView.largerButton.performClick();
        settings.rowSpacingOptionC.performClick();

        assertEquals("eye_friendly", FBReader.getPresenter(reader).currentProfileName());
        assertEquals(style + 1, StyleManager.getInstance().getStyleIndex());
        assertEquals(180, StyleManager.getInstance().getCurrentStyle().rowSpacingStyle.getValue());
        assertEquals("checked", settings.rowSpacingOptionC.getTag());
    }

    /**
     * When the screen turns to landscape, the reader's menu host sets the page turn direction
     * for landscape (the orientation setting starts as portrait).
     */
    @Test
    public void turningTheScreenToLandscapeSetsTheLandscapeTurnDirection() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        ReaderManager manager = ReaderManager.getInstance(app);
        manager.setTurnDirection(2);

        try {
            FBReader.getPresenter(reader).onOrientationChanged(false);

            assertEquals(1, manager.turnDirection);
        } finally {
            manager.setTurnDirection(0); // the manager outlives the test: later taps would meet landscape
        }
    }

    /**
     * The main menu's day/night item turns the open reader to night mode, which the reader
     * manager then reports, and a second tap turns it back to day.
     */
    @Test
    public void theDayNightItemTurnsTheReaderToNightMode() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        reader.showMenu();

        new MenuItemClickListener(reader.menuHost).onItemClick(2);

        assertEquals("defaultDark", FBReader.getPresenter(reader).currentProfileName());
        assertTrue(ReaderManager.getInstance(app).isNightModeOn());

        new MenuItemClickListener(reader.menuHost).onItemClick(2);

        assertFalse(ReaderManager.getInstance(app).isNightModeOn());
        FBReader.getPresenter(reader).setColorProfile("simple"); // the profile is stored: later tests start in day mode
    }

    /**
     * The main menu's listen item switches the reader's voice manager back to normal reading
     * and runs to its end (the reader type it names is there).
     */
    @Test
    public void theListenItemRunsToItsEnd() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        reader.showMenu();

        new MenuItemClickListener(reader.menuHost).onItemClick(8);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(reader.menuHost.lastSyncTime > 0);
    }

    /**
     * The settings panel's "more settings" opens the reader's preference page, whose slide
     * mode reaches the open reader's page animation and reads back through the reader manager
     * (the reader registers itself with ReaderManager; its scroll state is its animation).
     */
    @Test
    public void thePreferencePagesPageTurnModeReachesTheReader() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        ReaderManager manager = ReaderManager.getInstance(app);
        tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_setting).performClick();
        reader.findViewById(com.example.novelaarmerge.R.id.more_setting_btn_bg).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        PreferenceActivity page = Robolectric.buildActivity(PreferenceActivity.class, started).setup().get();

        try {
            page.modes.getChildAt(1).performClick();

            assertEquals(1, manager.getScrollMode());
            assertEquals(PageAnimation.shift, FBReader.getPresenter(reader).cacheStore.pageAnimationOption.getValue());
        } finally {
            manager.setScrollMode(2); // the animation is stored: later tests start with the default curl
        }
    }

    /**
     * A drag on the settings panel's brightness bar runs through the reader's brightness
     * listener and sets the window's brightness.
     */
    @Test
    public void theBrightnessBarSetsTheWindowBrightness() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        reader.showMenu();
        reader.menuHost.switchMenu(2);
        SeekBar bar = ((ReadSettingsMenuView) reader.menuHost.readSettingsMenu).brightMenuView.seekBar;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();

        drag.onStartTrackingTouch(bar);
        drag.onProgressChanged(bar, 40, true);
        drag.onStopTrackingTouch(bar);

        assertEquals(0.4f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
