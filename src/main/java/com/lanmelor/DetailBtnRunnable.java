/*
 * Runnable that, when run, passes the view held by its DetailBtnSource to a static method of
 * NovelAdVvBottomDetailBtnView.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDetailBtnView;

public class DetailBtnRunnable implements Runnable {

    public final DetailBtnSource source;

    public DetailBtnRunnable(DetailBtnSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        // source.view is read each time run executes, not at construction.
        NovelAdVvBottomDetailBtnView.JNTrKYĞJNTrKYࣩĞ(source.view);
    }
}
