package com.hz.wzsdk.ui.ui.fragments.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.download.DownloadEvent;
import com.hz.wzsdk.core.download.DownloadManager;
import com.hz.wzsdk.core.download.DownloadStatus;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.earn.AppDetailBean;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.DownloadDbHolder;
import com.lanmelor.EventBusHelper;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The product's download page, opened as the detail opens it (auto download), moves its
 * aircraft along with the download's progress, and hands the finished package to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatDownLoadFragmentTest extends SdkTestStart {
    /** Takes the download's connection and never answers, so the download stays running. */
    private ServerSocket silent;

    /** Stands in for the main fragment, on which the page is started. */
    public static class Host extends TabHostActivity {
        static AppDetailBean app;

        @Override
        protected SupportFragmentHost page() {
            return FloatDownLoadFragment.newInstance(app, true);
        }
    }

    /** The page is one static object: an earlier test's page is in another activity's container. */
    @Before
    public void forgetTheEarlierPage() throws Exception {
        java.lang.reflect.Field page = FloatDownLoadFragment.class.getDeclaredField("mDownLoadFragment");
        page.setAccessible(true);
        page.set(null, null);
    }

    /** Closes the silent socket; the file provider keeps the first test's directories: forget them. */
    @After
    public void closeSocket() throws Exception {
        if (silent != null) {
            silent.close();
        }
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void theAircraftFollowsTheProgress() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        registerUser(context);
        // the ad config as the start chain loads it (the page shows its ads)
        AdConfig.init();
        DownloadDbHolder.init(context);
        silent = new ServerSocket(0);
        Host.app = new Gson().fromJson("{\"appId\":42,\"appName\":\"Demo Earn\",\"packageName\":\"com.example.demoearn\","
                + "\"appVersionCode\":\"1\",\"isActive\":1,\"appDownUrl\":\"http://127.0.0.1:" + silent.getLocalPort()
                + "/demo.apk\"}", AppDetailBean.class);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        waitFor(() -> DownloadManager.instance.getRunningTaskOne() != null);
        DownloadEvent event = new DownloadEvent();
        event.setApp(DownloadManager.instance.getRunningTaskOne().getDownloadApp());
        event.setProgress(40);
        event.setStatus(DownloadStatus.DOWNLOADING);
        EventBusHelper.getInstance().post(event);
        waitFor(() -> host.findViewById(R.id.pb_download_main_progress).getVisibility() == View.VISIBLE);

        View aircraft = host.findViewById(R.id.rl_download_main_aircraft);
        assertEquals(View.VISIBLE, host.findViewById(R.id.pb_download_main_progress).getVisibility());
        assertTrue(((RelativeLayout.LayoutParams) aircraft.getLayoutParams()).leftMargin > 0);
    }

    /**
     * The package of an app the server lists downloads to the shared storage, is read back as
     * that app's package, and goes to the system installer (the app's own install path).
     */
    @Test
    public void aDownloadedAppGoesToTheInstaller() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        registerUser(context);
        AdConfig.init();
        DownloadDbHolder.init(context);
        Host.app = new Gson().fromJson("{\"appId\":43,\"appName\":\"Demo Read\",\"packageName\":\"com.example.demoread\","
                + "\"appVersionCode\":\"3\",\"isActive\":1,\"appDownUrl\":\"http://127.0.0.1:18080/apk/43.apk\"}", AppDetailBean.class);

        Robolectric.buildActivity(Host.class).setup();
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            Intent next = shadowOf(context).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return !started.isEmpty();
        });

        assertEquals("application/vnd.android.package-archive", started.get(0).getType());
        assertEquals(DownloadStatus.DOWNLOADED, DownloadManager.instance.getDownloadStatus("com.example.demoread", "Demo Read", 3));
    }
}
