package app.model.remote;

/** Written from its callers. */

public class Placement {
    public int ordinal() {
        return 0;
    }

    public static app.model.remote.Placement ORGANIZED_REMOTE;
    public static app.model.remote.Placement ORGANIZED_LOCAL;
    public static app.model.remote.Placement ORGANIZED_MIXTURE;
    public static app.model.remote.Placement LOCAL_TXT;
    public static app.model.remote.Placement PLAIN_LOCAL;
    public int number;
    public static app.model.remote.Placement valueOf(int arg0) {
        return null;
    }

    public int value;
    public static app.model.remote.Placement forNumber(int arg0) {
        return null;
    }

}
