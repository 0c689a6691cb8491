package app.reader.view.ui.page;

/** Written from its callers. */

public class PageTurnStyle {
    public static app.reader.view.ui.page.PageTurnStyle EXTRUDE;
}
