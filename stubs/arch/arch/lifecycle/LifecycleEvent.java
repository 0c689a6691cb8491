package arch.arch.lifecycle;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class LifecycleEvent {
}
