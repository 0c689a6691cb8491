/*
 * Holds one process-wide integer status behind a lazily created shared instance; it stays
 * Status.UNSET (-1) until setAppStatus stores another value, such as ACTIVE (1).
 */
package com.lanmelor;

public class AppStatusHolder {

    public static AppStatusHolder instance;
    public int appStatus = AppStatusHolder.Status.UNSET;

    public static AppStatusHolder getInstance() {
        if (instance == null) {
            instance = new AppStatusHolder();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }


    public class Status {
        public static final int UNSET = -1;
        public static final int ACTIVE = 1;
    }
}
