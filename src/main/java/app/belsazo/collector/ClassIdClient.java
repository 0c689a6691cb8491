/*
 * Binds to a service by explicit package and class name, waits up to three seconds for the
 * connection, reads an id through IdServiceProxyC and passes it to the callback.
 * onServiceConnected stores the proxy in service and then releases the latch, and requestId reads
 * service only after the latch opens.
 */
package app.belsazo.collector;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ClassIdClient {
    public final Context context;
    public IdServiceProxyC service;
    public final CountDownLatch connected = new CountDownLatch(1);

    public ClassIdClient(final Context context) {
        this.context = context;
    }

    public ServiceConnection _connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            service = new IdServiceProxyC(iBinder);
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public void requestId(final IdProvider.Callback2 callback) {
        boolean binded = false;

        Intent intent = new Intent();
        intent.setClassName((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]),
                (String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        binded = context.bindService(intent, _connection, Context.BIND_AUTO_CREATE);

        if (binded) {
            try {
                // The service connects after bindService returns, on the main thread.
                if (connected.await(3, TimeUnit.SECONDS)) {
                    // The countDown after the assignment, paired with a successful await, makes
                    // service visible here; on a timeout the read is skipped and the callback is
                    // never called.
                    String id = service.readId();
                    if (callback != null) {
                        callback.onResult(id);
                    }
                }
            } catch (Throwable ignore) {
            }
            // Unbinding sits after the catch, so it runs on timeout and after any Throwable from
            // readId or the callback.
            context.unbindService(_connection);
        }
    }
}
