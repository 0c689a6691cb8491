/*
 * Binder interface whose asInterface returns null for a null binder, the same-process
 * implementation when queryLocalInterface finds one for the descriptor, and otherwise wraps the
 * binder in a proxy.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdInterface extends IInterface {
        abstract class OpenIdStub extends Binder implements OpenIdInterface {
        /**
         * Cast an IBinder object into an OpenID interface,
         * generating a proxy if needed.
         */
        public static OpenIdInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (((iin != null) && (iin instanceof OpenIdInterface))) {
                return ((OpenIdInterface) iin);
            }
            return new OpenIdProxy(obj);
        }

        /**
         * The proxy only holds the binder and returns it from asBinder; it declares no calls of
         * its own.
         */
        public static class OpenIdProxy implements OpenIdInterface {
            public IBinder binder;

            public OpenIdProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        }
    }
}
