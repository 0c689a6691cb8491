package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface identified by the descriptor "com.heytap.openid.IOpenID". Both sides must write
 * and enforce this same token.
 */
public interface IOpenId extends IInterface
{
    abstract class Stub extends Binder implements IOpenId
    {
        public static IOpenId asInterface(IBinder binder)
        {
            IInterface i;
            // A null binder yields null rather than a proxy.
            if((binder == null))
            {
                return null;
            }
            else
            {
                // A local object comes back only when the binder lives in this process. Otherwise
                // calls go through a proxy.
                i = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                if((i != null) && (i instanceof IOpenId))
                    {
                        return (IOpenId)i;
                    }
                else
                    {
                        return new Stub.Proxy2(binder);
                    }
            }
        }

        @Override
        public boolean onTransact(int p1, Parcel p2, Parcel p3,int p4) throws RemoteException
        {
            int code;
            Parcel pdata2;
            Parcel pdata3;
            pdata2 = p2;
            pdata3 = p3;
            code = p1;
            // Code 1 is getOpenId. INTERFACE_TRANSACTION replies with the descriptor, and any
            // other code goes to Binder's default handling.
            if(code != 1)
                {
                    if(code != INTERFACE_TRANSACTION)
                        {
                            return super.onTransact(code, pdata2, pdata3, p4);
                        }
                    else
                        {
                            pdata3.writeString("com.heytap.openid.IOpenID");
                            return true;
                        }
                }
            pdata2.enforceInterface("com.heytap.openid.IOpenID");
            // Strings are read in the order the proxy writes them: package name, app key, app
            // secret.
            String s = getOpenId(p2.readString(), p2.readString(), p2.readString());
            pdata3.writeNoException();
            pdata3.writeString(s);
            return true;
        }

        public static IOpenId getDefaultImpl()
        {
            return Stub.Proxy2.sDefaultImpl;
        }

        public static final class Proxy2 implements IOpenId
        {
            /**
             * Stays null unless assigned. While null, a failed transact falls through to reading
             * the reply.
             */
            public static IOpenId sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder binder)
            {
                mRemote = binder;
            }

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final String getOpenId(String pkgName, String appKey, String appSecret)
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.heytap.openid.IOpenID");
                    parcel.writeString(pkgName);
                    parcel.writeString(appKey);
                    parcel.writeString(appSecret);
                    // Only when transact returns false and a default implementation exists does
                    // the call go there instead.
                    if (!mRemote.transact(1, parcel, parcel2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getOpenId(pkgName, appKey, appSecret);
                    }
                    // Rethrows any failure the remote side wrote ahead of the result string.
                    parcel2.readException();
                    return parcel2.readString();
                } catch (RemoteException e) {
                    // The RemoteException escapes unchanged even though getOpenId does not declare
                    // it.
                    throw sneakyThrow(e);
                } finally {
                    // Both parcels go back to the pool on every path, including the fallback
                    // return.
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            // Rethrows the remote failure unchanged without declaring it.
            @SuppressWarnings("unchecked")
            private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E
            {
                throw (E) error;
            }

        }

    }
public String getOpenId(String p1, String p2, String p3);
}
