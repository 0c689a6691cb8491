/*
 * Gate for reader panel actions that combines a double-click guard, a book-loaded check and an
 * orientation check.
 */
package com.lanmelor;

import app.ad.model2.ReaderManager;
import app.novel.core.ui.reading.panel.action.PanelHooks;

public class PortraitOnlyCheck implements PanelHooks.Listener2, novel.danmu.view.DanmuSendView.Listener2 {
    /**
     * 判断当前阅读页的状态，竖屏才允许
     */
    public final boolean isAllowed() {
        // The checks run in order and stop at the first failure. Only the orientation case shows a
        // toast, and it fires when turnDirection equals 1.
        if (StatsReporter2.isDoubleClick(500L)) {
            return false;
        }
        if (ReaderManager.getInstance(AppEnvironment.getContext()).isBookLoaded()) {
            return false;
        }
        if (ReaderManager.getInstance(AppEnvironment.getContext()).turnDirection == 1) {
            NovelUtils4.showMiddleToast("横屏暂不支持，请切换竖屏");
            return false;
        }
        return true;
    }

}
