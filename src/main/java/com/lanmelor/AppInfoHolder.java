package com.lanmelor;

import android.text.TextUtils;

public class AppInfoHolder {
    public static AppInfoHolder gInstance;
    public String gid;

    /**
     * Prefers the current AppInfo2 gid and falls back to the cached one. The result may be null.
     */
    public String resolveGid() {
        String currentGid = AppInfo2.gid;
        return TextUtils.isEmpty(currentGid) ? getCachedGid() : currentGid;
    }

    /**
     * Created lazily, once, under the class lock.
     */
    public static AppInfoHolder getInstance() {
        if (null == gInstance) {
            synchronized (AppInfoHolder.class) {
                if (null == gInstance) {
                    gInstance = new AppInfoHolder();
                }
            }
        }
        return gInstance;
    }
    
    /**
     * Empty is reported as null.
     */
    public String getCachedGid() {
        if (!TextUtils.isEmpty(this.gid)) {
            return this.gid;
        }
        return null;
    }
}
