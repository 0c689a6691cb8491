package com.lanmelor;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;

/**
 * Forwards {@link #refresh()} to the wrapped callback, whose onStop refreshes its host.
 */
public class ForwardingCallback implements ActivityHost {

    public final RefreshCallback callback;

    public ForwardingCallback(NovelLightBrowserWebViewWarpper outer, RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void refresh() {
        // Passes refresh straight through. A null callback given at construction fails here, not
        // at construction.
        callback.onStop();
    }
}
