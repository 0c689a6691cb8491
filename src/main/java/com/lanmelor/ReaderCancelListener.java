/*
 * Handles cancellation of a reader redraw. It first sets closePending on the widget's pending
 * object, if there is one. It then looks at the current ReaderPresenter's book model to decide
 * what to do. A pending shift is simply cleared. Online reads either redraw the widget, possibly
 * after recording a network failure, or let the presenter handle the cancel. Offline reads, and a
 * missing model, go to presenter.handleCancel.
 */
package com.lanmelor;

import com.lanmelor.ChapterInfo;
import app.core.model.core.core.LoadFailure;
import app.reader.book.model.state.ReadType;
import app.reader.presenter.ReaderPresenter;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class ReaderCancelListener implements CancelListener {
    public final RedrawRunnable runnable;

    public ReaderCancelListener(RedrawRunnable redrawRunnable) {
        this.runnable = redrawRunnable;
    }

    @Override
    public void onCancel() {
        if (ZLAndroidWidget.nip33ċnip33Ҥċ(this.runnable.widget) != null) {
            ZLAndroidWidget.nip33ċnip33Ҥċ(this.runnable.widget).closePending = true;
        }
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
        // With no presenter or book controller, only the closePending flag is set.
        if (presenter != null && presenter.getBookController() != null) {
            ChapterInfo chapterInfo = presenter.getBookController();
            ModelManager model = chapterInfo.modelManager;
            // A pending shift uses up this cancel and nothing else happens.
            if (model != null && model.shiftEnabled) {
                model.shiftEnabled = false;
                return;
            }
            if (model != null) {
                ReadType readType = model.readType;
                // Only online read types reach the retry and redraw logic.
                if (readType != ReadType.PLAIN_OFFLINE && readType != ReadType.ORGANIZED_OFFLINE) {
                    if (presenter.cancelPending) {
                        presenter.handleCancel();
                        return;
                    }
                    ReaderSession engine = StatisticsTracker.getTtsEngine(this.runnable.widget.getContext());
                    if (engine != null) {
                        if (model.pendingRetry) {
                            String taskKey = AsyncTaskBase.buildKey(model.bookId, chapterInfo.book.id, model.readType, 4);
                            boolean b = true;
                            // The retry goes ahead when there is no reporter or when the reporter
                            // accepts the task key. Either way this branch returns, so a refused
                            // retry keeps pendingRetry set for a later cancel.
                            if (engine.reporter != null ? engine.reporter.canStart(taskKey) : b) {
                                model.pendingRetry = false;
                                this.runnable.widget.reset();
                                this.runnable.widget.a();
                            }
                            return;
                        }
                        // If no retry is pending, the chapter is marked as failed with a network
                        // data error before the redraw.
                        model.setStyleRange(chapterInfo.book.id, 1, LoadFailure.FAILED_NETWORK_DATA_ERROR);
                        this.runnable.widget.reset();
                        this.runnable.widget.a();
                        return;
                    }
                    this.runnable.widget.reset();
                    this.runnable.widget.a();
                    return;
                }
            }
            // Offline read types and a null model end up here.
            presenter.handleCancel();
        }
    }
}
