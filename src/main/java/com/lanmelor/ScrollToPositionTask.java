/*
 * Runnable that moves a reader view to a given page. It does nothing when the view has no layout
 * manager or adapter. A negative position becomes page 0 only when the current activity's reader
 * config sets startFromFirst. A page outside the adapter's range is logged as a warning and
 * dropped. Otherwise it scrolls to the page with the view's page offset and then calls the handler
 * for vertical or horizontal mode.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollToPositionTask implements Runnable {
    /**
     * 宿主阅读视图
     */
    public final LiteReaderView readerView;
    
    /**
     * 要跳转的视图位置
     */
    public final int position;

    public ScrollToPositionTask(LiteReaderView readerView, int position) {
        this.readerView = readerView;
        this.position = position;
    }

    @Override
    public void run() {
        if (LiteReaderView.getLayoutManager(readerView) == null || LiteReaderView.getAdapter(readerView) == null) {
            return;
        }
        int toPage = position;
        // 配置要求从头开始时，负数位置按第一页处理
        LiteReaderActivity activity = ReaderUtility.getCurrentActivity();
        if (activity != null && activity.getReaderConfig().startFromFirst && position < 0) {
            toPage = 0;
        }

        // Valid pages are 0 to itemCount-1. With 10 items, position 10 stops here, and so does -1
        // when startFromFirst is off.
        if (toPage < 0 || toPage >= LiteReaderView.getAdapter(readerView).getItemCount()) {
            LogUtil.warn("LiteReaderView",
                    StringUtils3.joinToBuilder("positionToPage return:", toPage, "-")
                            .append(LiteReaderView.getAdapter(readerView).getItemCount())
                            .toString()
            );
            return;
        }

        if(LiteReaderView.getPageFlipper(readerView) != null){
            LiteReaderView.getPageFlipper(readerView).pending = true;
        }
        ((LinearLayoutManager) LiteReaderView.getLayoutManager(readerView))
                .scrollToPositionWithOffset(toPage, -LiteReaderView.getPageOffset(readerView));

        if (LiteReaderView.isVerticalMode(readerView)) {
            LiteReaderView.onVerticalScroll(readerView);
        } else {
            LiteReaderView.onHorizontalScroll(readerView);
        }
    }
}
