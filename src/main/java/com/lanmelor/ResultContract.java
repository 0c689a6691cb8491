package com.lanmelor;

import android.content.Context;
import android.content.Intent;

/**
 * An activity-result contract: builds the intent that starts the activity from the input, reads
 * the activity's result back, and may answer at once without starting it.
 */
public abstract class ResultContract<I, O> {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    /** An answer that needs no activity; null (the default) means the activity must be started. */
    public SyncResult getSynchronousResult(Context context, Object input) {
        return null;
    }
}
