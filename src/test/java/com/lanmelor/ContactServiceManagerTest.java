package com.lanmelor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hz.wzsdk.core.ui.dialog.JoinWxGroupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Join group against the server stand-in, as the my and task pages call it: the group's
 * customer-service config (entrance by QR code) brings up the join-group dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactServiceManagerTest extends SdkTestStart {

    @Test
    public void joinGroupShowsTheGroupsQrCode() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ContactServiceManager.getInstance().openService(activity, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof JoinWxGroupDialog);

        assertTrue(ShadowDialog.getLatestDialog() instanceof JoinWxGroupDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
