package com.baidu.searchbox.reader.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListAdapter;

import com.baidu.searchbox.story.DataServiceCallbackImpl;
import com.lanmelor.AdConfig4;
import com.lanmelor.AppGlobals;
import com.lanmelor.MenuHostTest;
import com.lanmelor.ModelManager;
import com.lanmelor.NetworkTask;
import com.lanmelor.NovelUtility;
import com.lanmelor.PirateBookLoader;
import com.lanmelor.ReaderUtility;
import com.lanmelor.SdkTestStart;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.reader.presenter.ReaderPresenter;
import wzserver.NovelApi;
import wzserver.WzServer;

/**
 * R4: the reader's catalog panel, opened from the menu's contents item, lists the chapters of the
 * book the reader manager opened (the engine's book open asks the host for its catalog, which the
 * novel API answers, and stores it in the open book's model manager), and a chapter tap moves the
 * reader there.
 */
@RunWith(RobolectricTestRunner.class)
// The server stand-in's package is instrumented as in the other novel API tests (their sandbox).
@Config(instrumentedPackages = "wzserver")
public class ChangeChapterMenuViewTest {

    @Test
    public void theCatalogPanelListsTheOpenBooksChapters() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppGlobals.application = application;
        ReaderManager.appContext = application; // the manager keeps the first test's application: this test's one opens the reader
        assertTrue(NetworkTask.requestUrlPrefix.startsWith("http://127.0.0.1:" + WzServer.PORT));
        NovelUtility.initReaderManager();
        BookInfo info = new BookInfo();
        info.bookId = "4242";
        info.novelName = "Free book";
        FBReader reader;
        WzServer.start(WzServer.PORT);
        try {
            ReaderManager.getInstance(application).openBookInFbReader(application, info, false);
            reader = Robolectric.buildActivity(FBReader.class, shadowOf(application).getNextStartedActivity())
                    .setup().get();
            SdkTestStart.waitFor(() -> ReaderUtility.getPageManager() != null
                    && ReaderUtility.getPageManager().bookDirectory != null);
        } finally {
            WzServer.stop();
        }
        ReaderPresenter presenter = FBReader.getPresenter(reader);

        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();

        ChangeChapterMenuView panel = reader.menuHost.changeChapterMenu;
        assertNotNull(panel);
        ListAdapter rows = panel.chapterList.getAdapter();
        assertEquals(3, rows.getCount());
        assertEquals("Chapter 1", rows.getItem(0));
        assertEquals("Chapter 3", rows.getItem(2));

        // A chapter tap closes the menu and moves the reader to that chapter.
        panel.chapterList.performItemClick(null, 1, 1L);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(1, presenter.bookController.pageState.pageIndex);
        assertEquals(1, presenter.currentBook.getChapterIndex());
    }
}
