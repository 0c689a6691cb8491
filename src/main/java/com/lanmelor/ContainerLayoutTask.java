package com.lanmelor;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Runnable posted to the thanks container once the thanks view is placed: shows the container,
 * which stays invisible until its layout pass has run.
 */
public class ContainerLayoutTask implements Runnable {
    public final ReaderPageLayoutTask task;
    public final RelativeLayout container;

    public ContainerLayoutTask(ReaderPageLayoutTask task, RelativeLayout container) {
        this.task = task;
        this.container = container;
    }

    @Override
    public void run() {
        container.setVisibility(View.VISIBLE);
    }
}
