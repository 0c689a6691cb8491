/*
 * Union home tab: its page address is the host URL followed by "/boxnovel/homepage", passed
 * through addStatParams and resolveHomeUrl. On each resume it calls setVoiceEnabled with the
 * result of isExternalNightMode.
 */
package com.baidu.searchbox.discovery.novel.tab;

import android.content.Context;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils3;
import com.lanmelor.ReaderHelper2;

public class NovelUnionHomeTab extends NovelWebTab {

    public NovelUnionHomeTab(Context context) {
        super(context);
    }

    @Override
    public void onTabResume() {
        ReaderHelper2.setVoiceEnabled(NovelUtility.isExternalNightMode());
    }

    @Override
    public String getUrl() {
        String urlFormat = "%s/boxnovel/homepage";
        // For example, a host value H gives "H/boxnovel/homepage" before the two passes below.
        String url = String.format(urlFormat, NovelUtils3.getHostUrl());
        url = ReaderHelper2.addStatParams(url);
        url = NovelHomeActivity.resolveHomeUrl(url);
        return url;
    }

    @Override
    public String getBridgeFunctionName() {
        return NovelUtility.buildUrl("homepage", "", "联盟home页");
    }
}
