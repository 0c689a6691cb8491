package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in screen the cloud-sync login starts names its source and can be closed. */
@RunWith(RobolectricTestRunner.class)
public class ReaderLoginActivityTest {

    @Test
    public void showsSourceAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1004);
        intent.putExtra("LOGIN_SOURCE", "novel_yuntongbu");

        ReaderLoginActivity activity = Robolectric.buildActivity(ReaderLoginActivity.class, intent).setup().get();

        assertEquals("Sign in (novel_yuntongbu)", activity.sourceView.getText().toString());
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
