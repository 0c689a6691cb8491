package com.lanmelor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.app.novel.db.download.DownloadColumns;

/**
 * Deletes the downloads given as a map from group id to download id: the rows matching
 * both ids are deleted, then the download itself is removed.
 */
public class DeleteDuplicatesTask implements Runnable {
    /**
     * Raw map: run casts every key and value to Long, so other types throw ClassCastException.
     */
    public final HashMap entries;

    /**
     * Constructs an instance of this DeleteDuplicatesTask class.
     *
     * @param entries map where the key of each entry is a group id and the value is
     *                the download id belonging to it
     */
    public DeleteDuplicatesTask(final BookDeadlineManager deadlineManager,
                         final HashMap entries) {
        super();

        this.entries = entries;
    }

    @Override
    public void run() {
        // Each entry is handled on its own, and the database instance is fetched again per entry.
        for (Long groupId : (Set<Long>) entries.keySet()) {
            Long downloadId = (Long) entries.get(groupId);
            BookDatabase2 database = BookDatabase2.getInstance();
            long groupIdValue = groupId;
            // Unboxing throws NullPointerException for a null download id.
            long downloadIdValue = downloadId;
            // Set before the id checks, so it is set even when neither step runs.
            database.dirty = true;
            // A negative id skips the row delete only. With gid -1 and download 5, no row is
            // deleted but download 5 is still removed below.
            if (groupIdValue >= 0L && downloadIdValue >= 0L) {
                // Delete the rows matching both the group id and the download id.
                StringBuilder builder = new StringBuilder();
                StringBuilder selectionBuilder = StringUtils3.appendColumn(DownloadColumns.gid, builder, " = ?  AND ");
                String selection = StringUtils3.buildWhere(database,
                        StringUtils3.appendColumn(DownloadColumns.download_id, selectionBuilder, " = ? "));
                // The argument order must match the placeholders: group id first, then download
                // id.
                String[] selectionArgs = {String.valueOf(groupIdValue), String.valueOf(downloadIdValue)};
                database.executeDbJob(new DeleteSearchBoxDownloadTask(database, selection, selectionArgs), null);
            }
            if (downloadId >= 0L) {
                BookDatabase2 database1 = BookDatabase2.getInstance();
                long[] ids = {downloadId};
                database1.dirty = true;
                try {
                    new ArrayList<>();
                    database1.bookDatabase.deleteByIds(ids);
                } finally {
                    CursorUtils.closeCursor(null);
                }
            }
        }
    }
}
