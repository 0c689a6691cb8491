package com.lanmelor;

/** Written from its callers. */

public class DownloadBinder {
    public com.lanmelor.DownloadTaskRef task;
    public Object updateStatus(novel.download.state.DownloadStatusCode arg0) {
        return null;
    }

}
