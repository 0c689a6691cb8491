package com.hz.wzsdk.ui.processor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.fragment.app.FragmentManager;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.activitys.WzFullActivity;
import com.hz.wzsdk.ui.ui.fragments.download.FloatDownLoadFragment;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AppStatusHolder;
import com.lanmelor.DownloadDbHolder;
import com.lanmelor.SdkTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * W10: the product detail of an app installed at an older version (an update) opens its download
 * page once: one back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WzQuickProcessorTest extends SdkTestStart {

    @Test
    public void anUpdateOpensTheDownloadPageOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.demoearn";
        installed.versionCode = 0; // the server's is 1
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);
        startSdk(app);
        AdConfig.init();
        DownloadDbHolder.init(app);
        // what App, WZSDK.init and the manifest's init processor set (preInit2 stores the
        // application; its risk SDK start is left out)
        Field application = AdConfigManager.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(AdConfigManager.getInstance(), app);
        AppStatusHolder.getInstance().setAppStatus(1);
        QuickManager.INSTANCE.init(new WzQuickProcessor());
        WzFullActivity main = Robolectric.buildActivity(WzFullActivity.class).setup().get();

        QuickManager.INSTANCE.startWithAndroid(main, "PRODUCT_DETAIL", "42");
        waitFor(() -> main.findViewById(R.id.pb_download_main_progress) != null);

        // the SDK's pages stack on the basis fragment; back takes one entry off at a time
        FragmentManager pages = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        int opened = 0;
        for (int i = 0; i < pages.getBackStackEntryCount(); i++) {
            opened += FloatDownLoadFragment.class.getName().equals(pages.getBackStackEntryAt(i).getName()) ? 1 : 0;
        }
        assertEquals(1, opened);
    }
}
