package app.novel.share.reader.page.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum ReaderPage {
    ;
}
