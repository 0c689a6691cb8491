package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmelor.ActivityTracker2;
import com.lanmelor.AppGlobals;
import com.lanmelor.NetworkTask;
import com.lanmelor.NovelStorageInit;
import com.lanmelor.OfflineSizeResult;
import com.lanmelor.SdkTestStart;
import com.lanmelor.ServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import wzserver.WzServer;

/** The download page started by intent stays open for the step its message type asks for. */
@RunWith(RobolectricTestRunner.class)
// A Robolectric sandbox of their own (the extra instrumented package sets them apart): the novel
// API's host is read once, when NetworkTask loads, so it loads here with the debug setting that
// points it at the server stand-in.
@Config(instrumentedPackages = "wzserver")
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
        assertTrue(text.getText().toString().endsWith("2.5MB"));
    }
    /**
     * Started for a book, the page asks the novel API for the size to load and offers the
     * offline download; confirming it takes the byte ranges of the book's chapters and hands the
     * download to the reader's download service.
     */
    @Test
    public void confirmingTheOfflineDownloadTakesTheChapterRanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        ActivityTracker2.instance = null;
        ActivityTracker2.getInstance();
        WzServer.start(WzServer.PORT);
        try {
            ContentValues values = new ContentValues();
            values.put("gid", 4242L); // the stand-in's seed book: chapters of 1 MB, 1 MB and 0.5 MB
            values.put("key_download_id", 1L);
            Intent intent = new Intent(app, PayDownloadCoreStoryActivity.class);
            intent.putExtra("key_novel_values", values);
            PayDownloadCoreStoryActivity activity =
                    Robolectric.buildActivity(PayDownloadCoreStoryActivity.class, intent).setup().get();
            SdkTestStart.waitFor(() -> ShadowDialog.getLatestDialog() != null || activity.isFinishing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(activity.isFinishing());

            confirmButton(dialog.getWindow().getDecorView()).performClick(); // "马上离线"
            SdkTestStart.waitFor(() -> values.containsKey("key_range"));

            assertEquals("bytes=0-1048575,1048576-2097151,2097152-2621439", values.getAsString("key_range"));
            // the book's download goes to the reader's download service
            ServiceImpl service = (ServiceImpl) NovelStorageInit.sServiceImpl;
            SdkTestStart.waitFor(() -> !service.insertedRecords.isEmpty());
            assertEquals(1L, (long) service.insertedRecords.get(0).getAsLong("key_download_id"));
        } finally {
            WzServer.stop();
        }
    }

    private static View confirmButton(View view) {
        if (view instanceof TextView && "马上离线".contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = confirmButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
