/*
 * Opens DiscoveryNovelSecondActivity on the search page when the view is clicked. The request url
 * is the box novel base url followed by "/search", the title is the novel_search string, and
 * key_need_params is true. After starting it, the click logs a novel_search stats event and a
 * shelf_search come-from event tagged with the home activity's sFromActionString.
 */
package com.lanmelor;

import android.content.Intent;
import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.example.novelaarmerge.R;

public class SearchClickListener implements View.OnClickListener {
    public final NovelHomeActivity activity;

    public SearchClickListener(NovelHomeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DiscoveryNovelSecondActivity.class);
        intent.putExtra("key_request_url", String.format("%s/search", new Object[]{NovelUtils3.getBoxNovelUrl()}));
        intent.putExtra("key_novel_title", this.activity.getString(R.string.novel_search));
        intent.putExtra("key_need_params", true);
        this.activity.startActivity(intent);
        NovelStatsLogger.logNovelEvent("novel", "novel_search");
        NovelShelfUtils.reportComeFromEvent(NovelHomeActivity.sFromActionString, "click", "shelf", "shelf_search", null, null, null);
    }
}
