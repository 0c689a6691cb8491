package com.lanmelor;

import android.app.Activity;
import android.widget.Toast;

/** Run on the reader activity's UI thread (ChapterUtils.postToReaderUi): shows the message as a short toast. */
public class ShowMessageTask implements Runnable {
    public final Activity activity;
    public final String message;

    public ShowMessageTask(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
