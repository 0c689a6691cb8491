/*
 * Host contract for the reader: only getActivity, getIntent, isActive and finish must be
 * implemented, while the rest return null or do nothing by default.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Intent;

public interface ReaderHost {
    Activity getActivity();
    Intent getIntent();
    boolean isActive();
    void finish();
    default Object getDelegate() {
        return null;
    }

    default com.lanmelor.LayoutWatcher getHostTag() {
        return null;
    }

    default void setHostTag(com.lanmelor.LayoutWatcher arg0) {
    }

    default android.content.Context getContext() {
        return null;
    }
}
