package support.component.lifecycle;

/**
 * Stand-in for a relocated copy of androidx.lifecycle.Lifecycle.State (not served): the same
 * states, in the same order.
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }
}
