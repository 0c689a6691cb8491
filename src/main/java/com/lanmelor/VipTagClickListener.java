package com.lanmelor;

import android.view.View;

import novel.reader.sdk.business.member.ReaderMenuManager;

/**
 * The VIP tag of the multi-role TTS panel: opens the member guide for reader TTS and reports the
 * tap, as the role list's VIP icon does.
 */
public class VipTagClickListener implements View.OnClickListener {
    public final View host;

    public VipTagClickListener(View host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ReaderMenuManager.getInstance(host.getContext()).showOfflineGuide("memberReaderTTS");
        CursorUtils.reportCommonEvent("novel", "click", "reader_setting", "AIrole_vipicon", null);
    }
}
