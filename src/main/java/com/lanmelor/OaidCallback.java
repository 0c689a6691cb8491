package com.lanmelor;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives the OAID from the Honor OAID service (OaidService.registerCallback). The service calls
 * transaction 2 with a result code and a Bundle; the id is kept through DeviceIdHelper2.
 */
public class OaidCallback extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDCallBack";
    public static final String KEY_OAID = "oa_id_flag";

    public OaidCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Keeps the id that a successful (code 0) answer carries. */
    public void onResult(int code, Bundle data) {
        if (code == 0 && data != null) {
            String oaid = data.getString(KEY_OAID);
            if (oaid != null && !oaid.isEmpty() && !DeviceIdHelper2.isInvalidOaid(oaid)) {
                DeviceIdHelper2.saveOaid(oaid);
            }
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 2) {
            data.enforceInterface(DESCRIPTOR);
            int result = data.readInt();
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            onResult(result, bundle);
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    /** The callback as the service side sees it; it keeps the connection that registered it. */
    public abstract static class Stub extends OaidCallback {
        public android.content.ServiceConnection connection;

        public Stub bind(android.content.ServiceConnection connection) {
            this.connection = connection;
            return this;
        }
    }
}
