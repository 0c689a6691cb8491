package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R8: closing a watched reward video grants the chapter-tail ad's free reading time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverlayHostTest {

    @Test
    public void closedRewardVideoGrantsFreeReadingTime() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        RewardManager.instance = null;
        MessageEvent reward = new MessageEvent();
        reward.type = "time";
        reward.value = "30";
        OverlayHost.invokeSubscribeCloseEvent(new OverlayHost(), reward);
        assertFalse(RewardManager.getInstance().canReadFree(null));

        // What NovelAdJiliVideoView posts when a watched reward video (ad type 2000) is closed.
        NovelShelfUtils.postBusEvent(new NovelAdJiliVideoView.CloseEvent());

        assertTrue(RewardManager.getInstance().canReadFree(null));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application);
        assertEquals("time", prefs.getString("SP_REWARD_TYPE", ""));
        assertEquals("unclick", prefs.getString("novel_eva_video_state", ""));
    }
}
