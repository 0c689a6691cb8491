package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDrawableTest {

    @Test
    public void layersCarryTheProgressBarIdsAndDraw() {
        ProgressDrawable drawable = new ProgressDrawable(0, RuntimeEnvironment.getApplication());
        assertTrue(drawable.findDrawableByLayerId(android.R.id.background) instanceof ToggleDrawable);
        Drawable progress = drawable.findDrawableByLayerId(android.R.id.progress);
        assertTrue(progress instanceof RingProgressDrawable);
        drawable.setBounds(0, 0, 48, 48);
        progress.setLevel(5000);
        drawable.draw(new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void ringStyleMustBeZeroOrOne() {
        try {
            new RingProgressDrawable(2);
            throw new AssertionError("style 2 accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("Invalid value for style", expected.getMessage());
        }
    }
}
