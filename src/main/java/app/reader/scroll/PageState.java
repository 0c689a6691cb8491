package app.reader.scroll;

/**
 * Whether a page's bitmap is drawn: empty until drawn, then ready.
 */
public enum PageState {
    empty, ready
}
