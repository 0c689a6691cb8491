package com.lanmelor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reader's ad preload. */
@RunWith(RobolectricTestRunner.class)
public class AdEventBusTest {

    /** Setting the ad url starts loading the ads it asks for. */
    @Test
    public void settingTheAdUrlStartsAPreload() {
        AdEventBus.INSTANCE.clearAll();
        AdEventBus.INSTANCE.setAdUrlAndPreload(false, "");
        assertTrue(AdEventBus.preloading);
    }
}
