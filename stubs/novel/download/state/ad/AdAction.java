package novel.download.state.ad;

/** Written from its callers. */

public enum AdAction {
    SHOW, DISCARD, FAIL, CLICK;
}
