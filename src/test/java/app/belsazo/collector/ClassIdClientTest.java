package app.belsazo.collector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassIdClientTest {

    /** The id service bound by class name connects after bindService returns; its id still reaches the callback. */
    @Test
    public void theBoundServicesIdReachesTheCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the hidden class names decode to "" here
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("", ""), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeString("id-" + code);
                return true;
            }
        });
        List<String> ids = new CopyOnWriteArrayList<>();
        // off the main thread, as IdProvider.startCollect runs it
        Thread collect = new Thread(() -> new ClassIdClient(app).requestId(ids::add));
        collect.start();
        while (collect.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(Collections.singletonList("id-3"), ids);
    }
}
