package com.lanmelor;

/**
 * The settings side of a light-browser web view.
 */
public class WebViewCore {
    public final WebSettingsWrapper settingsWrapper;

    public WebViewCore(WebSettingsWrapper settingsWrapper) {
        this.settingsWrapper = settingsWrapper;
    }
}
