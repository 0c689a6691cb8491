/*
 * Binder interface for a remote OAID service in the usual AIDL stub and proxy shape. asInterface
 * returns the local implementation when the binder is in this process and otherwise wraps it in a
 * proxy. The proxy's getOaid sends transaction 1 under the interface descriptor and reads a string
 * back.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OaidInterface extends IInterface {

    public abstract static class OaidStub extends Binder implements OaidInterface {

        private static final String DESCRIPTOR = "com.bun.lib.MsaIdInterface";

        public static OaidInterface getDefaultImpl() {
            return OaidProxy.sDefaultImpl;
        }

        /**
         * A null binder gives null; a local object that is not an OaidInterface is still wrapped
         * in a proxy.
         */
        public static OaidInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OaidInterface)) {
                return new OaidProxy(iBinder);
            }
            return (OaidInterface) queryLocalInterface;
        }

        public static class OaidProxy implements OaidInterface {
            /**
             * Fallback for getOaid when the remote side does not handle the call; null until set.
             */
            public static OaidInterface sDefaultImpl;
            public IBinder remote;

            public OaidProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public String getOaid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Falls back to the default implementation when the remote call is not handled
                    if (!remote.transact(1, _data, _reply, 0) && OaidStub.getDefaultImpl() != null) {
                        // transact returning false means the remote side did not handle code 1;
                        // the parcels are still recycled by the finally block after this delegated
                        // return.
                        OaidProxy defaultImpl = (OaidProxy) OaidStub.getDefaultImpl();
                        return defaultImpl.getOaid();
                    }
                    // Rethrows any exception the service wrote into the reply before the id string
                    // is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
