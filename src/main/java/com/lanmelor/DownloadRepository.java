package com.lanmelor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.app.reader.novel.download.app.status.DownloadStatus2;
import novel.download.list.DownloadListAdapter;

/**
 * The download list's shared state: the chosen chapters (the selection, which the list's count,
 * purchase check and download pass read as getBooks), the chapters waiting for a purchase check,
 * and each book's page.
 */
public class DownloadRepository {
    public static DownloadListAdapter adapter;
    public static final HashMap<String, ChapterInfo> chaptersById = new HashMap<>();
    public static final ArrayList<ChapterInfo> pendingBooks = new ArrayList<>();
    public static final ArrayList<ChapterInfo> selectedBooks = new ArrayList<>();
    public static final HashMap<String, ArrayList<ChapterInfo>> booksByBookId = new HashMap<>();
    public static final HashMap<String, DownloadItem> pages = new HashMap<>();
    public static final HashSet<String> downloaded = new HashSet<>();
    public static final HashSet<String> checkedBooks = new HashSet<>();
    public static boolean selectAll;
    public static String logTag = "NovelDownload";
    /** Whether the download list screen is open. */
    public static boolean active;
    public static Object currentDialog;
    /** The chapters of the running download, and those of them still downloading by chapter id. */
    public static final ArrayList<ChapterInfo> pendingChapters = new ArrayList<>();
    public static final HashMap<String, ChapterInfo> downloadingMap = new HashMap<>();
    public static String lastBookId;
    /** Runs once when the download list opened from a book's detail page starts its pass. */
    public static Runnable pendingAction;
    /** The chapter download task, the downloads started in this pass, and the limit at which the pass waits. */
    public static DownloadTask task;
    public static int startedCount;
    public static int maxConcurrent = 3;
    public static java.util.concurrent.CountDownLatch latch;

    /** The ids of the given chapters joined by "|"; "" for none. */
    public static String buildChapterIds(ArrayList<ChapterInfo> chapters) {
        StringBuilder ids = new StringBuilder();
        if (chapters != null) {
            for (ChapterInfo chapter : chapters) {
                if (ids.length() > 0) {
                    ids.append('|');
                }
                ids.append(chapter.id);
            }
        }
        return ids.toString();
    }

    /**
     * The download list's button text: no chapters chosen, purchase info still loading, a free
     * download, a paid download the balance covers, or one that needs a charge first.
     */
    public static String buildButtonText(android.content.Context context, ArrayList<ChapterInfo> selected,
                                         String bookId, app.message.MultiDownloadBuyInfo buyInfo) {
        int res;
        if (selected == null || selected.isEmpty()) {
            res = com.example.novelaarmerge.R.string.novel_download_list_vip_btn_no_chapters;
        } else if (buyInfo == null || buyInfo.chapterDetail == null) {
            res = com.example.novelaarmerge.R.string.novel_download_list_vip_btn_loading;
        } else if (buyInfo.chapterDetail.needPayChargeBeans <= 0) {
            res = com.example.novelaarmerge.R.string.novel_download_list_vip_btn_free_download;
        } else if (buyInfo.chapterDetail.affordable == 1) {
            res = com.example.novelaarmerge.R.string.novel_download_list_vip_btn_pay_download;
        } else {
            res = com.example.novelaarmerge.R.string.novel_download_list_vip_btn_charge_pay_download;
        }
        return context.getString(res);
    }

    /** The chosen chapters: the selection the list rebuilds from its checked rows (syncSelectedItems). */
    public static ArrayList<ChapterInfo> getBooks() {
        return selectedBooks;
    }

    public static void setBooks(ArrayList<ChapterInfo> list) {
        if (list != selectedBooks) {
            selectedBooks.clear();
            selectedBooks.addAll(list);
        }
    }

    /** The book's page; one not held yet is loaded (loadPage), and the open list rebinds when it arrives. */
    public static DownloadItem getPage(String bookId) {
        DownloadItem page = pages.get(bookId);
        if (page == null) {
            loadPage(bookId);
        }
        return page;
    }

