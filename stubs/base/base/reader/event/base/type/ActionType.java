package base.base.reader.event.base.type;

/** Written from its callers. */

public class ActionType {
    public static int CLICK;
}
