/*
 * Asks the reader engine's result waiter to load the book's catalog, then turns the returned
 * chapter items into a TextModelList and stores it in the model manager. The outcome goes to
 * finish: 3 when cancelled; 1 when the engine or waiter is missing, the result code is non-zero or
 * the catalog is unusable; 4 when ReaderManager's debug flag is set; otherwise 0 with the list,
 * chapter id and goto-last flag.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import org.geometerplus.fbreader.book.Book;

import app.ad.model2.ReaderManager;

public class BookOpenTask extends BaseTask {
    public Book book;
    public ModelManager bookStore;

    public BookOpenTask(Context context, String str, Book book, ModelManager modelManager, EventDispatcher5 taskOptions) {
        super(context, str, taskOptions);
        this.book = book;
        this.bookStore = modelManager;
    }

    @Override // com.lanmelor.BaseTask
    public void execute() {
        // Set to true once the catalog passes the count check below; if it stays false the success
        // branch ends in finish(1).
        boolean z = false;
        EventBridge ttsEngine = ReaderHelper2.getTtsEngine(this.context);
        // Without the engine, or its waiter below, there is nothing to ask, so the task fails with
        // code 1 at once.
        if (ttsEngine == null) {
            finish(1);
            return;
        }
        ResultWaiter resultWaiter = ttsEngine.task;
        if (resultWaiter == null) {
            finish(1);
            return;
        }
        // The host loads the book's catalog (its answer completes the round) before any outcome
        // is chosen, so it is asked even when cancelled.
        if (resultWaiter.callback != null) {
            resultWaiter.callback.onBegin(resultWaiter.touch(), this.book.createBookInfo(), null);
            resultWaiter.await();
        }
        // When no callback was set, the outcome rests on whatever resultCode and args the waiter
        // already holds. Cancellation is checked first, so a cancelled task reports 3 even if
        // loading succeeded.
        if (this.cancelled) {
            finish(3);
        } else if (resultWaiter.resultCode != 0) {
            finish(1);
        } else {
            ReaderLog.debugWithTag("ReaderStart", "s2-end2:onSuccessResultCode()");
            long currentTimeMillis = System.currentTimeMillis();
            // Only an AdConfig4 in args[0] is taken as the catalog; anything else leaves z false
            // and ends in finish(1).
            if (resultWaiter.args != null && resultWaiter.args.length > 0 && (resultWaiter.args[0] instanceof AdConfig4)) {
                AdConfig4 bookChapter = (AdConfig4) resultWaiter.args[0];
                TextModelList textModelList = new TextModelList(bookChapter.sourceId, this.book.getDisplayName(), -1L, this.book.getReadType(), String.valueOf(bookChapter.version), bookChapter.extra);
                for (int i = 0; i < bookChapter.getCount(); i++) {
                    AdSlotInfo item = bookChapter.getItem(i);
                    // Items with no name are skipped; the name is the config's name when a config
                    // exists, otherwise appName.
                    if (item != null && !TextUtils.isEmpty(item.config != null ? item.config.name : item.appName)) {
                        textModelList.addItem(item, this.book.getReadType());
                    }
                }
                ReaderLog.debugWithTag("ReaderStart", StringUtils3.newBuilder("s2 - catalog2ZLModelListDirectory--->").append(System.currentTimeMillis() - currentTimeMillis).toString());
                // With 10 items of which 1 is nameless, the list holds 9 chapters, the counts
                // differ and the task fails.
                if (bookChapter.getCount() != textModelList.chapters.size()) {
                    z = false;
                } else {
                    // A pending refresh clears the store before the new directory is set.
                    if (ReaderManager.getInstance(this.context).pendingRefresh) {
                        this.bookStore.clearIfReset();
                    }
                    if (!ReaderManager.getInstance(this.context).debug) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        ReaderLog.debugWithTag("ReaderStart", StringUtils3.newBuilder("s2 saveToPbFile --->").append(System.currentTimeMillis() - currentTimeMillis2).toString());
                        // The list is marked saved and the store's dirty flag cleared before the
                        // directory is handed over.
                        textModelList.saved = true;
                        this.bookStore.dirty = false;
                        this.bookStore.setBookDirectory(textModelList);
                        // A saved chapter index at or past the end, e.g. index 12 with 12
                        // chapters, makes the book go to the last chapter.
                        if (bookChapter.getCount() <= this.book.getChapterIndex()) {
                            this.book.setGotoLast(true);
                        }
                        finish(0, textModelList, this.book.getChapterId(), this.book.getGotoLast());
                    } else {
                        finish(4);
                    }
                    z = true;
                }
            }
            if (!z) {
                finish(1);
            }
        }
    }
}
