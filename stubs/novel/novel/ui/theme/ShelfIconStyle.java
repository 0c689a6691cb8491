package novel.novel.ui.theme;

/** Stand-in for the novel UI theme's shelf icon styles (outside code): the style its caller names. */
public enum ShelfIconStyle {
    WANGMENG
}
