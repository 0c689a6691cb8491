package app.ad.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lanmelor.AppGlobals;
import com.lanmelor.AppState;
import com.lanmelor.CatalogRepository;
import com.lanmelor.NovelUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Opening a book hands it to the reader callback, which starts the reader screen with the book. */
@RunWith(RobolectricTestRunner.class)
public class ReaderManagerTest {

    @Test
    public void openingABookStartsTheReader() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        BookInfo book = new BookInfo();
        book.bookId = "4242";
        book.novelName = "A book";
        NovelUtility.initReaderManager();

        ReaderManager.getInstance(app).openBookInFbReader(app, book, false);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("org.geometerplus.android.fbreader.FBReader", started.getComponent().getClassName());
        assertEquals("4242", ((BookInfo) started.getSerializableExtra("book_info")).bookId);
    }

    /** Opening the lite reader on another book than the one the reader shows asks the reader to finish. */
    @Test
    public void openingAnotherBookFinishesTheShownOne() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        CatalogRepository.INSTANCE.currentQuery = null;
        final List<String> configs = new ArrayList<>();
        ReaderManager manager = ReaderManager.getInstance(app);
        manager.readerCore = new AppState() {
            @Override
            public void putConfig(String config, String callbackId) {
                configs.add(config);
            }
        };
        BookInfo shown = new BookInfo();
        shown.bookId = "1";
        BookInfo other = new BookInfo();
        other.bookId = "2";

        manager.openBookInFbReader(app, shown, false);
        manager.openBookInLiteReader(other, false);

        assertEquals(Arrays.asList("finish_bdreader"), configs);
        manager.readerCore = null;
    }
}
