/*
 * Decides when the reader shows its last page, reloading the book catalog first when a bridge is
 * present. loadCatalogForLastPage records the chapter count and starts a BookOpenTask whose
 * Callback, when the reload ends, posts restoreLastPage to the main thread. restoreLastPage then
 * uses showLastPage if the shelf loader holds a last-page command, or asks that loader for the
 * catalog.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.json.JSONObject;

import com.lanmelor.ChapterInfo;

public abstract class LastPageHelper {

    /**
     * Time in milliseconds of the last showLastPage call that passed the debounce; -1 means none
     * yet, so the first call passes.
     */
    public static long lastShowTime = -1;

    public static void loadCatalogForLastPage(Context context, String bookLoc, Book book, final ModelManager pageManager) {
        BookReader bridge = ReaderUtility.getNovelBridge();
        // Without a context, page manager or directory nothing happens; without a bridge the
        // reload is skipped and the last page is restored at once.
        if (null == context || null == pageManager || null == pageManager.bookDirectory) {
            return;
        } else if (null == bridge) {
            restoreLastPage();
            return;
        }

        Context ctx = context.getApplicationContext();
        if (ctx == null) return;

        // Callback compares the reloaded catalog against this count to tell whether new chapters
        // arrived.
        final int oldSize = pageManager.bookDirectory.chapters.size();
        JSONObject values = new JSONObject();
        try {
            values.put("old_catalog_size", oldSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bridge.logEvent("beforelastpage", values.toString());

        final ReaderSession ttsEngine = StatisticsTracker.getTtsEngine(ctx);
        // With no session the method stops here without restoring the last page; otherwise the
        // session is flushed before the reload task is built.
        if (ttsEngine == null) return;
        ttsEngine.flush();

        Callback callback = new Callback(pageManager, oldSize, ctx, book, ttsEngine);
        BookOpenTask task = new BookOpenTask(ctx, BaseTask.buildParams(bookLoc, book.getReadType(),
                8, true), book, pageManager, callback);
        UiScheduler.postDelayed(new FlushRunnable(task), 0L);
    }

    /**
     * True only when the bridge accepts the command, or when a running auto-scroll is stopped
     * instead; false on debounce, no page manager, empty command, no widget or a rejected command.
     */
    public static boolean showLastPage(String cmd) {
        // 2 秒内的重复调用直接忽略
        if (lastShowTime <= 0 || 2000 < System.currentTimeMillis() - lastShowTime) {
            // Example: a pass at 1000 ms stores 1000; a call at 2500 differs by 1500 and is
            // dropped, one at 3100 proceeds. The stamp is stored before later checks, so a call
            // that then fails still blocks others.
            lastShowTime = System.currentTimeMillis();
        } else {
            return false;
        }
        Log.d("lastPage", "show lastpage ,cmd = " + cmd);
        ModelManager pageManager = ReaderUtility.getPageManager();
        if (pageManager == null) return false;

        if (ShiftPageViewController.isDisplayReady()) {
            ShiftPageViewController pageView = ReaderUtility.getLayoutUtils();
            if (pageView != null) pageView.refresh();
        }

        // A running auto-scroll is only stopped; the last page is not shown.
        if (AutoScroll.running) {
            AutoScroll.stop();
            return true;
        }

        boolean isSuccess = false;
        ZLAndroidWidget widget = ReaderUtility.getReaderWidget();
        if (!TextUtils.isEmpty(cmd) && widget != null) {
            boolean isValid = false;
            BookReader bridge = ReaderUtility.getNovelBridge();
            if (bridge != null) isValid = bridge.shouldShowLastPage(cmd);
            // needLastPage is cleared once shown, and set when there is no bridge or it rejects
            // the command.
            if (isValid) {
                widget.requestRedraw();
                pageManager.needLastPage = false;
                ReaderUtility.reportEvent("show_last_page", "");
                isSuccess = true;
            } else pageManager.needLastPage = true;

            // Runs whether or not the command was accepted.
            ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
            if (chapterInfo != null && chapterInfo.modelManager != null) chapterInfo.modelManager.setAutoLoad(false);
        }
        return isSuccess;
    }

    /**
     * 优先使用最后一页命令显示最后一页，没有命令时加载目录。
     */
    public static void restoreLastPage() {
        Log.d("lastPage", "call show LastPage");
        String lastPageCmd = ShelfPageLoader.getInstance().getLastPageCmd();
        if (!TextUtils.isEmpty(lastPageCmd)) {
            showLastPage(lastPageCmd);
            return;
        }
        ModelManager pageManager = ReaderUtility.getPageManager();
        if (pageManager == null) return;

        ShelfPageLoader.getInstance().loadCatalog(pageManager);
    }

    /**
     * Told when the catalog reload started by loadCatalogForLastPage ends. When the reload brought
     * new chapters (the catalog is now longer than oldSize) the last page is not shown; in every
     * other case (no new chapters, or the reload failed) the last page is shown on the main thread.
     */
    public static class Callback implements EventDispatcher5 {
        public final ModelManager pageManager;
        public final int oldSize;
        public final Context context;
        public final Book book;
        public final ReaderSession ttsEngine;

        public Callback(ModelManager pageManager, int oldSize, Context context, Book book, ReaderSession ttsEngine) {
            this.pageManager = pageManager;
            this.oldSize = oldSize;
            this.context = context;
            this.book = book;
            this.ttsEngine = ttsEngine;
        }

        @Override
        public void dispatch(int what, Object... payload) {
            // Example: oldSize 20, what 0 and 23 chapters returns here; 20 chapters, or any other
            // what, posts restoreLastPage.
            if (what == 0 && pageManager.bookDirectory != null
                    && pageManager.bookDirectory.chapters.size() > oldSize) {
                return;
            }
            UiScheduler.post(new Runnable() {
                @Override
                public void run() {
                    restoreLastPage();
                }
            });
        }
    }
}
