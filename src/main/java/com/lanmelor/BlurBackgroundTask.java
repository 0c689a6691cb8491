/*
 * Renders a color resource into a bitmap, shrinks it to one eighth, blurs it and sets it as the
 * blur view's background, then posts showBlurBackground to the main thread. Nothing happens if the
 * drawable has no positive intrinsic size.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.baidu.searchbox.novel.reader.tts.view.BlurSimpleDraweeView;

public class BlurBackgroundTask implements Runnable {

  public final BlurSimpleDraweeView blurView;

  public BlurBackgroundTask(BlurSimpleDraweeView blurSimpleDraweeView) {
    blurView = blurSimpleDraweeView;
  }

  @Override
  public void run() {
    Drawable drawable = blurView.getResources().getDrawable(com.example.novelaarmerge.R.color.NC98);
    int width = drawable.getIntrinsicWidth();
    int height = drawable.getIntrinsicHeight();
    if (width > 0 && height > 0) {
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      // With no alpha needed, RGB_565 halves the bytes per pixel.
      if (drawable.getOpacity() == PixelFormat.OPAQUE) {
        config = Bitmap.Config.RGB_565;
      }
      Bitmap bitmap = Bitmap.createBitmap(width, height, config);
      Canvas canvas = new Canvas(bitmap);
      blurView.getContext();
      // The bounds use the screen height rather than the bitmap height, so anything below the
      // bitmap is clipped by the canvas.
      drawable.setBounds(0, 0, width, DimenResolver.getScreenHeight());
      drawable.draw(canvas);
      // Scaling by 0.125 before blurring shrinks the work, e.g. 1080x1920 becomes 135x240.
      width = (int) Math.round(width * 0.125D);
      height = (int) Math.round(height * 0.125D);
      Bitmap blurBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
      BlurSimpleDraweeView.setBlurBackground(blurView, new BitmapDrawable(blurView.getResources(),
          BlurUtils.blur(blurBitmap, 50, true)));
      NovelShelfUtils.postMain(blurView::showBlurBackground);
    }
  }
}
