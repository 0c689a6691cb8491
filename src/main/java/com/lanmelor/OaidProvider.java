package com.lanmelor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Asks the Honor OAID service for the id: binds it and registers the callback, which receives
 * the answer. Throws when the service is not on this device.
 */
public final class OaidProvider {
    public static final String ACTION = "com.hihonor.id.HnOaIdService";
    public static final String PACKAGE = "com.hihonor.id";

    private OaidProvider() {
    }

    public static void getOaid(Context context, final OaidCallback callback) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(PACKAGE);
        final Context app = context.getApplicationContext();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    new OaidService.Stub.Proxy2(service).registerCallback(new OaidCallback.Stub() {
                        @Override
                        public void onResult(int code, Bundle data) {
                            callback.onResult(code, data);
                            app.unbindService(this.connection);
                        }
                    }.bind(this));
                } catch (RemoteException e) {
                    app.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!app.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IllegalStateException("no OAID service");
        }
    }
}
