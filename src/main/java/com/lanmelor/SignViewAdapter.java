package com.lanmelor;

import app.ad.view.inner.AdInnerSmallView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerSignView;

/**
 * NovelAdInnerSignView 的回调适配器
 */
public class SignViewAdapter implements NovelAdInnerSignView.a {

    public final AdInnerSmallView presenter;

    public SignViewAdapter(AdInnerSmallView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        // Starts the presenter's timed-view timer; a presenter without a timed view makes this a
        // no-op.
        if (AdInnerSmallView.getTimedView(presenter) != null) {
            AdInnerSmallView.getTimedView(presenter).startTimer();
        }
    }

    @Override
    public void b() {
        // Pauses that timer, with the same null guard.
        if (AdInnerSmallView.getTimedView(presenter) != null) {
            AdInnerSmallView.getTimedView(presenter).pauseTimer();
        }
    }
}
