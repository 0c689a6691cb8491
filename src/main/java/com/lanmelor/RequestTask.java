package com.lanmelor;

import android.content.Context;

/**
 * A request a {@link RequestTracker} keeps pending; the tracker cancels or fails them all at once.
 */
public interface RequestTask<T, U> {
    void cancel(Context context);

    void onError(int errorCode, String errorMessage);
}
