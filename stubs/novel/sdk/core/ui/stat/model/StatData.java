package novel.sdk.core.ui.stat.model;

/** Stand-in for the reader's ad stat event kinds (outside code): only the kinds its callers send. */
public enum StatData {
    SHOW, VIDEO_COMPLETED, VIDEO_PAUSE, VIDEO_START, DOWNLOAD_START, DOWNLOAD_PAUSE, DOWNLOAD_CONTINUE,
    DOWNLOAD_COMPLETE, DOWNLOAD_INSTALL, DOWNLOAD_RETRY, DOWNLOAD_FAILED, INSTALL_COMPLETE;
}
