/*
 * Runs as a task that shows the error page of a LiteReaderView for a given page index, creating
 * and attaching that page on first use, unless the object from LiteReaderView.Epc8UŒEpc8UޮŒ
 * reports loading.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import novel.reader.errorpage.ErrorPageView;

public class ReaderViewLoader implements Runnable{
    public final LiteReaderView readerView;
    public final int pageIndex;
    public ReaderViewLoader(LiteReaderView readerView, final int pageIndex) {
        this.readerView = readerView;
        this.pageIndex = pageIndex;
    }
    @Override
    public void run() {
        if (LiteReaderView.Epc8UŒEpc8UޮŒ(readerView)!= null && LiteReaderView.Epc8UŒEpc8UޮŒ(readerView).loading) {
            return;
        }
        // The error page is created lazily and added as a child once, then reused on later runs.
        if (LiteReaderView.aKphƵaKphྑƵ(readerView) == null) {
            LiteReaderView.DfhPAġDfhPAԝġ(readerView, new ErrorPageView(readerView.getContext(), LiteReaderView.obmBMƺobmBMٿƺ(readerView)));
            readerView.addView(LiteReaderView.aKphƵaKphྑƵ(readerView));
        }
        // 0 is View.VISIBLE.
        LiteReaderView.aKphƵaKphྑƵ(readerView).setVisibility(0);
        LiteReaderView.aKphƵaKphྑƵ(readerView).updateView(pageIndex);
        // A new retry listener is set on every run; book-lost and network-lost clicks both call
        // pug0Rƾpug0R੬ƾ, retry reloads the object from jmvƉjmvࣴƉ when present, and chapter clicks
        // do nothing.
        LiteReaderView.aKphƵaKphྑƵ(readerView).setOnErrorRetryListener(new ErrorPageView.ErrorRetryListener() {
            @Override
            public void onChapterLostClick() {
            }

            @Override
            public void onBookLostClick() {
                LiteReaderView.pug0Rƾpug0R੬ƾ(readerView);
            }

            @Override
            public void onNetworkLostClick() {
                LiteReaderView.pug0Rƾpug0R੬ƾ(readerView);
            }

            @Override
            public void onChapterJumpClick() {
            }

            @Override
            public void onRetryClick() {
                if (LiteReaderView.jmvƉjmvࣴƉ(readerView) != null) {
                    LiteReaderView.jmvƉjmvࣴƉ(readerView).reload();
                }
            }
        });
    }
}
