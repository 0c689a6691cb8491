/*
 * When run, asks the reader's book helper to fetch the top legal notice for the current book. It
 * skips this while a certain reader view is visible or while the settings guide tip is still
 * showing.
 */
package com.lanmelor;

import android.view.View;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.FBReader$a;

import app.ad.model2.ReaderManager;

public class LegalNoticeFetchTask implements Runnable {

    public final FBReader$a owner;

    @Override
    public void run() {
        // A null view does not block the fetch; only a visible one does.
        if(null != FBReader.yAjNQǋyAjNQĬǋ(owner.this$0) && FBReader.yAjNQǋyAjNQĬǋ(owner.this$0).getVisibility() == View.VISIBLE){
            return;
        }
        TipPopup tipPopup = DanmuGuideManager.getInstance().settingGuideTip;
        boolean bTipShow = false;
        if(null != tipPopup){
            if(!tipPopup.isDismissed()){
                bTipShow = true;
            }
        }
        if(bTipShow){
            return;
        }

        // The helper and the object that supplies bookId must both be non-null, or no bridge call
        // is made.
        BookHelper bookHelper = ReaderManager.getInstance(owner.this$0.getApplicationContext()).readerCallback;
        if(bookHelper != null && FBReader.abl6Ǯabl6ޔǮ(owner.this$0) != null) {
            bookHelper.callBridge("NOTIFY_FETCH_LEGAL_READER_TOP_NOTICE", FBReader.abl6Ǯabl6ޔǮ(owner.this$0).bookId);
        }
    }

    public LegalNoticeFetchTask(FBReader$a fBReader$a) {
        this.owner = fBReader$a;
    }
}
