/*
 * Binds to a service named by resolved strings, waits for its binder, reads an id through
 * IdServiceProxyB and hands it to the callback before unbinding. The ServiceConnection puts the
 * binder on binderQueue and requestId takes it from there, so the queue is the only link between
 * the connection callback and the waiting call.
 */
package app.belsazo.collector;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class BinderIdClient {
    public final Context context;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1024);

    public BinderIdClient(final Context context) {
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

    public void requestId(IdProvider.Callback2 callback) {
        boolean binded = false;
        try {
            // The package lookup's result is discarded and its failure ignored, so binding is
            // attempted whether or not it succeeds.
            context.getPackageManager().getPackageInfo((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]), 0);
        } catch (Exception ignored) {
        }
        Intent intent = new Intent();
        intent.setAction((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        intent.setComponent(new ComponentName((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]),
                (String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])));
        binded = context.bindService(intent, _connection, Context.BIND_AUTO_CREATE);

        if (binded) {
            try {
                // take has no timeout, and onServiceConnected is delivered on the main thread, so
                // requestId must run on another thread or this never returns.
                final IBinder binder = binderQueue.take();
                final String did = new IdServiceProxyB(binder).readId();
                if (callback != null) {
                    callback.onResult(did);
                }
            } catch (Exception ignored) {
            } finally {
                context.unbindService(_connection);
            }
        }
    }
}
