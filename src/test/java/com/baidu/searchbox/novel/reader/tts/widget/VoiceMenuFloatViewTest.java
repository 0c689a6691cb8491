package com.baidu.searchbox.novel.reader.tts.widget;

import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.example.novelaarmerge.R;
import com.lanmelor.AppGlobals;

/** The voice player's floating menu hands a click on its button to the menu listener. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMenuFloatViewTest {

    private View clicked;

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
    public void buttonClickReachesMenuListenerWithTheFloatView() {
        VoiceMenuFloatView view = new VoiceMenuFloatView(RuntimeEnvironment.getApplication());
        view.setOnClickListener(v -> clicked = v);

        view.findViewById(R.id.novel_voice_sib_float_menu).performClick();

        assertSame(view, clicked);
    }
}
