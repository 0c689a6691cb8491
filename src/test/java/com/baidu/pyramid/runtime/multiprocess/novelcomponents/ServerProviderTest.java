package com.baidu.pyramid.runtime.multiprocess.novelcomponents;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.ui.helper.ActivityTracker;

/** The IPC server provider answers a query and a call on its manifest authority. */
@RunWith(RobolectricTestRunner.class)
public class ServerProviderTest {

    @Test
    public void queryOnTheServiceHandlerEntryReachesItsHandler() {
        Application app = RuntimeEnvironment.getApplication();
        String authority = app.getPackageName() + ".provider.ipc.server";
        Robolectric.setupContentProvider(ServerProvider.class, authority);
        Uri uri = Uri.parse("content://" + authority + "/ipc_manager/method/get_service_handler");

        // The handler holds no rows; before the authority was known the query threw.
        assertNull(app.getContentResolver().query(uri, null, null, null, null));
        assertNotNull(app.getContentResolver().call(uri, "_get_service_handler", null, null));
    }

    @Test
    public void aProviderReachedBeforeItsHostIsKnownAnswersOnceItIs() {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://" + app.getPackageName() + ".provider.ipc.server/ipc_manager/method/get_service_handler");
        ServerProvider provider = new ServerProvider();
        Context host = ActivityTracker.currentActivity;
        ActivityTracker.currentActivity = null;
        try {
            provider.query(uri, null, null, null, null);
        } catch (RuntimeException e) {
            // No authority yet, so nothing is served.
        } finally {
            ActivityTracker.currentActivity = host;
        }
        // Once the host is known the provider initializes with its authority.
        assertNull(provider.query(uri, null, null, null, null));
    }
}
