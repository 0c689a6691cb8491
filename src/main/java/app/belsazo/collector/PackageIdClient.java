/*
 * Binds to a service by resolved action and package, takes the connected binder from binderQueue,
 * reads an id through IdServiceProxyA and passes it to the callback, unbinding in finally.
 * onServiceConnected puts the binder on the queue that requestId waits on.
 */
package app.belsazo.collector;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class PackageIdClient {
    public final Context context;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1024);

    public PackageIdClient(final Context context) {
        this.context = context;
    }

    public ServiceConnection _connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binderQueue.put(iBinder);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public void requestId(final IdProvider.Callback2 callback) {
        // On API 28 exactly, and on API 33 and above, it returns before binding and the callback
        // is never called.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        boolean binded = false;
        try {
            // This is only a lookup: its result is discarded, and a missing package does not stop
            // the bind.
            context.getPackageManager().getPackageInfo((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]), 0);
        } catch (Exception ignored) {
        }
        Intent intent = new Intent((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        intent.setPackage((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        binded = context.bindService(intent, _connection, Context.BIND_AUTO_CREATE);

        if (binded) {
            try {
                // take has no timeout and the connection callback arrives on the main thread, so
                // calling requestId there would leave take waiting forever.
                final IBinder binder = binderQueue.take();
                final String id = new IdServiceProxyA(binder).readId();

                if (callback != null) {
                    callback.onResult(id);
                }
            } catch (Exception ignored) {

            } finally {
                context.unbindService(_connection);
            }
        }
    }
}
