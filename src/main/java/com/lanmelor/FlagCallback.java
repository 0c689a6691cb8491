/*
 * Holds an enabled flag and a book record, and on a result asks the current user to handle an
 * account change through a new AccountChangedHandler that receives this callback.
 */
package com.lanmelor;

import app.ad.model2.BookInfo;

public final class FlagCallback extends ValueSetter {
    public final boolean enabled;
    public final BookInfo bookInfo;

    public FlagCallback(boolean enabled, BookInfo bookInfo) {
        this.enabled = enabled;
        this.bookInfo = bookInfo;
    }

    @Override
    public void onResult(Object param) {
        // The cast throws ClassCastException for any non-Boolean, non-null parameter, before the
        // account call runs.
        Boolean flag = (Boolean) param;
        NovelUtility.getCurrentUser().onAccountChanged(true,
                new AccountChangedHandler(this));
    }
}
