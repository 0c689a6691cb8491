/*
 * Mutable holder that pairs a position with a download status.
 */
package com.lanmelor;

public class SlotInfo {
    public int position;
    public app.app.reader.novel.download.app.status.DownloadStatus2 status;
}
