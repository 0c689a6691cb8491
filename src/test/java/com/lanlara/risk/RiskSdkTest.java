package com.lanlara.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.wzsdk.core.api.WZSDK;
import com.lanlara.compass.CompassManager;
import com.lanlara.risk.provider.DeviceInfoProvider;
import com.lanlara.risk.sdk.entity.RiskData;
import com.lanlara.risk.utils.RiskSDKUtils;
import com.lanlara.risk.utils.RiskSPUtils;
import com.lanlara.risk.utils.net.RiskHZParameter;
import com.lanmelor.AdConfigManager;
import com.lanmelor.RiskConfigManager;
import com.lanmelor.RiskParamsCollector;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SecurityChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wzserver.RiskApi;

/**
 * The risk SDK's jobs with App as the Application, the SDK started as the host starts it
 * (AdConfigManager.init). Its preference keys, like most of its keys, are hidden strings that the
 * first commit gives empty: they all decode to "", the one key the tests read and write here.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskSdkTest extends SdkTestStart {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RiskApi.devices.clear();
        RiskApi.reports.clear();
        RiskApi.riskData.clear();
        RiskApi.rules = new com.google.gson.JsonArray();
        // The one preference entry all the SDK's hidden keys share, as an earlier test left it.
        RiskSPUtils.getInstance().remove("");
    }

    /** Later tests find the SDK unregistered, without a token or risk data, as before these ran. */
    @After
    public void tearDown() throws Exception {
        RiskSPUtils.getInstance().remove("");
        RiskSDKUtils.Companion.isRegister().set(false);
        RiskSDKUtils.Companion.setInit(false);
        Field token = RiskHZParameter.class.getDeclaredField("mToken");
        token.setAccessible(true);
        token.set(null, "");
        AdConfigManager.getInstance().riskData = null;
    }

    /** The host's start registers the device with the risk domain and reports it registered. */
    @Test
    public void hostStartRegistersTheDevice() throws Exception {
        assertEquals("ok", startRiskSdk());

        assertTrue(AdConfigManager.getInstance().isInitSuccess());
        assertEquals(1, RiskApi.devices.size());
        JsonObject body = RiskApi.devices.values().iterator().next();
        assertEquals("1001", body.get("appKey").getAsString());
        assertEquals(app.getPackageName(), body.get("packageName").getAsString());
        waitFor(() -> RiskApi.reports.stream().anyMatch(r -> r.has("registered") && r.get("registered").getAsBoolean()));
        assertTrue(RiskApi.reports.stream().anyMatch(r -> r.has("registered") && r.get("registered").getAsBoolean()));
    }

    /**
     * The collector runs to its end and the register body carries what it collected. Its keys
     * all decode to "", so its map keeps the last identifier it puts, the subscriber id.
     */
    @Test
    public void registerBodyCarriesTheCollectedIdentifiers() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460001234567890");

        assertEquals("ok", startRiskSdk());

        JsonObject body = RiskApi.devices.values().iterator().next();
        assertEquals("460001234567890", body.get("").getAsString());
        assertEquals(Build.VERSION.CODENAME, body.getAsJsonObject("build").get("").getAsString());
    }

    /** The collected signature is the MD5 of the app's signing certificate, not of its name. */
    @Test
    public void collectedSignatureIsTheSigningCertificatesHash() throws Exception {
        Signature cert = new Signature(new byte[]{1, 2, 3, 4});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{cert};
        RiskParamsCollector.appSignature = null;

        assertEquals("ok", startRiskSdk());

        byte[] md5 = MessageDigest.getInstance("MD5").digest(cert.toByteArray());
        assertEquals(String.format("%032x", new BigInteger(1, md5)), RiskParamsCollector.appSignature);
    }

    /** The device id is taken from the SDK's stored copy first and kept. */
    @Test
    public void deviceIdComesFromTheStoredCopyAndIsKept() throws Exception {
        // The SDK's threads from an earlier start write this one shared entry and read the id
        // too: store it, read it, store another, and try again until no thread came between.
        List<String> reads = new ArrayList<>();
        waitFor(() -> {
            reads.clear();
            DeviceInfoProvider.cachedDeviceId = "";
            RiskSPUtils.getInstance().put("", "device-42");
            reads.add(DeviceInfoProvider.getDeviceId());
            RiskSPUtils.getInstance().put("", "device-43");
            reads.add(DeviceInfoProvider.getDeviceId());
            return reads.equals(Collections.nCopies(2, "device-42"));
        });

        assertEquals(Collections.nCopies(2, "device-42"), reads);
    }

    /** A string never stored comes back as the default it is read with. */
    @Test
    public void anUnstoredStringGivesItsDefault() {
        assertEquals("device-1", RiskSPUtils.getInstance().getString("unset", "device-1"));
    }

    /** The rules the risk domain serves give checkRiskType its code (1000: USB debugging on). */
    @Test
    public void riskTypeComesFromTheServedRules() throws Exception {
        RiskApi.rules = JsonParser.parseString("[{\"riskId\":1,\"riskDeviceList\":[\"\"]}]").getAsJsonArray();
        RiskConfigManager.getInstance().setRiskDataList(null);
        assertEquals("ok", startRiskSdk());
        waitFor(() -> RiskConfigManager.getInstance().getRiskDataList() != null);
        assertEquals(1, RiskConfigManager.getInstance().getRiskDataList().get(0).getRiskId());
        // this device, not rooted, is not reported as rooted (1001)
        assertNotEquals(1001, RiskSDKIml.Companion.getRiskSDKIml().checkRiskType());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        assertEquals(1000, RiskSDKIml.Companion.getRiskSDKIml().checkRiskType());
    }

    /** A later risk check fetches the rules again. */
    @Test
    public void laterRiskCheckFetchesTheRulesAgain() throws Exception {
        assertEquals("ok", startRiskSdk());
        RiskApi.rules = JsonParser.parseString("[{\"riskId\":2,\"riskDeviceList\":[\"\"]}]").getAsJsonArray();
        waitFor(() -> {
            RiskConfigManager.getInstance().runRiskCheck();
            List<RiskData> rules = RiskConfigManager.getInstance().getRiskDataList();
            return rules != null && !rules.isEmpty() && rules.get(0).getRiskId() == 2;
        });
        assertEquals(2, RiskConfigManager.getInstance().getRiskDataList().get(0).getRiskId());
    }

    /** SecurityChecker's root check records that this device is not rooted. */
    @Test
    public void rootCheckRecordsAnUnrootedDevice() {
        RiskSPUtils.getInstance().put("", true);

        // On SDK 35 the native check (RTNativeLib and its isolated IService) is skipped.
        SecurityChecker.runChecks();

        assertFalse(RiskSPUtils.getInstance().getBoolean("", true));
    }

    /** The risk data the domain holds for the device's token becomes the host's ad limits. */
    @Test
    public void riskDataSetsTheAdLimits() throws Exception {
        assertEquals("ok", startRiskSdk());
        // The register answer's token key is hidden (empty), so the SDK is given its token here.
        RiskHZParameter.setToken("token-k6");
        JsonObject data = RiskApi.emptyRiskData("token-k6");
        data.getAsJsonObject("video").add("limit", JsonParser.parseString("[\"csj\"]"));
        data.getAsJsonObject("banner").addProperty("limitAll", 1);
        RiskApi.riskData.put("token-k6", data);
        AdConfigManager.getInstance().riskData = null;

        AdConfigManager.getInstance().fetchRiskData();

        waitFor(() -> AdConfigManager.getInstance().riskData != null);
        assertEquals(Collections.singletonList("csj"), AdConfigManager.getInstance().getVideoLimit());
        assertTrue(AdConfigManager.getInstance().isBannerLimitAll());
        assertFalse(AdConfigManager.getInstance().isFeedLimitAll());
    }

    /** The lifecycle listener stops the compass when the app goes to the background and starts it again. */
    @Test
    public void backgroundStopsAndForegroundRestartsTheCompass() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        assertEquals("ok", startRiskSdk());
        CompassManager compass = ((RiskSDKUtils) RiskSDKIml.Companion.getRiskSDKIml()).getCompassManager();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(shadowOf(sensors).hasListener(compass));

        activity.pause().stop();
        assertFalse(shadowOf(sensors).hasListener(compass));

        activity.start();
        assertTrue(shadowOf(sensors).hasListener(compass));
    }

    /**
     * Starts the risk SDK through AdConfigManager.init and waits for the host's answer ("ok" or the
     * failure), then for the risk data the host fetches on success. The SDK keeps its start in
     * statics, which an earlier test leaves: they are reset.
     */
    private String startRiskSdk() throws Exception {
        RiskSDKUtils.Companion.setInit(false);
        RiskSDKUtils.Companion.isRegister().set(false);
        ((RiskSDKUtils) RiskSDKIml.Companion.getRiskSDKIml()).setCompassManager(null);
        CompassManager.compassInfo = null;
        AdConfigManager.getInstance().riskData = null;
        // a rules fetch an earlier test left running would make this start skip its own
        Field checking = RiskConfigManager.class.getDeclaredField("isChecking");
        checking.setAccessible(true);
        checking.set(RiskConfigManager.getInstance(), false);
        List<String> answer = new ArrayList<>();
        AdConfigManager.getInstance().init(app, new WZSDK.IWZSDKInitListener() {
            public void onSuccess() {
                answer.add("ok");
            }

            public void onFail(String errMsg) {
                answer.add(errMsg);
            }
        });
        // The SDK waits for the oaid on the main looper, 200 ms a try.
        long end = System.currentTimeMillis() + 20000;
        while (answer.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        if (answer.isEmpty()) {
            return "no answer";
        }
        waitFor(() -> AdConfigManager.getInstance().riskData != null);
        return answer.get(0);
    }
}
