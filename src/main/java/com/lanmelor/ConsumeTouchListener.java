/*
 * Touch listener that returns true for every event, so it claims all touches on its view. The
 * activity passed to the constructor is not stored.
 */
package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener(NovelDownloadListActivity downloadListActivity) {
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
