/*
 * Keeps up to five page bitmaps in slots chosen from a PageDirection, each with a PageState and a
 * validity flag held in parallel arrays, and sends drawing and loading work to a TaskQueueThread.
 * resize must first set a positive size, because loadPage does nothing before that. loadPage then
 * allocates or reuses the slot's bitmap and enqueues a LoadPageTask for a slot in the empty state.
 * shiftSlots rotates the three arrays by one step and points a pending loader at its moved slot.
 * Methods that read or change slots are synchronized on this instance.
 */
package com.lanmelor;

import android.graphics.Bitmap;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import reader.model.PageItem;
import app.reader.scroll.PageState;
import app.core.model.view.page.PageDirection;

/**
 * Caches page bitmaps in five slots selected by {@link PageDirection}
 * and tracks the state of each slot.
 */
public class PageBitmapCache {

    public final ZLAndroidWidget widget;

    // 5 slots: 0..4 mapped from PageDirection
    public final Bitmap[] pageBitmaps = new Bitmap[5];
    public final PageState[] pageStates = new PageState[5];
    /**
     * This flag is kept apart from pageStates: resetStates and invalidatePage clear only the
     * state, so getValidBitmap can still return a slot's bitmap while getReadyBitmap returns null.
     */
    public final boolean[] bitmapValid = new boolean[5];

    /**
     * Built with the full width and height on every real size change in resize, and dropped by
     * clearBitmaps.
     */
    public Bitmap scratchBitmap;

    public int width;
    public int height;

    /**
     * May be null. Every method that enqueues checks it first and does nothing when it is null.
     */
    public TaskQueueThread taskQueue;

    public boolean paused = false;

    public PageBitmapCache(ZLAndroidWidget widget) {
        this.widget = widget;

        // Starts every slot as empty and without a bitmap, so the first loadPage for a slot
        // allocates its bitmap.
        for (int i = 0; i < 5; i++) {
            pageBitmaps[i] = null;
            pageStates[i] = PageState.empty;
            bitmapValid[i] = false;
        }
    }

    /** Map PageDirection to slot index by its ordinal; anything other than 0, 1, 3 or 4 maps to 2. */
    public final int slotIndex(PageDirection direction) {
        switch (direction.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 2;
        }
    }

    public synchronized void requestPage(PageDirection direction) {
        loadPage(direction, false);
    }

    public synchronized void trimQueue() {
        if (taskQueue == null) {
            return;
        }
        // Acts only when more than 10 tasks are pending, for example at 11. With 10 or fewer the
        // queue is left alone.
        if (TaskQueueThread.getQueue(taskQueue).size() > 10) {
            taskQueue.clearQueue();
        }
    }

    public synchronized void resetStates() {
        // Bitmaps and validity flags are kept, so later loads reuse the existing bitmaps instead
        // of allocating new ones.
        for (int i = 0; i < 5; i++) {
            pageStates[i] = PageState.empty;
        }
    }

    public synchronized void queueBitmapDraw(PageItem pageItem, Bitmap bitmap, DualCallback callback) {
        if (taskQueue != null) {
            taskQueue.enqueue(
                    new DrawPageTask(this, widget, pageItem, bitmap, callback));
        }
    }

    public synchronized void clearBitmaps() {
        for (int i = 0; i < 5; i++) {
            if (pageBitmaps[i] != null) {
                pageBitmaps[i] = null;
            }
            pageStates[i] = PageState.empty;
            bitmapValid[i] = false;
        }
        if (scratchBitmap != null) {
            scratchBitmap = null;
        }
    }

    public synchronized void queueRepaint(PageItem pageItem, DualCallback callback) {
        if (taskQueue != null) {
            taskQueue.enqueue(
                    new PageRepaintTask(this, widget, pageItem, callback));
        }
    }

    public synchronized boolean isPageEmpty(PageDirection direction) {
        int slot = slotIndex(direction);
        return pageStates[slot] == PageState.empty;
    }

    public synchronized Bitmap getReadyBitmap(PageDirection direction) {
        int slot = slotIndex(direction);
        if (pageStates[slot] == PageState.ready) {
            return pageBitmaps[slot];
        }
        return null;
    }

    public synchronized boolean isPageReady(PageDirection direction) {
        int slot = slotIndex(direction);
        return pageStates[slot] == PageState.ready;
    }

    public synchronized void invalidatePage(PageDirection direction) {
        int slot = slotIndex(direction);
        pageStates[slot] = PageState.empty;
    }

    public synchronized Bitmap getValidBitmap(PageDirection direction) {
        int slot = slotIndex(direction);
        if (bitmapValid[slot]) {
            return pageBitmaps[slot];
        }
        return null;
    }

