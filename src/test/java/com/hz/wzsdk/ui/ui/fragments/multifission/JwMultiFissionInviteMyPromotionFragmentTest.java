package com.hz.wzsdk.ui.ui.fragments.multifission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionFansBean;
import com.hz.wzsdk.ui.ui.adapter.fission.JwFissionsFansAdapter;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteIncomeListFragment;
import com.lanmelor.AdController;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The multi-level invite's promotion page opens with its fans list; a member whose fans
 * earned finds them there, and its income by day and its equity's scores follow from them. The
 * page shows its bottom banner (the ad controller as the start hands it in), on the start
 * command's screen: the default 320x470dp leaves the list no room under the banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class JwMultiFissionInviteMyPromotionFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment's tab container. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return JwMultiFissionInviteMyPromotionFragment.newInstance();
        }
    }

    /** The income page's by-day tab, as the invite page opens it. */
    public static class IncomeHost extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return JwInviteIncomeListFragment.newInstance(0);
        }
    }

    /** The equity page. */
    public static class EquityHost extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return JwMultiFissionInviteEquityFragment.newInstance();
        }
    }

    @Test
    public void promotionPageOpensWithItsFansList() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        AdConfig.init(); // the ad ids the page's banner asks for, as the ad SDK's start reads them
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        assertTrue(host.findViewById(R.id.crv_list) instanceof CustomRecyclerView);
    }

    /**
     * The seed's 13600136000 invited two members, who earned 10 + 6 and 4 yuan: the fans list
     * names them, the income by day totals its 5 % share (1.00) and the equity counts 20 income
     * points and 2 new users.
     */
    @Test
    public void fansIncomeAndEquityFollowFromTheInvitedMembers() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        Thread.sleep(2000); // the start's first answers land before the sign-in (see JwInviteMoneyWithdrawalFragmentTest)
        signIn("13600136000");
        AdConfig.init();
        QuickManager.INSTANCE.initAdProcessor(new AdController()); // as AdSDKInitProcessor does

        CustomRecyclerView fans = Robolectric.buildActivity(Host.class).setup().get().findViewById(R.id.crv_list);
        JwFissionsFansAdapter rows = (JwFissionsFansAdapter) fans.getRecyclerView().getAdapter();
        waitFor(() -> rows.getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (MultiFissionFansBean.FansListBean fan : rows.getData()) {
            names.add(fan.getNickName());
        }
        assertEquals(Arrays.asList("粉丝甲", "粉丝乙"), names);
        waitFor(() -> texts(fans).contains("粉丝甲")); // the first row as the list lays it out
        assertTrue(texts(fans).contains("粉丝甲"));

        MultipleTextView total = Robolectric.buildActivity(IncomeHost.class).setup().get().findViewById(R.id.mtv_totalAmount);
        waitFor(() -> "1.00".equals(total.getContentText()));
        assertEquals("1.00", total.getContentText());

        Activity equity = Robolectric.buildActivity(EquityHost.class).setup().get();
        TextView newUsers = equity.findViewById(R.id.tv_newer_speed);
        waitFor(() -> "2/10".equals(newUsers.getText().toString()));
        assertEquals("2/10", newUsers.getText().toString());
        assertEquals("20/100", ((TextView) equity.findViewById(R.id.tv_income_speed)).getText().toString());
    }

    /** The texts of the shown text views under view, after the frames (layout passes) due. */
    private static List<String> texts(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return shown(view);
    }

    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
