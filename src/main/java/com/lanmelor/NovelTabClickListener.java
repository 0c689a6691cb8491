/*
 * Reloads the wrapped NovelWebTab on click, but only while NovelUtils3 reports a network
 * connection; otherwise the click does nothing.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;

import com.baidu.searchbox.discovery.novel.tab.NovelWebTab;

public class NovelTabClickListener implements View.OnClickListener {
    public final NovelWebTab webTab;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Context context = this.webTab.mContext;
        if (NovelUtils3.isNetworkConnected()) {
            this.webTab.onReload();
        }
    }

    public NovelTabClickListener(NovelWebTab novelWebTab) {
        this.webTab = novelWebTab;
    }
}
