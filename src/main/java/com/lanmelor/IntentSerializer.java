package com.lanmelor;

import android.content.Context;
import android.content.Intent;

import support.activity.result.model.IntentResult;

public final class IntentSerializer extends Serializer {

    @Override
    public Intent toIntent(Context context, Object modelData) {
        // The model data must already be an Intent; any other type throws ClassCastException.
        return (Intent) modelData;
    }

    @Override
    public Object fromIntent(int requestCode, Intent resultData) {
        return new IntentResult(requestCode, resultData);
    }
}
