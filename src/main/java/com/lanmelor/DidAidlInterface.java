/*
 * Turns an IBinder into a DidAidlInterface: asInterface returns null for a null binder, and
 * returns the local implementation when queryLocalInterface finds one under the interface's
 * descriptor. Otherwise it wraps the binder in a Proxy, which only holds the remote binder and
 * hands it back from asBinder.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DidAidlInterface extends IInterface {
    public abstract static class Stub extends Binder implements DidAidlInterface {
        public static DidAidlInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if (iInterface != null && iInterface instanceof DidAidlInterface) {
                return (DidAidlInterface) iInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy implements DidAidlInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
