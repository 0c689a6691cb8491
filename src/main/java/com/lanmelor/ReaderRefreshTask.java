/*
 * Menu action that, while the referenced reader is still alive, calls JtrXUȆJtrXU່Ȇ on it and
 * calls kXxphǾkXxphşǾ only when that returns true.
 */
package com.lanmelor;

import app.reader.presenter.ReaderPresenter;
import org.geometerplus.android.fbreader.FBReader;

public class ReaderRefreshTask extends MenuAction {
    public ReaderRefreshTask(FBReader reader, ReaderPresenter presenter) {
        super(reader, presenter);
    }

    @Override
    public void run(Object... objs) {

        // Returns early when the reference is absent or its reader has been collected.
        if (this.readerRef == null) return;
        if (this.readerRef.get() == null) return;
        if (this.readerRef.get().JtrXUȆJtrXU່Ȇ()) {
            this.readerRef.get().kXxphǾkXxphşǾ();
        }
    }
}
