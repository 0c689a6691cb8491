/*
 * Factory whose createTab builds a NovelCommonWebTab from the given context and download info.
 */
package com.lanmelor;

import android.content.Context;

import com.baidu.searchbox.discovery.novel.tab.NovelCommonWebTab;
import com.baidu.searchbox.discovery.novel.tab.NovelTab;

public class NovelTabFactory extends TabFactory {

    @Override
    public NovelTab createTab(Context context, AdDownloadInfo info) {
        // A new tab is built on every call; none is cached.
        return new NovelCommonWebTab(context, info);
    }

    public Object entry;
}
