package com.hz.wzsdk.ui.ui.fragments.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;
import com.lanmelor.WithdrawPresenter;
import com.lanmelor.WithdrawalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The withdrawal page, opened as the task page's withdraw button opens it, comes up and
 * lists the server's withdrawal tiers; the records page lists every withdrawal.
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

    /** The withdrawal records page, as the withdrawal page's record button opens it. */
    public static class RecordHost extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new WithdrawalRecordFragment();
        }
    }

    /**
     * After two withdrawals (5 and 1 yuan, by the seeded member's 60000 gold) through the page's
     * presenter, the records page shows both rows.
     */
    @Test
    public void theRecordsPageShowsEveryWithdrawal() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        Thread.sleep(2000); // the start's first answers land before the sign-in (see JwInviteMoneyWithdrawalFragmentTest)
        signIn("13900139000");
        AdConfig.init();
        WithdrawPresenter presenter = new WithdrawPresenter();
        presenter.attachView(new WithdrawalView() {
            public void onWithdrawalPageDataResult(MineInfo mineInfo, WithdrawalConfigBean config) {
            }

            public void onWithdrawalPageError() {
            }

            public void onWithdrawalResult(boolean isSuccess, boolean isMoreWithdrawal, String errorMsg, String url, double withdrawalNum) {
                results.add(isSuccess ? "paid " + errorMsg : "refused " + errorMsg);
            }

            public void onError(String errorMsg) {
            }

            public void onRequestError(String exception) {
            }

            public void onToast(String toastMsg) {
            }

            public void onToast() {
            }
        });
        presenter.submitWithdraw(3, 1, 0); // the 5-yuan tier
        assertEquals("paid 5.00", next());
        presenter.submitWithdraw(2, 1, 0); // the 1-yuan tier
        assertEquals("paid 1.00", next());

        CustomRecyclerView list = Robolectric.buildActivity(RecordHost.class).setup().get().findViewById(R.id.crv_record);
        RecyclerView records = list.getRecyclerView();
        // the frames (layout passes) run as the clock moves on
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return records.getChildCount() >= 2;
        });
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < records.getChildCount(); i++) {
            TextView name = records.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.isShown()) {
                shown.add(name.getText().toString());
            }
        }
        assertEquals(Arrays.asList("1.00元提现", "5.00元提现"), shown);
    }
}
