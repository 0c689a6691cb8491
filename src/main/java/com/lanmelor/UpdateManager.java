package com.lanmelor;

/** Checks a plugin against the version a cloud command names. */
public interface UpdateManager {
    void configure(String packageName, int versionCode, String url, String md5, boolean wifiOnly);

    UpdateResult check();
}
