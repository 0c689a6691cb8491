/*
 * Handles a dialog click, whichever button was pressed. It builds a popup from the stored
 * PopupConfig fields using the retarget screen code, then syncs its state before showing it. After
 * that it records an install event for the stored source with FloatGuideStats and reports a click
 * stat for the install popup.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novel.core.reader.business.ad.stat.ScreenKind;

public class InstallDialogClickListener implements DialogInterface.OnClickListener {
    public final String source;
    public final PopupConfig info;

    public InstallDialogClickListener(NovelFloatGuideActivity activity, PopupConfig info, String source) {
        this.info = info;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Popup popup = AdUtils.createPopup(info.popupId, info.title, info.message, info.positiveText, info.negativeText, info.imageUrl, info.link,
                ScreenKind.RETARGET.code);
        popup.syncState();
        popup.show();

        FloatGuideStats.getInstance().recordInstall(false, source);

        CursorUtils.reportAdShow(AdUtils.getFromSource(false), "click", "install_popup",
                "install", null, null, null);
    }
}
