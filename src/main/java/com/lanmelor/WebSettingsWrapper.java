/*
 * Wraps one WebSettings instance, given at construction, and forwards the render priority, file
 * access and JavaScript settings to it. The two synchronized setters never run at the same time on
 * one wrapper.
 */
package com.lanmelor;

import android.webkit.WebSettings;

public class WebSettingsWrapper {

    public WebSettings settings;

    public WebSettingsWrapper(WebSettings settings) {
        this.settings = settings;
    }

    public synchronized void setRenderPriority(WebSettings.RenderPriority priority) {
        settings.setRenderPriority(priority);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public synchronized void setJavaScriptEnabled(boolean flag) {
        // If settings is null, this call does nothing.
        if (settings != null) {
            settings.setJavaScriptEnabled(flag);
        }
    }
    public void setCacheEnabled(boolean arg0) {
    }

    public void setEnabled(boolean arg0) {
    }
}
