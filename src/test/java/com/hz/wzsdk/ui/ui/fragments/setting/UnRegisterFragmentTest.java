package com.hz.wzsdk.ui.ui.fragments.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.processor.WzQuickProcessor;
import com.hz.wzsdk.ui.ui.activitys.WzFullActivity;
import com.lanmelor.AppStatusHolder;
import com.lanmelor.SdkTestStart;
import com.lanmelor.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import wzserver.WzApi;

/**
 * The deregistration page, opened from the change-phone page as the program opens its pages
 * (each started on the main fragment), covers the page below it; a wrong code is refused, the
 * code sent to the signed-in phone deregisters the account and signs the device out, so the login
 * that follows signs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class UnRegisterFragmentTest extends SdkTestStart {
    private static final String PHONE = "13800000002";

    /** The title of the open dialog shown last that has one (the one-button dialogs name it tv_tittle). */
    private static String shownTitle() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            TextView title = dialog.findViewById(R.id.tv_title);
            if (title == null) {
                title = dialog.findViewById(R.id.tv_tittle);
            }
            if (dialog.isShowing() && title != null) {
                return title.getText().toString();
            }
        }
        return "";
    }

    @Test
    public void theCodeDeregistersTheSignedInAccountAndSignsOut() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        AdConfig.init(); // the page's banner asks for the ad ids
        bindPhone(PHONE);
        UserInfoManager.getInstance().getUserInfo(results::add);
        next();
        HZWzLogin.setLoggedIn(true); // as the phone login leaves it
        AppStatusHolder.getInstance().setAppStatus(1); // as WZSDK.init sets it
        QuickManager.INSTANCE.init(new WzQuickProcessor());
        WzFullActivity main = Robolectric.buildActivity(WzFullActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.fragment_container) != null);
        QuickManager.INSTANCE.startWithAndroid(main, "MODIFY_PHONE");
        waitFor(() -> main.findViewById(R.id.stv_unregister) != null);
        main.findViewById(R.id.stv_unregister).performClick();
        waitFor(() -> main.findViewById(R.id.tv_submit) != null);

        FragmentManager pages = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        assertTrue(pages.findFragmentByTag(ModifyPhoneFragment.class.getName()).isHidden());
        // the change-phone page below has views of the same ids
        View page = pages.findFragmentByTag(UnRegisterFragment.class.getName()).getView();
        assertEquals(PHONE, ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());

        String before = WzApi.lastSmsCode();
        page.findViewById(R.id.tv_send_sms).performClick();
        waitFor(() -> !before.equals(WzApi.lastSmsCode()));
        String code = WzApi.lastSmsCode();
        EditText input = page.findViewById(R.id.et_input_sms);
        input.setText(code.equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "注销失败".equals(shownTitle()));
        assertEquals("注销失败", shownTitle());

        input.setText(code);
        page.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "注销申请中".equals(shownTitle()));
        assertEquals("注销申请中", shownTitle());
        assertFalse(HZWzLogin.isLoggedIn());
    }
}
