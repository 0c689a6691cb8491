package host.ui.lifecycle;

/** Stand-in for a relocated copy of androidx.lifecycle.Lifecycle.Event (not served): the same constants. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
