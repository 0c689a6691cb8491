/*
 * An activity-result contract that passes a caller-built Intent through unchanged. It wraps the
 * returned request code and Intent in an IntentResult.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;

import support.activity.result.model.IntentResult;

public final class IntentSerializer extends ResultContract<Intent, IntentResult> {

    @Override
    public Intent createIntent(Context context, Object modelData) {
        // Throws ClassCastException if modelData is not an Intent.
        return (Intent) modelData;
    }

    @Override
    public Object parseResult(int requestCode, Intent resultData) {
        return new IntentResult(requestCode, resultData);
    }
}
