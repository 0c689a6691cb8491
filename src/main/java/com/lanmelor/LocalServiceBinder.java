package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder for a service by name that asks the service manager for the service on each call and
 * hands the call on to it; no service of that name answers false.
 */
public class LocalServiceBinder extends Binder {
    public final String name;

    public LocalServiceBinder(String name) {
        this.name = name;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        IBinder service = ServiceRegistry.getManager().getService(name);
        return service != null && service.transact(code, data, reply, flags);
    }
}
