package base.base.reader.event.base.type;

/** Written from its callers. */

public enum ActionType {
    CLICK;
}
