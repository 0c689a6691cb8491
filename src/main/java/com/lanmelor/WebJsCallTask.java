package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelWebTab;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;

public class WebJsCallTask implements Runnable {
    public final NovelWebTab webTab;
    public final String callbackName;
    public final String callbackArg;

    public WebJsCallTask(NovelWebTab tab, String name, String arg) {
        this.webTab = tab;
        this.callbackName = name;
        this.callbackArg = arg;
    }

    @Override
    public void run() {
        NovelLightBrowserWebViewWarpper wrapper = this.webTab.mWebViewWarpper;
        if (wrapper == null || wrapper.BfwkOQĀBfwkOQबĀ() == null) {
            return;
        }

        String jsSnippet = StringUtils3.joinWith(StringUtils3.builder("javascript:")
                .append(this.callbackName)
                .append("('"), this.callbackArg, "');");

        this.webTab.mWebViewWarpper.BfwkOQĀBfwkOQबĀ().NgFxIaćNgFxIaટć(jsSnippet, null);
    }
}
