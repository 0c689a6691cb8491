package com.baidu.searchbox.discovery.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lanmelor.AppGlobals;
import com.lanmelor.NovelUtility;
import com.lanmelor.ProcessUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ad.model2.BookInfo;

/** R14: a baiduboxsdk deep link to the reader opens the book in the app's reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchemeTransferActivityTest {

    @Test
    public void readerDeepLinkOpensTheBookInTheReader() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        // One process, as on a device (Robolectric names none).
        app.getApplicationInfo().processName = app.getPackageName();
        ProcessUtils2.processName = app.getPackageName();
        NovelUtility.initReaderManager();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baiduboxsdk://novel/openReader?param=%7B%22gid%22%3A%224245%22%2C%22bookname%22%3A%22Linked%22%7D"));

        Robolectric.buildActivity(SchemeTransferActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("org.geometerplus.android.fbreader.FBReader", started.getComponent().getClassName());
        assertEquals("4245", ((BookInfo) started.getSerializableExtra("book_info")).bookId);
    }
}
