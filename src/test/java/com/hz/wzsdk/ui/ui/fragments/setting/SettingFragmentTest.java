package com.hz.wzsdk.ui.ui.fragments.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.DeviceParams;
import com.lanmelor.HzLogger;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wzserver.WzApi;

/**
 * The settings page's feedback uploads the app's own log (HzLogger's buffer) under the
 * device's id and empties it; the third feedback of a day is refused. The page hears the
 * logout's answer though the collector runs before it comes, and shows the guest's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment, on which the page is started. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new SettingFragment();
        }
    }

    @Test
    public void feedbackUploadsTheAppLogTwiceADay() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        AdConfig.init(); // the page shows a banner
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View feedback = host.findViewById(R.id.rl_upload);

        HzLogger.addToBuffer("feedback line 1");
        feedback.performClick();
        waitFor(() -> WzApi.logs().size() == 1);
        String device = DeviceParams.getInstance().getDeviceId();
        assertFalse(device.isEmpty());
        assertTrue(WzApi.logs().get(0).startsWith(device + ": "));
        assertTrue(WzApi.logs().get(0).contains("feedback line 1"));
        waitFor(() -> !HzLogger.logBuffer.contains("feedback line 1"));

        Thread.sleep(1100); // taps closer together count as one
        feedback.performClick();
        waitFor(() -> TodaySpUtils.getInt("log_upload_count", 0) == 2); // the page's count of the day
        assertEquals(2, WzApi.logs().size());
        assertFalse(WzApi.logs().get(1).contains("feedback line 1"));

        Thread.sleep(1100);
        feedback.performClick();
        assertEquals("今天已经反馈过了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, WzApi.logs().size());
    }

    @Test
    public void logoutIsHeardThoughTheCollectorRunsBeforeTheAnswer() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        AdConfig.init();
        signIn("13800138000");
        HZWzLogin.setLoggedIn(true); // as the phone login leaves it
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TextView phone = host.findViewById(R.id.ctv_phone);
        waitFor(() -> "13800138000".equals(phone.getText().toString()));
        assertEquals("13800138000", phone.getText().toString());

        host.findViewById(R.id.rl_exit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTwoBtnDialog);
        TextView leave = ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_btn);
        assertEquals("狠心离开", leave.getText().toString());
        leave.performClick();
        System.gc(); // the answer is posted to the main looper, which has not run yet
        waitFor(() -> "绑定手机号".equals(phone.getText().toString()));
        assertEquals("Hzwz app exit success", ShadowToast.getTextOfLatestToast());
        assertEquals("绑定手机号", phone.getText().toString());
        assertEquals("-", ((TextView) host.findViewById(R.id.ctv_userid)).getText().toString());
    }
}
