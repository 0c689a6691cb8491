package com.hz.wzsdk.ui.ui.fragments.withdrawal;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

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

/**
 * W12: the withdrawal page, opened as the task page's withdraw button opens it, comes up and
 * lists the server's withdrawal tiers.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment, on which the page is started. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new WithdrawalFragment();
        }
    }

    @Test
    public void thePageListsTheWithdrawalTiers() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        // the ad config as the start chain loads it (the page shows its banner)
        AdConfig.init();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        GridView tiers = host.findViewById(R.id.gv_grade);
        waitFor(() -> tiers.getAdapter() != null && tiers.getAdapter().getCount() > 0);

        assertEquals(4, tiers.getAdapter().getCount());
        TextView first = tiers.getAdapter().getView(0, null, tiers).findViewById(R.id.tv_withdrawal_mode_amount);
        assertEquals("0.30元", first.getText().toString());
    }
}
