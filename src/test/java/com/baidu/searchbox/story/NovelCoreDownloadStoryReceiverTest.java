package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.lanmelor.AppEnvironment;
import com.lanmelor.AppGlobals;
import com.lanmelor.DownloadRepository;
import com.lanmelor.NetworkTask;
import com.lanmelor.SdkTestStart;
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

import java.util.ArrayList;

import wzserver.WzServer;

/** R6: a download broadcast for a book records it as the pending download task; a second book waits. */
@RunWith(RobolectricTestRunner.class)
// A Robolectric sandbox of their own (the extra instrumented package sets them apart): the novel
// API's host is read once, when NetworkTask loads, so it loads here with the debug setting that
// points it at the server stand-in.
@Config(application = Application.class, instrumentedPackages = "wzserver")
public class NovelCoreDownloadStoryReceiverTest {

    /** The reader's novel API host setting (debug builds), pointed at the server stand-in. */
    @Before
    public void pointNovelApiAtServer() {
        AppEnvironment.isDebug = true;
        RuntimeEnvironment.getApplication().getSharedPreferences("NOVEL_SP_READER", 0).edit()
                .putString("key_debug_server_connect_url", "http://127.0.0.1:" + WzServer.PORT).commit();
    }

    @After
    public void tearDown() {
        DownloadState.currentGid = null;
        DownloadState.pendingTask = null;
        AppEnvironment.isDebug = false;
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

    /** R6: the download broadcast opens the book's download list. */
    @Test
    public void downloadRequestOpensTheDownloadList() {
        AppGlobals.application = RuntimeEnvironment.getApplication(); // as App.onCreate sets it
        send("4242");

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NovelDownloadListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4242", next.getStringExtra(NovelDownloadListActivity.bookIdExtraKey));
    }

    /** R6: the list the download broadcast opens shows the book's chapters, all chosen, for a free download. */
    @Test
    public void downloadListShowsTheBooksChapters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        WzServer.start(WzServer.PORT);
        try {
            send("4242"); // the stand-in's seed book: three free chapters

            Intent next = shadowOf(app).getNextStartedActivity();
            NovelDownloadListActivity list = Robolectric.buildActivity(NovelDownloadListActivity.class, next).setup().get();
            String free = list.getString(com.example.novelaarmerge.R.string.novel_download_list_vip_btn_free_download);
            SdkTestStart.waitFor(() -> free.contentEquals(list.submitButton.getText()));

            assertEquals(free, list.submitButton.getText().toString());
            assertEquals(3, list.adapter.getSelectedBooks().size());
        } finally {
            WzServer.stop();
            DownloadRepository.pages.clear();
            DownloadRepository.setBooks(new ArrayList<>());
        }
    }

    @Test
    public void anotherBookWhileOneDownloadsIsRefused() {
        DownloadState.currentGid = "1111";

        send("4242");

        assertNull(DownloadState.pendingTask);
    }
}
