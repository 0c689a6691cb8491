package com.baidu.searchbox.reader.litereader.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.AppGlobals;
import com.lanmelor.Chapter;
import com.lanmelor.NovelUtility;
import com.lanmelor.PirateBookLoader;
import com.lanmelor.TextModelList;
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
import reader.model.ChapterComponent;
import reader.model.PageItem;

/** R3: in the lite reader, paging down past the first chapter brings in the next one, and the chapter on screen is the current page. */
@RunWith(RobolectricTestRunner.class)
public class LiteReaderPagingTest {

    /** A chapter's pages as the text engine has laid them out. */
    private static List<PageItem> chapter(int index, int pages) {
        List<PageItem> list = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            PageItem page = new PageItem();
            page.chapterIndex = index;
            page.pageKey = index + "-" + i;
            page.state = ChapterComponent.Ready;
            list.add(page);
        }
        return list;
    }

    @Test
    public void pagingDownShowsTheNextChapterAsTheCurrentPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        ReaderManager.appContext = app; // the manager keeps the first test's application: this test's one starts the reader
        NovelUtility.initReaderManager();
        TextRenderEngine.getInstance().chapterCache = new ConcurrentHashMap<>();
        TextRenderEngine.getInstance().chapterCache.put(0, chapter(0, 2));
        TextRenderEngine.getInstance().chapterCache.put(1, chapter(1, 4));
        BookInfo book = new BookInfo();
        book.bookId = "4242";
        ReaderManager.getInstance(app).openBookInLiteReader(book, false);

        ActivityController<LiteReaderActivity> reader = Robolectric.buildActivity(LiteReaderActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        try {
            LiteReaderActivity activity = reader.get();
            // The book's catalog, as the catalog load hands it to the opened book's models: two chapters.
            TextModelList catalog = new TextModelList();
            catalog.chapters.add(new Chapter(false));
            catalog.chapters.add(new Chapter(false));
            PirateBookLoader.getInstance().modelManager.setBookDirectory(catalog);
            shadowOf(Looper.getMainLooper()).idle();

            activity.readerView.pageListener.lastLoadMoreTime = 0;
            activity.readerView.pageListener.loadMore();
            shadowOf(Looper.getMainLooper()).idle();
            LiteReaderRcvAdapter adapter = LiteReaderView.getLiteAdapter(activity.readerView);
            assertEquals(6, adapter.getItemCount());
            assertEquals(1, adapter.getItemAt(2).chapterIndex);

            // The engine stand-in draws no text: the rows are given a page's height, then the first
            // page of chapter 1 is scrolled to the top.
            RecyclerView list = activity.readerView.recyclerView;
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).getLayoutParams().height = 200;
            }
            list.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(2, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ReaderManager.getInstance(app).getCurrentPage());
        } finally {
            reader.destroy();
            TextRenderEngine.instance = null;
            PirateBookLoader.instance = null;
        }
    }
}
