/*
 * Restarts the reader delegate of the current AndroidZLibrary when dispatched, ignoring the event
 * code, the parameters and the constructor callback. Nothing happens when there is no library
 * instance, no activity or no delegate.
 */
package com.lanmelor;

import app.core.model.model.view.core.AndroidZLibrary;

import org.geometerplus.zlibrary.core.library.ZLibrary;

public class ResetReaderAction implements EventDispatcher5 {

    public ResetReaderAction(CatalogCallback tc) {
    }

    @Override
    public void dispatch(int what, Object... param) {
        final AndroidZLibrary zlibrary = (AndroidZLibrary) ZLibrary.Instance();
        if (zlibrary == null || zlibrary.getActivity() == null) {
            return;
        }
        final ReaderDelegate delegate = zlibrary.getReaderDelegate();
        if (delegate == null) {
            return;
        }
        // The delegate is reset first and then started again.
        delegate.reset();
        delegate.onStart();
    }
}
