/*
 * Applies up to three batches to the given database in a fixed order: save progress items, delete
 * novels by id, then insert download entries. It returns true only when every step that runs
 * completes. Any exception stops the remaining steps and returns false.
 */
package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class SyncTask extends DbJob {
    public final BookDatabase2 bookDatabase;
    public final List progressItems;
    public final List deleteIds;
    public final List updateItems;

    public SyncTask(BookDatabase2 db, List progressItems, List deleteIds, List updateItems) {
        this.bookDatabase = db;
        this.progressItems = progressItems;
        this.deleteIds = deleteIds;
        this.updateItems = updateItems;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase db) {
        try{
            // Null and empty lists are both skipped, so any subset of the three batches can be
            // applied.
            if (progressItems != null && !progressItems.isEmpty()) {
                BookDatabase2.saveAllProgress(bookDatabase,db, progressItems);
            }
            if (deleteIds != null && !deleteIds.isEmpty()) {
                // Elements must be Long. Any other type throws ClassCastException, which is caught
                // below; the method then returns false and skips the remaining ids and
                // updateItems.
                for (Object id : deleteIds) {
                    try {
                        BookDatabase2.deleteNovel(bookDatabase,db, (Long) id, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            if (updateItems != null && !updateItems.isEmpty()) {
                BookDatabase2.insertDownloads(bookDatabase,db, updateItems);
            }
            return true;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
