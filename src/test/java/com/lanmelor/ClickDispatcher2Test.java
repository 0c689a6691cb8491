package com.lanmelor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.searchbox.reader.view.ChangeSrcMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The change-source panel's reload control closes the panel the menu host built. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatcher2Test {

    @Test
    public void reloadClosesTheHostsChangeSourcePanel() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        MenuHost host = new MenuHost(app, new FrameLayout(app), null, null);
        host.changeSourceMenu = new ChangeSrcMenuView(app);

        new ClickDispatcher2(host).onClick(host.changeSourceMenu);

        assertEquals(View.GONE, host.changeSourceMenu.getVisibility());
    }
}
