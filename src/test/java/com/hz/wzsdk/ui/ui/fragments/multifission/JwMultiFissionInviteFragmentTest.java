package com.hz.wzsdk.ui.ui.fragments.multifission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.RuleExplanationDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** On the multi-level invite tab, "rule" shows the rule explanation. */
@RunWith(RobolectricTestRunner.class)
public class JwMultiFissionInviteFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment's tab container. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return JwMultiFissionInviteFragment.newInstance(true);
        }
    }

    @Test
    public void ruleShowsTheRuleExplanation() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        AdConfig.init(); // the ad ids the page's banner asks for, as the ad SDK's start reads them
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        // the rule comes with the page's info from the server stand-in; a tap within a second (wall
        // clock) of an earlier one on the same id is dropped by the click guard
        for (int i = 0; i < 10 && !(ShadowDialog.getLatestDialog() instanceof RuleExplanationDialog); i++) {
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            host.findViewById(R.id.tv_rule).performClick();
        }

        assertTrue(ShadowDialog.getLatestDialog() instanceof RuleExplanationDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
