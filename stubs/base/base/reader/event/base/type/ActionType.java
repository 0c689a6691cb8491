package base.base.reader.event.base.type;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum ActionType {
    CLICK;
}
