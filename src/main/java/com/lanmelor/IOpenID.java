/*
 * Binder interface with one cross-process call that takes three strings and returns a string.
 * Stub.asInterface hands callers either the in-process implementation or a Proxy2, which sends the
 * call as transaction 1. On the service side, Stub.onTransact unpacks that transaction and calls
 * the implementing getOpenId. Both sides must write and read the descriptor token and the three
 * strings in the same order.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends android.os.IInterface {

    public static abstract class Stub extends Binder implements IOpenID {

        public static IOpenID asInterface(android.os.IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface iin = b.queryLocalInterface("com.heytap.openid.IOpenID");
            // A local match means the service lives in this process, so it is called directly
            // without parcels.
            if (iin != null && iin instanceof IOpenID) {
                return (IOpenID) iin;
            }
            return new Proxy2(b);
        }

        @Override
        public boolean onTransact(int p1, Parcel p2, Parcel p3, int p4) throws RemoteException {
            int code;
            Parcel pdata2;
            Parcel pdata3;
            pdata2 = p2;
            pdata3 = p3;
            code = p1;
            if (code != 1) {
                // INTERFACE_TRANSACTION is the platform's descriptor query; any code other than
                // that and 1 goes to the Binder default.
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, pdata2, pdata3, p4);
                } else {
                    pdata3.writeString("com.heytap.openid.IOpenID");
                    return true;
                }
            }
            pdata2.enforceInterface("com.heytap.openid.IOpenID");
            // Java evaluates arguments left to right, so the strings are read in the order Proxy2
            // writes them: package name, key, then secret.
            String s = getOpenId(p2.readString(), p2.readString(), p2.readString());
            pdata3.writeNoException();
            pdata3.writeString(s);
            return true;
        }

        public static IOpenID getDefaultImpl() {
            return Stub.Proxy2.sDefaultImpl;
        }

        /**
         * Client side: holds the binder and sends getOpenId as transaction 1.
         */
        public static class Proxy2 implements IOpenID {
            public static IOpenID sDefaultImpl;
            public IBinder binder;

            public Proxy2(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public final String getOpenId(String pkgName, String appKey, String appSecret) {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.heytap.openid.IOpenID");
                    parcel.writeString(pkgName);
                    parcel.writeString(appKey);
                    parcel.writeString(appSecret);
                    // If the transaction is not handled and a default implementation is set, that
                    // implementation serves the call and no reply is read.
                    if (!binder.transact(1, parcel, parcel2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getOpenId(pkgName, appKey, appSecret);
                    }
                    // readException throws any exception the service wrote ahead of its result.
                    parcel2.readException();
                    return parcel2.readString();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    // Both parcels are recycled on every path, including the early
                    // default-implementation return.
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            // Rethrows the remote failure unchanged without declaring it.
            @SuppressWarnings("unchecked")
            private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
                throw (E) error;
            }
        }
    }

    public String getOpenId(String p1, String p2, String p3);
}
