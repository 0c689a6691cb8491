package com.zalvifen.wzoltr;

import static org.junit.Assert.assertSame;

import com.lanmelor.AppEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's start hands the novel reader (joined through the manifest) its application context. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppReaderContextTest {

    @Test
    public void theReaderReachesTheApplication() {
        assertSame(RuntimeEnvironment.getApplication(), AppEnvironment.getContext());
    }
}
