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
 * book the reader opened (from the catalog the novel API answers, held in the open book's model
 * manager), and a chapter tap moves the reader there.
 */
@RunWith(RobolectricTestRunner.class)
// The server stand-in's package is instrumented as in the other novel API tests (their sandbox).
@Config(instrumentedPackages = "wzserver")
public class ChangeChapterMenuViewTest {

    @Test
    public void theCatalogPanelListsTheOpenBooksChapters() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppGlobals.application = application;
        assertTrue(NetworkTask.requestUrlPrefix.startsWith("http://127.0.0.1:" + WzServer.PORT));
        NovelUtility.initReaderManager();
        BookInfo info = new BookInfo();
        info.bookId = "7101";
        info.novelName = "Catalog book";
        ReaderManager.getInstance(application).openBookInFbReader(application, info, false);
        FBReader reader = Robolectric.buildActivity(FBReader.class, shadowOf(application).getNextStartedActivity())
                .setup().get();
        // The engine's open (none in its stand-in) hands the presenter the book.
        Book book = new Book() {
            public String getNovelId() { return "7101"; }
            public String getDisplayName() { return "Catalog book"; }
            public app.reader.book.model.state.ReadType getReadType() { return ModelManager.readTypeFromCode(0); }
        };
        ReaderPresenter presenter = FBReader.getPresenter(reader);
        presenter.openBook(book, null, false, false, null);

        List<NovelApi.Chapter> chapters = new ArrayList<>();
        chapters.add(new NovelApi.Chapter("7101001", "Chapter 1", 100, 0));
        chapters.add(new NovelApi.Chapter("7101002", "Chapter 2", 100, 0));
        NovelApi.addBook(7101L, true, chapters);
        AtomicReference<AdConfig4> catalog = new AtomicReference<>();
        WzServer.start(WzServer.PORT);
        try {
            DataServiceCallbackImpl.loadCatalogFromServer(0, 7101L, "", 0, "",
                    new DataServiceCallbackImpl.CatalogCallback() {
                        public void onCatalogReady(AdConfig4 loaded) { catalog.set(loaded); }
                        public void onCatalogError() { }
                    }, false);
            SdkTestStart.waitFor(() -> catalog.get() != null);
        } finally {
            WzServer.stop();
            NovelApi.reset();
        }
        // The engine's catalog hand-off (none in its stand-in) stores it in the book's model manager.
        assertTrue(PirateBookLoader.getInstance().fillChapters(book, ReaderUtility.getPageManager(), catalog.get()));

        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();

        ChangeChapterMenuView panel = reader.menuHost.changeChapterMenu;
        assertNotNull(panel);
        ListAdapter rows = panel.chapterList.getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("Chapter 1", rows.getItem(0));
        assertEquals("Chapter 2", rows.getItem(1));

        // A chapter tap closes the menu and moves the reader to that chapter.
        panel.chapterList.performItemClick(null, 1, 1L);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(1, presenter.bookController.pageState.pageIndex);
        assertEquals(1, book.getChapterIndex());
    }
}
