/*
 * Delivers an intent-sender result to the fragment that started it. Results are paired with the
 * host's pending sender records in first-in, first-out order. When no record or no matching
 * fragment exists, it only logs a warning.
 */
package com.lanmelor;

import android.util.Log;

import support.core.activity.result.ResultRecord;
import support.core.fragment.app.SenderRecord;

public class IntentSenderResultCallback implements ResultCallback {
    public final ReaderController host;

    public IntentSenderResultCallback(ReaderController readerController) {
        this.host = readerController;
    }

    @Override
    public void onActivityResult(Object obj) {
        ResultRecord activityResult = (ResultRecord) obj;
        // pollFirst removes the record it returns, so each result uses up the oldest pending
        // launch, whether or not its fragment is found.
        SenderRecord pollFirst = this.host.pendingSenders.pollFirst();
        if (pollFirst == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String str = pollFirst.who;
        int i = pollFirst.requestCode;
        BaseFragment fragment = this.host.fragmentRegistry.findFragment(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
            return;
        }
        fragment.dispatchActivityResult(i, activityResult.resultCode, activityResult.data);
    }
}
