/*
 * Receives the binding to IService and passes it to RTNativeLib. On connect it stores a typed
 * interface and raises the bound flag. On disconnect it lowers only the flag, which is all that
 * checkMGHByService tests before it uses the binder.
 */
package com.xx.rt_nativelib;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.lanmelor.ByteStringUtil;
import com.lanmelor.IRemoteCheckService;
import com.lanmelor.RemoteFlagProxy;

public final class IsolatedServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        IRemoteCheckService cvtService;
        if (service == null) {
            cvtService = null;
        } else {
            // A binder from the same process yields its local object directly; otherwise calls go
            // through a RemoteFlagProxy that wraps the raw binder.
            IInterface localInterface = service.queryLocalInterface(
                    ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
            cvtService = localInterface instanceof IRemoteCheckService
                    ? (IRemoteCheckService) localInterface
                    : new RemoteFlagProxy(service);
        }
        // The binder is stored before the flag is raised, in the order checkMGHByService relies
        // on, since it reads the binder only after seeing the flag true.
        RTNativeLib.setServiceBinder(cvtService);
        RTNativeLib.setServiceBound(true);
        Log.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
                ByteStringUtil.codec.decode(new byte[]{}, new byte[]{})
        );
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // The stored binder is left in place; the false flag alone keeps it from being used.
        RTNativeLib.setServiceBound(false);
        Log.d(ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
                ByteStringUtil.codec.decode(new byte[]{}, new byte[]{})
        );
    }
}
