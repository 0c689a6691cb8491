/*
 * Runs the delegate, printing any Exception instead of rethrowing it; Errors still propagate, and
 * the description is discarded.
 */
package com.lanmelor;

public class SafeRunnable implements Runnable {
    public final Runnable delegate;

    public SafeRunnable(Runnable delegate, String description) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
