package com.hz.wzsdk.ui.ui.fragments.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ui.dialog.PromotionNoticeDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.ConfigManager3;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** On the invite tab, "apprentice welfare" highlights the rule block; the promotion rule. */
@RunWith(RobolectricTestRunner.class)
public class JwInviteFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment's tab container. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return JwInviteFragment.newInstance(true);
        }
    }

    @Test
    public void apprenticeWelfareHighlightsTheRuleBlock() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        AdConfig.init(); // the ad ids the page's banner asks for, as the ad SDK's start reads them
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        host.findViewById(R.id.tv_Apprentice_welfare).performClick();

        GradientDrawable rule = (GradientDrawable) host.findViewById(R.id.rl_rule).getBackground();
        assertEquals(Color.parseColor("#FFD6D6"), rule.getColor().getDefaultColor());
    }

    /**
     * With the server's dynamic config (its appIn.promote section) the invite tab shows the
     * promotion rule entry and, the first time, its notice.
     */
    @Test
    public void theConfiguredPromotionRuleShowsAndOpens() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        AdConfig.init();
        List<Boolean> fetched = new ArrayList<>();
        ConfigManager3.getInstance().fetchConfig(fetched::add);
        await(fetched);
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        View entry = host.findViewById(R.id.tv_promotion_rule);
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromotionNoticeDialog);
    }
}
