package com.lanmelor;

import android.view.View;

/**
 * 视图动作执行监听
 */
public interface ViewActionListener {
    // 展现执行
    void onShow(View view);

    // 隐藏执行
    void onHide(View view);

    // 单击执行
    void onClick(View view);
}
