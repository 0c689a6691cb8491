package novel.download.list;

import android.text.TextUtils;

import com.lanmelor.BlurUtils;
import com.lanmelor.CatalogRepository;
import com.lanmelor.ChapterCacheSaver;
import com.lanmelor.ChapterInfo;
import com.lanmelor.DownloadRepository;
import com.lanmelor.LogUtil;
import com.lanmelor.NoOpImplementation;
import com.lanmelor.NovelChapterTask;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtility;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

import app.ad.model2.BookInfo;
import app.app.reader.novel.download.app.status.DownloadStatus2;

/**
 * One pass over DownloadRepository.getBooks() that marks cached chapters as downloaded and starts
 * the others' downloads, at most maxConcurrent at a time. The adapter is held weakly, so this thread does not keep it alive.
 */
public class DownloadThread extends Thread {

    public WeakReference<DownloadListAdapter> ownerRef;

    public DownloadThread(DownloadListAdapter owner) {
        ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void run() {
        super.run();

        if(ownerRef == null) {
            return;
        }
        DownloadListAdapter owner = ownerRef.get();
        if(owner == null) {
            return;
        }
        // Nothing is done when no items are pending.
        if (DownloadRepository.getBooks() == null || DownloadRepository.getBooks().size() == 0) {
            return;
        }

        if(owner.activity == null) {
            return;
        }
        if(TextUtils.isEmpty(owner.activity.getBookId())) {
            return;
        }

        String page = owner.activity.getUbcPage();
        if(!TextUtils.isEmpty(page)) {
            if ("detail".equalsIgnoreCase(page)) {
                // The pending action runs once and is then cleared, so a later pass does not
                // repeat it.
                if (DownloadRepository.pendingAction != null) {
                    DownloadRepository.pendingAction.run();
                    DownloadRepository.pendingAction = null;
                }
            }
            else  if ("reader_setting".equalsIgnoreCase(page)) {
                CatalogRepository repo = CatalogRepository.instance;
                BookInfo book = repo.bookInfo;
                // The preload state is set to 1 and the bus event posted only once per book, while
                // it is not yet preloaded.
                if(!BlurUtils.isPreloaded(book)) {
                    BlurUtils.setPreloadState(book, 1);
                    NovelShelfUtils.postBusEvent(new NoOpImplementation());
                }
            }

        }
        // Keys from an earlier pass are dropped before this book is walked.
        DownloadRepository.downloadingMap.clear();
        String bookId = owner.activity.getBookId();
        for (int i = 0; i < DownloadRepository.getBooks().size(); i++) {
            ChapterInfo chapter = DownloadRepository.getBooks().get(i);
            if (chapter == null) {
                continue;
            }
            if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(chapter.chapterId)) {
                continue;
            }
            // Chapters already downloaded or marked no-check are never counted again.
            if (DownloadStatus2.STATUS_DOWNLOADED == chapter.status || DownloadStatus2.STATUS_NO_CHECK == chapter.status) {
                continue;
            }

            if (DownloadRepository.isAlreadyCached(bookId, chapter.paid)) {
                chapter.status = DownloadStatus2.STATUS_DOWNLOADED;

                if(DownloadRepository.adapter != null) {
                    DownloadRepository.adapter.postUpdate(chapter);
                }
            } else {
                // 开始下载 ...
                DownloadRepository.lastBookId = bookId;
                LogUtil.debug(DownloadRepository.logTag, " -- download start -- + " + i);
                try {
                    File f = new File(NovelUtility.getChapterCachePath(bookId));
                    // The chapter's download: its text from the novel API into the book's cache.
                    DownloadRepository.downloadingMap.put(chapter.chapterId, chapter);
                    NovelChapterTask task = new NovelChapterTask(NovelUtility.parseLongSafe(bookId), null, chapter.chapterId, false);
                    task.callback = new ChapterCacheSaver(chapter, f);
                    task.loadAsync();

                    // The count goes up before the limit check; with maxConcurrent 3, the third
                    // start reaches it. Only the thread that finds latch null creates one and
                    // waits on it, until a download ends (ChapterCacheSaver).
                    ++DownloadRepository.startedCount;
                    // 达到上限后等待
                    if(DownloadRepository.startedCount >= DownloadRepository.maxConcurrent) {
                        if(DownloadRepository.latch == null) {
                            DownloadRepository.latch = new CountDownLatch(1);
                            DownloadRepository.latch.await();

                        }
                    }
                } catch (Exception e) {
                    // Any failure, including an interrupted await, is printed, and the loop goes
                    // on with the next chapter.
                    e.printStackTrace();
                }
            }
        }
        // A pass that left nothing downloading (all chosen chapters cached) ends the book's download here.
        DownloadRepository.endBookDownload();
    }
}
