package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.hz.wzsdk.core.db.download.DownloadApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * down_app.db keeps one download record per package; a later put of the same package
 * replaces it, as DownloadManager.download and DownloadTaskListener rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadDbHolderTest {

    @Test
    public void recordIsKeptPerPackageAndReplaced() {
        DownloadDbHolder.init(RuntimeEnvironment.getApplication());
        assertNull(DownloadDbHolder.getDownloadDao().queryByPackageName("com.example.game"));

        DownloadApp app = new DownloadApp();
        app.setPackageName("com.example.game");
        app.setAppid("12");
        app.setAppDownUrl("http://127.0.0.1:18080/game.apk");
        DownloadDbHolder.getDownloadDao().put(app);

        app.setSoFarBytes(512);
        app.setTotalBytes(1024);
        DownloadDbHolder.getDownloadDao().put(app);

        DownloadApp stored = DownloadDbHolder.getDownloadDao().queryByPackageName("com.example.game");
        assertEquals(12, stored.getAppid());
        assertEquals("http://127.0.0.1:18080/game.apk", stored.getAppDownUrl());
        assertEquals(512, stored.getSoFarBytes());
        assertEquals(1024, stored.getTotalBytes());
    }
}
