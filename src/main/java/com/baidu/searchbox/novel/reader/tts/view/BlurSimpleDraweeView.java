package com.baidu.searchbox.novel.reader.tts.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.lanmelor.BlurBackgroundTask;
import com.lanmelor.BlurTask;
import com.lanmelor.NovelShelfUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * The listening screen's background: the book's cover, fetched and blurred off the main thread
 * ({@link BlurTask}); without a cover, the blurred default background ({@link BlurBackgroundTask}).
 */
public class BlurSimpleDraweeView extends NovelContainerImageView {
    private final ImageView blurImage;
    /** The blurred default background, handed in by {@link BlurBackgroundTask}. */
    private Drawable blurBackground;
    private int requestId;

    public BlurSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurImage = new ImageView(context);
        blurImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(blurImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void setBlurBackground(BlurSimpleDraweeView view, Drawable drawable) {
        view.blurBackground = drawable;
    }

    /** Shows the blurred default background. */
    public void showBlurBackground() {
        setImageDrawable(blurBackground);
    }

    /** Fetches the image at the address and shows it blurred. */
    public void setBlurURI(String uri) {
        final int id = ++requestId;
        NovelShelfUtils.executeTask(() -> {
            Bitmap cover = null;
            try (InputStream in = new URL(uri).openStream()) {
                cover = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // no cover: the default background
            }
            if (cover == null) {
                new BlurBackgroundTask(this).run();
            } else {
                new BlurTask(this, cover, id).run();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        blurImage.setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(BitmapDrawable drawable) {
        blurImage.setImageDrawable(drawable);
    }
}
