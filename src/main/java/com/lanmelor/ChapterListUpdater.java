/*
 * Rebuilds a reader's page list when new pages arrive and restores the reading position. run()
 * does all its work under the adapter's lock. It installs the given items and may append a
 * book-tail thanks page. For live data with ads allowed and auto-scroll neither pending nor
 * disabled, it then inserts a comment page after each chapter-end page. Finally it notifies the
 * adapter, rebuilds the chapter:page index map, uses that map to jump once to a pending
 * previous-chapter position, requests an ad and triggers the adapter's jump.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import reader.model.ChapterComponent;
import reader.model.PageItem;
import app.core.model.model.view.core.AndroidZLibrary;

public class ChapterListUpdater implements Runnable {

    /**
     * Adapter whose page list, index map, lock and callback are all read and replaced through
     * ShiftPageAdapter's static accessors.
     */
    public final ShiftPageAdapter adapter;
    public final CopyOnWriteArrayList items;
    /**
     * When true, the chapter-end comment pages are not inserted.
     */
    public final boolean fromCache;

    public ChapterListUpdater(ShiftPageAdapter adapter, CopyOnWriteArrayList items, boolean fromCache) {
        this.adapter = adapter;
        this.items = items;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        // Every read and write of the adapter's pages below happens under this lock, so insertion,
        // notify and index rebuild form one step for any other code taking the same lock.
        synchronized (ShiftPageAdapter.getLock(adapter)) {
            ShiftPageAdapter.setPageItems(adapter, items);
            // Append a thanks page after the last page
            if (!TextUtils.isEmpty(ReaderPreferences.getInstance().getThanksKey()) && ShiftPageAdapter.getPageItems(adapter) != null && ShiftPageAdapter.getPageItems(adapter).size() > 1) {
                // Needs a non-empty thanks key and at least two pages. The thanks page shares the
                // chapter of the last page.
                PageItem nxpLastItem = (PageItem) ShiftPageAdapter.getPageItems(adapter).get(ShiftPageAdapter.getPageItems(adapter).size() - 1);
                // The thanks page is added only when this check on the last page passes.
                if (ShiftPageAdapter.checkLastPageWithAd(adapter, nxpLastItem)) {
                    PageItem nxpadThanksItem = new PageItem();
                    nxpadThanksItem.type = ChapterComponent.BOOK_TAIL_THANKS;
                    nxpadThanksItem.chapterIndex = nxpLastItem.chapterIndex;
                    nxpadThanksItem.position.setChapter(nxpLastItem.position.chapter);
                    ShiftPageAdapter.getPageItems(adapter).add(nxpadThanksItem);
                }
            }
            // Insert a comment page after each chapter end
            if (ReaderUtility.isReaderActive()
                    && !this.fromCache
                    && !ReaderUtility.isAdBlocked()
                    && !AutoScroll.autoStartPending
                    && !AutoScroll.scrollingDisabled
                    && ShiftPageAdapter.getPageItems(adapter) != null
                    && !ShiftPageAdapter.getPageItems(adapter).isEmpty()
            ) {
                // Builds a fresh list and swaps it in afterwards instead of inserting while
                // iterating. Example: pages [c1p0, c1p1(end), c2p0(end)] become [c1p0, c1p1,
                // comment, c2p0, comment].
                CopyOnWriteArrayList nxpTargetItemTarget = new CopyOnWriteArrayList();
                for (PageItem nxpItemTarget : (CopyOnWriteArrayList<PageItem>) ShiftPageAdapter.getPageItems(adapter)) {
                    nxpTargetItemTarget.add(nxpItemTarget);
                    if (nxpItemTarget != null && nxpItemTarget.isChapterEnd()) {
                        PageItem nxpAdTarget = new PageItem();
                        nxpAdTarget.type = ChapterComponent.CHAPTER_END_COMMENT;
                        nxpAdTarget.chapterIndex = nxpItemTarget.chapterIndex;
                        // The comment page copies the chapter-end page's chapterIndex and
                        // pageIndex, so both produce the same index-map key below.
                        nxpAdTarget.pageIndex = nxpItemTarget.pageIndex;
                        nxpAdTarget.position.setChapter(nxpItemTarget.position.chapter);
                        nxpTargetItemTarget.add(nxpAdTarget);
                    }
                }
                ShiftPageAdapter.setPageItems(adapter, nxpTargetItemTarget);
            }
            // Notifies only after both insertions, so the view is told about the final list once.
            adapter.notifyDataSetChanged();
            // When auto-start was pending, comment insertion was skipped above and scrolling
            // starts now that the list is set.
            if (AutoScroll.autoStartPending) {
                AutoScroll.start(false);
            }

            if (ShiftPageAdapter.getIndexMap(adapter) != null) {
                ShiftPageAdapter.getIndexMap(adapter).clear();
                for (PageItem nxpPageTarget : (CopyOnWriteArrayList<PageItem>) ShiftPageAdapter.getPageItems(adapter)) {
                    // Key is chapterIndex:pageIndex and the value is the position indexOf finds; a
                    // chapter-end page and its comment page share one key.
                    ShiftPageAdapter.getIndexMap(adapter).put(nxpPageTarget.chapterIndex + ":" + nxpPageTarget.pageIndex, ShiftPageAdapter.getPageItems(adapter).indexOf(nxpPageTarget));
                }

                // Pairs the current chapter with chapterId rather than a page index, so a match
                // needs a page whose pageIndex equals that id.
                String targetKeyChapter = ShiftPageAdapter.getCurrentChapterIndex(adapter) + ":" + ShiftPageAdapter.getChapterId(adapter);
                if (ShiftPageAdapter.getPageItems(adapter) != null && ShiftPageAdapter.getIndexMap(adapter).get(targetKeyChapter) != null) {
                    // Example: current chapter 5 and pendingJumpPosition 4; if key "5:<id>" maps
                    // to 12 and page 11 belongs to chapter 4, the reader scrolls to page 11.
                    // target1 > 1 keeps target1 - 1 a valid index.
                    int target1 = (Integer) ShiftPageAdapter.getIndexMap(adapter).get(targetKeyChapter);
                    // Jump to the pending chapter position if it precedes the current page
                    if (ShiftPageAdapter.getReaderCallback(adapter) != null && target1 > 1 && ((PageItem) ShiftPageAdapter.getPageItems(adapter).get(target1 - 1)).chapterIndex == ShiftPageAdapter.getCurrentChapterIndex(adapter) - 1 && ShiftPageAdapter.getCurrentChapterIndex(adapter) - 1 == LayoutUtils.pendingJumpPosition) {
                        ShiftPageAdapter.getReaderCallback(adapter).scrollToPage(target1 - 1);
                        ShiftPageViewController callback = ShiftPageAdapter.getReaderCallback(adapter);
                        if (callback.listView != null) {
                            Activity activity = ((AndroidZLibrary) ZLibrary.Instance()).getActivity();
                            if (activity != null) {
                                // The list view scroll is posted through runOnUiThread, which
                                // needs the activity; without one only scrollToPage runs.
                                activity.runOnUiThread(new ScrollToPositionTask2(callback, target1 - 1));
                            }
                        }

                        // Clearing the pending position stops later runs from repeating this jump
                        // unless it is set again.
                        LayoutUtils.pendingJumpPosition = -1;
                        ZLAndroidWidget widget = LayoutUtils.getWidget();
                        if (widget != null) {
                            widget.VOfd4ŋVOfd4Șŋ();
                        }

                        // Redraws the page the reader landed on.
                        ShiftPageAdapter.drawPage(adapter, (PageItem) ShiftPageAdapter.getPageItems(adapter).get(target1 - 1));
                    }
                }
            }

            if (ShiftPageAdapter.getReaderCallback(adapter) != null) {
                // Runs on every update, whether or not a jump happened.
                ShiftPageAdapter.getReaderCallback(adapter).loadAd();
            }

            // Called last, once the list, map and position are final.
            ShiftPageAdapter.triggerJump(adapter);
        }
    }

}
