package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.lanmelor.AppGlobals;
import com.lanmelor.AppUtils2;
import com.lanmelor.DownloadRepository;
import com.lanmelor.NetworkTask;
import com.lanmelor.NovelUtility;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.StoryDownloadTask;

import ad.ad.download.core.model.ad.state.DownloadState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wzserver.NovelApi;
import wzserver.WzServer;

/** A download broadcast for a book records it as the pending download task; a second book waits. */
@RunWith(RobolectricTestRunner.class)
// A Robolectric sandbox of their own (the extra instrumented package sets them apart): the novel
// API's host is read once, when NetworkTask loads, so it loads here with the debug setting that
// points it at the server stand-in.
@Config(instrumentedPackages = "wzserver")
public class NovelCoreDownloadStoryReceiverTest {

    /** The reader's novel API host setting (debug builds), pointed at the server stand-in. */
    @Before
    public void pointNovelApiAtServer() throws Exception {
        // an earlier test's catalog load answers on that test's main looper, so it may never end
        java.lang.reflect.Field loading = DownloadRepository.class.getDeclaredField("loadingPages");
        loading.setAccessible(true);
        ((java.util.Set<?>) loading.get(null)).clear();
        AppUtils2.lastClickTime = 0; // an earlier test's tap on the list (double-tap guard)
        com.lanmelor.AdUtils.lastClickTime = 0; // and on its select-all (the clock starts again each test)
        // an earlier test's download pass may run its pending download after that test ended
        DownloadRepository.pendingAction = null;
        DownloadState.currentGid = null;
    }

    /** The lists a test opened; closed after it, so they hear no later test's events. */
    private final List<ActivityController<NovelDownloadListActivity>> lists = new ArrayList<>();

