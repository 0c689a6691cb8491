package app.belsazo.collector;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a vendor's id service by action and package and reads the id from it.
 */
final class ServiceIdFetcher {
    private final Context context;

    ServiceIdFetcher(Context context) {
        this.context = context;
    }

    void fetch(IdProvider.Callback2 callback) {
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        intent.setPackage((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        String id = null;
        try {
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                IBinder binder = binders.poll(3, TimeUnit.SECONDS);
                if (binder != null) {
                    id = new IdServiceProxyA(binder).readId();
                }
                context.unbindService(connection);
            }
        } catch (Exception ignored) {
        }
        if (callback != null) {
            callback.onResult(id);
        }
    }
}
