/*
 * Keeps download models and per-download task lists in two SparseArrays held in memory, each
 * guarded by its own lock, to meet the DownloadCache contract without persistence. Models are
 * inserted, replaced, looked up and removed by id. Tasks are appended under their download id,
 * have progress updated by index and are removed as a group. Most lifecycle callbacks do nothing,
 * while onCompleted removes only the model and leaves the tasks until removeTasks.
 * newStoreListener returns a listener that ignores changes and iterates over nothing, and the
 * nested factory creates a fresh store for each newStore call.
 */
package com.lanmelor;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Default {@link DownloadCache} in memory cache.
 */
public class InMemoryDownloadStore implements DownloadCache {
    /**
     * Locked on itself and keyed by model.getId(); it holds at most one model per id.
     */
    public final SparseArray<FileDownloadModel> modelsById = new SparseArray<>();
    /**
     * Locked separately from modelsById. One id can map to several tasks, which are told apart by
     * getIndex().
     */
    public final SparseArray<List<DownloadTask>> tasksById = new SparseArray<>();

    // 清空数据
    @Override
    public void clear() {
        // Only models are cleared; task lists remain until removeTasks is called for each id.
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    @Override
    public void onStarted(int downloadId) {
        // ignore
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (modelsById) {
            modelsById.put(model.getId(), model);
        }
    }

    @Override
    public void onHeadersReceived(int downloadId, long total, String etag, String fileName) {
        // ignore
    }

    @Override
    public void onProgress(int downloadId, long sofar) {
        // ignore
    }

    @Override
    public List<DownloadTask> getTasks(int downloadId) {
        // Copies the list under the lock so callers can iterate without holding it. An unknown id
        // gives an empty list, never null, but the task objects in it are the stored ones.
        final List<DownloadTask> realTasks = new ArrayList<>();
        final List<DownloadTask> tasks;
        synchronized (tasksById) {
            tasks = tasksById.get(downloadId);

            if (tasks != null) {
                realTasks.addAll(tasks);
            }
        }

        return realTasks;
    }

    @Override
    public void onCompleted(int downloadId, long soFar) {
        remove(downloadId);
    }

    @Override
    public boolean remove(int id) {
        // Returns true whether or not the id was present.
        synchronized (modelsById) {
            modelsById.remove(id);
        }
        return true;
    }

    @Override
    public void onError(int downloadId, Throwable throwable) {
        // ignore
    }

    @Override
    public void onErrorWithTime(int downloadId, Throwable throwable, long timeStamp) {
        // ignore
    }

    @Override
    public void onPaused(int downloadId) {
        // ignore
    }

    @Override
    public void onConnected(int id, String contentEncoding, long total, long sofar, int index) {
        // ignore
    }

    @Override
    public void addTask(DownloadTask task) {
        // Tasks are grouped by getId() with no duplicate check, so adding the same task twice
        // stores it twice.
        final int downloadId = task.getId();

        synchronized (tasksById) {
            List<DownloadTask> tasks = tasksById.get(downloadId);
            if (tasks == null) {
                tasks = new ArrayList<>();
                tasksById.put(downloadId, tasks);
            }

            tasks.add(task);
        }
    }

    @Override
    public void onRetry(int downloadId, long timeStamp) {
        // ignore
    }

    @Override
    public FileDownloadModel findModel(int id) {
        synchronized (modelsById) {
            return modelsById.get(id);
        }
    }

    @Override
    public void update(FileDownloadModel model) {
        // A null model is logged and ignored rather than stored.
        if (model == null) {
            Logger3.warn(this, "update but model == null!");
            return;
        }

        // Either branch leaves the given model stored under its id: an existing entry is removed
        // and replaced, and a new id goes through insert.
        if (findModel(model.getId()) != null) {
            synchronized (modelsById) {
                modelsById.remove(model.getId());
                modelsById.put(model.getId(), model);
            }
        } else {
            insert(model);
        }
    }

    @Override
    public void onStatusChanged(int downloadId, int status) {
        // ignore
    }

    /**
     * hasNext is always false, so next is never expected to be called; it returns null instead of
     * throwing, and remove does nothing.
     */
    public class EmptyModelIterator implements Iterator<FileDownloadModel> {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }

    @Override
    public void updateProgress(int id, int index, long soFarBytes) {
        // Only the first task whose index matches is updated. An unknown id or index is ignored
        // silently.
        synchronized (tasksById) {
            final List<DownloadTask> tasks = tasksById.get(id);
            if (tasks == null) {
                return;
            }

            for (DownloadTask task : tasks) {
                if (task.getIndex() == index) {
                    task.setCurrentBytes(soFarBytes);
                    return;
                }
            }
        }
    }

    @Override
    public void removeTasks(int downloadId) {
        synchronized (tasksById) {
            tasksById.remove(downloadId);
        }
    }

    /**
     * Ignores every change notification, and its iterator yields no models.
     */
    public class NoopStoreListener implements DownloadStoreListener {

        @Override
        public void onCleared() {
            // ignore
        }

        @Override
        public void onAdded(FileDownloadModel model) {
            // ignore
        }

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

        @Override
        public void onUpdated(FileDownloadModel model) {
            // ignore
        }

        @Override
        public void onRemoved(int id, FileDownloadModel removed) {
            // ignore
        }
    }

    @Override
    public DownloadStoreListener newStoreListener() {
        return new NoopStoreListener();
    }

    /**
     * In memory store factory.
     */
    public static class InMemoryDownloadStoreFactory implements ServiceRegistry.CacheProvider {
        // 创建一个新的数据缓存对象
        @Override
        public DownloadCache newStore() {
            // Each call returns a separate empty store; stores share no data.
            return new InMemoryDownloadStore();
        }
    }

    // 创建内存数据缓存工厂
    public static InMemoryDownloadStoreFactory newFactory() {
        // Returns a new factory on every call.
        return new InMemoryDownloadStoreFactory();
    }

}
