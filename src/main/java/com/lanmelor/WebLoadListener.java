package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

/**
 * The load listener the reader's pirated-site page registers with the host's web view set-up
 * (as the novel tab does): it names the page the reader's JS bridge serves.
 */
public class WebLoadListener extends AbstractIdentifiable {
    public final NovelCoreReaderManagerCallbackImpl callback;

    public WebLoadListener(NovelCoreReaderManagerCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public String getIdentifier() {
        Object url = JsBridge.getInstance().currentUrl;
        return url != null ? url.toString() : null;
    }
}
