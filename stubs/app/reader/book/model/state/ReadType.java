package app.reader.book.model.state;

/** Written from its callers. */

public enum ReadType {
    PLAIN_OFFLINE, ORGANIZED_ONLINE, ORGANIZED_OFFLINE, ORGANIZED_MIXTURE, LOCAL_TXT;
}
