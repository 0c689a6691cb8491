package app.reader.reader.app.reader;

/** Stand-in for the reader engine's finger-scrolling mode: how a page is turned by touch. */
public enum TouchMode {
    byTap, byFlick, byTapAndFlick
}
