package com.lanlara.risk.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lanlara.risk.RiskSDKIml;
import com.lanlara.risk.utils.RiskSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoProviderTest {

    @Before
    public void setUp() {
        RiskSDKIml.Companion.getRiskSDKIml().preInit(RuntimeEnvironment.getApplication());
        DeviceInfoProvider.cachedDeviceId = "";
    }

    @Test
    public void deviceIdComesFromTheStoredCopyFirst() {
        // The preference key is a hidden string, so the id is stored under the key it decodes to.
        RiskSPUtils.getInstance().put("", "device-42");

        assertEquals("device-42", DeviceInfoProvider.getDeviceId());
    }

    @Test
    public void noStoredIdAndNoSharingAppGivesEmptyId() {
        RiskSPUtils.getInstance().remove("");

        assertEquals("", DeviceInfoProvider.getDeviceId());
    }
}
