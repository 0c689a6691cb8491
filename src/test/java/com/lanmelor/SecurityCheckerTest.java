package com.lanmelor;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.lanlara.risk.RiskSDKIml;
import com.lanlara.risk.utils.RiskSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityCheckerTest {

    @Test
    public void unrootedDeviceIsRecordedAsNotRooted() {
        RiskSDKIml.Companion.getRiskSDKIml().preInit(RuntimeEnvironment.getApplication());
        // The flag's preference key is a hidden string; it decodes to "".
        RiskSPUtils.getInstance().put("", true);

        // The native check cannot load here; runChecks keeps the Java check's answer.
        SecurityChecker.runChecks();

        assertFalse(RiskSPUtils.getInstance().getBoolean(""));
    }
}
