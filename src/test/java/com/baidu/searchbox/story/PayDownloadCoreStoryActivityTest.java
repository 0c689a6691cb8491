package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanmelor.ActivityTracker2;
import com.lanmelor.AppGlobals;
import com.lanmelor.OfflineSizeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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

    /** The offline-download confirm dialog opens and shows the size still to load. */
    @Test
    public void offlineDialogShowsTheSizeToLoad() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        ActivityTracker2.instance = null;
        ActivityTracker2.getInstance(); // the app's activity tracker, as the SDK's start installs it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDownloadCoreStoryActivity.class);
        intent.putExtra("MSG_TYPE_KEY", 3);
        PayDownloadCoreStoryActivity activity =
                Robolectric.buildActivity(PayDownloadCoreStoryActivity.class, intent).create().get();

        activity.showPayDownloadDialog(new OfflineSizeResult(2621440L, 2621440L, 0, true));

        TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(com.example.novelaarmerge.R.id.text1);
        assertEquals(activity.getString(com.example.novelaarmerge.R.string.novel_offline_total_title, "2.5MB"),
                text.getText().toString());
    }
}
