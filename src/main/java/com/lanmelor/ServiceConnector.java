package com.lanmelor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a vendor id service, turns its binder into the service interface and reads a result from
 * it through the parser, then unbinds. Must not run on the main thread.
 */
public class ServiceConnector<S, R> {

    /** How a service is reached through its binder, and what is read from it. */
    public interface ResultParser<S, R> {
        R parse(S service) throws RemoteException;

        S asInterface(IBinder binder);
    }

    public static final long TIMEOUT_SECONDS = 3;

    private final Context context;
    private final Intent intent;
    private final ResultParser<S, R> parser;

    public ServiceConnector(Context context, Intent intent, ResultParser<S, R> parser) {
        this.context = context;
        this.intent = intent;
        this.parser = parser;
    }

    /** The parsed result, or null when the service can't be bound or doesn't answer in time. */
    public R execute() {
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
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            try {
                IBinder binder = binders.poll(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                return binder == null ? null : parser.parse(parser.asInterface(binder));
            } finally {
                context.unbindService(connection);
            }
        } catch (InterruptedException | RemoteException | RuntimeException e) {
            return null;
        }
    }
}
