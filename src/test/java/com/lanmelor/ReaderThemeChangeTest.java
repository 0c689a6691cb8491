package com.lanmelor;

import static org.junit.Assert.assertEquals;


import app.ad.model2.ReaderManager;

import org.geometerplus.android.fbreader.FBReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReaderThemeChangeTest {

    @Test
    public void themeChangeReachesTheReaderLifecycleListeners() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        final int[] seen = {-1};
        PopupCallback listener = new NoOpCallbackAdapter() {
            @Override
            public void onStateChanged(int state) {
                seen[0] = state;
            }
        };
        ReaderLifecycleDispatcher.getInstance().listeners.add(listener);
        try {
            ReaderUtility.onThemeChanged(RuntimeEnvironment.getApplication(), "defaultDark");
        } finally {
            ReaderLifecycleDispatcher.getInstance().listeners.remove(listener);
        }

        assertEquals(ReaderManager.sInstance.scrollMode, seen[0]);
    }

    /** In the reader's day theme ("simple"), the theme background is the reader's page background. */
    @Test
    public void theDayThemesBackgroundIsTheReadersPageBackground() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        ActivityController<FBReader> reader = Robolectric.buildActivity(FBReader.class).setup();
        try {
            assertEquals(FBReader.getPresenter(reader.get()).getBackgroundColor(), ReaderUtility.getThemeBackgroundColor(reader.get()));
        } finally {
            reader.destroy();
        }
    }
}
