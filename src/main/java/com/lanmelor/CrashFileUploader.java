/*
 * Gathers crash-related files from the registered CrashInfoCallbacks and sends them to the
 * configured file upload URL. For ANR crashes, uploadCrashFiles picks size-limited files and
 * uploads them at once. For other crash types it only records their paths in an external_files
 * entry under the log directory, which uploadExternalFiles later reads back and uploads within a
 * 20 MB total. After an upload, each non-null callback receives the uploaded list through
 * onFileUpload. Both methods return early when CrashInit reports uploading disabled, and swallow
 * failures.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.apm.insight.CrashInfoCallback;
import com.apm.insight.CrashType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class CrashFileUploader {
    public CrashFileUploader() {
    }

    public static void uploadCrashFiles(File logDir, CrashType crashType, String logName) {
        try {
            if (!CrashInit.isUploadEnabled()) {
                return;
            }
            File storeDir = null;
            // ANR leaves storeDir null, which selects the collect-and-upload branch below; other
            // types record paths into external_files instead.
            if (crashType != CrashType.ANR) {
                storeDir = new File(logDir, "external_files");
            }
            // For non-ANR types nothing happens when external_files already exists, so paths are
            // recorded only once per log directory.
            if (storeDir == null || !storeDir.exists()) {
                logDir.mkdirs();
                List<CrashInfoCallback> callbackList = CallbackRegistry.getInstance().getCrashInfoCallbacks();
                Iterator iterator = callbackList.iterator();
                List<File> uploadFiles = null;
                if (crashType == CrashType.ANR) {
                    uploadFiles = new ArrayList(10);
                }
                int maxSize = 20 * 1024 * 1024;
                while (iterator.hasNext()) {
                    CrashInfoCallback crashInfoCallback = (CrashInfoCallback) iterator.next();
                    File[] files = crashInfoCallback.crashFileList(crashType);
                    if (files == null) {
                        continue;
                    }
                    // the size limit applies to the files of one callback
                    long size = 0L;
                    for (File file : files) {
                        if (!file.exists() || file.isDirectory()) {
                            continue;
                        }
                        if (crashType == CrashType.ANR) {
                            long fileLength = file.length();
                            // An ANR file is skipped if it exceeds 1 MB or would push this
                            // callback's running total past 20 MB. For example, files of 0.5 MB, 2
                            // MB and 0.8 MB keep 0.5 and 0.8, a total of 1.3 MB. Because size
                            // restarts for each callback, the total across all callbacks has no
                            // cap.
                            if (fileLength > 1024 * 1024 || fileLength + size > maxSize) {
                                continue;
                            }
                            size += fileLength;
                            uploadFiles.add(file);
                        } else {
                            // Each non-ANR file contributes its absolute path plus a newline to
                            // the external_files record.
                            FileUtils.writeFile(storeDir, file.getAbsolutePath() + '\n', true);
                        }
                    }
                }
                // Nothing is uploaded or reported when no ANR file passed the checks.
                if (crashType == CrashType.ANR && !uploadFiles.isEmpty()) {
                    File[] files = new File[uploadFiles.size()];
                    uploadFiles.toArray(files);
                    String uploadUrl = CrashConfigManager.getConfig().getFileUploadUrl();
                    // The configured upload URL, the log name and the selected files are handed to
                    // this library call.
                    com.apm.insight.n.f.DfhPAġDfhPAԝġ(uploadUrl, logName, files);
                    Iterator callbackIterator = callbackList.iterator();
                    while (true) {
                        CrashInfoCallback callbackItem;
                        do {
                            if (!callbackIterator.hasNext()) {
                                return;
                            }
                            callbackItem = (CrashInfoCallback) callbackIterator.next();
                        } while (callbackItem == null);

                        callbackItem.onFileUpload(uploadFiles);
                    }
                }
            }
        } catch (Throwable e) {
        }


    }

    /**
     * Paths are taken in array order. A path is skipped if it is empty, if its file is missing, or
     * if adding its length would take the total past 20 MB. Later, smaller files can still fit: 15
     * MB, 8 MB and 4 MB keep 15 MB and 4 MB, a total of 19 MB.
     */
    public static void uploadExternalFiles(File logDir, String logName) {
        if (!CrashInit.isUploadEnabled()) {
            return;
        }
        File storeDir = new File(logDir, "external_files");
        if (!storeDir.exists()) {
            return;
        }
        try {
            JSONArray uploadArray = FileUtils.readJsonArray(storeDir.getAbsolutePath());
            if (uploadArray == null) {
                return;
            }
            int size = 0;
            int maxSize = 20 * 1024 * 1024;
            List<File> uploadFiles = new ArrayList();

            for (int i = 0; i < uploadArray.length(); ++i) {
                String filePath = uploadArray.optString(i);
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        long fileLength = file.length();
                        if (fileLength + size <= maxSize) {
                            // The running total stays at most 20 MB, so narrowing it to int cannot
                            // overflow.
                            size = (int) ((long) size + fileLength);
                            uploadFiles.add(file);
                        }
                    }
                }
            }

            // Unlike the ANR path, there is no empty check here, so the upload call and
            // onFileUpload run even with an empty array.
            File[] files = new File[uploadFiles.size()];
            uploadFiles.toArray(files);
            String uploadUrl = CrashConfigManager.getConfig().getFileUploadUrl();
            com.apm.insight.n.f.DfhPAġDfhPAԝġ(uploadUrl, logName, files);
            Iterator callbackIterator = CallbackRegistry.getInstance().getCrashInfoCallbacks().iterator();

            while (true) {
                CrashInfoCallback callbackItem;
                do {
                    if (!callbackIterator.hasNext()) {
                        return;
                    }
                    callbackItem = (CrashInfoCallback) callbackIterator.next();
                } while (callbackItem == null);

                callbackItem.onFileUpload(uploadFiles);
            }
        } catch (Exception e) {

        }
    }
}
