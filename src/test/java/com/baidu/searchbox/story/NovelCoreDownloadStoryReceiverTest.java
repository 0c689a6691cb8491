package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanmelor.StoryDownloadTask;

import ad.ad.download.core.model.ad.state.DownloadState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R6: a download broadcast for a book records it as the pending download task; a second book waits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovelCoreDownloadStoryReceiverTest {

    @After
    public void tearDown() {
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

    @Test
    public void anotherBookWhileOneDownloadsIsRefused() {
        DownloadState.currentGid = "1111";

        send("4242");

        assertNull(DownloadState.pendingTask);
    }
}
