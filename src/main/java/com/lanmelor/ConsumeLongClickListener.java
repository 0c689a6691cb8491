/*
 * Long-press handler that reports every long click as handled, so the view's default long-press
 * action never runs.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity;

/**
 * 吞掉长按事件
 */
public class ConsumeLongClickListener implements View.OnLongClickListener {

    public ConsumeLongClickListener(DiscoveryNovelSecondActivity activity) {}

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
