package novel.danmu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.lanmelor.AppGlobals;
import com.lanmelor.StatsReporter2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader's danmu bar control switches danmu off, stores the choice and hides the send entry. */
@RunWith(RobolectricTestRunner.class)
public class DanmuSendViewTest {

    @Test
    public void tappingTheDanmuSwitchTurnsDanmuOff() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        StatsReporter2.lastDoubleClickTime = 0; // a tap of an earlier test in this JVM
        app.getSharedPreferences("NOVEL_SP_HUDONG", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_DANMU_ONLINE", true).commit();
        NovelCoreReaderManagerCallbackImpl callback = new NovelCoreReaderManagerCallbackImpl(app);

        DanmuSendView view = (DanmuSendView) callback.createCustomView("GET_NOVEL_DANMU_SEND_VIEW", null);
        assertEquals(View.VISIBLE, view.sendTextLayout.getVisibility());
        assertTrue(view.sendIconLayout.performClick());

        assertFalse(app.getSharedPreferences("NOVEL_SP_HUDONG", Context.MODE_PRIVATE)
                .getBoolean("KEY_DANMU_IS_USER_OPEN", true));
        assertEquals(View.GONE, view.sendTextLayout.getVisibility());
    }
}
