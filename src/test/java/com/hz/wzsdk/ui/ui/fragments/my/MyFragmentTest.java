package com.hz.wzsdk.ui.ui.fragments.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.hz.wzsdk.core.ad.AdConfig;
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

/**
 * The my tab shows the member id only for a user with a phone; a guest sees neither the id
 * nor its placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment's tab container. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new MyFragment();
        }
    }

    @Test
    public void theMemberIdShowsOnlyWithAPhone() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        AdConfig.init(); // the tab shows a banner
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View row = host.findViewById(R.id.ll_member_id);
        TextView memberId = host.findViewById(R.id.tv_memberId);
        waitFor(() -> row.getVisibility() == View.GONE);
        assertFalse(memberId.isShown());

        bindPhone("13800000003");
        UserInfoManager.getInstance().refreshUserInfo();
        waitFor(memberId::isShown);
        assertEquals(UserInfoManager.getInstance().getMineInfo().getMemberId(), memberId.getText().toString());
    }
}
