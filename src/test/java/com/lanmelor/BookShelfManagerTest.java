package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.geometerplus.android.fbreader.FBReader;

import java.time.Duration;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;
import wzserver.NovelApi;
import wzserver.WzServer;

/** The reading time the reader reports is kept with the book and synced with the server. */
@RunWith(RobolectricTestRunner.class)
// The server stand-in's package is instrumented as in the other novel API tests (their sandbox).
@Config(instrumentedPackages = "wzserver")
public class BookShelfManagerTest {

    @Before
    public void pointNovelApiAtServer() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        assertTrue(NetworkTask.requestUrlPrefix.startsWith("http://127.0.0.1:" + WzServer.PORT));
        BookShelfManager.instance = null;
        BookShelfManager.requestInFlight = false;
    }

    /** The read time synced comes back as the week's read time, which the manager keeps as its read-flow config. */
    @Test
    public void theSyncedReadTimeComesBackAsTheWeekReadTime() throws Exception {
        WzServer.start(WzServer.PORT);
        try {
            BookShelfManager manager = BookShelfManager.getInstance();
            manager.syncReadTime(90);
            SdkTestStart.waitFor(() -> manager.getReadFlowConfig() != null);

            assertEquals(90, manager.getReadFlowConfig().code);
            assertEquals("1", manager.getReadFlowConfig().status);
        } finally {
            WzServer.stop();
            NovelApi.reset();
        }
    }

    /** The seconds of a reading flow the reader ends are written into the shelf book's record. */
    @Test
    public void anEndedReadingFlowIsWrittenIntoTheBooksRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NovelBookShelfManager shelf = NovelBookShelfManager.getInstance(app);
        BookInfo book = new BookInfo();
        book.bookId = "7701";
        book.novelName = "Book 7701";
        book.cid = "c1";
        book.extraJson = "{\"image\":\"http://127.0.0.1:18080/7701.png\"}";
        assertTrue(shelf.addToShelf(book));
        SdkTestStart.waitFor(() -> shelf.isOnShelf(7701L));
        NovelCoreReaderManagerCallbackImpl callback = new NovelCoreReaderManagerCallbackImpl(app);
        try {
            BookShelfManager.getInstance().setReaderEnabled(true);
            callback.onChapterRead(7701L, false, "reader");
            callback.setBookFlag(90L, false);
            SdkTestStart.waitFor(() -> String.valueOf(BookDatabase2.getInstance().readOnlineBookInfo(7701L).autoBuy)
                    .contains("\"new_duration\":90"));

            assertTrue(BookDatabase2.getInstance().readOnlineBookInfo(7701L).autoBuy.contains("\"new_duration\":90"));
        } finally {
            BookShelfManager.getInstance().setReaderEnabled(false);
            shelf.removeFromShelf(book);
        }
    }

    /** The reader open on a shelf book times its reading: when it leaves, the seconds read go into the book's record. */
    @Test
    public void theOpenBooksReadingTimeGoesIntoItsRecordWhenTheReaderLeaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        NovelBookShelfManager shelf = NovelBookShelfManager.getInstance(app);
        BookInfo book = new BookInfo();
        book.bookId = "7702";
        book.novelName = "Book 7702";
        book.cid = "c1";
        book.extraJson = "{\"image\":\"http://127.0.0.1:18080/7702.png\"}";
        assertTrue(shelf.addToShelf(book));
        SdkTestStart.waitFor(() -> shelf.isOnShelf(7702L));
        // read flows count once the reader's state was reset, as its exit's add-to-shelf does
        BookShelfManager.getInstance().setReaderEnabled(true);
        try {
            ActivityController<FBReader> reader = Robolectric.buildActivity(FBReader.class,
                    new Intent(app, FBReader.class).putExtra("book_info", book)).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
            reader.pause();
            SdkTestStart.waitFor(() -> String.valueOf(BookDatabase2.getInstance().readOnlineBookInfo(7702L).autoBuy)
                    .contains("\"new_duration\":75"));

            assertTrue(BookDatabase2.getInstance().readOnlineBookInfo(7702L).autoBuy.contains("\"new_duration\":75"));
        } finally {
            BookShelfManager.getInstance().setReaderEnabled(false);
            shelf.removeFromShelf(book);
        }
    }

    /** With read flows on, the book's bookfree answer starts the reading activity's countdown to its next read task. */
    @Test
    public void theBookFreeAnswerCountsDownToTheActivitysNextTask() throws Exception {
        WzServer.start(WzServer.PORT);
        BookShelfManager.getInstance().setReaderEnabled(true);
        NovelNewActManager.instance = null;
        try {
            // as the download page asks for the book's free state
            NovelShelfManager.getInstance().fetchBookDetail(4242L, result -> { });
            SdkTestStart.waitFor(() -> NovelNewActManager.getInstance().nextTask != null);

            assertEquals("day10", NovelNewActManager.getInstance().nextTask.taskId);
        } finally {
            BookShelfManager.getInstance().setReaderEnabled(false);
            WzServer.stop();
            NovelApi.reset();
        }
    }
}
