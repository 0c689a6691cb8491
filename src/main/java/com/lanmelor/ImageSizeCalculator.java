package com.lanmelor;

import android.opengl.GLES10;

import ui.item.model.ItemModel;

/**
 * Size calculations for decoding and scaling images, bounded by the OpenGL maximum texture size.
 */
public abstract class ImageSizeCalculator {

    public static ImageSize maxTextureSize;

    static {
        int[] maxTextureSizeArray = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArray, 0);
        // If the query leaves the array at 0, for example with no current GL context, the limit
        // becomes 2048. Larger device limits are kept.
        int maxTextureSize = Math.max(maxTextureSizeArray[0], 2048);
        ImageSizeCalculator.maxTextureSize = new ImageSize(maxTextureSize, maxTextureSize);
    }

    /**
     * Computes the smallest sample size that keeps the image within the maximum texture size.
     *
     * @param imageSize Original image size
     * @return Minimum down-scale sample size
     */
    public static int calculateSampleScale(ImageSize imageSize) {
        int width = imageSize.width;
        int height = imageSize.height;

        int maxWidth = maxTextureSize.width;
        int maxHeight = maxTextureSize.height;

        // Example with a 2048 limit and a 5000x3000 image: ceil(2.44)=3 and ceil(1.46)=2, so the
        // result is 3.
        return Math.max((int) Math.ceil(width * 1f / maxWidth), (int) Math.ceil(height * 1f / maxHeight));
    }

    /**
     * Computes the sample size for down-scaling an image to the target size.
     * If <b>powerOf2Scale</b> is true the result is a power of 2, otherwise any integer.
     * The result is then raised until the image fits the maximum texture size.
     */
    public static int calculateSampleSize(ImageSize srcSize, ImageSize targetSize, ItemModel viewScaleType,
                                          boolean powerOf2Scale) {
        final int srcWidth = srcSize.width;
        final int srcHeight = srcSize.height;
        final int targetWidth = targetSize.width;
        final int targetHeight = targetSize.height;

        int scale = 1;
        // scale types are matched by their declaration order
        switch (viewScaleType.ordinal()) {
            // Scale type at ordinal 0 keeps doubling while either half-dimension exceeds the
            // target. Example: 4000x3000 to 500x500 halves to 2000x1500, and the scale stops at 4
            // (500x375).
            case 0:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    // A target width or height of 0 makes this integer division throw.
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            // Scale type at ordinal 1 stops doubling as soon as either dimension reaches the
            // target, so the smaller side stays at least the target.
            case 1:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
        }

        // Ratios below 1, where the source is smaller than the target, come out as 0 here and
        // become 1.
        if (scale < 1) {
            scale = 1;
        }

        final int maxWidth = maxTextureSize.width;
        final int maxHeight = maxTextureSize.height;
        // This applies to every scale type and can override the target-based result so the decoded
        // image fits the texture limit.
        while ((srcWidth / scale) > maxWidth || (srcHeight / scale) > maxHeight) {
            if (powerOf2Scale) {
                scale *= 2;
            } else {
                scale++;
            }
        }

        return scale;
    }

    /**
     * Computes the scale from the source size to the size it takes in the target; 1 when no scaling applies.
     */
    public static float calculateScaleFactor(ImageSize srcSize, ImageSize targetSize, ItemModel viewScaleType,
                                             boolean stretch) {
        int srcWidth = srcSize.width;
        int srcHeight = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;

        // Example with FIT_INSIDE, source 1000x500 and target 200x200: widthScale 5 and
        // heightScale 2.5 give targetHeight 100, and the returned factor is 200/1000 = 0.2.
        float widthScale = srcWidth * 1f / targetWidth;
        float heightScale = srcHeight * 1f / targetHeight;
        if ((viewScaleType == ItemModel.FIT_INSIDE && widthScale >= heightScale)
                || (viewScaleType == ItemModel.CROP && widthScale < heightScale)) {
            targetHeight = (int) (srcHeight / widthScale);
        } else {
            targetWidth = (int) (srcWidth / heightScale);
        }

        // Without stretch, only shrinking in both dimensions yields a factor. With stretch, any
        // change in both dimensions does, including enlargement.
        if (!stretch && targetWidth < srcWidth && targetHeight < srcHeight
                || stretch && targetWidth != srcWidth && targetHeight != srcHeight) {
            return targetWidth / (float) srcWidth;
        }
        return 1;
    }

    /**
     * Size of the view limited by the bound size; non-positive values fall back to the bound.
     */
    public static ImageSize computeBoundedSize(ViewItem viewAware, ImageSize viewBoundSize) {
        // getPosition() supplies the width and getViewType() the height.
        int width = viewAware.getPosition();
        if (width <= 0) width = viewBoundSize.width;
        else width = Math.min(width, viewBoundSize.width);

        int height = viewAware.getViewType();
        if (height <= 0) height = viewBoundSize.height;
        else height = Math.min(height, viewBoundSize.height);

        return new ImageSize(width, height);
    }

}
