/*
 * Lays out a chapter into pages and keeps a cache of page lists keyed by chapter index.
 * getChapterPages checks the reader state and the chapter, places a start cursor at the chapter's
 * first position, and hands off to buildPages. buildPages lays out pages one after another until a
 * page ends at the chapter end. loadPages answers from the cache when it holds the chapter and
 * otherwise schedules a ChapterPagesTask. canLayout checks whether a given page can be located in
 * the current book.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.reader.presenter.ReaderPresenter;
import reader.model.ChapterComponent;
import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import app.core.model.core.core.LoadFailure;

/**
 * 文本渲染引擎类
 * 负责章节文本页面的构建，缓存管理和布局计算
 * 提供章节加载、页面缓存和布局能力验证等功能
 */
public class TextRenderEngine {

    //缓存
    public ConcurrentHashMap<Integer, List<PageItem>> chapterCache = null;

    public int cacheVersion = 1;


    /**
     * Returns true only when the app, its chapter info and the page exist and the page can be
     * located. A page that cannot be located but has a detached end cursor gets a fallback
     * position with index -1 at formatPosition(0, 0, 0), so it still counts as layoutable.
     */
    public boolean canLayout(PaintCanvas canvas, PageItem page) {
        try {
            // A current state of another type throws ClassCastException, which the catch below
            // turns into false.
            JsEnvironment app = (JsEnvironment) AppState.current;
            if (app == null) {
                return false;
            }

            ChapterInfo4 book = app.chapterInfo;
            if (book == null) {
                return false;
            }

            if (page == null) {
                return false;
            }

            ModelPosition paragraphPosition = book.locatePage(canvas, page);

            if (paragraphPosition == null && page.endCursor.isDetached()) {
                paragraphPosition = new ModelPosition(null,
                        -1, ModelManager.formatPosition(0, 0, 0));
            }
            if (paragraphPosition == null) {
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            // Exceptions and OutOfMemoryError are both caught, so these failures reach the caller
            // only as false. The gc call is only a request to the VM.
            System.gc();
            return false;
        } catch (OutOfMemoryError error) {
            System.gc();
            return false;
        }
    }

    /**
     * After logging the reason, returns null for a negative index, a missing app, a missing or
     * empty model list, a chapter that failed with a network data error, or a missing start
     * cursor. Exceptions are logged and also give null, so null does not tell the causes apart.
     */
    public final List<PageItem> getChapterPages(PaintCanvas canvas, int currentChapterIndex) {
        try {
            if (currentChapterIndex < 0) {
                ReaderLog.info("TextRenderEngine", "currentChapterIndex is invalid");
                return null;
            }

            ReaderPresenter app = (ReaderPresenter) AppState.current;
            if (app == null) {
                ReaderLog.info("TextRenderEngine", "fbReaderApp is invalid");
                return null;
            }

            ModelManager modelManager = PirateBookLoader.getInstance().modelManager;
            if (modelManager == null || modelManager.modelList.size() == 0) {
                ReaderLog.info("TextRenderEngine", "chapter content is empty");
                return null;
            }

            LoadFailure state = modelManager.getLoadFailure(currentChapterIndex);
            if (state == LoadFailure.FAILED_NETWORK_DATA_ERROR) {
                ReaderLog.info("TextRenderEngine", "ChapterState is error");
                return null;
            }

            // The first page starts at formatPosition(0, 0, 0) of the chapter, so the built list
            // covers the chapter from its beginning.
            TextCursor currentPageStartCursor = modelManager.createCursor(currentChapterIndex, ModelManager.formatPosition(0, 0, 0));
            if (currentPageStartCursor == null) {
                ReaderLog.info("TextRenderEngine", "currentPageStartCursor is null");
                return null;
            }

            PageItem currentPage = new PageItem();
            currentPage.chapterIndex = currentChapterIndex;

            return buildPages(canvas, app.getBookController(), currentChapterIndex, currentPage, currentPageStartCursor);
        } catch (Exception e) {
            ReaderLog.warn("TextRenderEngine", e.getMessage());
            return null;
        }
    }

    // Builds all pages of one chapter, starting at the given cursor.
    public final List<PageItem> buildPages(PaintCanvas canvas, ChapterInfo bookCurrent, int chapterIndex,
                                      PageItem currentPage, TextCursor pageStartCursor) {
        // Gives null if any argument is missing. The first page takes its start from
        // pageStartCursor and is appended and laid out, which fills its end; each following page
        // starts where the previous one ended.
        if (bookCurrent == null || canvas == null || currentPage == null || pageStartCursor == null) {
            return null;
        }

        // Called before the first layoutPage, so every page in this call is laid out against the
        // same prepared canvas.
        bookCurrent.prepareCanvas(canvas);
        List<PageItem> result = new ArrayList<PageItem>();

        currentPage.start.copyFrom(pageStartCursor);
        bookCurrent.appendPage(currentPage);
        bookCurrent.layoutPage(currentPage, currentPage.start, currentPage.end);

        ModelManager modelManager = PirateBookLoader.getInstance().modelManager;
        // Page numbers are computed only for an attached start cursor and an available model
        // manager; otherwise pageNumber keeps its default.
        if (!currentPage.start.isDetached() && modelManager != null) {
            currentPage.pageNumber = modelManager.computePageNumber(currentPage.chapterIndex, currentPage.start);
        }

        currentPage.state = ChapterComponent.Ready;
        result.add(currentPage);

        // 构建章节剩余页面 直到达到章节末尾
        while (!currentPage.end.isEndOfChapter()) {
            // Example: if layoutPage splits a chapter into three pages, they start at the chapter
            // start, at page 1's end and at page 2's end. The loop stops once page 3's end reports
            // isEndOfChapter, returning three Ready pages.
            PageItem nextPage = new PageItem();
            nextPage.chapterIndex = chapterIndex;
            nextPage.start.copyFrom(currentPage.end);
            bookCurrent.appendPage(nextPage);
            bookCurrent.layoutPage(nextPage, nextPage.start, nextPage.end);

            if (!currentPage.start.isDetached() && modelManager != null) {
                nextPage.pageNumber = modelManager.computePageNumber(chapterIndex, nextPage.start);
            }

            nextPage.state = ChapterComponent.Ready;
            result.add(nextPage);

            // The next pass of the loop tests the end cursor of the page just built.
            currentPage = nextPage;
        }

        return result;
    }

    /**
     * A cached list is passed to resultCallbacks at once, on the calling thread. Otherwise the
     * build is scheduled as a ChapterPagesTask through ThreadHelper.runDelayed with zero delay.
     * The cache map is created on first use.
     */
    public void loadPages(PaintCanvas canvas, int chapterIndex, ResultCallback12 resultCallbacks) {
        PerformanceLogger.logStart("buildChapterTextPages");
        ReaderLog.info("TextRenderEngine", "buildChapterTextPages:" + chapterIndex);

        List<PageItem> list = null;

        if (chapterCache != null) {
            list = chapterCache.get(chapterIndex);
        } else {
            chapterCache = new ConcurrentHashMap<Integer, List<PageItem>>();
        }

        // With a null callback, a cache hit is not reported and the task is scheduled anyway.
        if (list != null && resultCallbacks != null) {
            ReaderLog.info("TextRenderEngine", "match chapter pages cache, chapterindex:" + chapterIndex);
            resultCallbacks.onResults(list);
            return;
        }

        if (chapterCache == null) {
            chapterCache = new ConcurrentHashMap<Integer, List<PageItem>>();
        }

        ThreadHelper.runDelayed(new ChapterPagesTask(this, canvas, chapterIndex, resultCallbacks), 0L);
    }

    public static TextRenderEngine instance;

    /**
     * Creates one shared instance on the first call.
     */
    public static TextRenderEngine getInstance() {
        if (instance == null) {
            instance = new TextRenderEngine();
        }
        return instance;
    }

    public void clearCache() {
        // Drops every cached chapter, so the next loadPages for any chapter schedules a rebuild;
        // does nothing before the cache exists.
        if (chapterCache != null) {
            chapterCache.clear();
        }
    }
    public static int mode;
    public static void reset() {
    }
}
