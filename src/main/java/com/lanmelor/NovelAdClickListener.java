package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvBottomViewLarge;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

/**
 * A tap on the video ad bar's detail button: the same detail-URL click report and button stat as
 * the download button's action (DetailButtonClickListener).
 */
public class NovelAdClickListener implements View.OnClickListener {
    public final AdRequestBase bottomController;

    /**
     * The view argument is not kept.
     */
    public NovelAdClickListener(NovelAdVvBottomViewLarge view, AdRequestBase requestBase) {
        this.bottomController = requestBase;
    }

    @Override
    public void onClick(View v) {
        // A listener built with a null request does nothing.
        if (bottomController != null) {
            bottomController.reportClick("addetailurl");
            bottomController.reportClickStat(ScreenKind.NOVELDETAIL, StatTarget.BUTTON);
        }
    }
}
