package app.reader.scroll;

/** Written from its callers. */

public class ScrollState {
    public boolean animating;
}
