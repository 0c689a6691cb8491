/*
 * A tab factory whose createTab returns null, so it never builds a tab.
 */
package com.lanmelor;

import android.content.Context;

import com.baidu.searchbox.discovery.novel.tab.NovelTab;

public final class NovelTabFactory2 extends TabFactory {

    @Override
    public NovelTab createTab(Context context, AdDownloadInfo adExtraInfo) {
        return null;
    }
}
