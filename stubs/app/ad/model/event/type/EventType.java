package app.ad.model.event.type;

/** Written from its callers. */

public enum EventType {
    LAST_PAGE_DATA, ONLINEIMMEDIATELY, OFFLINEIMMEDIATELY, OFFLINE;
}
