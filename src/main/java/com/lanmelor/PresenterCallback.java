package com.lanmelor;

/**
 * The light browser's presenter as the web page's handler (BrowserBridge.createHandler) sees it:
 * the page can ask it to close.
 */
public interface PresenterCallback {
    void closePage();
}
