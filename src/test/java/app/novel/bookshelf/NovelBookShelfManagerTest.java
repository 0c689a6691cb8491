package app.novel.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanmelor.AppGlobals;
import com.lanmelor.LocalBook;
import com.lanmelor.ShelfCloudSyncTask;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import app.ad.model2.BookInfo;

@RunWith(RobolectricTestRunner.class)
public class NovelBookShelfManagerTest {

    @Test
    public void aBookAddedToTheShelfIsListedUntilItIsRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        final NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        BookInfo book = new BookInfo();
        book.bookId = "4242";
        book.novelName = "Shelf book";
        book.cid = "c1";
        book.extraJson = "{\"author\":\"An author\",\"image\":\"http://127.0.0.1:18080/cover.png\"}";

        assertTrue(manager.addToShelf(book));
        // The shelf store writes on its own task thread.
        assertTrue(within(new Callable<Boolean>() {
            public Boolean call() {
                return manager.isOnShelf(4242L);
            }
        }));
        assertEquals(1, NovelBookShelfManager.getShelfItems().size());
        assertFalse(manager.isOnShelf(4343L));
        // The signed-in shelf sync uploads the stored shelf.
        assertEquals("4242", new ShelfCloudSyncTask("shelf").shelfItems.get(0).id);

        assertTrue(manager.removeFromShelf(book));
        assertTrue(within(new Callable<Boolean>() {
            public Boolean call() {
                return !manager.isOnShelf(4242L);
            }
        }));
        assertEquals(0, NovelBookShelfManager.getShelfItems().size());
    }

    @Test
    public void theShelfSyncSendsEachBooksIdAsItsGid() throws Exception {
        LocalBook book = new LocalBook();
        book.gid = 4242L;
        String data = (String) new ShelfCloudSyncTask(book, "shelf").buildParams().get(0).value;

        assertEquals("4242", new JSONObject(data).getJSONArray("infos").getJSONObject(0).getString("gid"));
    }

    private static boolean within(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
        }
        return true;
    }
}
