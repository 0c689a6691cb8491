package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity$d;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

import java.util.List;

public class ReaderMenuListener implements NADefaultMenuView.a {
    public final LiteReaderActivity$d owner;

    public ReaderMenuListener(LiteReaderActivity$d owner) {
        this.owner = owner;
    }

    @Override
    public void a(List<String> nodeData) {
        LiteReaderActivity.ufON0ƩufON0ଟƩ(owner.this$0, nodeData);
        if (!LiteReaderActivity.gEBdWƼgEBdWڬƼ(owner.this$0).s) {
            ReaderMenuHelper.handleSelection(nodeData);
        }
    }
    // reader2: members written from their callers
    public void invoke(Object[] arg0) {
    }

    public void onEvent(app.reader.holder.ReaderEvent arg0) {
    }

    // reader2: end
}
