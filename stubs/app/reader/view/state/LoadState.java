package app.reader.view.state;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum LoadState {
    REFRESHING;
}
