package novel.lib.core.download.state.action;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum DownloadAction {
    CLICK, CLOSE;
}
