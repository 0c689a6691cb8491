/*
 * Abstract base that keeps the Executor and SQLiteOpenHelper passed to its constructor as public
 * final fields for subclasses to use.
 */
package com.lanmelor;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Executor;

public abstract class DbExecutorBase {

    static {
        // reads the debug flag, which initializes its class
        boolean debug = AppEnvironment.isDebug;
    }

    public DbExecutorBase(Context context, Executor executor, SQLiteOpenHelper helper) {
        this.executor = executor;
        this.helper = helper;
    }

    public final Executor executor;
    public final SQLiteOpenHelper helper;
}
