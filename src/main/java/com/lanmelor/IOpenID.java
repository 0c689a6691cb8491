package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenID extends android.os.IInterface {

    public static abstract class Stub extends Binder implements IOpenID {

        /**
         * A null binder gives null. A local IOpenID found under the descriptor is returned as is;
         * any other binder is wrapped in a Proxy2.
         */
        public static IOpenID asInterface(android.os.IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface iin = b.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iin != null && iin instanceof IOpenID) {
                return (IOpenID) iin;
            }
            return new Proxy2(b);
        }

        /**
         * Holds only the binder and defines no calls beyond asBinder.
         */
        public static class Proxy2 implements IOpenID {
            public IBinder binder;

            public Proxy2(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        }
    }
}
