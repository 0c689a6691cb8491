package com.lanmelor;

import android.view.View;

import novel.reader.sdk.business.member.ReaderMenuManager;

/**
 * The "charge VIP" entry of the multi-role TTS panel: opens the member guide for reader TTS.
 */
public class MultiRoleChargeClickListener implements View.OnClickListener {
    public final View host;

    public MultiRoleChargeClickListener(View host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ReaderMenuManager.getInstance(host.getContext()).showOfflineGuide("memberReaderTTS");
    }
}
