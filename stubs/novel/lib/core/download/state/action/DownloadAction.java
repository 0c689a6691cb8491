package novel.lib.core.download.state.action;

/** Written from its callers. */

public enum DownloadAction {
    CLICK, CLOSE;
}
