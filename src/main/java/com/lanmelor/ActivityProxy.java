/*
 * Adapts a PageHost to the ReaderHost interface. Each ReaderHost method passes straight through to
 * the single delegate, and no state of its own is kept besides that reference.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Intent;

/**
 * Forwards every ReaderHost call to delegate; active means not finishing.
 */
public class ActivityProxy implements ReaderHost{
    public final PageHost delegate;

    public ActivityProxy(CallbackRouter callbackRouter, PageHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public Intent getIntent() {
        return delegate.getIntent();
    }

    @Override
    public Activity getActivity() {
        return delegate.getActivity();
    }

    @Override
    public void finish() {
        delegate.finish();
    }

    @Override
    public boolean isActive() {
        // Reports false as soon as the delegate says it is finishing, so a host whose finish() has
        // already run counts as inactive even before it is torn down.
        return !delegate.isFinishing();
    }
}
