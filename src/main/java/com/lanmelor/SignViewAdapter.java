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
        // Starts the presenter's (a timed ad view) timer; without a presenter this is a no-op.
        if (presenter != null) {
            presenter.startTimer();
        }
    }

    @Override
    public void b() {
        // Stops that timer, with the same null guard.
        if (presenter != null) {
            presenter.stopTimer();
        }
    }
}
