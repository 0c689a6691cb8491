/*
 * Click handler for a VIP icon in the multi-role view: it shows the reader menu manager's offline
 * guide for the "memberReaderTTS" key, then reports a click event labelled reader_setting and
 * AIrole_vipicon.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.tone.MultiRoleView;

import novel.reader.sdk.business.member.ReaderMenuManager;

public class VipIconClickListener implements View.OnClickListener {
    public final MultiRoleView roleView;

    public VipIconClickListener(MultiRoleView multiRoleView) {
        roleView = multiRoleView;
    }

    @Override
    public void onClick(View view) {
        ReaderMenuManager.getInstance(roleView.getContext()).showOfflineGuide("memberReaderTTS");
        CursorUtils.reportCommonEvent("novel", "click", "reader_setting", "AIrole_vipicon", null);
    }
}
