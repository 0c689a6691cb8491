package com.zalvifen.wzoltr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hz.lib.xui.widget.guidview.GuideCaseView;
import com.lanmelor.DeviceIdHelper;
import com.lanmelor.MmkvStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: consent, explainer, permissions,
 * the splash ad, the guide, the login, the notice, then each of the main screen's tabs (the invite
 * tab's promotion notice leads to its rules, and back; look-around's download guide is touched
 * away). Every control the walk touches, and every control with a click listener on each screen it
 * reaches, must have a size, lie on the screen (or in something that scrolls to it) and take the touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class StartWalkTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void aNewUserReachesEveryTabByTouch() {
        MmkvStore.instances.clear();
        DeviceIdHelper.cachedDeviceId = null;
        AppDriver app = new AppDriver();
        app.trapExit();
        // each fault once, with the step after which it was first seen
        Map<String, String> faults = new LinkedHashMap<>();
        try {
            app.launch();
            String[] steps = ("tap:btn_agree;tap:btn_agree;grant;wait:6000;tap:Close;wait:500;tap:stv_guide;"
                    + "tap:stv_guide;tap:stv_guide;wait:1000;tap:cbox_argee;tap:btn_login_login;wait:2000;"
                    + "tap:tv_enter;wait:1000;tap:逛一逛;wait:1500;tap:邀请;wait:1000;tap:tv_btn;wait:1000;back;wait:1000;"
                    + "tap:我的;wait:1000;tap:赚钱;wait:500").split(";");
            for (String step : steps) {
                assertTrue(step, app.step(step));
                touchAwayGuide(app);
                for (String fault : controlsOutOfReach(app)) {
                    faults.putIfAbsent(fault, step);
                }
            }
            assertTrue(app.current().getClass().getName(), app.waitFor("WzFullActivity", 1000));
        } finally {
            app.releaseExit();
        }
        List<String> all = new ArrayList<>(app.unreached);
        faults.forEach((fault, step) -> all.add(fault + " (after " + step + ")"));
        assertEquals(String.join("\n", all), Collections.emptyList(), all);
    }

    /**
     * The look-around tab's download guide (shown at most three times) lies over the whole screen
     * till a touch: a touch outside its bright spot closes it, as a user's does.
     */
    private static void touchAwayGuide(AppDriver app) {
        View guide = guide(app.current() == null ? null : app.current().getWindow().getDecorView());
        if (guide != null) {
            long now = SystemClock.uptimeMillis();
            guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            guide.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            app.settle(300);
        }
    }

    private static View guide(View v) {
        if (v instanceof GuideCaseView && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View g = guide(((ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    /** The shown controls with a click listener on the screen a finger reaches that it can't touch. */
    private static List<String> controlsOutOfReach(AppDriver app) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = app.dialogs();
        if (!dialogs.isEmpty()) {
            roots.add(dialogs.get(dialogs.size() - 1).getWindow().getDecorView());
        } else if (app.current() != null) {
            roots.add(app.current().getWindow().getDecorView());
        }
        List<String> out = new ArrayList<>();
        for (View root : roots) {
            collect(root, false, out);
        }
        return out;
    }

    private static void collect(View v, boolean scrolls, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.hasOnClickListeners() && v.isEnabled()) {
            String why = AppDriver.whyUnreached(v);
            // a control beyond the edge of something that scrolls (or on another page) is reached by a swipe
            if (why != null && !(scrolls && why.contains("off the screen"))) {
                String id = AppDriver.idName(v);
                out.add((id == null ? v.getClass().getSimpleName() : id) + " " + why);
            }
        }
        if (v instanceof ViewGroup) {
            boolean inside = scrolls || v.canScrollVertically(1) || v.canScrollVertically(-1)
                    || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)
                    || v instanceof androidx.viewpager.widget.ViewPager;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), inside, out);
            }
        }
    }
}
