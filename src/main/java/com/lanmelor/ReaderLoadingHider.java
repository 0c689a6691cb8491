/*
 * Runnable that hides a LiteReaderView's loading container and then tells the view's loading
 * listener that loading is hidden.
 */
package com.lanmelor;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.example.novelaarmerge.R;

public class ReaderLoadingHider implements Runnable {

    public final LiteReaderView readerView;

    public ReaderLoadingHider(LiteReaderView liteReaderView) {
        readerView = liteReaderView;
    }

    @Override
    public void run() {
        // Nothing happens without a loading listener; the container is set to GONE before
        // onLoadingHidden, so the listener is called after it is hidden.
        if (LiteReaderView.getLoadingListener(readerView) != null) {
            RelativeLayout relativeLayout = (RelativeLayout) readerView.findViewById(R.id.layoutLoadingContainer);
            relativeLayout.setVisibility(View.GONE);
            LiteReaderView.getLoadingListener(readerView).onLoadingHidden();
        }
    }
}
