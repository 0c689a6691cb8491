/*
 * Runnable that reposts itself on the view's handler with the view's refresh interval and then
 * updates the page menu, so it repeats until it is removed from that handler.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.ChangePageMenuView;

/**
 * 页面菜单重复任务
 * 定时刷新页面菜单显示
 */
public class PageMenuRepeatTask implements Runnable {
    public final ChangePageMenuView view;

    public PageMenuRepeatTask(ChangePageMenuView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 重新设置下次执行时间
        ChangePageMenuView.getHandler(view).postDelayed(this, ChangePageMenuView.getRefreshInterval(view));
        view.updatePageMenu();
    }
}
