package app.app.novel.shelf.event;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class EventParam {
    public String key;
    public String value;
}
