/*
 * Accepts or rejects FileDownloadModel records and maps a key plus int to an int.
 */
package com.lanmelor;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadModelFilter {
    public int priorityOf(String key, int i);

    public boolean accept(FileDownloadModel model);
}
