package app.reader.book.model.state;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum ReadType {
    PLAIN_OFFLINE, ORGANIZED_ONLINE, ORGANIZED_OFFLINE, ORGANIZED_MIXTURE, LOCAL_TXT;
}
