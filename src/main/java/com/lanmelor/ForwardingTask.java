package com.lanmelor;

/** Implementation of {@link AdLoader} that forwards to the loader held by the host's target. */
public class ForwardingTask implements AdLoader {
    public final AdClickObserver host;

    public ForwardingTask(AdClickObserver host) {
        this.host = host;
    }

    /**
     * Calls {@code load()} on the loader of the host's target.
     */
    @Override
    public void load() {
        // Reads host.target.loader on each call, so it uses the loader the target holds at that
        // moment.
        host.target.loader.load();
    }
}
