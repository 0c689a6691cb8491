/*
 * Client side of a Binder interface: it wraps an IBinder and turns one yes/no query into a
 * transaction that writes an interface token, sends call code 1 and reads back an int that becomes
 * the boolean.
 */
package com.lanmelor;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteFlagProxy implements IRemoteCheckService {
    public final IBinder mRemote;

    @Override
    public final boolean isServiceReady() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The interface token comes from the two byte arrays through the shared string codec,
            // and it has to be written before anything else in the request parcel.
            obtain.writeInterfaceToken(StringDecoder.codec.decode(new byte[]{
                    (byte) 63,
                    (byte) 56,
                    (byte) 40,
                    (byte) -1,
                    (byte) -120,
                    (byte) -88,
                    (byte) -66,
                    (byte) 13,
                    (byte) 40,
                    (byte) 121,
                    (byte) 12,
                    (byte) -125,
                    (byte) -92,
                    (byte) -125,
                    (byte) -11,
                    (byte) 13,
                    (byte) 42,
                    (byte) 62,
                    (byte) 38,
                    (byte) -76
            }, new byte[]{
                    (byte) 92,
                    (byte) 87,
                    (byte) 69,
                    (byte) -47,
                    (byte) -16,
                    (byte) -48,
                    (byte) -112,
                    (byte) 127
            }));
            // Flags 0 make this a blocking two-way call, so the reply parcel is filled when
            // transact returns.
            this.mRemote.transact(1, obtain, obtain2, 0);
            // Rethrows any exception the remote side wrote into the reply, before the result int
            // is read.
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            // Both parcels go back to the pool here even when transact or readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public RemoteFlagProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }
}
