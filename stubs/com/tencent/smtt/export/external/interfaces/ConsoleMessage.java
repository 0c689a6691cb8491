package com.tencent.smtt.export.external.interfaces;

/* Stand-in for the Tencent X5 web view (not served by any registry): it hands every call on to android.webkit.WebView. */
public class ConsoleMessage {
    private final android.webkit.ConsoleMessage message;

    public ConsoleMessage(android.webkit.ConsoleMessage message) {
        this.message = message;
    }

    public String message() {
        return message.message();
    }

    public int lineNumber() {
        return message.lineNumber();
    }

    public String sourceId() {
        return message.sourceId();
    }
}
