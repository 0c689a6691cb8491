package com.hz.wzsdk.core.bll.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.core.ui.dialog.AdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The queue shows its dialogs one after another in the order they came.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockingDialogTaskQueueTest {

    @Test
    public void aUserClickWhileAnAdWaitsIsShownAfterTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlockingDialogTaskQueue queue = new BlockingDialogTaskQueue();
        int[] emptied = {0};
        queue.addOnDialogQueueEmptyListener(() -> emptied[0]++);
        // an ad whose window comes up a moment after show()
        AdDialog ad = new AdDialog(activity, 0) {
            @Override
            public int getCustomViewLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void initAdViews() {
            }

            @Override
            public boolean canShowAd() {
                return false;
            }

            @Override
            public void show() {
                new Handler(Looper.getMainLooper()).post(() -> super.show());
            }
        };
        BaseDialog click = new BaseDialog(activity);

        queue.addDialog(ad);
        queue.addDialog(click, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isShowing());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click.isShowing());
        assertEquals(0, emptied[0]);
        click.dismiss();
        assertEquals(1, emptied[0]);
    }
}
