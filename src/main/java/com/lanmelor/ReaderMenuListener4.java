/*
 * Handles a click on an item in LiteReaderActivity's menu. For item 1 it hides a view taken from
 * the activity, and a second view if one exists. For every item it then makes a fixed series of
 * calls on the activity and, when one is present, on its rec adapter.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.view.BMenuView;

public class ReaderMenuListener4 implements BMenuView.ItemClickListener {
    public final LiteReaderActivity activity;

    public ReaderMenuListener4(LiteReaderActivity liteReaderActivity) {
        this.activity = liteReaderActivity;
    }

    @Override // com.baidu.searchbox.reader.view.BMenuView.ItemClickListener
    public void onItemClick(int i) {
        if (i == 1) {
            if (LiteReaderActivity.t2Gǉt2Gనǉ(this.activity) != null) {
                LiteReaderActivity.t2Gǉt2Gనǉ(this.activity).DolxnĖDolxnෆĖ();
                // 8 is View.GONE, so the view is removed from layout as well as hidden.
                LiteReaderActivity.t2Gǉt2Gనǉ(this.activity).setVisibility(8);
                if (LiteReaderActivity.yAjNQǋyAjNQĬǋ(this.activity) != null) {
                    LiteReaderActivity.yAjNQǋyAjNQĬǋ(this.activity).setVisibility(8);
                }
            }
        }
        // These calls run for every item index, including 1.
        LiteReaderActivity.jCMGǆjCMGདǆ(this.activity).fjJQ4lĄfjJQ4lৌĄ();
        this.activity.yBIGƅyBIGࠖƅ();
        this.activity.IY6o9ƇIY6o9ծƇ();
        // The three adapter calls are skipped when the accessor returns null.
        if (LiteReaderActivity.lddPSȊlddPSȺȊ(this.activity) != null) {
            LiteReaderActivity.lddPSȊlddPSȺȊ(this.activity).getLiteReaderRecAdapter().a();
            LiteReaderActivity.lddPSȊlddPSȺȊ(this.activity).getLiteReaderRecAdapter().c();
            LiteReaderActivity.lddPSȊlddPSȺȊ(this.activity).getLiteReaderRecAdapter().b();
        }
    }
}
