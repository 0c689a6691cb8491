/*
 * Deletes a batch of novels inside one database transaction callback. The id array is copied into
 * a list, and each id is removed through BookDatabase2.deleteNovel with the false flag. The first
 * failure stops the loop and returns false.
 */
package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DeleteChaptersTask extends DbJob {
    public final BookDatabase2 database;
    public final long[] gids;

    public DeleteChaptersTask(BookDatabase2 db, long[] gids) {
        this.database = db;
        this.gids = gids;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase db) {
        try {
            List<Long> ids = new ArrayList<Long>();
            for (long gid : this.gids) {
                ids.add(gid);
            }
            for (long gid : ids) {
                try {
                    BookDatabase2.deleteNovel(this.database, db, gid, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Returning early leaves the remaining ids untouched, while ids before the
                    // failing one have already gone through deleteNovel.
                    return false;
                }
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
