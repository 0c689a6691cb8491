package com.baidu.searchbox.story;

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

/** R6: the download page started by intent stays open for the step its message type asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayDownloadCoreStoryActivityTest {

    @Test
    public void staysOpenWhileTheReaderIsUsable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDownloadCoreStoryActivity.class);
        intent.putExtra("MSG_TYPE_KEY", 3);

        PayDownloadCoreStoryActivity activity =
                Robolectric.buildActivity(PayDownloadCoreStoryActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }
}
