/*
 * Decodes an image from the source stream and draws it onto the supplied canvas at the origin. It
 * tries first to reuse the caller's bitmap and falls back to a fresh allocation when reuse is
 * rejected.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;

public class BitmapStreamDecoder extends FrameRenderer<EndianReader, FrameOptions> {


    public BitmapStreamDecoder(EndianReader ER) {
        super(ER);
    }

    @Override
    public Bitmap draw(Canvas canvas, Paint paint, int mask, Bitmap inBitmap, FrameOptions options) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap bitmap = null;
        opts.inJustDecodeBounds = false;
        // mask is used as the sample size, so with mask 2 the decoded bitmap has half the width
        // and half the height of the image.
        opts.inSampleSize = mask;
        opts.inMutable = true;
        // If inBitmap cannot hold the decoded image, decodeStream throws IllegalArgumentException,
        // which triggers the retry below.
        opts.inBitmap = inBitmap;

        try {
            // Rewinding before each decode makes repeated draw calls start from the beginning of
            // the data.
            this.source.rewind();
            try {
                bitmap = BitmapFactory.decodeStream(this.source.getStream(), null, opts);
            }catch (IllegalArgumentException e){
                BitmapFactory.Options opts2 = new BitmapFactory.Options();
                opts2.inJustDecodeBounds = false;
                opts2.inSampleSize = mask;
                opts2.inMutable = true;
                // The first attempt may have consumed part of the stream, so the stream is rewound
                // again before decoding without inBitmap.
                this.source.rewind();
                bitmap = BitmapFactory.decodeStream(this.source.getStream(), null, opts2);
            }
            assert bitmap != null;
            // Clearing the transfer mode makes the bitmap draw with the default source-over
            // blending, whatever mode the caller left on the paint.
            paint.setXfermode(null);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
