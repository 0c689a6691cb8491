package com.hz.wzsdk.core.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.db.download.DownloadApp;
import com.lanmelor.DownloadDbHolder;
import com.lanmelor.SdkInitializer3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * DownloadManager.download fetches the app's package to its download path and keeps the
 * record in down_app.db up to date (file id, bytes done = total once complete). A finished file
 * that is no readable package is thrown away when its status is worked out.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private static final int SIZE = 40 * 1024;
    private ServerSocket server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        XUtil.init(app);
        ContentConfig.init(app);
        DownloadDbHolder.init(app);
        server = new ServerSocket(0);
        Thread serving = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    // Reads the request head up to the blank line.
                    int matched = 0;
                    while (matched < 4) {
                        int c = in.read();
                        if (c < 0) {
                            break;
                        }
                        matched = (c == '\r' || c == '\n') ? matched + 1 : 0;
                    }
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + SIZE
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    out.write(new byte[SIZE]);
                    out.flush();
                } catch (Exception ignored) {
                }
            }
        });
        serving.setDaemon(true);
        serving.start();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void downloadCompletesItsRecordAndDropsAFileThatIsNoPackage() throws Exception {
        DownloadApp app = new DownloadApp();
        app.setPackageName("com.example.game");
        app.setAppName("Game");
        app.setAppid("12");
        app.setAppDownUrl("http://127.0.0.1:" + server.getLocalPort() + "/game.apk");

        DownloadManager.instance.download(app);

        File apk = new File(DownloadManager.instance.getDownPathByName("Game" + "com.example.game"));
        DownloadApp stored = null;
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            stored = DownloadDbHolder.getDownloadDao().queryByPackageName("com.example.game");
            if (stored != null && stored.getTotalBytes() == SIZE && stored.getSoFarBytes() == SIZE) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(SIZE, stored.getTotalBytes());
        assertEquals(SIZE, stored.getSoFarBytes());
        assertNotEquals(0, stored.getFileId());
        assertEquals(apk.getPath(), stored.getAppPath());
        assertFalse(apk.exists());
    }
}
