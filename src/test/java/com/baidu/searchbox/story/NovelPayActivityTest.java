package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pay page opens on the start URL the buy flow passes; without one it closes. */
@RunWith(RobolectricTestRunner.class)
public class NovelPayActivityTest {

    @Test
    public void loadsTheStartUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelPayActivity.class);
        intent.putExtra("bdsb_light_start_url", "http://127.0.0.1:18080/pay?type=buy&data=x");
        intent.putExtra("bdsb_append_param", true);

        NovelPayActivity activity = Robolectric.buildActivity(NovelPayActivity.class, intent).setup().get();

        assertEquals("http://127.0.0.1:18080/pay?type=buy&data=x",
                shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void closesWithoutUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelPayActivity.class);
        NovelPayActivity activity = Robolectric.buildActivity(NovelPayActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
