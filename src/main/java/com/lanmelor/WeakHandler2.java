/*
 * A Handler that, on a message whose what is 0, calls dispatch on an AdConfig2 held only weakly,
 * so queued messages do not keep that object alive. Messages are dropped once it is collected, and
 * other what values are ignored.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler2 extends Handler {
    public final WeakReference<AdConfig2> weakReference;

    public WeakHandler2(AdConfig2 ownObject) {
        weakReference = new WeakReference<AdConfig2>(ownObject);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            AdConfig2 recordDownloadTaskInfo = weakReference.get();
            if (recordDownloadTaskInfo != null) {
                recordDownloadTaskInfo.dispatch();
            }
        }
    }

}
