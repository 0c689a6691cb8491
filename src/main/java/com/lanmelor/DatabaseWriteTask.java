/*
 * Runs a SqliteTransaction against the helper's writable database on whatever thread executes this
 * task, then notifies the callback only if the transaction reports success.
 */
package com.lanmelor;

public class DatabaseWriteTask implements Runnable {

    public final DbExecutorBase dbExecutorBase;

    public final SqliteTransaction transaction;

    public final WriteCallback callback;

    public DatabaseWriteTask(DbExecutorBase dbExecutorBase, SqliteTransaction writer, WriteCallback callback) {
        this.dbExecutorBase = dbExecutorBase;
        this.transaction = writer;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.transaction.doInTransaction(this.dbExecutorBase.helper.getWritableDatabase());
        // A null callback is allowed, and an unsuccessful transaction ends without any
        // notification.
        if (this.transaction.successful && this.callback != null) {
            this.callback.onComplete();
        }
    }
}
