/*
 * Turns an IBinder into a DeviceIdInterface. A null binder gives null. An object registered in
 * this process under the descriptor string is returned as it is. Any other binder is wrapped in a
 * Proxy that only hands the binder back.
 */
package com.lanmelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DeviceIdInterface extends IInterface {
    public static abstract class Stub extends Binder implements DeviceIdInterface {
        public static DeviceIdInterface asInterface(IBinder service) {
            if (service == null) {
                return null;
            }

            // The query returns the object only when it was created in this process under this
            // descriptor; otherwise it returns null.
            IInterface obj = service.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (obj != null && obj instanceof DeviceIdInterface) {
                return (DeviceIdInterface) obj;
            }
            return new Proxy(service);
        }

        public static class Proxy implements DeviceIdInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
