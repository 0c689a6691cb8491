package app.novel.bookshelf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanmelor.AppGlobals;
import com.lanmelor.BookDatabase2;
import com.lanmelor.OnlineBookInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovelBookShelfManagerTest {

    @Test
    public void aBookAddedToTheShelfDatabaseIsOnTheShelf() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        BookDatabase2 db = BookDatabase2.getInstance();
        OnlineBookInfo book = new OnlineBookInfo();
        book.gid = 4242L;
        book.bookName = "Shelf book";
        BookDatabase2.insertNovel(db, db.dbHelper.getWritableDatabase(), book, true);

        NovelBookShelfManager manager = NovelBookShelfManager.getInstance(app);
        assertTrue(manager.isOnShelf(4242L));
        assertFalse(manager.isOnShelf(4343L));
    }
}
