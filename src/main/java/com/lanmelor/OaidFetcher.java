package com.lanmelor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fallback OAID lookup: on its own thread, binds the MSA id service and reads the id through
 * OaidInterface; the result ("" when there is none) goes to the callback.
 */
public class OaidFetcher extends Thread {
    public static final String ACTION = "com.bun.msa.action.bindto.service";
    public static final String PACKAGE = "com.mdid.msa";

    private final Context context;
    private final Function1<String, Unit> callback;

    public OaidFetcher(Context context, Function1<String, Unit> callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public void run() {
        String oaid = "";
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
        Intent intent = new Intent(ACTION);
        intent.setPackage(PACKAGE);
        try {
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                IBinder binder = binders.poll(3, TimeUnit.SECONDS);
                if (binder != null) {
                    OaidInterface service = OaidInterface.OaidStub.asInterface(binder);
                    if (service instanceof OaidInterface.OaidStub.OaidProxy) {
                        String id = ((OaidInterface.OaidStub.OaidProxy) service).getOaid();
                        oaid = id == null ? "" : id;
                    }
                }
                context.unbindService(connection);
            }
        } catch (Exception ignored) {
        }
        callback.invoke(oaid);
    }
}
