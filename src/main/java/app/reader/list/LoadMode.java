package app.reader.list;

/**
 * What to do with the lite reader's top or bottom loading row: show it, show its error state, or
 * take it away.
 */
public enum LoadMode {
    add, error, remove
}
