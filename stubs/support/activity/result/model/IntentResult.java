package support.activity.result.model;

import android.content.Intent;

/**
 * Stand-in for a relocated copy of androidx's ActivityResult (not served; the real one is final):
 * an activity's result code and data.
 */
public class IntentResult {
    public final int resultCode;
    public final Intent data;

    public IntentResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
