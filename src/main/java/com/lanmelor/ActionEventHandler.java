/*
 * Dispatches reader actions to the current reader presenter. Action 0 with exactly one BookInfo
 * payload passes its comment info to the presenter and then shows the last page for the
 * presenter's command URL. Other ids, a missing presenter or a malformed payload do nothing.
 */
package com.lanmelor;

import app.reader.presenter.ReaderPresenter;
import app.ad.model2.BookInfo;

public final class ActionEventHandler implements EventDispatcher5 {

    @Override
    public void dispatch(int actionId, Object... payload) {
        ReaderPresenter readerPresenter = ReaderUtility.getReaderController();
        if (readerPresenter == null) {
            return;
        }

        switch (actionId) {
            case 0:
                if (payload != null && payload.length == 1) {
                    BookInfo mParseBean = payload[0] instanceof BookInfo ? (BookInfo) payload[0] : null;
                    if (mParseBean == null) {
                        return;
                    }
                    readerPresenter.parseCommentInfo(mParseBean.commentInfo);
                    LastPageHelper.showLastPage(readerPresenter.commandUrl);
                }
                break;
        }
    }
}
