/*
 * Click handler that passes the owner's reader view, the stored target string and the owner's
 * chapter index, read at click time, to a static LiteReaderView method.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class BuyAdClickListener implements View.OnClickListener {

    public final ReaderChapterUpdater owner;
    public final String target;

    public BuyAdClickListener(ReaderChapterUpdater owner, String target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        LiteReaderView.ZThDsĽZThDsʃĽ(owner.readerView, target, owner.chapterIndex);
    }
}
