package app.ad.model.event.type;

/** Written from its callers. */

public class EventType {
    public static int LAST_PAGE_DATA;
    public static int ONLINEIMMEDIATELY;
    public static int OFFLINEIMMEDIATELY;
    public static int OFFLINE;
}
