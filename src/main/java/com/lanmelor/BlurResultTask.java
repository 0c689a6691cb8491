package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Hands a blurred bitmap, made off the main thread by a {@link BlurTask}, to that task's view.
 */
public class BlurResultTask implements Runnable {
    public final BlurTask task;
    public final Bitmap blurred;

    public BlurResultTask(BlurTask task, Bitmap blurred) {
        this.task = task;
        this.blurred = blurred;
    }

    @Override
    public void run() {
        if (blurred != null) {
            task.imageView.setImageDrawable(new BitmapDrawable(task.imageView.getResources(), blurred));
        }
    }
}
