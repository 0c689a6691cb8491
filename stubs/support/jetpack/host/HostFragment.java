package support.jetpack.host;

import android.content.Context;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for a relocated copy of androidx's ComponentActivity (not served): the real class, with
 * the copy's holder of the context that is available until the activity is destroyed.
 */
public class HostFragment extends ComponentActivity {
    public final ContextHolder contentHolder = new ContextHolder();

    /** Holds the context while it is available. */
    public static class ContextHolder {
        public Context pendingCallback;
    }
}
