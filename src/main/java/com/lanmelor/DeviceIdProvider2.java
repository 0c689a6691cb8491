/*
 * Fetches a device identifier by binding to a remote service and blocking until that service's
 * binder arrives, then querying it through IdBinderProxy. prefetch submits a PrefetchTask to a
 * thread pool only when cachedDeviceId is null or empty. fetchDeviceId must run off the main
 * thread to do any work.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.lanlara.risk.task.RiskTaskManager;

public abstract class DeviceIdProvider2{
    public static String cachedDeviceId = "";

    public static String fetchDeviceId(Context context) throws PackageManager.NameNotFoundException, RemoteException, InterruptedException {
        // On the main thread it returns at once without binding, since the blocking take below
        // would stall that thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return StringDecoder.codec.decode(new byte[]{}, new byte[]{});
        }
        // getPackageInfo throws NameNotFoundException when the package is absent, which ends the
        // fetch before any bind.
        context.getPackageManager().getPackageInfo(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), 0);
        BlockingServiceConnection blockingServiceConnection = new BlockingServiceConnection();
        Intent intent = new Intent(StringDecoder.codec.decode(new byte[]{}, new byte[]{}));
        intent.setPackage(StringDecoder.codec.decode(new byte[]{}, new byte[]{}));
        if (context.bindService(intent, blockingServiceConnection, 1)) {
            try {
                // The connection is single-use: a second use of it throws IllegalStateException.
                if (blockingServiceConnection.connected) {
                    throw new IllegalStateException();
                }
                blockingServiceConnection.connected = true;
                // take blocks until a binder is queued and can throw InterruptedException. Either
                // way, finally unbinds the service.
                return new IdBinderProxy((IBinder) blockingServiceConnection.binderQueue.take()).queryId();
            } finally {
                context.unbindService(blockingServiceConnection);
            }
        }
        // A failed bind gives an empty string.
        return "";
    }

    public static void prefetch(final Context context) {
        String str = cachedDeviceId;
        if (str == null || str.isEmpty()) {
            RiskTaskManager.getInstance().runOnThreadPool(new PrefetchTask(new Object[0], context));
        }
    }
}
