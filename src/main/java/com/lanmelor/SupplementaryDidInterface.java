package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface with an AIDL-style Stub. asInterface returns the same-process implementation
 * when one is registered, and otherwise wraps the binder in Proxy2, whose only member hands the
 * wrapped binder back.
 */
public interface SupplementaryDidInterface extends IInterface {

    abstract class Stub extends Binder implements SupplementaryDidInterface {

        public static SupplementaryDidInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns non-null only when the binder lives in this process and
            // was attached under this descriptor string.
            IInterface iin = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if (iin != null && iin instanceof SupplementaryDidInterface) {
                return (SupplementaryDidInterface) iin;
            }
            // A binder from another process gets a new Proxy2 on each call.
            return new Proxy2(iBinder);
        }

        public static class Proxy2 implements SupplementaryDidInterface {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