    /** The books whose catalog is being loaded. */
    private static final java.util.Set<String> loadingPages = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Loads the book's catalog from the novel API as its page, then
     * posts EmptyImpl, on which the open download list rebinds. One load per book at a time.
     */
    public static void loadPage(final String bookId) {
        if (android.text.TextUtils.isEmpty(bookId) || !loadingPages.add(bookId)) {
            return;
        }
        CatalogTask task = new CatalogTask(NovelUtility.parseLongSafe(bookId), "");
        task.callback = new Callback6<OfflineConfig>() {
            @Override
            public void onSuccess(Object result) {
                java.util.ArrayList<ChapterInfo> chapters = new java.util.ArrayList<>();
                for (ChapterItem item : ((OfflineConfig) result).getItems()) {
                    ChapterInfo chapter = new ChapterInfo();
                    chapter.bookId = bookId;
                    chapter.chapterId = item.getChapterId();
                    chapter.id = NovelUtility.parseLongSafe(item.getChapterId());
                    chapter.cid = item.getCid();
                    chapter.index = chapters.size();
                    chapters.add(chapter);
                }
                DownloadItem page = new DownloadItem();
                page.books = chapters;
                page.pageSize = 20;
                page.pageType = "1".equals(((OfflineConfig) result).getFree()) ? 1 : 0;
                DownloadRepository.pages.put(bookId, page);
                loadingPages.remove(bookId);
                NovelShelfUtils.postToMain(() -> CursorUtils.postBusEvent(new EmptyImpl()));
            }

            @Override
            public void onFailure() {
                loadingPages.remove(bookId);
            }
        };
        if (!task.loadAsync()) {
            loadingPages.remove(bookId);
        }
    }

    public static DownloadItem findById(String bookId) {
        return pages.get(bookId);
    }

    public static DownloadItem findDownloadItem(String bookId) {
        return pages.get(bookId);
    }

    /** A running download keeps its chapter list; once none is downloading it may be dropped. */
    public static boolean isCacheValid() {
        return !downloadingMap.isEmpty();
    }

    /**
     * The book's download ends when none of its chapters is downloading any more: the story
     * download broadcast then takes another book (NovelCoreDownloadStoryReceiver refuses other
     * books while DownloadState.currentGid names one).
     */
    public static synchronized void endBookDownload() {
        if (downloadingMap.isEmpty()) {
            ad.ad.download.core.model.ad.state.DownloadState.currentGid = null;
        }
    }

    public static boolean isDownloading(String bookId) {
        return bookId != null && bookId.equals(lastBookId) && !downloadingMap.isEmpty();
    }

    /** payType 1 marks a VIP book. */
    public static boolean isVipBook(String bookId) {
        DownloadItem page = pages.get(bookId);
        return page != null && page.payType == 1;
    }

    /** pageType 1 marks a free page, as the list adapter counts it. */
    public static boolean hasFreeChapters(String bookId) {
        DownloadItem page = pages.get(bookId);
        return page != null && page.pageType == 1;
    }

    /** A chapter can be selected unless the list marked it as not checkable. */
    public static boolean canSelect(ChapterInfo chapter) {
        return chapter != null && chapter.status != DownloadStatus2.STATUS_CANT_NOT_CHECK;
    }

    public static boolean isDownloaded(String bookId, String chapterId) {
        return downloaded.contains(bookId + "_" + chapterId);
    }

    /** The download pass's cache check (DownloadThread hands chapter.paid): the chapter so keyed is in the download store. */
    public static boolean isAlreadyCached(String bookId, Object chapter) {
        return chapter != null && isDownloaded(bookId, String.valueOf(chapter));
    }

    public static boolean isChecked(String bookId) {
        return checkedBooks.contains(bookId);
    }

    public static boolean isSelectAll() {
        return selectAll;
    }

    public static void addSelected(ChapterInfo chapter) {
        if (chapter != null && !selectedBooks.contains(chapter)) {
            selectedBooks.add(chapter);
        }
    }

    /** A book sold whole (page state 1) is a paid book. */
    public static boolean isPaidBook(String bookId) {
        DownloadItem page = pages.get(bookId);
        return page != null && page.state == 1;
    }
}
