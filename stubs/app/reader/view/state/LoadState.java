package app.reader.view.state;

/** Written from its callers. */

public enum LoadState {
    REFRESHING;
}
