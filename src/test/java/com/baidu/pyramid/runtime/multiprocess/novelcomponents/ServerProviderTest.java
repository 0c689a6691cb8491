package com.baidu.pyramid.runtime.multiprocess.novelcomponents;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
