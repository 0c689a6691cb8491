/*
 * Keeps download state in a memory cache and mirrors it into a database cache only for ids that
 * have been handed over. Every callback updates memoryCache first. For an id not yet in activeIds,
 * database writes are skipped until scheduleSync posts a delayed message whose what is the id. The
 * handler thread then copies that id's model and segments into the database and marks the id
 * active. Error, retry, wait and completion callbacks end the handover: they cancel or wait for
 * any pending sync, write to the database as each case allows, and drop the id from activeIds, so
 * a later run of that id starts in memory again.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class CacheSyncManager implements DownloadCache {

    /**
     * Ids whose state is already in the database. Only the handler thread adds to it, and callers
     * remove an id after an error, retry, wait or completion.
     */
    public final List<Integer> activeIds = Collections.synchronizedList(new ArrayList<Integer>());

    /**
     * Id the handler thread is syncing right now, or 0 when none. Callers compare it with their
     * own id to choose between parking and syncing inline.
     */
    public AtomicInteger currentSyncId;
    public final MemoryCache memoryCache;
    public final DatabaseCache databaseCache;
    /**
     * Delay, read from AppConfig, between scheduleSync and the handler copying an inactive id into
     * the database.
     */
    public final long syncDelayMillis;
    public Handler syncHandler;
    /**
     * Message what used only to wake a parked caller. Sync messages also use the id as what, so an
     * id of 0 is never synced by the handler.
     */
    public static final int SYNC_MESSAGE_WHAT = 0;
    /**
     * Holds one parked thread at a time; the handler unparks it and resets it to null.
     */
    public volatile Thread waitingThread;

    /**
     * Supplies new instances to ServiceRegistry as its cache provider.
     */
    public static class Factory implements ServiceRegistry.CacheProvider {
        @Override
        public DownloadCache create() {
            return new CacheSyncManager();
        }
    }

    public CacheSyncManager() {
        currentSyncId = new AtomicInteger();
        this.memoryCache = new MemoryCache();
        this.databaseCache = new DatabaseCache();
        AppConfig configuration = AppConfig.getInstance();
        this.syncDelayMillis = configuration.syncDelayMillis;

        // A single looper thread handles every sync one message at a time, so two syncs never
        // overlap.
        final HandlerThread handlerThread = new HandlerThread(
                FileDownloadUtils.P3a2eĻP3a2eтĻ("RemitHandoverToDB"));
        handlerThread.start();
        syncHandler = new Handler(handlerThread.getLooper(),
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // The wake-up message is queued behind the sync it waits for, so reaching
                        // it means that sync is done.
                        if (msg.what == SYNC_MESSAGE_WHAT) {
                            // wake up the thread parked while waiting for the running sync
                            if (waitingThread != null) {
                                LockSupport.unpark(waitingThread);
                                waitingThread = null;
                            }
                            return false;
                        }

                        // call sync
                        try {
                            // The id is published before syncing and added to activeIds only after
                            // the copy returns. If syncToDb throws, the id stays inactive, and the
                            // finally block still resets the id and wakes any waiter.
                            currentSyncId.set(msg.what);
                            syncToDb(msg.what);
                            activeIds.add(msg.what);
                        } finally {
                            currentSyncId.set(0);
                            if (waitingThread != null) {
                                LockSupport.unpark(waitingThread);
                                waitingThread = null;
                            }
                        }
                        return false;
                    }
                });

    }

    @Override
    public void onError(int id, Throwable throwable) {
        memoryCache.onError(id, throwable);

        // Events for ids not yet handed over reach only memory; the scheduled sync copies the
        // accumulated state later.
        if(isInactive(id)){
            return;
        }
        databaseCache.onError(id, throwable);
    }

    @Override
    public void onStarted(int id) {
        memoryCache.onStarted(id);

        if(isInactive(id)){
            return;
        }
        databaseCache.onStarted(id);
    }

    @Override
    public void onError(int id, Throwable throwable, long sofarBytes) {
        memoryCache.onError(id, throwable, sofarBytes);

        // Before the error is recorded, queued syncs are cancelled and the full state is either
        // waited for or copied inline, so the error is written on top of the synced state.
        if (isInactive(id)) {
            awaitSync(id);
        }
        databaseCache.onError(id, throwable, sofarBytes);
        // The cast makes List.remove drop the value rather than the element at index id.
        activeIds.remove((Integer) id);
    }

    @Override
    public void onWait(int id, long sofarBytes) {
        memoryCache.onWait(id, sofarBytes);
        // Unlike awaitSync, an id that is neither synced nor being synced gets no inline copy: its
        // queued sync is dropped and the database is not written.
        if (isInactive(id)) {
            syncHandler.removeMessages(id);
            if (currentSyncId.get() == id) {
                waitingThread = Thread.currentThread();
                syncHandler.sendEmptyMessage(SYNC_MESSAGE_WHAT);

                // Blocks until the handler finishes the running sync, then writes the wait state
                // on top of it.
                LockSupport.park();
                databaseCache.onWait(id, sofarBytes);
            }
        } else {
            databaseCache.onWait(id, sofarBytes);
        }
        activeIds.remove((Integer) id);
    }

    @Override
    public void onProgress(int id, int sofarBytes) {
        memoryCache.onProgress(id, sofarBytes);

        if (isInactive(id)) {
            return;
        }

        databaseCache.onProgress(id, sofarBytes);
    }

    @Override
    public List<DownloadTask> getSegments(int id) {
        return memoryCache.getSegments(id);
    }

    @Override
    public void onConnected(int id, long totalBytes, String eTag ,String fileName) {
        memoryCache.onConnected(id, totalBytes, eTag, fileName);

        if(isInactive(id)){
            return;
        }
        databaseCache.onConnected(id, totalBytes, eTag, fileName);
    }

    @Override
    public void onRetry(int id, long doneBytes) {
        memoryCache.onRetry(id, doneBytes);

        if (isInactive(id)) {
            awaitSync(id);
        }
        databaseCache.onRetry(id, doneBytes);
        activeIds.remove((Integer) id);
    }

    @Override
    public void onTaskStart(int id, String url, long startOffset, long length, int segmentIndex) {
        memoryCache.onTaskStart(id, url, startOffset, length, segmentIndex);

        if (isInactive(id)) {
            return;
        }
        databaseCache.onTaskStart(id, url, startOffset, length, segmentIndex);
    }

    @Override
    public void update(FileDownloadModel model) {
        memoryCache.update(model);

        if (isInactive(model.getId())) {
            return;
        }
        databaseCache.update(model);
    }

    @Override
    public void scheduleSync(int id) {
        // Each call queues its own delayed message; awaitSync, onWait and onComplete cancel every
        // queued one for the id with removeMessages.
        syncHandler.sendEmptyMessageDelayed(id, this.syncDelayMillis);
    }

    @Override
    public void clear() {
        memoryCache.clear();
        databaseCache.clear();
    }

    @Override
    public void addSegment(DownloadTask task) {
        memoryCache.addSegment(task);

        if (isInactive(task.getId())) {
            return;
        }
        databaseCache.addSegment(task);
    }

    @Override
    public void onComplete(int id, long totalBytes) {
        memoryCache.onComplete(id, totalBytes);

        // Follows the same three cases as onWait: synced ids are written directly, an id being
        // synced is waited for and then written, and any other id only loses its queued sync.
        if (isInactive(id)) {
            syncHandler.removeMessages(id);
            if (currentSyncId.get() == id) {
                waitingThread = Thread.currentThread();
                syncHandler.sendEmptyMessage(SYNC_MESSAGE_WHAT);

                LockSupport.park();
                databaseCache.onComplete(id, totalBytes);
            }
        } else {
            databaseCache.onComplete(id, totalBytes);
        }
        activeIds.remove((Integer) id);
    }

    @Override
    public void clearSegments(int id) {
        memoryCache.clearSegments(id);

        if (isInactive(id)) {
            return;
        }
        databaseCache.clearSegments(id);
    }

    @Override
    public boolean remove(int id) {
        // The database row is removed even for an inactive id, but the returned flag comes from
        // the memory cache alone.
        databaseCache.remove(id);
        return memoryCache.remove(id);
    }

    @Override
    public DownloadStoreListener createStoreListener() {
        return this.databaseCache.newStoreListener(memoryCache.modelsById, memoryCache.tasks);
    }

    @Override
    public FileDownloadModel findModel(int id){
        return memoryCache.findModel(id);
    }

    @Override
    public void insert(FileDownloadModel model) {
        memoryCache.insert(model);
        if(isInactive(model.getId())){
            return;
        }

        databaseCache.insert(model);
    }

    @Override
    public void onSegmentProgress(int id, int segmentIndex, long progressBytes) {
        memoryCache.onSegmentProgress(id, segmentIndex, progressBytes);

        if (isInactive(id)) {
            return;
        }
        databaseCache.onSegmentProgress(id, segmentIndex, progressBytes);
    }

    /**
     * Brings the database up to date for an id before a final event. It cancels the queued syncs,
     * then parks if the handler is syncing this id now, or otherwise runs the sync on the calling
     * thread.
     */
    public final void awaitSync(int id) {
        syncHandler.removeMessages(id);
        if (currentSyncId.get() == id) {
            // the handler thread is syncing this id right now: park until it is done
            waitingThread = Thread.currentThread();
            syncHandler.sendEmptyMessage(SYNC_MESSAGE_WHAT);

            LockSupport.park();
        } else {
            this.syncToDb(id);
        }
    }

    /**
     * Copies the memory model and segments for id into the database. Segments are cleared first so
     * the database list matches memory without stale or repeated entries.
     */
    public final void syncToDb(final int id) {
        if (FileDownloadLogger.enabled) FileDownloadLogger.d(this, "sync cache to db %d", id);
        databaseCache.update(memoryCache.findModel(id));
        List<DownloadTask> segments = memoryCache.getSegments(id);
        databaseCache.clearSegments(id);
        for (DownloadTask task : segments) {
            databaseCache.addSegment(task);
        }
    }

    /**
     * An id is inactive until the handler's sync adds it to activeIds, and becomes inactive again
     * once a final event removes it.
     */
    public final boolean isInactive(int id) {
        return !activeIds.contains(id);
    }
}
