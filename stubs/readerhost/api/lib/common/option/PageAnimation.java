package readerhost.api.lib.common.option;

/** Stand-in for the reader host's page-turn animation option: the modes its callers name. */
public enum PageAnimation {
    none,
    curl,
    slide,
    shift,
    scroll
}
