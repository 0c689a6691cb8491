package com.baidu.searchbox.novel.ad.inner.widget.sub;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the ad SDK's inline download button drawn for the ad's bitmap snapshot (outside
 * code no registry serves): the download button with a subtitle under its label.
 */
public class NovelAdInnerDownloadBtnViewBitmap extends NovelAdInnerDownloadBtnView {
    public String subTitle;

    public NovelAdInnerDownloadBtnViewBitmap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownloadBtnSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
