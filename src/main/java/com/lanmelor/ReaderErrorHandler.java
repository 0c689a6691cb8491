/*
 * Reader event callback that, given exactly one argument equal to 1, resets the reader widget and
 * calls its a(). Event type 4 also shows an "sdcardError" toast before the reset.
 */
package com.lanmelor;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class ReaderErrorHandler implements EventDispatcher5 {
    public final ZLAndroidWidget widget;
    public final ReaderAdapterHost settings;

    public ReaderErrorHandler(ZLAndroidWidget widget, ReaderAdapterHost settings) {
        this.widget = widget;
        this.settings = settings;
    }

    @Override
    public void dispatch(int eventType, Object... params) {
        // With null settings, null params or any other argument count, nothing happens. A first
        // argument that is not an Integer throws ClassCastException.
        if ((settings == null) || (params == null) || (params.length != 1) || ((Integer) params[0]).intValue() != FragmentTask.STATE_ADD) {
            return;
        }
        if (eventType == 4) {
            ChapterUtils.showToast(widget.getContext(), "sdcardError");
        }
        widget.reset();
        widget.a();
    }
}
