package com.lanmelor;

/** Written from its caller: after a failed ad fetch, puts the overlay host's ad back to empty. */
public final class HideViewTask2 implements Runnable {
    public final AdLoadCallback callback;

    public HideViewTask2(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adController.resetAdState();
    }
}
