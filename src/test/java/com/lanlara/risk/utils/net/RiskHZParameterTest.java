package com.lanlara.risk.utils.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RiskHZParameterTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460001234567890");
        shadowOf(tm).setSimCountryIso("cn");
    }

    @Test
    public void simIdsAreReadWithThePhoneStatePermission() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        assertEquals("460001234567890", RiskHZParameter.getImsi1(app));
        assertEquals("cn", RiskHZParameter.getSimCountryIso(app));
    }

    @Test
    public void simIdsStayEmptyWithoutThePermission() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);

        assertEquals("", RiskHZParameter.getImsi1(app));
        assertEquals("", RiskHZParameter.getSimCountryIso(app));
    }
}
