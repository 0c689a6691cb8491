package app.novel.share.reader.page.model;

/** Written from its callers. */

public enum ReaderPage {
    ;
}
