/*
 * Turns the result of a bookshelf load into messages for the handler of a NovelBookShelfTab. An
 * error, a null result, or a result whose local books, online books and book ids are all null or
 * empty produces message 2. Any other result is logged and sent as message 1 carrying the
 * ShelfData, with arg1 set from forceReload. Separately, an economicData part that is not expired
 * is sent as message 4 after a 300 ms delay.
 */
package com.lanmelor;

import android.os.Message;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class BookShelfCallback implements Callback6 {

    public final NovelBookShelfTab shelfTab;
    /**
     * Copied into arg1 of each what=1 message: true gives 1 and false gives 0.
     */
    public final boolean forceReload;

    public BookShelfCallback(NovelBookShelfTab shelfTab, boolean forceReload) {
        this.shelfTab = shelfTab;
        this.forceReload = forceReload;
    }

    @Override
    public void onError() {
        NovelBookShelfTab.getMessageHandler(shelfTab).obtainMessage(2).sendToTarget();
    }

    @Override
    public void onResult(Object result) {
        // The cast assumes the producer delivers a ShelfData; a result of any other type fails
        // here with ClassCastException.
        ShelfData data = (ShelfData) result;
        if (data == null) {
            NovelBookShelfTab.getMessageHandler(shelfTab).obtainMessage(2).sendToTarget();
        } else if (data.localBooks == null || data.localBooks.size() <= 0) {
            if (data.onlineBooks == null || data.onlineBooks.size() <= 0) {
                if (data.bookIds == null || data.bookIds.isEmpty()) {
                    NovelBookShelfTab.getMessageHandler(shelfTab).obtainMessage(2).sendToTarget();
                } else {
                    LogUtil.debug("NovelBookShelfTab", data.toString());

                    // A fresh Message is built here rather than obtained from the handler;
                    // sendMessage makes the handler its target.
                    Message msg = new Message();
                    Object obj = data;
                    msg.obj = obj;
                    msg.what = 1;

                    boolean forced = this.forceReload;
                    msg.arg1 = forced ? 1 : 0;

                    NovelBookShelfTab.getMessageHandler(shelfTab).sendMessage(msg);

                    if (data.bookIds != null) {
                        data.bookIds.size();
                    }
                    if (data.localBooks != null) {
                        data.localBooks.size();
                    }
                    if (data.onlineBooks != null) {
                        data.onlineBooks.size();
                    }
                }
            } else {
                LogUtil.debug("NovelBookShelfTab", data.toString());

                Message msg = new Message();
                Object obj = data;
                msg.obj = obj;
                msg.what = 1;

                boolean forced = this.forceReload;
                msg.arg1 = forced ? 1 : 0;

                NovelBookShelfTab.getMessageHandler(shelfTab).sendMessage(msg);

                if (data.bookIds != null) {
                    data.bookIds.size();
                }
                if (data.localBooks != null) {
                    data.localBooks.size();
                }
                if (data.onlineBooks != null) {
                    data.onlineBooks.size();
                }
            }
        } else {
            LogUtil.debug("NovelBookShelfTab", data.toString());

            Message msg = new Message();
            Object obj = data;
            msg.obj = obj;
            msg.what = 1;

            boolean forced = this.forceReload;
            msg.arg1 = forced ? 1 : 0;

            NovelBookShelfTab.getMessageHandler(shelfTab).sendMessage(msg);

            if (data.bookIds != null) {
                data.bookIds.size();
            }
            if (data.localBooks != null) {
                data.localBooks.size();
            }
            if (data.onlineBooks != null) {
                data.onlineBooks.size();
            }
        }

        // Runs after every branch above, including the error branches, and the null check keeps a
        // null result out. The 300 ms delay puts message 4 after the undelayed message 1 or 2
        // already sent.
        if (data != null && data.economicData != null && !data.economicData.expired) {
            final Message msg2 = NovelBookShelfTab.getMessageHandler(shelfTab).obtainMessage(4);
            Object obj = data.economicData;
            msg2.obj = obj;
            msg2.what = 4;
            NovelBookShelfTab.getMessageHandler(shelfTab).sendMessageDelayed(msg2, 300);
        }
    }
}
