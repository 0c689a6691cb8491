package com.lanmelor;

/** Runs on the main thread once a timed free-reading reward has run out: refreshes the free state. */
public class RewardCallback implements Runnable {
    public final RewardManager manager;

    public RewardCallback(com.lanmelor.RewardManager arg0) {
        this.manager = arg0;
    }

    @Override
    public void run() {
        RewardManager.refreshFreeState();
    }
}
