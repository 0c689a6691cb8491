/*
 * Unpacks the Bitmap carried in each message's obj field and passes it to the subclass's
 * onBitmapLoaded callback.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

public abstract class BitmapHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        Bitmap bitmap = (Bitmap) msg.obj;
        onBitmapLoaded(bitmap);
    }

    public abstract void onBitmapLoaded(Bitmap bitmap);
}
