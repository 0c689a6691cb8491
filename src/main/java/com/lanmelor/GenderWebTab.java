/*
 * Web tab for the male or female novel home page: it builds the page URL from the chosen gender
 * and reads the JavaScript bridge function name from the matching tab in the pager's tab bar.
 */
package com.lanmelor;

import android.content.Context;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelWebTab;
import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost;

/**
 * 男生女生tab
 *
 */
public class GenderWebTab extends NovelWebTab {
    public NovelHomeActivity.HomeTab gender;
    public BdPagerTabHost pagerHost;

    @Override
    public String getUrl() {
        String url = "";
        // Only MALE selects the boy page; any other value, including null, falls through to the
        // girl page.
        if (gender == NovelHomeActivity.HomeTab.MALE) {
            url = String.format("%s/boy", NovelUtils3.getBoxNovelUrl());
        } else {
            url = String.format("%s/girl", NovelUtils3.getBoxNovelUrl());
        }
        // The raw path first gets the common query parameters and is then passed through the home
        // activity's tab URL resolution.
        url = NovelHomeActivity.resolveTabUrl(ReaderHelper2.appendCommonParams(url));
        return url;
    }

    public GenderWebTab(Context context, NovelHomeActivity.HomeTab type, BdPagerTabHost tabHost) {
        super(context);
        this.gender = type;
        this.pagerHost = tabHost;
    }

    @Override
    public String getBridgeFunctionName() {
        String value = "";
        // The tab is looked up by the enum's ordinal, so each HomeTab's ordinal must equal its
        // tab's position in the bar; a missing bar or tab yields an empty string.
        if (pagerHost.getPagerTabBar() != null
                && pagerHost.getPagerTabBar().getTab(gender.ordinal()) != null) {
            value = pagerHost.getPagerTabBar().getTab(gender.ordinal()).bridgeFunctionName;
        }
        return value;
    }
}
