package com.baidu.searchbox.discovery.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lanmelor.AppGlobals;
import com.lanmelor.ChapterListErrorHandler;
import com.lanmelor.DownloadHelper2;
import com.lanmelor.HttpResponse4;
import com.lanmelor.NovelRedirectTask;
import com.lanmelor.NovelRedirectTask2;
import com.lanmelor.PreloadChapterCallback;
import com.lanmelor.SignInInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

/** A baiduboxsdk deep link to the reader opens the book in the app's reader. */
@RunWith(RobolectricTestRunner.class)
public class SchemeTransferActivityTest {

    /**
     * A baiduboxsdk deep link (a view intent, which the manifest hands to this screen) opens
     * the book in the app's reader, the reader's callback layer set up on the way.
     */
    @Test
    public void readerDeepLinkOpensTheBookInTheReader() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        // The main process's name, as on a device (Robolectric names none).
        app.getApplicationInfo().processName = app.getPackageName();
        ReaderManager.getInstance(app).readerCallback = null; // as before any book was opened
        // the book was read before, off the shelf (the row a reader leaves, booktype 2)
        com.lanmelor.OnlineBookInfo read = new com.lanmelor.OnlineBookInfo();
        read.id = read.gid = 4245;
        read.bookFree = "1";
        com.lanmelor.BookDatabase2 shelf = com.lanmelor.BookDatabase2.getInstance();
        new com.lanmelor.InsertBookTask(shelf, read).doInTransaction(shelf.dbHelper.getWritableDatabase());
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baiduboxsdk://novel/openReader?param=%7B%22gid%22%3A%224245%22%2C%22bookname%22%3A%22Linked%22%7D"));
        assertEquals(SchemeTransferActivity.class.getName(), link.resolveActivity(app.getPackageManager()).getClassName());

        Robolectric.buildActivity(SchemeTransferActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("org.geometerplus.android.fbreader.FBReader", started.getComponent().getClassName());
        assertEquals("4245", ((BookInfo) started.getSerializableExtra("book_info")).bookId);
    }

    /** The "open" deep link opens the novel home with the link's parameters (tab, fromaction). */
    @Test
    public void openLinkOpensTheNovelHomeWithItsParameters() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baiduboxsdk://novel/open?param=%7B%22tab%22%3A1002%7D"));

        Robolectric.buildActivity(SchemeTransferActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NovelHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"tab\":1002}", started.getStringExtra("param"));
    }

    /** A failed catalog request of a preload link frees the preload for the next link. */
    @Test
    public void failedPreloadCatalogFreesThePreload() {
        DownloadHelper2.isDownloading = true;

        new ChapterListErrorHandler(null, new PreloadChapterCallback("4242001", 0L))
                .onError(new java.io.IOException("refused"));

        assertFalse(DownloadHelper2.isDownloading);
    }

    /** The detail link opens the detail page of the book the server's redirect answer names. */
    @Test
    public void detailLinkRedirectAnswerOpensTheDetailPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        SignInInfo answer = new SignInInfo();
        answer.dataList = new java.util.ArrayList<>();
        answer.dataList.add(new org.json.JSONObject("{\"type\":\"detail\",\"gid\":4242}"));

        Object info = new NovelRedirectTask2(4242L).parseResponse(new HttpResponse4(), answer);
        new NovelRedirectTask(null, "link").onSuccess(info);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DiscoveryNovelDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("data={\"gid\":4242,\"fromaction\":\"link\"}", started.getStringExtra("key_request_postdata"));
    }
}
