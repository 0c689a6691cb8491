/*
 * Handles a button press on an install dialog. It builds and shows a popup from the stored popup
 * settings, starts an install through the install manager for the stored activity and book data,
 * and then reports the click. All four fields are set once in the constructor and read only in
 * onClick.
 */
package com.lanmelor;

import android.content.DialogInterface;

import novel.core.reader.business.ad.stat.ScreenKind;
import app.ad.model2.BookInfo;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class InstallDialogClickListener2 implements DialogInterface.OnClickListener {

    public final NovelFloatGuideActivity activity;

    public final PopupConfig config;

    public final BookInfo callback;

    /**
     * Passed unchanged to the install manager as its last argument and not read anywhere else in
     * this class.
     */
    public final boolean autoInstall;

    public InstallDialogClickListener2(NovelFloatGuideActivity activity, PopupConfig config, BookInfo callback, boolean autoInstall) {
        this.activity = activity;
        this.config = config;
        this.callback = callback;
        this.autoInstall = autoInstall;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Popup d = AdUtils.createPopup(config.title, config.message, config.positiveText, config.negativeText,
                config.iconRes, config.bgColor, config.style, ScreenKind.RETARGET.code);
        d.syncState();
        d.show();
        // The install is started only after the popup has been shown. The false flag and the
        // callback are handed over as they stand.
        InstallManager.getInstance().install(activity, false, callback, autoInstall);
        CursorUtils.reportAdShow(AdUtils.getReportSource(true), "click", "install_popup", "install", null, null, null);
    }
}
