package com.hz.wzsdk.ui.ui.fragments.multifission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;
import com.lanmelor.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * On "my info", an avatar picked through PictureSelectActivity is uploaded; a member's own
 * card comes up as the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class JwMultiFissionInviteMyInfoFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment, on which the page is started. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return JwMultiFissionInviteMyInfoFragment.newInstance();
        }
    }

    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        registerUser(app);
        AdConfig.init(); // the ad ids the page's banner asks for, as the ad SDK's start reads them
        File picked = new File(app.getCacheDir(), "picked_1.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.findViewById(R.id.riv_avatar).performClick();

        // what PictureSelectActivity hands back
        Intent result = new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(picked.getAbsolutePath())));
        ((Fragment) host.getTopFragment()).onActivityResult(21, Activity.RESULT_OK, result);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A member with no contact card yet (the seed's 13600136000) finds the nickname the server
     * knows, and back with nothing typed leaves the page without the unsaved-edit question.
     */
    @Test
    public void backWithNothingTypedLeavesWithoutAsking() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        Thread.sleep(2000); // the start's first answers land before the sign-in (see JwInviteMoneyWithdrawalFragmentTest)
        signIn("13600136000");
        UserInfoManager.getInstance().refreshUserInfo(); // the page asks for the signed-in member's card
        waitFor(() -> UserInfoManager.getInstance().getMineInfo() != null
                && "90001".equals(UserInfoManager.getInstance().getMineInfo().getMemberId()));
        AdConfig.init();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        EditText nickname = host.findViewById(R.id.et_nickname);
        waitFor(() -> "推广达人".equals(nickname.getText().toString()));
        assertEquals("推广达人", nickname.getText().toString());

        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonTwoBtnDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
