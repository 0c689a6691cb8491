package com.hz.wzsdk.core.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.api.DialogApi;
import com.lanmelor.SdkTestStart;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wzserver.UpgradeApi;
import wzserver.WzApi;

/**
 * UpdateReceiver against the server stand-in: the update check keeps the published version's
 * id and code; when the app's own package is replaced, the manifest's receiver reports them to the
 * upgrade statistics (opt 7).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateReceiverTest extends SdkTestStart {

    @AfterClass
    public static void resetServer() {
        UpgradeApi.publishedVersionCode = 0;
    }

    private static JsonObject upgradeStat() {
        for (JsonObject stat : WzApi.stats()) {
            if ("/app/api/wz/app/upgrade/stat".equals(stat.get("path").getAsString())) {
                return stat;
            }
        }
        return null;
    }

    @Test
    public void replacingTheAppReportsTheVersionTheCheckKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startSdk(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        UpgradeApi.publishedVersionCode = 2;
        DialogApi.getInstance().checkUpdate(activity, null, false);
        String codeKey = ContentConfig.mBaseFinalBean.getSpConstants().getNew_app_versioncode();
        waitFor(() -> SPUtils.getInt(codeKey, 0) > 0);

        // Robolectric matches manifest filters by action alone, so the broadcast names its receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()))
                .setClass(app, UpdateReceiver.class));
        waitFor(() -> upgradeStat() != null);

        JsonObject stat = upgradeStat();
        assertNotNull("no upgrade report", stat);
        assertEquals(102, stat.get("appVersionId").getAsInt());
        assertEquals(2, stat.get("appVersionCode").getAsInt());
        assertEquals(7, stat.get("opt").getAsInt());
    }
}
