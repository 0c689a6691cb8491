package app.app.reader.novel.download.app.status;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum DownloadStatus2 {
    STATUS_CANT_NOT_CHECK, STATUS_DOWNLOADED, STATUS_YES_CHECK, STATUS_NO_CHECK, STATUS_PART_CHECK;
}
