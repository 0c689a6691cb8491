/*
 * Click handler for the novel home activity. Its constructor and onClick both do nothing.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;

public class HomeViewHandler {

    public HomeViewHandler(NovelHomeActivity novelHomeActivity) {
    }

    public void onClick(View view) {
    }
}