    public synchronized void resize(int newWidth, int newHeight) {
        // Zero or negative sizes are ignored, and the cache keeps its previous dimensions and
        // contents.
        if (newWidth <= 0 || newHeight <= 0) {
            return;
        }

        // A call with the same size changes nothing. Any real change drops all five slots, because
        // their bitmaps have the old dimensions.
        if (width != newWidth || height != newHeight) {
            width = newWidth;
            height = newHeight;

            for (int i = 0; i < 5; i++) {
                pageBitmaps[i] = null;
                pageStates[i] = PageState.empty;
                bitmapValid[i] = false;
            }

            try {
                scratchBitmap = Bitmap.createBitmap(width, height, BitmapConfigHolder.defaultConfig);
            } catch (OutOfMemoryError ignored) {
                System.gc();
            }
        }
    }

    public synchronized void loadPage(PageDirection direction, boolean forceReload) {
        // Without a size from resize there is nothing to allocate, so the request is skipped.
        if (width <= 0 || height <= 0) {
            return;
        }

        int slot = slotIndex(direction);
        TaskQueueThread queue = taskQueue;

        // Forcing the slot back to empty is what lets the guard below pass for a slot that is
        // already loaded.
        if (forceReload) {
            pageStates[slot] = PageState.empty;
        }

        // Only empty slots are loaded, so asking again for a ready slot enqueues nothing.
        if (queue == null || pageStates[slot] != PageState.empty) {
            return;
        }

        // A bitmap is allocated once per slot and reused on later loads, including bitmaps that
        // shiftSlots moved in from the other end.
        if (pageBitmaps[slot] == null) {
            try {
                pageBitmaps[slot] = Bitmap.createBitmap(width, height, BitmapConfigHolder.defaultConfig);
            } catch (Exception ignored) {
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        }

        queue.enqueue(
                new LoadPageTask(this, widget, slot, direction, this));
    }

    /**
     * Shift pages left or right within the 5-slot array.
     * Forward (toRight=true): slot0 recycled to slot4, pages shift down.
     * Backward (toRight=false): slot4 recycled to slot0, pages shift up.
     */
    public synchronized void shiftSlots(boolean toRight) {
        // Held at 2 while the mode is 2; otherwise counts down and disables when it reaches zero
        if (Native.getInstance().mode == 2) {
            refreshCountdown = 2;
        } else if (--refreshCountdown == 0) {
            // This fires on the shift that takes the count from 1 to 0, for example the second
            // shift outside mode 2 after the count was reset to 2. After that the count goes below
            // zero and does not fire again until mode 2 resets it.
            Native.getInstance().setEnabled(false);
        }

        if (!ReaderUtility.canShowBanner(toRight)) {
            return;
        }

        AbstractReaderController activePageLoader = null;

        // Save the index of the current page loader before modifying arrays
        int newPageLoaderIndex = 7;
        // The loader is re-pointed only while it is the queue's current task and is not marked
        // active.
        if (taskQueue != null) {
            AbstractReaderController currentTask = taskQueue.currentTask;
            if (currentTask != null && !currentTask.active && currentTask instanceof LoadPageTask) {
                activePageLoader = currentTask;
                newPageLoaderIndex = activePageLoader.getState();
            }
        }

        if (toRight) {
            // Shift toward lower indices: slot[i] = slot[i+1]
            Bitmap recycled = pageBitmaps[0];
            boolean recycledValid = bitmapValid[0];
            for (int i = 0; i < 4; i++) {
                pageBitmaps[i] = pageBitmaps[i + 1];
                pageStates[i] = pageStates[i + 1];
                bitmapValid[i] = bitmapValid[i + 1];
            }
            pageBitmaps[4] = recycled;
            pageStates[4] = PageState.empty;
            bitmapValid[4] = recycledValid;
            // The loader's value moves with its slot, for example 3 becomes 2 on a forward shift.
            newPageLoaderIndex--;
        } else {
            // Shift toward higher indices: slot[i] = slot[i-1]
            Bitmap recycled = pageBitmaps[4];
            boolean recycledValid = bitmapValid[4];
            for (int i = 4; i > 0; i--) {
                pageBitmaps[i] = pageBitmaps[i - 1];
                pageStates[i] = pageStates[i - 1];
                bitmapValid[i] = bitmapValid[i - 1];
            }
            pageBitmaps[0] = recycled;
            pageStates[0] = PageState.empty;
            bitmapValid[0] = recycledValid;
            // For example, 1 becomes 2 on a backward shift.
            newPageLoaderIndex++;
        }

        // Tell the pending page loader about its moved slot
        if (taskQueue != null && activePageLoader != null && !activePageLoader.active && activePageLoader instanceof LoadPageTask) {
            activePageLoader.setState(newPageLoaderIndex);
        }
    }

    /**
     * Starts at 2, so two shifts outside mode 2 come before setEnabled(false).
     */
    public int refreshCountdown = 2;
}
