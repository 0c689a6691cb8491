package com.lanmelor;

/**
 * uploadReadSum's second step: the new read time ReadDurationUploader summed (the payload's first
 * argument, seconds) goes to the read-flow sync.
 */
public class ReadSumUploadCallback extends AbstractInterceptor {
    public final ReadDurationDbHelper dbHelper;
    public final boolean cacheInDb;
    public final int batchSize;

    public ReadSumUploadCallback(ReadDurationDbHelper dbHelper, boolean cacheInDb, int batchSize) {
        this.dbHelper = dbHelper;
        this.cacheInDb = cacheInDb;
        this.batchSize = batchSize;
    }

    @Override
    public ArgsHolder execute(ArgsHolder args) {
        DispatchState payload = args == null ? null : args.holder;
        if (payload != null && payload.args != null && payload.args.length > 0
                && payload.args[0] instanceof Long) {
            long total = (Long) payload.args[0];
            if (total > 0) {
                BookShelfManager.getInstance().syncReadTime(total);
            }
        }
        return args;
    }
}
