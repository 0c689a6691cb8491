/*
 * Binder interface for fetching a service binder by name and for registering one under a name with
 * an allow-isolated flag.
 */
package com.lanmelor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IServiceManager extends IInterface {
    IBinder getService(String name) throws RemoteException;

    void addService(String name, IBinder service, boolean allowIsolated) throws RemoteException;
}
