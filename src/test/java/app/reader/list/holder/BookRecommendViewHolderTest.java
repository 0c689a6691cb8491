package app.reader.list.holder;

import static org.junit.Assert.assertEquals;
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
import com.lanmelor.AdTracker;
import com.lanmelor.AppGlobals;
import com.lanmelor.NovelUtility;
import com.lanmelor.ReaderUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.base.core.recommend.feed.data.model.RecommendItem;
import app.reader.list.LiteReaderRcvAdapter;
import reader.model.ChapterComponent;
import reader.model.PageItem;

/** R13: a recommendation page in the reader shows the next recommended book, and a tap opens its detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookRecommendViewHolderTest {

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
        page.bookId = "100";
        page.chapterId = "7";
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
}
