package novel.download.state.ad;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum AdAction {
    SHOW, DISCARD, FAIL, CLICK;
}
