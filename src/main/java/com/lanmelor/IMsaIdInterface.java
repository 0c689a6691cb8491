/*
 * Wraps a Binder for the interface registered under the descriptor string. asInterface returns the
 * in-process implementation when queryLocalInterface finds one, and otherwise wraps the remote
 * binder in Proxy2. Proxy2 exposes only asBinder and defines no transact calls.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMsaIdInterface extends IInterface {

    abstract class Stub extends Binder implements IMsaIdInterface {

        public static IMsaIdInterface asInterface(IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface iInterface = b.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (iInterface != null && iInterface instanceof IMsaIdInterface) {
                return (IMsaIdInterface) iInterface;
            }
            return new Proxy2(b);
        }

        public static class Proxy2 implements IMsaIdInterface {

            public IBinder mRemote;

            public Proxy2(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }

    }

}
