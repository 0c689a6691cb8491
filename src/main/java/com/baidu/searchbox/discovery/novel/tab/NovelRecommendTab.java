/*
 * Recommendation tab: it takes NovelUtils3.getRecommendUrl, passes it through addStatParams and
 * then resolveHomeUrl, and builds its bridge name from fixed arguments.
 */
package com.baidu.searchbox.discovery.novel.tab;

import android.content.Context;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils3;
import com.lanmelor.ReaderHelper2;

public class NovelRecommendTab extends NovelWebTab {

    public NovelRecommendTab(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        String url = NovelUtils3.getRecommendUrl();
        url = ReaderHelper2.addStatParams(url);
        url = NovelHomeActivity.resolveHomeUrl(url);
        return url;
    }
    @Override
    public String getBridgeFunctionName() {
        return NovelUtility.buildUrl("recommend", "", "推荐页面");
    }
}
