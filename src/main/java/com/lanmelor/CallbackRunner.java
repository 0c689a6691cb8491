/*
 * Runnable that, when run, calls load on the ad manager it was given at construction.
 */
package com.lanmelor;

public class CallbackRunner implements Runnable {

    public final AdManager2 target;

    public CallbackRunner(AdManager2 target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.load();
    }
}
