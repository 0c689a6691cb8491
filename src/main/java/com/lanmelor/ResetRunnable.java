/*
 * When run, puts the given StateController back into state 0.
 */
package com.lanmelor;

public class ResetRunnable implements Runnable {


    public final StateController controller;

    public ResetRunnable(StateController verifySuccess) {
        this.controller = verifySuccess;
    }

    @Override
    public void run() {
        this.controller.setState(0);
    }
}
