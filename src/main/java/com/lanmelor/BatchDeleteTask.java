/*
 * Deletes a batch of novels by id inside one SQLite transaction. The transaction wrapper calls
 * doInTransaction with the open database, and the result reports whether every deletion succeeded.
 */
package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.List;

public class BatchDeleteTask extends SqliteTransaction {

    public final BookDatabase2 dao;
    public final List ids;
    public final boolean removeFiles;

    public BatchDeleteTask(BookDatabase2 dao, List ids, boolean removeFiles) {
        this.dao = dao;
        this.ids = ids;
        this.removeFiles = removeFiles;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase db) {
        Iterator iterator = this.ids.iterator();

        // Returns true once the iterator runs dry, so an empty id list succeeds at once. The first
        // deletion that throws stops the loop.
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            // Elements must be Long. This cast sits outside the try, so a null or non-Long element
            // throws out of the method instead of returning false.
            long it = (long) iterator.next();
            try {
                BookDatabase2.deleteNovel(this.dao, db, it, this.removeFiles);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning false stops the remaining ids from being processed.
                return false;
            }
        } while (true);
    }
}
