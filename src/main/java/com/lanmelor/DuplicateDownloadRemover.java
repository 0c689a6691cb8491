package com.lanmelor;

import java.util.Map;

/**
 * Deletes the download rows of the shelf copies NovelShelfManager.dedupeByGid did not keep (gid →
 * download id of the dropped copy); the rows only, since the kept copy is the same book.
 */
public final class DuplicateDownloadRemover implements Runnable {
    public final NovelShelfManager manager;
    public final Map<Long, Long> removeMap;

    public DuplicateDownloadRemover(NovelShelfManager manager, Map<Long, Long> removeMap) {
        this.manager = manager;
        this.removeMap = removeMap;
    }

    @Override
    public void run() {
        long[] ids = new long[removeMap.size()];
        int i = 0;
        for (Long id : removeMap.values()) {
            ids[i++] = id == null ? 0 : id;
        }
        BookDatabase2.getInstance().removeFiles(false, ids);
    }
}
