package com.lanmelor;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client of the vendor id service DeviceIdProvider2 binds: the id is transaction 1.
 */
public final class IdBinderProxy {
    private final IBinder remote;

    public IdBinderProxy(IBinder remote) {
        this.remote = remote;
    }

    public String queryId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(StringDecoder.codec.decode(new byte[]{}, new byte[]{}));
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
