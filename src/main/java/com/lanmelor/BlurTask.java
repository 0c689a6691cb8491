package com.lanmelor;

import android.graphics.Bitmap;

import com.baidu.searchbox.novel.reader.tts.view.BlurSimpleDraweeView;

public class BlurTask implements Runnable {

    public final BlurSimpleDraweeView imageView;

    public final Bitmap source;

    public final int requestId;

    public BlurTask(BlurSimpleDraweeView view, Bitmap source, int requestId) {
        this.imageView = view;
        this.source = source;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // Downscale to an eighth before blurring
        int w = Math.max(1, (int) Math.round(source.getWidth() * 0.125));
        // Example: 1080 × 1920 scales to 135 × 240. A side under 4 pixels would round to 0, which
        // createScaledBitmap rejects, so each side is kept at least 1.
        int h = Math.max(1, (int) Math.round(source.getHeight() * 0.125));
        Bitmap beforeBlur = Bitmap.createScaledBitmap(source, w, h, false);
        final Bitmap afterBlur = BlurUtils.blur(beforeBlur, 50, true);
        // The blurred bitmap is handed back through TaskPoster together with this task, not
        // applied here.
        TaskPoster.postBlurResult(new BlurResultTask(this,afterBlur));
    }

}
