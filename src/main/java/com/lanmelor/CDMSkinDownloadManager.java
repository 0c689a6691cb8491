package com.lanmelor;

/** Written from its callers: the skin download manager; this build downloads no skins. */
public final class CDMSkinDownloadManager {
    public static boolean isSupported() {
        return false;
    }
}
