package app.core.ui.base;

/** Written from its callers. */

public class HostActivity extends android.app.Activity {
    public Object getSupportFragmentManager() {
        return null;
    }

    public static Object getDialogHost() {
        return null;
    }

}
