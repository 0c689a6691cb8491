package com.zalvifen.wzoltr;

import static org.junit.Assert.assertSame;

import com.lanmelor.AppEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start hands the novel reader (joined through the manifest) its application context. */
@RunWith(RobolectricTestRunner.class)
public class AppReaderContextTest {

    @Test
    public void theReaderReachesTheApplication() {
        assertSame(RuntimeEnvironment.getApplication(), AppEnvironment.getContext());
    }
}
