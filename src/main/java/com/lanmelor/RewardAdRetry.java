package com.lanmelor;

/**
 * The failure step of a reward-ad retry load: a failed load (AdLoadListener cancels its loader)
 * asks the callback to retry, which spends one of its shared retries or tells the user.
 */
public class RewardAdRetry implements AdLoader {
    public final Callback6 callback;

    public RewardAdRetry(Callback6 callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        callback.onRetry();
    }
}
