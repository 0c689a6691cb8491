package app.core.ui.base;

/**
 * Stand-in for the host app's base activity (outside code no registry serves): a FragmentActivity,
 * so hosts get their support fragment manager, with the members its callers use.
 */

public class HostActivity extends androidx.fragment.app.FragmentActivity {
    public static Object getDialogHost() {
        return null;
    }

    @Override
    public void onCreate(android.os.Bundle arg0) {
        super.onCreate(arg0);
    }

}
