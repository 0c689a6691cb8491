/*
 * Binder interface for a remote device-id service. asInterface returns the in-process
 * implementation when the binder has one and otherwise wraps the binder in Proxy2. Proxy2's
 * getDeviceId marshals transaction code 1 with the fixed interface descriptor and reads a string
 * back.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {

    abstract class Stub extends Binder implements IDeviceIdService {

        public static class Proxy2 implements IDeviceIdService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * The descriptor written here must match the one the service checks. readException
             * rethrows any exception reported by the remote side before the string is read. Both
             * parcels return to the pool in finally, even when transact or readException throws.
             */
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        /**
         * A null binder yields null. A local interface of another type falls through to a new
         * Proxy2.
         */
        public static IDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            return iInterface != null && iInterface instanceof IDeviceIdService ?
                    (IDeviceIdService) iInterface : new Proxy2(binder);
        }
    }
}
