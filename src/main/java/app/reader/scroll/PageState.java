package app.reader.scroll;

/** Written from its callers. */

public class PageState {
    public static app.reader.scroll.PageState empty;
    public static Object ready;
}
