package app.novel.data.book.type;

/** Written from its callers. */

public enum BookType {
    LOCAL_TXT, PLAIN_OFFLINE, ORGANIZED_OFFLINE, ORGANIZED_MIXTURE, ORGANIZED_ONLINE;
}
