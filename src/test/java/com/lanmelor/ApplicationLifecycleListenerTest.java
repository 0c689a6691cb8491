package com.lanmelor;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.lanlara.risk.RiskSDKIml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationLifecycleListenerTest {

    @Test
    public void resumedActivityBecomesTheCurrentOne() {
        // preInit is where the risk SDK registers its lifecycle listener with the app.
        RiskSDKIml.Companion.getRiskSDKIml().preInit(RuntimeEnvironment.getApplication());

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ApplicationLifecycleListener.Companion.getActivityReference().get());

        second.pause().stop();
        first.resume();
        assertSame(first.get(), ApplicationLifecycleListener.Companion.getActivityReference().get());
    }
}
