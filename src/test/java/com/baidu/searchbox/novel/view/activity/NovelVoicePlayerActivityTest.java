package com.baidu.searchbox.novel.view.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanmelor.AppGlobals;
import com.lanmelor.TtsPayPopup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R10: the listening screen opened with a pay message (as InternalApi sends it) shows the pay popup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovelVoicePlayerActivityTest {

    @Test
    public void payMessageShowsThePayPopup() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        TtsPayPopup.active = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelVoicePlayerActivity.class);
        intent.putExtra("type", 1002);

        Robolectric.buildActivity(NovelVoicePlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertNotNull(TtsPayPopup.active);
    }
}
