/*
 * Drives an ad detail button view's flags from animation callbacks: start marks the view visible
 * and unpaused and posts an AppearRunnable 50 ms later; end marks it paused.
 */
package com.lanmelor;

import android.os.Handler;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;

public class DetailBtnListener implements DownloadBtnCallback {

    public final NovelAdInnerDetailBtnView view;

    public DetailBtnListener(NovelAdInnerDetailBtnView novelAdInnerDetailBtnView) {
        view = novelAdInnerDetailBtnView;
    }

    @Override
    public void onAnimStart() {
        NovelAdInnerDetailBtnView novelAdInnerDetailBtnView = view;
        // Both flags are set before the runnable is posted, so they already hold when it runs
        // unless onAnimEnd has run first.
        novelAdInnerDetailBtnView.visible = true;
        novelAdInnerDetailBtnView.paused = false;
        // The no-arg Handler binds to the calling thread's looper, so onAnimStart must run on a
        // looper thread.
        new Handler().postDelayed(new AppearRunnable(this), 50L);
    }

    @Override
    public void onAnimEnd() {
        NovelAdInnerDetailBtnView novelAdInnerDetailBtnView = view;
        novelAdInnerDetailBtnView.paused = true;
    }
}
