package com.apm.insight;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): the app's hook for crash
 * files. It names the files of its own to send along with a crash of a type, and is told which
 * files were uploaded.
 */
public interface CrashInfoCallback {
    File[] crashFileList(CrashType crashType);

    void onFileUpload(List<File> files);
}
