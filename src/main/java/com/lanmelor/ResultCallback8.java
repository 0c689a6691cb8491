package com.lanmelor;

/** Written from its callers. */

public interface ResultCallback8 {
    default void notifyChange(String arg0, java.lang.Object arg1) {
    }

    default String getString(int arg0, String arg1) {
        return null;
    }

    default boolean isFinishing() {
        return false;
    }

    default String getString(int arg0) {
        return null;
    }

    default boolean isValid() {
        return false;
    }

    void onResult(com.lanmelor.DownloadTaskInfo arg0);

    Object jPrlwųjPrlw୮ų = null;
}
