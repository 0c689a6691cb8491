/*
 * Opens the Room database file error_url.db once per process and hands out the database and its
 * error-business DAO through a lazy holder singleton.
 */
package com.lanmelor;

import androidx.room.Room;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.db.ErrorBusinessDb;

public class ErrorUrlStore {
    public ErrorBusinessDb database;

    public ErrorUrlStore(){
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room rejecting them.
        database = Room.databaseBuilder(XUtil.getContext(), ErrorBusinessDb.class, "error_url.db")
                .allowMainThreadQueries()
                .build();
    }

    public static class InstanceHolder{
        /**
         * Built once, when the holder class is first initialized on the first getInstance call.
         */
        public static final ErrorUrlStore INSTANCE = new ErrorUrlStore();
        public static ErrorUrlStore getInstance(){
            return INSTANCE;
        }
    }

    public static ErrorUrlStore getInstance(){
        return InstanceHolder.getInstance();
    }

    public ErrorBusinessDao getErrorBusinessDao() {
        return database.errorBusinessDao();
    }

    public ErrorBusinessDb getDatabase() {
        return database;
    }
}
