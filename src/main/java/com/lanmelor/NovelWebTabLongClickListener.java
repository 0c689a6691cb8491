package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.tab.NovelWebTab;

/**
 * Swallows long presses on a web tab's page, so no selection or context menu comes up.
 */
public class NovelWebTabLongClickListener implements View.OnLongClickListener {
    public final NovelWebTab tab;

    public NovelWebTabLongClickListener(NovelWebTab tab) {
        this.tab = tab;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
