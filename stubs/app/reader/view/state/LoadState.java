package app.reader.view.state;

/** Written from its callers. */

public class LoadState {
    public static int REFRESHING;
}
