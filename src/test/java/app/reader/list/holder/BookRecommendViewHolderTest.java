package app.reader.list.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.lanmelor.AdTracker;
import com.lanmelor.AppGlobals;
import com.lanmelor.NetworkTask;
import com.lanmelor.NovelUtility;
import com.lanmelor.ReaderUtility;
import com.lanmelor.SdkTestStart;
import com.lanmelor.StatTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.base.core.recommend.feed.data.model.RecommendItem;
import app.reader.list.LiteReaderRcvAdapter;
import reader.model.ChapterComponent;
import reader.model.PageItem;
import wzserver.NovelApi;
import wzserver.WzServer;

/** A recommendation page in the reader shows the next recommended book, and a tap opens its detail page. */
@RunWith(RobolectricTestRunner.class)
// The server stand-in's package is instrumented as in the other novel API tests (their sandbox).
@Config(instrumentedPackages = "wzserver")
public class BookRecommendViewHolderTest {

    /**
     * The novel API's host is read once, when NetworkTask loads, from the reader's debug setting,
     * which App's start points at the server stand-in.
     */
    @Before
    public void pointNovelApiAtServer() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        assertTrue(NetworkTask.requestUrlPrefix.startsWith("http://127.0.0.1:" + WzServer.PORT));
    }

    @Test
    public void recommendPageShowsTheBookAndOpensItsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        RecommendItem book = new RecommendItem();
        book.gid = "4315647";
        book.title = "Recommended book";
        AdTracker.getInstance().statTracker.items.add(book);
        PageItem page = new PageItem();
        page.tag = "100--priated--TOP_BOOK";
        page.state = ChapterComponent.BOOKS_RECOMMEND;
        LiteReaderRcvAdapter adapter = new LiteReaderRcvAdapter();
        adapter.items.add(page);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(holder instanceof BookRecommendViewHolder);
        ViewGroup slot = (ViewGroup) holder.itemView;
        assertEquals(1, slot.getChildCount());
        View recommend = slot.getChildAt(0);
        ReaderUtility.lastThrottleTime = 0L; // a click of an earlier test in this JVM
        assertTrue(recommend.performClick());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DiscoveryNovelDetailActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("key_request_postdata").contains("\"gid\":\"4315647\""));
        assertEquals("Recommended book", started.getStringExtra("key_novel_title"));
    }

    /**
     * A recommendation page met with an empty queue asks the novel API for recommendations
     * (StatTracker's request), and the stand-in's other book comes into the queue under its gid,
     * the id its detail page is opened by.
     */
    @Test
    public void anEmptyRecommendPageLoadsTheServersBooksIntoTheQueue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        StatTracker queue = AdTracker.getInstance().statTracker;
        queue.items.clear();
        PageItem page = new PageItem();
        page.tag = "4242--priated--TOP_BOOK";
        page.state = ChapterComponent.BOOKS_RECOMMEND;
        LiteReaderRcvAdapter adapter = new LiteReaderRcvAdapter();
        adapter.items.add(page);
        WzServer.start(WzServer.PORT);
        try {
            adapter.onBindViewHolder(adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0)), 0);
            SdkTestStart.waitFor(() -> !queue.items.isEmpty());

            RecommendItem loaded = null;
            for (RecommendItem item : new ArrayList<>(queue.items)) {
                if ("4343".equals(item.gid)) {
                    loaded = item;
                }
            }
            assertNotNull(loaded);
            assertEquals("4343", loaded.bookId);
        } finally {
            WzServer.stop();
            NovelApi.reset();
            queue.items.clear();
            queue.itemCache.clear();
        }
    }
}
