package com.baidu.searchbox.reader.litereader.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.AppGlobals;
import com.lanmelor.NovelUtility;
import com.lanmelor.ReaderUtility;
import com.lanmelor.TextRenderEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.reader.list.LiteReaderRcvAdapter;
import app.reader.list.holder.TextPageViewHolder;
import reader.model.ChapterComponent;
import reader.model.PageItem;

/** R3: the lite reader, started with the book the reader manager opens in it, lists the first chapter's pages as text rows. */
@RunWith(RobolectricTestRunner.class)
public class LiteReaderActivityTest {

    @Test
    public void theLiteReaderListsTheFirstChaptersPages() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        // The reader manager keeps the first test's application: this test's one starts the reader.
        ReaderManager.appContext = app;
        NovelUtility.initReaderManager();
        // The first chapter as the text engine has laid it out: two pages.
        List<PageItem> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PageItem page = new PageItem();
            page.chapterIndex = 0;
            page.state = ChapterComponent.Ready;
            pages.add(page);
        }
        TextRenderEngine.getInstance().chapterCache = new ConcurrentHashMap<>();
        TextRenderEngine.getInstance().chapterCache.put(0, pages);
        BookInfo book = new BookInfo();
        book.bookId = "4242";
        ReaderManager.getInstance(app).openBookInLiteReader(book, false);

        ActivityController<LiteReaderActivity> reader = Robolectric.buildActivity(LiteReaderActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            LiteReaderActivity activity = reader.get();
            assertSame(activity, ReaderUtility.getLiteActivity());
            assertEquals("4242", activity.getBookInfo().bookId);
            LiteReaderRcvAdapter adapter = LiteReaderView.getLiteAdapter(activity.readerView);
            assertEquals(2, adapter.getItemCount());
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(activity.readerView.recyclerView, adapter.getItemViewType(0));
            adapter.onBindViewHolder(row, 0);
            assertTrue(row instanceof TextPageViewHolder);
        } finally {
            reader.destroy();
            TextRenderEngine.instance = null;
        }
    }
}
