/*
 * Adapts an AdLoadCallback to AdLoader, so each load() call runs the delegate's onLoad.
 */
package com.lanmelor;

public class DelegatingCallback implements AdLoader {

    public final AdLoadCallback delegate;

    public DelegatingCallback(DialogButtonListener dialogButtonListener, AdLoadCallback adLoadCallback) {
        this.delegate = adLoadCallback;
    }

    @Override
    public final void load() {
        delegate.onLoad();
    }
}
