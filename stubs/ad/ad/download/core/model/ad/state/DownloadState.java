package ad.ad.download.core.model.ad.state;

/** Written from its callers. */

public class DownloadState {
    public static int DISCARD;
    public static int SHOW;
    public static ad.ad.download.core.model.ad.state.DownloadState STATE_NONE;
    public int ordinal() {
        return 0;
    }

    public static CharSequence currentGid;
    public static Object pendingTask;
    public static class CurrentGid {
    }

}
