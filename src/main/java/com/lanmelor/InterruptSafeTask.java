/*
 * Records whether the constructing thread was interrupted so that flag can later be restored or
 * cleared. Both methods do nothing when it was not set.
 */
package com.lanmelor;

public class InterruptSafeTask extends ContextAwareBase2 {
    public final boolean interrupted;

    public InterruptSafeTask(ScheduledTaskHost context) {
        setContext(context);
        this.interrupted = Thread.currentThread().isInterrupted();
    }

    public void restoreInterrupt() {
        if (this.interrupted) {
            try {
                // A SecurityException from interrupt is logged instead of thrown.
                Thread.currentThread().interrupt();
            } catch (SecurityException e) {
                logThrowable("Failed to intrreupt current thread", e);
            }
        }
    }

    public void clearInterrupt() {
        if (this.interrupted) {
            Thread.interrupted();
        }
    }
}
