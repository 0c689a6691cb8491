package app.core.ui.base;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class HostActivity extends android.app.Activity {
    public Object getSupportFragmentManager() {
        return null;
    }

    public static Object getDialogHost() {
        return null;
    }

    public void onCreate(android.os.Bundle arg0) {
    }

}
