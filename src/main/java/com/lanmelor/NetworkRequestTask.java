package com.lanmelor;

/**
 * Requests the next reader ad for the book being read (the chapter-tail ad queue DepthLimiter
 * fills); Analytics.requestWithNetworkCheck runs it once the network is known to be up.
 */
public class NetworkRequestTask implements Runnable {
    @Override
    public void run() {
        DepthLimiter.getInstance().loadAd(DepthLimiter.defaultCallback);
    }
}
