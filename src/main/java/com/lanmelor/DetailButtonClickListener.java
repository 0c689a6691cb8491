/*
 * Handles the download-button action on a large bottom ad view. It reports a click on the ad's
 * detail URL and a button-click stat for the novel detail screen, both through the request object
 * given at construction.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvBottomViewLarge;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class DetailButtonClickListener implements NovelAdVvBottomDownloadBtnView.ActionListener {
    public final AdRequestBase bottomController;

    public DetailButtonClickListener(NovelAdVvBottomViewLarge view, AdRequestBase requestBase) {
        this.bottomController = requestBase;
    }

    @Override
    public void onAction() {
        // Copied to a local and null-checked, so a listener built with a null request object does
        // nothing.
        AdRequestBase adRequestBase = this.bottomController;
        if (adRequestBase != null) {
            adRequestBase.reportClick("addetailurl");
            adRequestBase.reportClickStat(ScreenKind.NOVELDETAIL, StatTarget.BUTTON);
        }
    }
}
