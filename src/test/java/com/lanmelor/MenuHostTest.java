package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.baidu.searchbox.reader.view.MainMenuView;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ad.model2.ReaderManager;
import app.reader.menu.settings.ReadSettingsMenuView;

/**
 * R4: the reader opens its menu, its settings panel opens over the hidden menu, the auto page turn
 * panel opens, and the more panel shows the barrage setting and its bookmark button adds a bookmark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
     * R4: the settings panel's theme swatch and A+ button, and the host's line spacing, change the
     * reader's colour profile, text style and line spacing (handlers registered by ReaderSetupTask).
     */
    @Test
    public void settingsClicksChangeTheReaderSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        reader.showMenu();
        reader.menuHost.switchMenu(2);
        ReadSettingsMenuView settings = (ReadSettingsMenuView) reader.menuHost.readSettingsMenu;
        int style = StyleManager.getInstance().getStyleIndex();

        settings.greenColorItem.performClick();
        settings.textSizeMenuView.largerButton.performClick();
        ReaderManager.getInstance(app).setLineSpacing(22);

        assertEquals("eye_friendly", FBReader.getPresenter(reader).currentProfileName());
        assertEquals(style + 1, StyleManager.getInstance().getStyleIndex());
        assertEquals(180, StyleManager.getInstance().getCurrentStyle().rowSpacingStyle.getValue());
    }
}
