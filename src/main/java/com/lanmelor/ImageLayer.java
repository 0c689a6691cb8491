/*
 * Draws one image layer of an animation by resolving its bitmap and painting it scaled by screen
 * density. loadBitmap is the shared path for both draw and getBounds. It rebuilds the drawable's
 * image asset manager when the host view's context changes, and returns a bitmap the asset already
 * holds. Otherwise it decodes one from a base64 data URL or from a file under the images folder. A
 * color filter registered through addValueCallback is applied to the paint at draw time.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class ImageLayer extends BaseLayer {
    public final Paint paint = new XfermodePaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();

    /**
     * Null unless a color-filter callback is registered; draw then leaves the paint's filter as it
     * was.
     */
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public ImageLayer(LottieDrawable lottieDrawable, DrawLayer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Nothing is drawn while no bitmap can be resolved or the resolved one has been recycled.
        Bitmap bitmap = loadBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float density = CurveCacheKey.getDensity();

        paint.setAlpha(parentAlpha);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        canvas.save();
        canvas.concat(parentMatrix);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The destination is the bitmap size times density, while srcRect covers the whole bitmap:
        // a 100x50 bitmap at density 2 fills 200x100.
        dstRect.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        canvas.restore();
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        Bitmap bitmap = loadBitmap();
        if (bitmap == null) {
            return;
        }
        float density = CurveCacheKey.getDensity();
        // Replaces the base class bounds with the density-scaled bitmap size, then maps them
        // through boundsMatrix; with no bitmap, the base result stands.
        outBounds.set(0, 0, bitmap.getWidth() * density, bitmap.getHeight() * density);
        boundsMatrix.mapRect(outBounds);
    }

    public final Bitmap loadBitmap() {
        String refId = layerModel.refId;
        LottieDrawable drawable = lottieDrawable;
        ImageAssetManager assetManager;
        // Without a callback there is no view to supply a context, so no manager is built and the
        // method returns null.
        if (drawable.getCallback() == null) {
            assetManager = null;
        } else {
            ImageAssetManager current = drawable.imageAssetManager;
            if (current != null) {
                Drawable.Callback callback = drawable.getCallback();
                Context context = callback instanceof View ? ((View) callback).getContext() : null;
                // drop the cached manager when it was created for another context
                if (!(context == null && current.context == null || current.context.equals(context))) {
                    drawable.imageAssetManager = null;
                }
            }
            // A new manager is built on first use, or after the context check above dropped the
            // old one.
            if (drawable.imageAssetManager == null) {
                drawable.imageAssetManager = new ImageAssetManager(drawable.getCallback(),
                        drawable.imageAssetsFolder, drawable.composition.images);
            }
            assetManager = drawable.imageAssetManager;
        }
        if (assetManager == null) {
            return null;
        }
        ImageAsset asset = assetManager.imageAssets.get(refId);
        if (asset == null) {
            return null;
        }
        if (asset.bitmap != null) {
            return asset.bitmap;
        }
        String fileName = asset.fileName;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Declares the source as 160 dpi with scaling enabled for the decoder.
        options.inScaled = true;
        options.inDensity = 160;
        Bitmap decoded;
        // Only names starting with data: that hold base64, after that prefix are decoded inline;
        // any other name is read as an asset file.
        if (!fileName.startsWith("data:") || fileName.indexOf("base64,") <= 0) {
            InputStream stream;
            try {
                // This exception is not an IOException, so it propagates out of loadBitmap instead
                // of yielding null.
                if (TextUtils.isEmpty(assetManager.imagesFolder)) {
                    throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
                }
                stream = assetManager.context.getAssets().open(assetManager.imagesFolder + fileName);
            } catch (IOException e) {
                Log.w("LOTTIE", "Unable to open asset.", e);
                return null;
            }
            try {
                decoded = BitmapFactory.decodeStream(stream, null, options);
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.w("LOTTIE", "Unable to close asset.", e);
                }
            }
        } else {
            byte[] bytes;
            try {
                // Everything after the first comma is taken as the base64 payload.
                bytes = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                Log.w("LOTTIE", "data URL did not have correct base64 format.", e);
                return null;
            }
            decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        // decoded is null when BitmapFactory cannot decode the data; it is still handed to
        // putBitmap, and putBitmap's result is returned.
        return assetManager.putBitmap(refId, decoded);
    }

    @Override public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
        // Besides the transform, only the color-filter property is handled here; a null callback
        // removes the filter animation.
        if (property == PropertyKeys.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback, null);
            }
        }
    }
}
