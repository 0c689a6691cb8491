/*
 * Forwards menu node lists from the lite reader's menu view to the owning activity. Each list is
 * stored on the activity first. It is then passed to ReaderMenuHelper.handleSelection only when
 * the boolean read through the activity's static accessor is false.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

import java.util.List;

public class ReaderMenuListener extends NADefaultMenuView.MenuDataListener {
    public final LiteReaderActivity owner;

    public ReaderMenuListener(LiteReaderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onMenuNodeData(List<String> nodeData) {
        LiteReaderActivity.setMenuNodeData(owner, nodeData);
        if (!LiteReaderActivity.gEBdWƼgEBdWڬƼ(owner).s) {
            ReaderMenuHelper.handleSelection(nodeData);
        }
    }
    public void invoke(Object[] arg0) {
    }

    public void onEvent(app.reader.holder.ReaderEvent arg0) {
    }
}
