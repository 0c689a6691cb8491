package com.lanmelor;

import android.os.Message;

import com.baidu.searchbox.story.PayDownloadCoreStoryActivity;

public class DownloadMessageSender implements Callback6 {
    public final PayDownloadCoreStoryActivity activity;

    public DownloadMessageSender(PayDownloadCoreStoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Success posts what 4 with the OfflineSizeResult as obj. Failure posts what 2 with no obj. The
     * activity's handler must read these same codes. A non-OfflineSizeResult argument throws
     * ClassCastException.
     */
    @Override
    public void onSuccess(Object obj) {
        OfflineSizeResult message = (OfflineSizeResult) obj;
        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = message;
        PayDownloadCoreStoryActivity.getHandler(activity).sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = Message.obtain();
        msg.what = 2;
        PayDownloadCoreStoryActivity.getHandler(activity).sendMessage(msg);
    }
}
