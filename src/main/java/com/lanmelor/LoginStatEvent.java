package com.lanmelor;

/**
 * The login statistics of a screen that sends the user to log in: the action, the page kind and
 * where it came from (e.g. "login", "native", "novel_download").
 */
public class LoginStatEvent {
    public final String type;
    public final String page;
    public final String source;

    public LoginStatEvent(String type, String page, String source) {
        this.type = type;
        this.page = page;
        this.source = source;
    }
}
