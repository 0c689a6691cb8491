/*
 * Client side of an OAID service reached over Android Binder IPC: callers register or unregister
 * an OaidCallback. Stub.Proxy2 wraps the remote IBinder. For each call it writes the service's
 * interface token and the callback's binder into a Parcel and sends it with transact. It then
 * rethrows any exception the remote side recorded in the reply.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 获取OAID接口  里面的方法为荣耀提供的
 */
public interface OaidService extends IInterface {
    void registerCallback(OaidCallback oaidCallback) throws RemoteException;

    void unregisterCallback(OaidCallback oaidCallback) throws RemoteException;

    /**
     * Here Stub only supplies the NO_TRANSACTION constant and the Proxy2 client.
     */
    abstract class Stub extends Binder implements OaidService {
        public static final int NO_TRANSACTION = 0;

        public static class Proxy2 implements OaidService {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void registerCallback(OaidCallback oaidCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    // The callback travels as its binder so the remote side can call back into
                    // this process; null writes a null binder, and a callback that is not an
                    // OaidCallback.Stub fails the cast.
                    data.writeStrongBinder(oaidCallback != null ? (OaidCallback.Stub) oaidCallback : null);
                    // Code 3 registers and code 2 unregisters, and these numbers must match the
                    // remote service's numbering.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int i = Stub.NO_TRANSACTION;
                    }
                    // readException throws the exception the remote side recorded in the reply, if
                    // any, so remote failures reach the caller.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both pooled Parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returning the wrapped binder lets the framework identify this proxy by its
                // remote object.
                return this.remote;
            }

            @Override
            public void unregisterCallback(OaidCallback oaidCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    data.writeStrongBinder(oaidCallback != null ? (OaidCallback.Stub) oaidCallback : null);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int i = Stub.NO_TRANSACTION;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
