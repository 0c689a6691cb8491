package com.lanmelor;

/**
 * The page side of a scheme call: hands a named callback its result and tells the current page.
 */
public interface JsBridge6 {
    void callHandler(String handler, String params);

    String getCurrentPageUrl();
}
