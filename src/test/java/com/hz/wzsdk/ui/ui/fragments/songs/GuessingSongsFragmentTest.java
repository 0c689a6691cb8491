package com.hz.wzsdk.ui.ui.fragments.songs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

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
 * W11: shown, the guess-the-song page lifts its two guide animations above the banner, or keeps
 * them low when no banner shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessingSongsFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment, on which the page is started. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new GuessingSongsFragment();
        }
    }

    @Test
    public void theGuideAnimationsSitAboveTheBanner() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        // the ad config as the start chain loads it (the page shows its banner)
        AdConfig.init();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        boolean banner = host.findViewById(R.id.fl_ad_banner_container).getVisibility() == View.VISIBLE;
        int guide1 = (int) host.getResources().getDimension(banner ? R.dimen.dp_140 : R.dimen.dp_70);
        int guide2 = (int) host.getResources().getDimension(banner ? R.dimen.dp_84 : R.dimen.dp_14);

        View lav1 = host.findViewById(R.id.lav_guide_song1);
        View lav2 = host.findViewById(R.id.lav_guide_song2);
        assertEquals(guide1, ((ViewGroup.MarginLayoutParams) lav1.getLayoutParams()).bottomMargin);
        assertEquals(guide2, ((ViewGroup.MarginLayoutParams) lav2.getLayoutParams()).bottomMargin);
    }
}
