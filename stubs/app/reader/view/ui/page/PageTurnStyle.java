package app.reader.view.ui.page;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum PageTurnStyle {
    EXTRUDE;
}
