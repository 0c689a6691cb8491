package com.lanmelor;

import android.content.Context;
import android.content.Intent;

/**
 * An activity-result contract: builds the intent that starts the activity from the input, and
 * reads the activity's result back.
 */
public abstract class Serializer {
    public abstract Intent toIntent(Context context, Object input);

    public abstract Object fromIntent(int resultCode, Intent resultData);
}
