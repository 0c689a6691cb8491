package com.lanmelor;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.core.model.core.core.LoadFailure;
import app.reader.presenter.ReaderPresenter;

import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wzserver.WzServer;

/**
 * The full reader's error page: a chapter that can't be loaded (the novel API unreachable) shows
 * the engine's error page over the page, and its retry loads the chapter once the API answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wzserver")
public class WidgetClickListenerTest {

    @Test
    public void aChapterThatFailsToLoadShowsTheErrorPageWhoseRetryLoadsIt() throws Exception {
        FBReader reader;
        WzServer.start(WzServer.PORT);
        try {
            reader = ChangeChapterMenuViewTest.openBook("4242", "Free book");
        } finally {
            WzServer.stop();
        }
        ReaderPresenter presenter = FBReader.getPresenter(reader);
        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();
        reader.menuHost.changeChapterMenu.chapterList.performItemClick(null, 1, 1L);
        SdkTestStart.waitFor(() -> retry(reader) != null && retry(reader).isShown());
        View retry = retry(reader);
        assertEquals(View.VISIBLE, retry.getVisibility());

        WzServer.start(WzServer.PORT);
        try {
            retry.performClick();
            SdkTestStart.waitFor(() -> presenter.getBookController().modelManager.getStyleAt(1) == LoadFailure.READY);
            assertEquals(LoadFailure.READY, presenter.getBookController().modelManager.getStyleAt(1));
            assertEquals(false, retry.isShown());
        } finally {
            WzServer.stop();
        }
    }

    private static View retry(FBReader reader) {
        return reader.findViewById(com.example.novelaarmerge.R.id.bdreader_failed_site_retry_button);
    }
}
