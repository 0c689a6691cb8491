package com.hz.wzsdk.ui.ui.fragments.songs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.processor.WzQuickProcessor;
import com.hz.wzsdk.ui.ui.activitys.WzFullActivity;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.hz.wzsdk.ui.ui.fragments.video.VideoInterstitialFragment;
import com.lanmelor.AppStatusHolder;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Shown, the guess-the-song page lifts its two guide animations above the banner, or keeps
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

    /**
     * The draw-video interstitial this page opens (QuickManager's DRAW_VIDEO_INTERSTITIAL), closed
     * at once by a failed ad or left at once by back, pops nothing later: its 5 s and 2 s fallback
     * countdowns end with it. The app sets no RxJava error handler, so an error in their callbacks
     * (a pop from the page already gone) would crash it.
     */
    @Test
    public void anInterstitialLeftAtOnceLeavesNoCountdownBehind() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        AdConfig.init();
        AppStatusHolder.getInstance().setAppStatus(1);
        QuickManager.INSTANCE.init(new WzQuickProcessor());
        WzFullActivity main = Robolectric.buildActivity(WzFullActivity.class).setup().get();
        List<Fragment> opened = new ArrayList<>();
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof VideoInterstitialFragment) {
                    opened.add(f);
                }
            }
        }, true);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            QuickManager.INSTANCE.startWithAndroid(main, "DRAW_VIDEO_INTERSTITIAL", "cgtableplaque");
            waitFor(() -> !opened.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            if (opened.get(0).isAdded()) { // no ad answered yet: the user leaves at once
                main.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int wait : new int[]{5500, 2500}) { // the 5 s countdown, then the 2 s one it starts
                Thread.sleep(wait);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", errors.toString());
    }
}
