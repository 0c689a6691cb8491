/*
 * Reads the OAID and its limit flag from a bound identifier service with two raw binder
 * transactions. It returns them as a Pair of String and Boolean. asInterface wraps the IBinder
 * through the stub. parse takes that object and needs it to be a Proxy2, because it talks to the
 * proxy's mRemote binder directly instead of calling interface methods.
 */
package com.lanmelor;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

public class OpenDeviceIdClient implements ServiceConnector.ResultParser {

    @Override
    public Object parse(Object obj) throws RemoteException {
        IOpenDeviceIdentifier iOpenDeviceIdentifier = (IOpenDeviceIdentifier) obj;
        Pair pair;
        // A null service yields null instead of a Pair.
        if (iOpenDeviceIdentifier == null) {
            pair = null;
        } else {
            IOpenDeviceIdentifier.Stub.Proxy2 proxy = (IOpenDeviceIdentifier.Stub.Proxy2) iOpenDeviceIdentifier;
            // Transaction 1 reads the OAID, transaction 2 reads the limit flag
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String oaid;
            try {
                // Each request begins with the interface token, which the service checks before it
                // reads anything else.
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                proxy.mRemote.transact(1, data, reply, 0);
                // readException comes first so that an error thrown on the service side is
                // rethrown here and not read as the OAID.
                reply.readException();
                oaid = reply.readString();
            } finally {
                // The parcels are recycled in finally even when transact or readException throws.
                // If the first transaction fails, the second never runs.
                reply.recycle();
                data.recycle();
            }
            Parcel limitData = Parcel.obtain();
            Parcel limitReply = Parcel.obtain();
            boolean isOaidLimit;
            try {
                limitData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                proxy.mRemote.transact(2, limitData, limitReply, 0);
                limitReply.readException();
                // Any nonzero int counts as limited.
                isOaidLimit = limitReply.readInt() != 0;
            } finally {
                limitReply.recycle();
                limitData.recycle();
            }
            // For example, an OAID "abc" with a reply int of 1 gives Pair("abc", true).
            pair = new Pair<>(oaid, Boolean.valueOf(isOaidLimit));
        }
        return pair;
    }

    @Override
    public Object asInterface(IBinder iBinder) {
        return IOpenDeviceIdentifier.Stub.asInterface(iBinder);
    }

    public OpenDeviceIdClient(OaidHelper oaidHelper) {
    }
}
