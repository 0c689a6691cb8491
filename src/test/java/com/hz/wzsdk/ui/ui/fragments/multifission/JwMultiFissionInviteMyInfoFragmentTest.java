package com.hz.wzsdk.ui.ui.fragments.multifission;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** W14: on "my info", an avatar picked through PictureSelectActivity is uploaded. */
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
}
