package app.reader.book.model.state;

/**
 * Stand-in for outside code that no registry serves: only the members its callers use. The order
 * is the one the callers' ordinal switches read (0 online, 1 plain offline, ...).
 */

public enum ReadType {
    ORGANIZED_ONLINE, PLAIN_OFFLINE, ORGANIZED_OFFLINE, ORGANIZED_MIXTURE, LOCAL_TXT;
}
