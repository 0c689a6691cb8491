package app.belsazo.collector;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client of a vendor id service: the id is transaction 3 of the service bound by class name.
 */
final class IdServiceProxyC {
    private final IBinder remote;

    IdServiceProxyC(IBinder remote) {
        this.remote = remote;
    }

    String readId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
            remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
