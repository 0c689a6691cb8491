/*
 * A shutdown hook that waits for a set duration, zero by default, and then calls the parent's
 * stop. The sleep runs only when the duration is at least one whole millisecond. An interrupt ends
 * it early and is swallowed.
 */
package com.lanmelor;

public class DelayThread extends ContextShutdownHook {

    public static final TimeSpan ZERO_DURATION = TimeSpan.of(0.0);

    public TimeSpan duration;

    public DelayThread() {
        this.duration = ZERO_DURATION;
    }

    public void setDuration(TimeSpan duration) {
        this.duration = duration;
    }

    public TimeSpan getDuration() {
        return this.duration;
    }

    @Override
    public void run() {
        if (this.duration.toMillis() > 0L) {
            info("Sleeping for " + this.duration);
            try {
                Thread.sleep(this.duration.toMillis());
            } catch (InterruptedException ignored) {
                // Intentionally ignored
            }
        }
        // Reached whether the sleep finished, was interrupted or was skipped.
        super.stop();
    }
}
