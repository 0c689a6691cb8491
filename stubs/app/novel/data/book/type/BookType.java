package app.novel.data.book.type;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum BookType {
    LOCAL_TXT, PLAIN_OFFLINE, ORGANIZED_OFFLINE, ORGANIZED_MIXTURE, ORGANIZED_ONLINE;
}