    private NovelDownloadListActivity open(Intent intent) {
        ActivityController<NovelDownloadListActivity> list = Robolectric.buildActivity(NovelDownloadListActivity.class, intent).setup().visible();
        lists.add(list);
        return list.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<NovelDownloadListActivity> list : lists) {
            list.destroy();
        }
        DownloadState.currentGid = null;
        DownloadState.pendingTask = null;
    }

    private static void send(String gid) {
        Application app = RuntimeEnvironment.getApplication();
        // the book's download intent as the shelf builds it (NovelBookShelfManager)
        Intent intent = new Intent("com.baidu.searchbox.action.DOWNLOADSTORY");
        intent.setPackage(app.getPackageName());
        intent.putExtra("gid", gid);
        intent.putExtra("filename", "book.txt");
        intent.putExtra("free", "1");
        intent.putExtra("saveContent", "2");
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadRequestBecomesThePendingTask() {
        send("4242");

        assertTrue(DownloadState.pendingTask instanceof StoryDownloadTask);
        StoryDownloadTask task = (StoryDownloadTask) DownloadState.pendingTask;
        assertEquals("4242", task.info.gid);
        assertEquals("book.txt", task.info.fileName);
        assertEquals(2, task.offset);
    }

    /** The download broadcast opens the book's download list. */
    @Test
    public void downloadRequestOpensTheDownloadList() {
        AppGlobals.application = RuntimeEnvironment.getApplication(); // as App.onCreate sets it
        send("4242");

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NovelDownloadListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4242", next.getStringExtra(NovelDownloadListActivity.bookIdExtraKey));
    }

    /**
     * The list the download broadcast opens shows the book's chapters, none chosen (the button
     * says so); choosing all counts them and offers the free download.
     */
    @Test
    public void downloadListShowsTheBooksChapters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        WzServer.start(WzServer.PORT);
        try {
            send("4242"); // the stand-in's seed book: three free chapters

            Intent next = shadowOf(app).getNextStartedActivity();
            NovelDownloadListActivity list = open(next);
            String none = list.getString(com.example.novelaarmerge.R.string.novel_download_list_vip_btn_no_chapters);
            // the book's group and the footer; the button leaves "loading" once the list is counted
            SdkTestStart.waitFor(() -> list.adapter.getItemCount() == 2 && none.contentEquals(list.submitButton.getText()));
            assertEquals(2, list.adapter.getItemCount());
            assertTrue(list.selectedChapterText.getText().toString().endsWith(" 0"));
            assertEquals(none, list.submitButton.getText().toString());

            list.selectAllLayout.performClick();
            String free = list.getString(com.example.novelaarmerge.R.string.novel_download_list_vip_btn_free_download);
            SdkTestStart.waitFor(() -> free.contentEquals(list.submitButton.getText()));

            assertEquals(free, list.submitButton.getText().toString());
            assertEquals(3, list.adapter.getSelectedBooks().size());
            assertTrue(list.selectedChapterText.getText().toString().endsWith(" 3"));
        } finally {
            WzServer.stop();
            DownloadRepository.pages.clear();
            DownloadRepository.setBooks(new ArrayList<>());
        }
    }

    /**
     * The list's toolbar holds its back item, the toolbar's CommentRedTipLayout; a tap on its
     * icon reaches the page through the layout's listener (item 1 folds the toolbar away).
     */
    @Test
    public void toolbarItemTakesTheTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        WzServer.start(WzServer.PORT);
        try {
            send("4242");
            NovelDownloadListActivity list = open(shadowOf(app).getNextStartedActivity());
            assertTrue(list.toolbar.isShown());
            assertTrue(list.toolbar.getChildAt(0).findViewById(com.example.novelaarmerge.R.id.redtip_icon).performClick());
            assertFalse(list.toolbar.isShown());
        } finally {
            WzServer.stop();
            DownloadRepository.pages.clear();
            DownloadRepository.setBooks(new ArrayList<>());
        }
    }

    /**
     * The broadcast's story download waits for the list's download pass: with all chapters
     * chosen, tapping the free download stores the book's download record and its chapter; once
     * the download ends, another book's download is taken.
     */
    @Test
    public void downloadTapStoresTheBooksDownloadRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        List<NovelApi.Chapter> chapters = new ArrayList<>();
        chapters.add(new NovelApi.Chapter("4545001", "Chapter 1", 1024, 0, "Chapter 1 text"));
        NovelApi.addBook(4545L, true, chapters);
        WzServer.start(WzServer.PORT);
        try {
            send("4545");
            NovelDownloadListActivity list = open(shadowOf(app).getNextStartedActivity());
            SdkTestStart.waitFor(() -> list.adapter.getItemCount() == 2);
            assertNull(SearchBoxDownloadDao.getBookProgress(4545L));

            list.selectAllLayout.performClick(); // the chapters to download: all
            String free = list.getString(com.example.novelaarmerge.R.string.novel_download_list_vip_btn_free_download);
            SdkTestStart.waitFor(() -> free.contentEquals(list.submitButton.getText()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the list's double-tap guard
            list.submitButton.performClick();
            SdkTestStart.waitFor(() -> DownloadRepository.pendingAction == null && SearchBoxDownloadDao.getBookProgress(4545L) != null);

            assertNotNull(SearchBoxDownloadDao.getBookProgress(4545L));
            // the chapter's text from the novel API, in the book's chapter cache
            File stored = new File(NovelUtility.getChapterCachePath("4545"), "4545001");
            SdkTestStart.waitFor(stored::exists);
            assertEquals("Chapter 1 text", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
            SdkTestStart.waitFor(() -> DownloadState.currentGid == null);
            assertNull(DownloadState.currentGid);

            send("4242");
            assertEquals("4242", ((StoryDownloadTask) DownloadState.pendingTask).info.gid);
        } finally {
            WzServer.stop();
            NovelApi.reset();
            DownloadRepository.pages.clear();
            DownloadRepository.setBooks(new ArrayList<>());
        }
    }

    /** The list shows the book's chapter group; tapping the group opens its chapter rows. */
    @Test
    public void tappingTheGroupShowsItsChapters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        WzServer.start(WzServer.PORT);
        try {
            send("4242");
            NovelDownloadListActivity list = open(shadowOf(app).getNextStartedActivity());
            RecyclerView rows = list.recyclerView;
            SdkTestStart.waitFor(() -> rows.getChildCount() > 0);
            TextView group = rows.getChildAt(0).findViewById(com.example.novelaarmerge.R.id.title_content);
            assertTrue(group.getText().toString().endsWith(" 1-3"));

            rows.getChildAt(0).findViewById(com.example.novelaarmerge.R.id.novel_download_interval_cell_container).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

            TextView third = rows.getChildAt(3).findViewById(com.example.novelaarmerge.R.id.title_content);
            assertTrue(third.getText().toString().endsWith(" 3"));
        } finally {
            WzServer.stop();
            DownloadRepository.pages.clear();
            DownloadRepository.setBooks(new ArrayList<>());
        }
    }

    /** A paid book the reader can't afford asks for a charge; tapping it readies the charge panel over the list. */
    @Test
    public void paidBookAsksForACharge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        List<NovelApi.Chapter> chapters = new ArrayList<>();
        chapters.add(new NovelApi.Chapter("4343001", "Chapter 1", 1024, 10));
        NovelApi.addBook(4343L, false, chapters);
        WzServer.start(WzServer.PORT);
        try {
            // the book's chapters already held (one price check, no race with a check of none)
            DownloadRepository.loadPage("4343");
            SdkTestStart.waitFor(() -> DownloadRepository.pages.containsKey("4343"));
            send("4343");
            NovelDownloadListActivity list = open(shadowOf(app).getNextStartedActivity());
            String none = list.getString(com.example.novelaarmerge.R.string.novel_download_list_vip_btn_no_chapters);
            // the button leaves "loading" once the list is counted, before the user chooses
            SdkTestStart.waitFor(() -> list.adapter.getItemCount() == 2 && none.contentEquals(list.submitButton.getText()));
            list.selectAllLayout.performClick();
            String charge = list.getString(com.example.novelaarmerge.R.string.novel_download_list_vip_btn_charge_pay_download);
            SdkTestStart.waitFor(() -> charge.contentEquals(list.submitButton.getText()));
            assertEquals(charge, list.submitButton.getText().toString());

            // past the list's double-tap guard (AppUtils2.isFastClick reads the wall clock)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(600);
            list.submitButton.performClick();

            assertTrue(list.pendingChargeFlag);
            assertEquals(list.rootView, NovelDownloadListActivity.getPayDialog(list).parentView);
        } finally {
            WzServer.stop();
            NovelApi.reset();
            DownloadRepository.pages.clear();
            DownloadRepository.setBooks(new ArrayList<>());
        }
    }

    /**
     * A book already in the shelf (no pending story download) still gets its list: the chapters
     * load and no network error covers them.
     */
    @Test
    public void inShelfBooksListShowsItsChapters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        WzServer.start(WzServer.PORT);
        try {
            Intent intent = new Intent("com.baidu.searchbox.action.DOWNLOADSTORY");
            intent.setPackage(app.getPackageName());
            intent.putExtra("gid", "4242");
            intent.putExtra("isInShelf", 1);
            app.sendBroadcast(intent);
            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(app).getNextStartedActivity();
            NovelDownloadListActivity list = open(next);
            SdkTestStart.waitFor(() -> list.adapter.getItemCount() == 2);

            assertEquals(2, list.adapter.getItemCount()); // the book's one group and the footer
            assertFalse(list.findViewById(com.example.novelaarmerge.R.id.novel_download_network_error_view).isShown());
        } finally {
            WzServer.stop();
            DownloadRepository.pages.clear();
            DownloadRepository.setBooks(new ArrayList<>());
        }
    }

    /** With no chapter chosen, the list's button says so (and takes its disabled look). */
    @Test
    public void noChosenChapterDisablesTheButton() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelDownloadListActivity.class);
        intent.putExtra(NovelDownloadListActivity.bookIdExtraKey, "4243");
        NovelDownloadListActivity list = open(intent);

        list.updateSubmitButton(new ArrayList<>(), null);

        assertEquals(list.getString(com.example.novelaarmerge.R.string.novel_download_list_vip_btn_no_chapters),
                list.submitButton.getText().toString());
    }

    /** A second book's download while one downloads is refused, with the toast that says so. */
    @Test
    public void anotherBookWhileOneDownloadsIsRefused() {
        DownloadState.currentGid = "1111";

        send("4242");

        assertNull(DownloadState.pendingTask);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.example.novelaarmerge.R.string.novel_downloading_toast_string),
                ShadowToast.getTextOfLatestToast());
    }
}
