/*
 * Saves one loaded bitmap with the application context, then reports success or failure to the
 * page through the bridge. The URL is reported as filePath.
 */
package com.lanmelor;

import android.graphics.Bitmap;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.file.FileUtils;

public class SaveImageRunnable implements Runnable {
    public final ImageLoadTarget owner;
    public final Bitmap resource;

    public SaveImageRunnable(ImageLoadTarget owner, Bitmap resource) {
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public void run() {
        boolean b = FileUtils.saveFile(XUtil.getContext(), resource);
        owner.jsBridge.dispatchDownloadStatus(b, owner.url, owner.onDownloadListener);
    }
}
