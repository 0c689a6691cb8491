/*
 * Shows a toast for a download directory owner that is held only weakly, so the handler does not
 * keep it alive. A String in msg.obj becomes the toast text; an empty or non-String payload falls
 * back to the network error string.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.novelaarmerge.R;

import java.lang.ref.WeakReference;

import app.novel.sdk.ui.widget.toast.ToastHelper;

public class FragmentMessageHandler extends Handler {
    public WeakReference<NovelDownloadDirectoryRunnable> fragmentRef;

    public FragmentMessageHandler(NovelDownloadDirectoryRunnable owner) {
        this.fragmentRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.fragmentRef == null) {
            return;
        }
        NovelDownloadDirectoryRunnable owner = this.fragmentRef.get();
        // Once the owner has been collected, get returns null and the message is dropped without a
        // toast.
        if (owner != null) {
            String message = null;
            if (msg.obj instanceof String) {
                message = (String) msg.obj;
            }
            ToastHelper toast;
            if (!TextUtils.isEmpty(message)) {
                toast = ToastHelper.makeText(NovelDownloadDirectoryRunnable.getContext(owner), message);
            } else {
                toast = ToastHelper.makeText(NovelDownloadDirectoryRunnable.getContext(owner), NovelDownloadDirectoryRunnable.getContext(owner).getString(R.string.novel_net_error));
            }
            toast.show(false);
        }
    }
}
