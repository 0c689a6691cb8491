/*
 * ViewActionListener base with empty onShow and onClick, so subclasses override only what they
 * need.
 */
package com.lanmelor;

import android.view.View;

/**
 * 插编视图的事件监听，全部使用默认实现即可
 */
public abstract class ViewAttachListener3 implements ViewActionListener {

    @Override
    public void onShow(View view) {
    }

    @Override
    public void onClick(View view) {
    }

}
