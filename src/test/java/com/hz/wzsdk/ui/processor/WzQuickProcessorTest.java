package com.hz.wzsdk.ui.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.ui.activitys.WzFullActivity;
import com.hz.wzsdk.ui.ui.fragments.MainFragment;
import com.hz.wzsdk.ui.ui.fragments.download.FloatDownLoadFragment;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AppStatusHolder;
import com.lanmelor.DownloadDbHolder;
import com.lanmelor.SdkTestStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The product detail of an app installed at an older version (an update) opens its download
 * page once, which hands the new package to the installer.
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
        // a phone's shared storage, where the download page puts the package it fetches
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // what App, WZSDK.init and the manifest's init processor set (preInit2 stores the
        // application; its risk SDK start is left out)
        Field application = AdConfigManager.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(AdConfigManager.getInstance(), app);
        AppStatusHolder.getInstance().setAppStatus(1);
        QuickManager.INSTANCE.init(new WzQuickProcessor());
        WzFullActivity main = Robolectric.buildActivity(WzFullActivity.class).setup().get();
        List<Fragment> opened = new ArrayList<>();
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof FloatDownLoadFragment) {
                    opened.add(f);
                }
            }
        }, true);

        QuickManager.INSTANCE.startWithAndroid(main, "PRODUCT_DETAIL", "42");
        // the page downloads the update and hands it to the installer
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });

        assertEquals(1, opened.size());
    }

    /** A main page below the top one closes: pages go on opening on the top one. */
    @Test
    public void closingALowerMainPageKeepsTheTopOne() {
        WzQuickProcessor navigator = new WzQuickProcessor();
        QuickManager.INSTANCE.init(navigator);
        MainFragment lower = new MainFragment(), top = new MainFragment();
        QuickManager.INSTANCE.addBasisFragment(lower);
        QuickManager.INSTANCE.addBasisFragment(top);
        QuickManager.INSTANCE.removeBasisFragment(lower);
        assertSame(top, navigator.mainFragment);
        QuickManager.INSTANCE.removeBasisFragment(top);
    }

    /** The file provider keeps the directories of the test that first used it: forget them. */
    @After
    public void forgetTheFileProvidersDirectories() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
