/*
 * Binder stub that answers one remote yes/no query. Transaction 1 replies with whether the service
 * reports itself ready. The descriptor query replies with the interface descriptor built through
 * ByteStringUtil. All other codes go to Binder's default handling.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.xx.rt.RootDetector;

public abstract class BooleanRemoteStub extends Binder implements IRemoteCheckService {
    public static final int NO_CODE = 0;

    public BooleanRemoteStub() {
        // Registers this object as the local implementation for the descriptor, so a caller in the
        // same process can get it back without a parcel round trip.
        attachInterface(this, ByteStringUtil.combineToString(new byte[0], new byte[0]));
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        byte[] descriptorBytes = {};
        String descriptor = ByteStringUtil.codec.decode(descriptorBytes, new byte[0]);
        // 1..16777215 is the range of user call transactions
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // 1598968902 is the interface descriptor query
        if (code != 1598968902) {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Works only when the concrete subclass is a RootDetector, since any other subclass
            // throws ClassCastException here. The reply is the no-exception header, then 1 for
            // ready or 0 for not ready.
            int ready = ((RootDetector) this).isServiceReady() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(ready);
            return true;
        }
        reply.writeString(descriptor);
        return true;
    }
}
