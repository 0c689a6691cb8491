package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The new user's one-day free coupon ("addguestcoupon" answer) opens the bonus guide. */
@RunWith(RobolectricTestRunner.class)
public class CouponTaskTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
    }

    /** What the novel API answers for the coupon request, as the task parses it. */
    private static Object answer(CouponTask task, JSONObject coupon) throws Exception {
        HttpResponse4 response = new HttpResponse4();
        response.json = new JSONObject().put("novel",
                new JSONObject().put("addguestcoupon", coupon.toString()).toString());
        return task.parseResponse(response, null);
    }

    @Test
    public void grantedCouponStoresClaimAndOpensBonusGuide() throws Exception {
        CouponTask task = new CouponTask(false);
        Object result = answer(task, new JSONObject().put("got_guest_oneday_free", 1)
                .put("success_img_url", "http://127.0.0.1:18080/bonus.png"));

        task.callback.onSuccess(result);

        assertTrue(app.getSharedPreferences("novel_one_time_flags", 0)
                .getBoolean("novel_1day_free_claim_state", false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NovelFloatGuideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("new_user_bonus", started.getStringExtra("guide_type"));
    }

    @Test
    public void grantWithoutImageOpensNothing() throws Exception {
        CouponTask task = new CouponTask(false);
        Object result = answer(task, new JSONObject().put("got_guest_oneday_free", 1));

        task.callback.onSuccess(result);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("novel_one_time_flags", 0)
                .getBoolean("novel_1day_free_claim_state", false));
    }
}
