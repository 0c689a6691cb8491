package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences of the novel reader. mSp is null while no Application is known.
 */
public final class AppSp {

    private static AppSp instance;

    public SharedPreferences mSp;

    private AppSp() {
    }

    /**
     * Opens the preferences on first use; until an Application is available mSp stays null and
     * the next call tries again.
     */
    public static synchronized AppSp getInstance() {
        if (instance == null) {
            instance = new AppSp();
        }
        if (instance.mSp == null) {
            Context context = AppGlobals.getApplication();
            if (context != null) {
                instance.mSp = context.getSharedPreferences("novel_app_sp", Context.MODE_PRIVATE);
            }
        }
        return instance;
    }
}
