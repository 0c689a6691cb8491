package novel.lib.core.download.state.action;

/** Written from its callers. */

public class DownloadAction {
    public static novel.lib.core.download.state.action.DownloadAction CLICK;
    public static novel.lib.core.download.state.action.DownloadAction CLOSE;
}
