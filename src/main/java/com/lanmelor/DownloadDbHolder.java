/*
 * Holds a process-wide Room database of download records and writes records to it off the calling
 * thread. init must run before any DAO access, because until then database is null. put and update
 * wrap the DAO write in an RxJava observable. That observable runs on the io scheduler and hands
 * the stored record to the caller's observer.
 */
package com.lanmelor;

import android.content.Context;

import androidx.room.Room;

import com.hz.wzsdk.core.db.download.DownloadApp;
import com.hz.wzsdk.core.db.download.DownloadDao;
import com.hz.wzsdk.core.db.download.DownloadDb;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class DownloadDbHolder {
    private static final DownloadDbHolder INSTANCE = new DownloadDbHolder();

    public static DownloadDbHolder getInstance() {
        return INSTANCE;
    }

    public static DownloadDb database;

    public static DownloadDao getDownloadDao() {
        return database.downloadDao();
    }

    public static DownloadDb getDatabase() {
        return database;
    }

    public static void init(Context context) {
        // allowMainThreadQueries lets callers of getDownloadDao run queries on the main thread
        // without Room throwing.
        database = Room.databaseBuilder(context, DownloadDb.class, "down_app.db")
                .allowMainThreadQueries().build();
    }

    /** Stores the record (replacing the one of the same package) on an io thread. */
    public void put(final DownloadApp app, Observer<DownloadApp> observer) {
        Observable.fromCallable(new Callable<DownloadApp>() {
            @Override
            public DownloadApp call() {
                getDownloadDao().put(app);
                return app;
            }
        }).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /** Same as put: the record's new byte counts replace the stored ones. */
    public void update(DownloadApp app, Observer<DownloadApp> observer) {
        put(app, observer);
    }
}
