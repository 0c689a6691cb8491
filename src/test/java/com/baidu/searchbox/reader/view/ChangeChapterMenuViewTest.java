package com.baidu.searchbox.reader.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.lanmelor.AppGlobals;
import com.lanmelor.MenuHostTest;
import com.lanmelor.MenuItem3;
import com.lanmelor.NetworkTask;
import com.lanmelor.NovelUtility;
import com.lanmelor.ReaderUtility;
import com.lanmelor.SdkTestStart;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.reader.presenter.ReaderPresenter;
import wzserver.WzServer;

/**
 * The reader's catalog panel, opened from the menu's contents item, lists the chapters of the
 * book the reader manager opened (the engine's book open asks the host for its catalog, which the
 * novel API answers, and stores it in the open book's model manager), and a chapter tap moves the
 * reader there; its tabs switch between the chapters and the bookmarks, and the contents label turns the order; a bookmark set from the more panel shows on the bookmarks page and its tap moves there; the menu's change source item loads the open chapter's sources.
 */
@RunWith(RobolectricTestRunner.class)
// The server stand-in's package is instrumented as in the other novel API tests (their sandbox).
@Config(instrumentedPackages = "wzserver")
public class ChangeChapterMenuViewTest {

    /** Opens the free seed book (4242) as the reader manager does, once its catalog is stored. */
    static FBReader openFreeBook() throws Exception {
        return openBook("4242", "Free book");
    }

    /** The last opened reader's controller (a test closes the reader through it). */
    public static org.robolectric.android.controller.ActivityController<FBReader> controller;

    /** Opens a stored book as the reader manager does, once its catalog is stored. */
    public static FBReader openBook(String gid, String name) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppGlobals.application = application;
        ReaderManager.appContext = application; // the manager keeps the first test's application: this test's one opens the reader
        assertTrue(NetworkTask.requestUrlPrefix.startsWith("http://127.0.0.1:" + WzServer.PORT));
        NovelUtility.initReaderManager();
        BookInfo info = new BookInfo();
        info.bookId = gid;
        info.novelName = name;
        ReaderManager.getInstance(application).openBookInFbReader(application, info, false);
        controller = Robolectric.buildActivity(FBReader.class, shadowOf(application).getNextStartedActivity());
        FBReader reader = controller.setup().get();
        SdkTestStart.waitFor(() -> ReaderUtility.getPageManager() != null
                && ReaderUtility.getPageManager().bookDirectory != null);
        return reader;
    }

    @Test
    public void theCatalogPanelListsTheOpenBooksChapters() throws Exception {
        FBReader reader;
        WzServer.start(WzServer.PORT);
        try {
            reader = openFreeBook();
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

        // The more panel's bookmark button keeps a bookmark on Chapter 2 (the book's reading record).
        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_more).performClick();
        ReaderUtility.lastThrottleTime = 0L;
        reader.menuHost.readerMarkMoreMenu.bookmarkButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        app.novel.bookshelf.NovelBookShelfManager shelf = app.novel.bookshelf.NovelBookShelfManager.getInstance(reader);
        SdkTestStart.waitFor(() -> shelf.isOnShelf(4242L)); // a bookmark puts the book on the shelf

        // The panel's tabs: the bookmarks label shows the bookmarks page with it; the contents
        // label shows the chapters again in the other order, and a row tap still finds its chapter.
        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();
        List<TextView> labels = panel.tabHost.tabIndicator.getTextViews();
        labels.get(1).performClick();
        assertEquals(1, panel.tabHost.viewPager.getCurrentItem());
        assertTrue(labels.get(1).isSelected());
        assertEquals(1, panel.bookmarkList.getAdapter().getCount());
        assertEquals("Chapter 2", panel.bookmarkList.getAdapter().getItem(0));
        labels.get(0).performClick();
        assertEquals(0, panel.tabHost.viewPager.getCurrentItem());
        assertEquals("Chapter 3", rows.getItem(0));
        assertEquals("Chapter 1", rows.getItem(2));
        panel.chapterList.performItemClick(null, 0, 0L);
        assertEquals(2, presenter.currentBook.getChapterIndex());

        // The bookmark's tap moves the reader back to Chapter 2.
        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();
        panel.bookmarkList.performItemClick(null, 0, 0L);
        assertEquals(1, presenter.currentBook.getChapterIndex());

        // The bookmark outlives the reader: the book reopened lists it again (its bookmark file).
        java.io.File saved = new java.io.File(presenter.saveRequest.path);
        SdkTestStart.waitFor(() -> saved.length() > 0);
        controller.pause().stop().destroy();
        WzServer.start(WzServer.PORT);
        try {
            reader = openFreeBook();
        } finally {
            WzServer.stop();
        }
        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();
        assertEquals("Chapter 2", reader.menuHost.changeChapterMenu.bookmarkList.getAdapter().getItem(0));
        // On Chapter 2 (its tap) the more panel's button shows the page kept, and a tap removes it.
        reader.menuHost.changeChapterMenu.bookmarkList.performItemClick(null, 0, 0L);
        reader.showMenu();
        reader.menuHost.switchMenu(9);
        assertEquals("已加书签", reader.menuHost.readerMarkMoreMenu.bookmarkButton.getText().toString());
        ReaderUtility.lastThrottleTime = 0L;
        reader.menuHost.readerMarkMoreMenu.bookmarkButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals("已成功删除书签", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        BookInfo shelved = new BookInfo();
        shelved.bookId = "4242";
        shelved.novelName = "Free book";
        shelved.cid = "4242001";
        shelved.extraJson = "{}";
        shelf.removeFromShelf(shelved);
    }

    /**
     * The menu's change source item asks the novel API for the sources of the chapter read
     * (changesrc: the stored books holding a chapter of that title), keeps them as the menu's
     * source items and lists them in its source panel.
     */
    @Test
    public void theChangeSourceItemLoadsTheChaptersSources() throws Exception {
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = openFreeBook();

            MenuHostTest.tapMiddle(reader.widget);
            reader.findViewById(com.example.novelaarmerge.R.id.main_menu_change_src).performClick();
            // The sources are kept on the loader's thread, then the panel refreshes on the main thread.
            SdkTestStart.waitFor(() -> reader.menuHost.menuItems != null
                    && reader.menuHost.changeSourceMenu.sourceList.getAdapter().getCount() > 0);

            List<MenuItem3> sources = reader.menuHost.menuItems;
            assertEquals(2, sources.size());
            assertEquals("4242001", sources.get(0).url);
            assertEquals("4343001", sources.get(1).url);
            // The source panel shows over the menu and lists them.
            ChangeSrcMenuView panel = reader.menuHost.changeSourceMenu;
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals(2, panel.sourceList.getAdapter().getCount());
        } finally {
            WzServer.stop();
        }
    }
}
