package app.reader.view.ui.page;

/** Written from its callers. */

public enum PageTurnStyle {
    EXTRUDE;
}
