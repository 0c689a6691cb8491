package com.baidu.searchbox.novel.common.ui.bdview.pullrefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lanmelor.AppGlobals;

/** The shelf's pull-to-refresh icon turns through the release, then keeps looping until reset. */
@RunWith(RobolectricTestRunner.class)
public class RefreshingAnimViewTest {

    @Before
    public void setUp() {
        // The novel pages resolve resources against the application the app start hands in.
        AppGlobals.application = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppGlobals.application = null;
    }

    @Test
    public void releaseEndsInTheLoopAndResetStopsIt() {
        RefreshingAnimView view = new RefreshingAnimView(RuntimeEnvironment.getApplication());

        view.startReleaseAnimation();
        assertEquals(2, view.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals(1f, view.pullProgress, 0f);
        assertEquals(3, view.state);

        view.resetAnimation();
        assertEquals(1, view.state);
        assertEquals(1, RefreshingAnimView.getRoundCount(view));
    }
}
