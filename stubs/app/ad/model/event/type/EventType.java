package app.ad.model.event.type;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum EventType {
    LAST_PAGE_DATA, ONLINEIMMEDIATELY, OFFLINEIMMEDIATELY, OFFLINE;
}
