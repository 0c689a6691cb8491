package com.hz.wzsdk.ui.ui.fragments.invite;

import static org.junit.Assert.assertNotNull;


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

/** W14: the invite-money withdrawal page, opened from the invite wallet, comes up. */
@RunWith(RobolectricTestRunner.class)
public class JwInviteMoneyWithdrawalFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment, on which the page is started. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return JwInviteMoneyWithdrawalFragment.newInstance();
        }
    }

    @Test
    public void withdrawalPageOpens() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        AdConfig.init(); // the ad ids the page's banner asks for, as the ad SDK's start reads them
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        assertNotNull(host.findViewById(R.id.btn_withdrawal));
    }
}
