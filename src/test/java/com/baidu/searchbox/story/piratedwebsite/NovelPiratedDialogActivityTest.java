package com.baidu.searchbox.story.piratedwebsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.lanmelor.AppGlobals;
import com.lanmelor.SdkTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;

/** Leaving a pirated-site book: the shelf offer, and deleting the book. */
@RunWith(RobolectricTestRunner.class)
public class NovelPiratedDialogActivityTest {

    /**
     * The host's book-load call (as the reader makes it for a pirated-site book that failed to load)
     * opens the offer: declining keeps the book off the shelf; "Add to shelf" the next time puts it
     * there and shows the "added" toast.
     */
    @Test
    public void leavingAPiratedBookOffersTheShelf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager shelf = NovelBookShelfManager.getInstance(app);
        BookInfo book = new BookInfo();
        book.id = 4646L;
        book.bookId = book.gid = "4646";
        book.novelName = "Harbour";
        book.cid = "4646001";
        book.extraJson = "{\"image\":\"http://127.0.0.1:18080/4646.png\"}";
        try {
            AlertDialog offer = leave(app, book);
            assertTrue(offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(offer.isShowing());
            assertFalse(shelf.isOnShelf(4646L));

            offer = leave(app, book);
            assertTrue(offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            SdkTestStart.waitFor(() -> shelf.isOnShelf(4646L));
            assertTrue(shelf.isOnShelf(4646L));
            assertEquals("已成功加入书架", ShadowToast.getTextOfLatestToast());
        } finally {
            shelf.removeFromShelf(book);
        }
    }

    /** The delete dialog (a follow call's, or `start:` with gid and book_name) deletes the book. */
    @Test
    public void theDeleteDialogDeletesTheBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelBookShelfManager shelf = NovelBookShelfManager.getInstance(app);
        BookInfo book = new BookInfo();
        book.bookId = "4747";
        book.novelName = "Lantern";
        book.cid = "4747001";
        book.extraJson = "{\"image\":\"http://127.0.0.1:18080/4747.png\"}";
        try {
            assertTrue(shelf.addToShelf(book));
            SdkTestStart.waitFor(() -> shelf.isOnShelf(4747L));
            assertTrue(shelf.isOnShelf(4747L));
            Intent intent = new Intent(app, NovelPiratedDialogActivity.class)
                    .putExtra("dialog_type", 2).putExtra("gid", 4747L).putExtra("book_name", "Lantern");
            NovelPiratedDialogActivity activity = Robolectric.buildActivity(NovelPiratedDialogActivity.class, intent).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
            assertTrue(activity.isFinishing());
            SdkTestStart.waitFor(() -> !shelf.isOnShelf(4747L));
            assertFalse(shelf.isOnShelf(4747L));
        } finally {
            shelf.removeFromShelf(book);
        }
    }

    /** Leaves the book as the reader does and answers the offer screen it opens. */
    private static AlertDialog leave(Application app, BookInfo book) {
        new NovelCoreReaderManagerCallbackImpl(app).onBookLoadFinished(false, false, "http://127.0.0.1:18080/pirated/4646", book);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NovelPiratedDialogActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(NovelPiratedDialogActivity.class, next).setup();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        return offer;
    }
}
