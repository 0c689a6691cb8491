package com.lanmelor;

/**
 * The success listener of a reward-ad retry load: hands the loaded ad to the callback that asked
 * for it as its reward payload, as {@link EventForwarder2} does for the pending-request callback.
 */
public class RewardAdForwarder implements EventListener2 {
    public final Callback6 callback;

    public RewardAdForwarder(Callback6 callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(Object ad) {
        callback.onReward(ad);
    }
}
