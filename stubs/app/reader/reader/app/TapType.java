package app.reader.reader.app;

/** Stand-in for the reader engine's tap kinds, used to pick the action of a tap zone. */
public enum TapType {
    singleTap, singleNotDoubleTap, doubleTap
}
