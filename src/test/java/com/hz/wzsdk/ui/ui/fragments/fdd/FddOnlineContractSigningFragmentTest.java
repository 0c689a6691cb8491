package com.hz.wzsdk.ui.ui.fragments.fdd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.processor.WzQuickProcessor;
import com.hz.wzsdk.ui.ui.activitys.WzFullActivity;
import com.hz.wzsdk.ui.ui.dialog.FddSigningTwoBtnDialog;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AppStatusHolder;
import com.lanmelor.SdkTestStart;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import wzserver.WzApi;

/**
 * The e-contract page, opened from the SDK's main page, asks for the code, creates the
 * contract, and "立即签署" leaves the page and opens the contract's signing link.
 */
@RunWith(RobolectricTestRunner.class)
public class FddOnlineContractSigningFragmentTest extends SdkTestStart {

    @Test
    public void signNowOpensTheSigningLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        registerUser(app);
        AdConfig.init(); // the ad ids the page's banner asks for, as the ad SDK's start reads them
        // what App, WZSDK.init and the manifest's init processor set (preInit2 stores the
        // application; its risk SDK start is left out)
        Field application = AdConfigManager.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(AdConfigManager.getInstance(), app);
        AppStatusHolder.getInstance().setAppStatus(1);
        QuickManager.INSTANCE.init(new WzQuickProcessor());
        WzFullActivity main = Robolectric.buildActivity(WzFullActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.fragment_container) != null);
        QuickManager.INSTANCE.startWithAndroid(main, "ONLINE_CONTRACT_SIGNING");
        waitFor(() -> main.findViewById(R.id.btn_get_url) != null);

        ((EditText) main.findViewById(R.id.et_name)).setText("张三");
        ((EditText) main.findViewById(R.id.et_phone)).setText("13800138000");
        String before = WzApi.lastSmsCode();
        main.findViewById(R.id.tv_send_sms).performClick();
        waitFor(() -> !before.equals(WzApi.lastSmsCode()));
        ((EditText) main.findViewById(R.id.et_input_sms)).setText(WzApi.lastSmsCode());
        main.findViewById(R.id.btn_get_url).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FddSigningTwoBtnDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();

        Intent link = shadowOf(app).getNextStartedActivity();
        assertTrue(String.valueOf(link), link != null && link.getDataString().contains("/ch/api/fdd/sign/page"));
    }
}
