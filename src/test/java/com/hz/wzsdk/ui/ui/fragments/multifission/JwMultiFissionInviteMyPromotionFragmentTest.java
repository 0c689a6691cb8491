package com.hz.wzsdk.ui.ui.fragments.multifission;

import static org.junit.Assert.assertTrue;


import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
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

/** W14: the multi-level invite's promotion page opens with its fans list. */
@RunWith(RobolectricTestRunner.class)
public class JwMultiFissionInviteMyPromotionFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment's tab container. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return JwMultiFissionInviteMyPromotionFragment.newInstance();
        }
    }

    @Test
    public void promotionPageOpensWithItsFansList() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        AdConfig.init(); // the ad ids the page's banner asks for, as the ad SDK's start reads them
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        assertTrue(host.findViewById(R.id.crv_list) instanceof CustomRecyclerView);
    }
}
