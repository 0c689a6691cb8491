package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/**
 * After the downloads themselves are removed, drops the shelf rows that pointed at them (by
 * download_id).
 */
public class DeleteFilesTask extends DbJob {
    public final BookDatabase2 owner;
    public final long[] ids;

    public DeleteFilesTask(BookDatabase2 owner, long[] ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        database.delete("searchboxdownload", BookDatabase2.getDownloadIdWhereClause(ids.length),
                BookDatabase2.longsToStrings(ids));
        return true;
    }
}
