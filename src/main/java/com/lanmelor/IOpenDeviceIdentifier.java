/*
 * Binder interface with a Stub whose asInterface turns an IBinder into an IOpenDeviceIdentifier.
 * It prefers an in-process implementation and otherwise wraps the binder in a Proxy2.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenDeviceIdentifier extends IInterface {

    abstract public static class Stub extends Binder implements IOpenDeviceIdentifier {

        public static IOpenDeviceIdentifier asInterface(android.os.IBinder ib) {
            if ((ib == null))
            {
                return null;
            }
            // A non-null local interface means the service runs in this process, so it is returned
            // directly without a proxy.
            android.os.IInterface iin = ib.queryLocalInterface(
                    "com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (((iin != null) && (iin instanceof com.lanmelor.IOpenDeviceIdentifier)))
            {
                return ((com.lanmelor.IOpenDeviceIdentifier) iin);
            }
            return new Proxy2(ib);
        }

        /**
         * Proxy2 only stores the remote binder and hands it back from asBinder.
         */
        public static class Proxy2 implements IOpenDeviceIdentifier {

            public IBinder mRemote;

            public Proxy2(android.os.IBinder ib)
            {
                mRemote = ib;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

        }

    }
}
