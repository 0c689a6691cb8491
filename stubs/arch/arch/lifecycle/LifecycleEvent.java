package arch.arch.lifecycle;

/** Written from its callers. */

public class LifecycleEvent {
}
