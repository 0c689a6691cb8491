/*
 * Adapts a ThemeListener to ClickResultCallback by passing each boolean result unchanged to the
 * wrapped listener's onThemeChanged.
 */
package com.lanmelor;

/**
 * Forwards results to the wrapped listener.
 */
public final class DelegatingListener implements ClickResultCallback {
    public final ThemeListener delegate;

    public DelegatingListener(ThemeListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onResult(boolean value) {
        this.delegate.onThemeChanged(value);
    }
}
