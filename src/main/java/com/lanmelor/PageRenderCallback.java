/*
 * After an AdInfo4 load succeeds, tells the reader view that its page data is ready and
 * invalidates its pages. It then asks the shared text render engine to load pages from pageIndex
 * onto a renderer built over a new empty Canvas, reporting the result to the stored callback.
 * Errors are ignored.
 */
package com.lanmelor;

import android.graphics.Canvas;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.baidu.searchbox.reader.litereader.view.TextPageView;

public class PageRenderCallback implements Callback2<AdInfo4> {

    public final LiteReaderView view;
    public final int pageIndex;
    public final ResultCallback12 callback;

    public PageRenderCallback(LiteReaderView view, int pageIndex, ResultCallback12 callback) {
        this.view = view;
        this.pageIndex = pageIndex;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AdInfo4 t) {
        view.onPageDataReady();

        LiteReaderView.invalidatePages(view);

        // 渲染页面
        TextRenderEngine.getInstance().loadPages(
                (PaintCanvas) TextPageView.createRenderer(new Canvas(), view.getContext()),
                pageIndex,
                callback
        );
    }

    @Override
    public void onError(int errno, String msg) {

    }
}
