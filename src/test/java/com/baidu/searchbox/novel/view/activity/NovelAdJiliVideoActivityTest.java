package com.baidu.searchbox.novel.view.activity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R8: the reward-video page started by intent stays open to play the video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovelAdJiliVideoActivityTest {

    @Test
    public void staysOpenToPlayTheVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelAdJiliVideoActivity.class);
        intent.putExtra("bookid", "4242");
        intent.putExtra("chapterID", "1");

        NovelAdJiliVideoActivity activity =
                Robolectric.buildActivity(NovelAdJiliVideoActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }
}
