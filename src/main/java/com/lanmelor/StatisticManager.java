package com.lanmelor;

import android.util.Log;

/** Written from its callers: takes one statistics record (JSON text) and writes it to the log. */
public class StatisticManager {
    public static StatisticManager instance;

    public static synchronized StatisticManager getInstance() {
        if (instance == null) {
            instance = new StatisticManager();
        }
        return instance;
    }

    public void report(String json) {
        Log.i("StatisticManager", json);
    }
}
