package com.baidu.searchbox.novel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanmelor.Popup;

/**
 * The default download button of an app-download ad: a labelled button that, once bound to the
 * ad's download task, hands each tap to the task.
 */
public class NovelDownloadBtnDefaultView extends FrameLayout {
    public TextView textView;
    public Popup downloadTask;
    public Listener listener;

    public NovelDownloadBtnDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText("下载");
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * Binds the button to the ad's download task. With a task, taps go to it; without one the
     * caller wires its own click listener.
     */
    public void bindDownloadTask(boolean hasTask, boolean compact, Popup task) {
        downloadTask = hasTask ? task : null;
        if (downloadTask != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadTask.dispatchStatus();
                }
            });
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Listener of a bound button's events. */
    public interface Listener {
    }
}
