package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.baidu.searchbox.discovery.novel.SchemeTransferActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivityTest;
import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.ad.parcel.AdParcel;
import app.reader.presenter.ReaderPresenter;
import app.novel.bookshelf.NovelBookShelfManager;
import wzserver.NovelApi;
import wzserver.WzServer;

/** Leaving the full reader offers a book not on the shelf; the read time after the offer is synced. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wzserver")
public class ReaderExitTest {

    @Before
    public void startServer() throws Exception {
        BookShelfManager.instance = null;
        BookShelfManager.requestInFlight = false;
        BookDatabase2.instance = null; // this test's own shelf (another test may have put 4242 on one)
        WzServer.start(WzServer.PORT);
    }

    @After
    public void stopServer() {
        BookShelfManager.getInstance().setReaderEnabled(false);
        WzServer.stop();
        NovelApi.reset();
    }

    /** The back key runs the reader's exit: the host offers the book (add_to_shelf_dlg), whose add puts it on the shelf and closes the reader. */
    @Test
    public void leavingABookOffTheShelfOffersItAndAddingPutsItThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Seed");
        NovelBookShelfManager shelf = NovelBookShelfManager.getInstance(app);
        assertFalse(shelf.isOnShelf(4242L));

        reader.onBackPressed();

        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(NovelFloatGuideActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("add_to_shelf_dlg", offer.getStringExtra("guide_type"));
        assertEquals("4242", ((BookInfo) offer.getSerializableExtra("bookinfo")).bookId);
        assertFalse(reader.isFinishing()); // the host took the exit over
        addToShelf(offer);
        SdkTestStart.waitFor(() -> shelf.isOnShelf(4242L) && reader.isFinishing());

        assertTrue(shelf.isOnShelf(4242L));
        assertTrue(reader.isFinishing());
    }

    /**
     * After the offer, the reading of the book counts: the reader's start asks the reading
     * activity (bookfree); read past its first task (10 minutes), the time is synced, and the
     * novel API answers the week's read time from it.
     */
    @Test
    public void afterTheOfferReadingPastTheActivitysTaskIsSyncedAndAnswered() throws Exception {
        ChangeChapterMenuViewTest.openBook("4242", "Seed").onBackPressed();
        addToShelf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SdkTestStart.waitFor(() -> NovelCoreReaderManagerCallbackImpl.readerEnabled);

        Application app = RuntimeEnvironment.getApplication();
        BookInfo book = new BookInfo();
        book.bookId = "4242";
        book.novelName = "Seed";
        ReaderManager.getInstance(app).openBookInFbReader(app, book, false);
        ActivityController<FBReader> reader = Robolectric.buildActivity(FBReader.class,
                shadowOf(app).getNextStartedActivity()).setup();
        SdkTestStart.waitFor(() -> NovelNewActManager.getInstance().nextTask != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(610));
        reader.pause();
        BookShelfManager manager = BookShelfManager.getInstance();
        SdkTestStart.waitFor(() -> manager.getReadFlowConfig() != null);

        assertEquals(610, manager.getReadFlowConfig().code);
    }

    /**
     * A cloud position the novel API holds for the book (the seed's: Chapter 3) other than
     * the chapter it opens at is offered as the book opens (handleAdStatus, the cloud progress
     * jump); accepted, the reader moves there.
     */
    @Test
    public void aCloudPositionIsOfferedAsTheBookOpensAndAcceptedOpensThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("server.cloudProgress", "held");
        try {
            NovelApi.reset();
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Seed");
            Intent[] offer = new Intent[1];
            SdkTestStart.waitFor(() -> (offer[0] = shadowOf(app).getNextStartedActivity()) != null);

            assertEquals("cloud_progress_jump_dlg", offer[0].getStringExtra("guide_type"));
            assertEquals("4242003", ((AdParcel) offer[0].getParcelableExtra("extra")).name);
            Robolectric.buildActivity(NovelFloatGuideActivity.class, offer[0]).setup();
            NovelFloatGuideActivityTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue");
            SdkTestStart.waitFor(() -> "4242003".equals(FBReader.getPresenter(reader).getCurrentPageId()));
            assertEquals("4242003", FBReader.getPresenter(reader).getCurrentPageId());
        } finally {
            System.clearProperty("server.cloudProgress");
            NovelApi.reset();
        }
    }

    /**
     * The reader hands the host the chapter it leaves (saveReadProgress); a book left at
     * Chapter 3 and put on the shelf opens at Chapter 3 again by its link.
     */
    @Test
    public void aBookLeftAtChapterThreeReopensThereByItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FBReader reader = openByLink();
        ReaderPresenter presenter = FBReader.getPresenter(reader);
        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();
        reader.menuHost.changeChapterMenu.chapterList.performItemClick(null, 2, 2L);
        SdkTestStart.waitFor(() -> "4242003".equals(presenter.getCurrentPageId()));
        reader.onBackPressed();
        addToShelf(shadowOf(app).getNextStartedActivity());
        SdkTestStart.waitFor(() -> NovelBookShelfManager.getInstance(app).isOnShelf(4242L) && reader.isFinishing());
        opened.pause().stop().destroy(); // the system destroys the finished reader, which hands on its chapter
        Thread.sleep(500); // the shelf store writes on its own thread

        assertEquals(2, FBReader.getPresenter(openByLink()).bookController.pageState.pageIndex);
    }

    /** The reader openByLink opened last (a test destroys it as the system does a finished one). */
    public static ActivityController<FBReader> opened;

    /** Opens Seed (4242) by its link, as a tapped link does, in the full reader, once its catalog is in. */
    public static FBReader openByLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName(); // the main process's name, as on a device
        Robolectric.buildActivity(SchemeTransferActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("baiduboxsdk://novel/openReader?param=%7B%22gid%22%3A%224242%22%2C%22bookname%22%3A%22Seed%22%7D"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        opened = Robolectric.buildActivity(FBReader.class, shadowOf(app).getNextStartedActivity()).setup();
        FBReader reader = opened.get();
        SdkTestStart.waitFor(() -> ReaderUtility.getPageManager() != null
                && ReaderUtility.getPageManager().bookDirectory != null);
        return reader;
    }

    /** Taps the offer's add control. */
    private static void addToShelf(Intent offer) {
        NovelFloatGuideActivity guide = Robolectric.buildActivity(NovelFloatGuideActivity.class, offer).setup().get();
        NovelFloatGuideActivityTest.tap(guide.getWindow().getDecorView(), "Add to shelf");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the guide's dismissal comes 100 ms later
    }
}
