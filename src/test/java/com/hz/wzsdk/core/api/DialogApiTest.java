package com.hz.wzsdk.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.CheckVersionDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.ExitDialog;
import com.hz.wzsdk.core.ui.dialog.IndexNoticeDialog;
import com.lanmelor.SdkTestStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wzserver.UpgradeApi;

/**
 * Update check (DialogApi.checkUpdate, as BasisFragment and the settings page call it) against
 * the server stand-in: a published newer version brings up the update dialog; a stopped product
 * brings up the kill dialog instead; the home notice; the exit dialog's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogApiTest extends SdkTestStart {

    @After
    public void resetServer() {
        UpgradeApi.publishedVersionCode = 0;
        UpgradeApi.active = true;
    }

    private final List<String> results = new ArrayList<>();

    private Activity startSdk() throws InterruptedException {
        startSdk(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Checks for an update and waits until the check has finished or a dialog is up. */
    private Dialog check(Activity activity) throws InterruptedException {
        return check(activity, true);
    }

    private Dialog check(Activity activity, boolean needUpdate) throws InterruptedException {
        DialogApi.getInstance().checkUpdate(activity, new DialogApi.OnCheckUpdateCallback() {
            public void onNoUpdate() {
                results.add("no update");
            }

            public void onUpdate() {
                results.add("update");
            }

            public void onComplete() {
                results.add("complete");
            }

            public void onCancelUpdate() {
            }

            public void onCheckFail() {
                results.add("fail");
            }
        }, needUpdate);
        waitFor(() -> !results.isEmpty() || ShadowDialog.getLatestDialog() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPublishedVersionBringsUpTheUpdateDialog() throws Exception {
        Activity activity = startSdk();
        assertEquals(null, check(activity));
        assertEquals("no update", results.get(0));

        results.clear();
        UpgradeApi.publishedVersionCode = 2;
        Dialog dialog = check(activity);
        assertEquals("update", results.get(0));
        assertTrue(dialog instanceof CheckVersionDialog);
        assertTrue(dialog.isShowing());
    }

    /** A published version found by a check that may not prompt still ends the check. */
    @Test
    public void anUpdateFoundWithoutThePromptCompletesTheCheck() throws Exception {
        Activity activity = startSdk();
        UpgradeApi.publishedVersionCode = 2;
        assertEquals(null, check(activity, false));
        assertEquals(Arrays.asList("update", "complete"), results);
    }

    @Test
    public void aStoppedProductBringsUpTheKillDialog() throws Exception {
        Activity activity = startSdk();
        UpgradeApi.active = false;
        Dialog dialog = check(activity);
        assertTrue(dialog instanceof CommonOneBtnDialog);
        assertTrue(dialog.isShowing());
        assertEquals("产品已停用", ((TextView) dialog.findViewById(R.id.tv_tittle)).getText().toString());
        assertFalse(results.contains("update"));
    }

    /** The notice the server published for the home page comes up with its title. */
    @Test
    public void thePublishedHomeNoticeComesUp() throws Exception {
        Activity activity = startSdk();
        AdConfig.init(); // the ad ids the dialog's ad slot asks for, as the ad SDK's start reads them
        DialogApi.getInstance().showIndexNoticeDialog(activity, 1, null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof IndexNoticeDialog && ShadowDialog.getLatestDialog().isShowing());

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof IndexNoticeDialog && notice.isShowing());
        assertEquals("公告", ((TextView) notice.findViewById(R.id.tv_index_notice_title)).getText().toString());
    }

    /**
     * A member's exit dialog (the app_logout answer) shows its rewards today, its available
     * amount (the seeded member's 60000 gold) and the reward of the task round it is on.
     */
    @Test
    public void theExitDialogShowsTheMembersFigures() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        Thread.sleep(2000); // the start's first answers land before the sign-in (see JwInviteMoneyWithdrawalFragmentTest)
        signIn("13900139000");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig.init();
        DialogApi.getInstance().showExitDialog(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExitDialog);

        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        assertEquals("0.00", exit.todayAmountText.getContentText());
        assertEquals("6.00", exit.withdrawalText.getContentText());
        assertEquals("0.30", exit.taskAmountText.getContentText());
    }

    /** Tapping update on the dialog of a FragmentActivity host starts the download. */
    @Test
    public void updateOnAFragmentActivityStartsTheDownload() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpgradeApi.publishedVersionCode = 2;
        CheckVersionDialog dialog = (CheckVersionDialog) check(activity);

        dialog.rightButton.performClick();
        assertEquals(View.GONE, dialog.operateLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.progressButton.getVisibility());
    }
}
