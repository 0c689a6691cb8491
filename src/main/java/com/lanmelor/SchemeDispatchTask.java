package com.lanmelor;

/**
 * Dispatches a scheme the page handed to SearchBoxJsBridge; the page that made the call (its
 * current url) is the scheme's authority.
 */
public class SchemeDispatchTask implements Runnable {
    public final SearchBoxJsBridge bridge;
    public final String scheme;

    public SchemeDispatchTask(SearchBoxJsBridge bridge, String scheme) {
        this.bridge = bridge;
        this.scheme = scheme;
    }

    @Override
    public void run() {
        JsBridge6 page = bridge.callbackHandler;
        SearchBoxJsBridge.callDoSchemeDispatch(bridge, page != null ? page.getCurrentPageUrl() : null, scheme);
    }
}
