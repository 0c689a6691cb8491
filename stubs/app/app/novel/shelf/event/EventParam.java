package app.app.novel.shelf.event;

/** Written from its callers. */

public class EventParam {
    public String key;
    public Object value;
}
