package app.reader.scroll;

/** Written from its callers. */

public class ScrollState {
    public boolean animating;
    public static app.reader.scroll.ScrollState NoScrolling;
    public static app.reader.scroll.ScrollState ManualScrolling;
    public static app.reader.scroll.ScrollState AnimatedScrollingForward;
    public static app.reader.scroll.ScrollState AnimatedScrollingBackward;
}
