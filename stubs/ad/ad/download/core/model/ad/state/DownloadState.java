package ad.ad.download.core.model.ad.state;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum DownloadState {
    DISCARD, SHOW, STATE_NONE, STATE_PAUSE, STATE_COMPLETED, STATE_FAILED, STATE_OPEN_APK;
    /** Gid of the book whose story download is running, if any. */
    public static String currentGid;
    public static Object pendingTask;
    public static class CurrentGid {
    }

}
