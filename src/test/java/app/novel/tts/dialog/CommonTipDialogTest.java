package app.novel.tts.dialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanmelor.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CommonTipDialogTest {

    /** A tip showing while its activity is recreated (a rotation) closes instead of coming back blank. */
    @Test
    public void aTipRestoredWithItsActivityCloses() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        CommonTipDialog.Builder<Object> builder = new CommonTipDialog.Builder<>();
        builder.title = "Listen free";
        builder.build().show(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(builder.dialog.getDialog().isShowing());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag(CommonTipDialog.Builder.class.getName()));
    }
}
