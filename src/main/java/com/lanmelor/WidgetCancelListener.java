/*
 * Handles cancellation for a reader widget. It marks the widget's menu host as cancelled. For a
 * current reader whose book is not PLAIN_OFFLINE and whose model manager is dirty, it submits a
 * report URL built from the book id, chapter id and source directory. A successful submission, or
 * none because there is no reporter, clears the dirty flag and resets the widget.
 */
package com.lanmelor;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import com.lanmelor.ReaderController;
import app.reader.book.model.state.ReadType;
import com.lanmelor.ChapterInfo;

public class WidgetCancelListener implements CancelListener {
    public final ZLAndroidWidget widget;


    public WidgetCancelListener(ZLAndroidWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onCancel() {
        MenuHost menuController = ZLAndroidWidget.nip33ċnip33Ҥċ(widget);
        if (menuController != null)
            ZLAndroidWidget.nip33ċnip33Ҥċ(widget).cancelled = true;
        // AppHolder.current must be a ReaderController or null for this cast to pass.
        ReaderController bookController = (ReaderController) AppHolder.current;
        if (bookController != null && bookController.getBookController() != null) {
            boolean isLocalBook =
                    bookController.book != null && bookController.book.getReadType() == ReadType.PLAIN_OFFLINE;
            if (!isLocalBook) {
                ChapterInfo mb = bookController.getBookController();
                ModelManager storage = mb.modelManager;
                if (storage != null) {
                    // Reporting also needs a non-null session from StatisticsTracker.getTtsEngine
                    // and a dirty model manager.
                    ReaderSession session = StatisticsTracker.getTtsEngine(widget.getContext());
                    if (session != null && storage.dirty) {
                        String reportUrl = Constants.buildUrl(storage.bookId, mb.chapter.id, storage.sourceDirectory, 4);

                        // Without a reporter the report counts as done.
                        boolean reportSuccess = true;
                        if (session.reporter != null) {
                            reportSuccess = session.reporter.submit(reportUrl);
                        }

                        if (reportSuccess) {
                            // The flag is cleared only on success, so after a failed submit it
                            // stays set and the next cancel submits again.
                            storage.dirty = false;
                            widget.reset();
                            widget.a();
                        }
                    }
                }
            }
        }
    }
}
