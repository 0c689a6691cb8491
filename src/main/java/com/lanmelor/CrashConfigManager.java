package com.lanmelor;

import android.content.Context;

/**
 * The crash SDK's addresses, from the app's settings (string npth_file_upload_url).
 */
public class CrashConfigManager {
    private static final CrashConfigManager INSTANCE = new CrashConfigManager();

    public static CrashConfigManager getConfig() {
        return INSTANCE;
    }

    /** Where a crash's extra files are uploaded. */
    public String getFileUploadUrl() {
        Context context = CrashInit.getContext();
        return context == null ? null : context.getString(com.hz.wzsdk.core.R.string.npth_file_upload_url);
    }
}
