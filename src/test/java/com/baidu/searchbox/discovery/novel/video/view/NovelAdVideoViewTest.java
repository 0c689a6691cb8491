package com.baidu.searchbox.discovery.novel.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.baidu.ubc.UBCManager;
import com.lanmelor.AppGlobals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.common.ui.helper.ActivityTracker;

/** The reader's video ad in its dialog: a tap opens the ad's page, its close ends the dialog. */
@RunWith(RobolectricTestRunner.class)
public class NovelAdVideoViewTest {

    @Test
    public void aTapOpensTheAdAndItsCloseEndsTheDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NovelAdVideoView view = new NovelAdVideoView(activity, null);
        NovelAdVideoView.AdData ad = new NovelAdVideoView.AdData();
        ad.sourceId = "video1";
        ad.type = "ad_video";
        ad.title = "Video ad";
        ad.url = "http://127.0.0.1:18080/novel/ad/landing";
        view.setAdData(ad);
        view.reportSource = "reader";
        boolean[] closed = {false};
        view.closeListener = () -> closed[0] = true;
        view.dialog = new Dialog(activity);
        view.dialog.setContentView(view);
        view.dialog.show();

        view.titleView.performClick();
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertNotNull(landing);
        assertEquals(ad.url, landing.getDataString());

        // the close mark: the dialog goes, the listener is told, the close is reported (event 819)
        view.getChildAt(1).performClick();
        assertFalse(view.dialog.isShowing());
        assertTrue(closed[0]);
        List<String[]> events = ((UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE)).events;
        String[] last = events.get(events.size() - 1);
        assertEquals("819", last[0]);
        JSONObject click = new JSONObject(last[1]);
        assertEquals("click", click.getString("type"));
        assertEquals("ad_video", click.getString("page"));
        assertEquals("video1", click.getJSONObject("ext").getString("adid"));
    }
}
