package app.app.reader.novel.download.app.status;

/** Written from its callers. */

public enum DownloadStatus2 {
    STATUS_CANT_NOT_CHECK, STATUS_DOWNLOADED, STATUS_YES_CHECK, STATUS_NO_CHECK, STATUS_PART_CHECK;
}
