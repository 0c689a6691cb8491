/*
 * Shows the loading overlay of a reader view. Its LoadingToast is created once and stored on the
 * view, so later runs reuse it.
 */
package com.lanmelor;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ReaderLoadingRunnable implements Runnable {
    public final LiteReaderView readerView;

    public ReaderLoadingRunnable(LiteReaderView view) {
        this.readerView = view;
    }

    @Override
    public void run() {
        RelativeLayout layoutLoadingContainer = (RelativeLayout) this.readerView.findViewById(com.example.novelaarmerge.R.id.layoutLoadingContainer);
        if (LiteReaderView.getLoadingToast(this.readerView) == null) {
            LiteReaderView.setLoadingToast(this.readerView, new LoadingToast(this.readerView.getContext(), layoutLoadingContainer));
        }
        short s = (short) 0;
        LoadingToast toast = LiteReaderView.getLoadingToast(this.readerView);
        // All four channels are zero, so the toast background becomes fully transparent.
        int color = Color.argb(s, s, s, s);
        LinearLayout toastLayout = toast.toastLayout;
        if (toastLayout != null) {
            toastLayout.setBackgroundColor(color);
        }
        // The container must exist in the reader view's layout, because it was handed to the toast
        // and is shown here without a null check.
        layoutLoadingContainer.setVisibility(View.VISIBLE);
        LiteReaderView.getLoadingToast(this.readerView).show(null, new ContextHolder2(this));
    }
}
