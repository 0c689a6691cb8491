/*
 * Fetches a string from a bound remote service. The ServiceConnection stores a g1 built from the
 * delivered binder into a shared field. The query method binds, sleeps three seconds so that
 * callback can arrive, sends one transaction through the stored holder, and then unbinds. The
 * transaction carries the app's package name, a lowercase hex digest of its first signing
 * certificate (computed once and then cached) and a caller string. The reply string is returned
 * and also passed to the callback. Binding and transaction errors yield null, while a call from
 * the main thread throws.
 */
package ms.bz.bd.c.Pgl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import java.security.MessageDigest;
import java.util.Objects;

public class a1 {
    public ServiceConnection ymGUnwĆymGUnwОĆ = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            a1.wouaoząwouaozౖą(a1.this, new g1(iBinder));
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the holder makes the query's null check skip the transaction once the
            // service has gone away.
            a1.wouaoząwouaozౖą(a1.this, null);
        }
    };
    public final Context BfwkOQĀBfwkOQबĀ;
    public g1 wouaoząwouaozౖą;
    // Cached hash of the app's signing certificate
    public String fjJQ4lĄfjJQ4lৌĄ;

    public a1(Context context) {
        pblk.a(16777217, 0, 0L, "", new byte[]{});
        this.BfwkOQĀBfwkOQबĀ = context;
    }

    /**
     * The anonymous connection calls this static setter to write the holder field; it returns the
     * same holder it was given.
     */
    public static g1 wouaoząwouaozౖą(a1 fetcher, g1 holder) {
        fetcher.wouaoząwouaozౖą = holder;
        return holder;
    }

    // Binds to the remote service, queries it and unbinds again; must not run on the main thread
    public String fjJQ4lĄfjJQ4lৌĄ(v0.pblb callback) {
        // This must run off the main thread, because connection callbacks are delivered on the
        // main thread and could not arrive while that thread slept here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName((String) pblk.a(16777217, 0, 0L, "",
                    new byte[]{}), (String) pblk.a(16777217, 0, 0L, "",
                    new byte[]{})));
            intent.setAction((String) pblk.a(16777217, 0, 0L, "",
                    new byte[]{}));
            String result = null;
            boolean bound = false;
            try {
                // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not
                // already running.
                bound = this.BfwkOQĀBfwkOQबĀ.bindService(intent, this.ymGUnwĆymGUnwОĆ, 1);
                if (bound) {
                    try {
                        // This is a fixed wait, not a signal. If the connection has not arrived
                        // within three seconds, the holder is still null and the result stays
                        // null.
                        SystemClock.sleep(3000L);
                    } catch (Exception e) {
                    }
                    g1 holder = this.wouaoząwouaozౖą;
                    if (holder != null) {
                        result = BfwkOQĀBfwkOQबĀ(holder, (String) pblk.a(16777217, 0, 0L, "",
                                new byte[]{}));
                        if (callback != null) {
                            callback.dq(result);
                        }
                    }
                }
            } catch (Throwable th) {
                pblk.a(16777217, 0, 0L, "", new byte[]{});
            } finally {
                // Unbinding in finally, and only after a successful bind, releases the connection
                // on every path, exceptions included.
                if (bound) {
                    this.BfwkOQĀBfwkOQबĀ.unbindService(this.ymGUnwĆymGUnwОĆ);
                }
            }
            return result;
        } else {
            throw new IllegalStateException((String) pblk.a(16777217, 0, 0L, "", new byte[]{}));
        }
    }

    public final String BfwkOQĀBfwkOQबĀ(g1 holder, String str) {
        byte[] signatureBytes;
        String packageName = this.BfwkOQĀBfwkOQबĀ.getPackageName();
        // The hash is computed on the first call and reused after that. If the lookup or digest
        // fails, null is stored, so the next call tries again.
        if (this.fjJQ4lĄfjJQ4lৌĄ == null) {
            PackageInfo packageInfo = null;
            try {
                // 64 is PackageManager.GET_SIGNATURES, which is needed for the signatures array to
                // be filled in.
                packageInfo = this.BfwkOQĀBfwkOQबĀ.getPackageManager().getPackageInfo(packageName, 64);
            } catch (Exception e) {
            }
            if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length <= 0) {
                signatureBytes = null;
            } else {
                signatureBytes = packageInfo.signatures[0].toByteArray();
            }
            String hash = null;
            if (signatureBytes != null) {
                try {
                    MessageDigest instance = MessageDigest.getInstance((String) pblk.a(16777217, 0, 0L, "",
                            new byte[]{}));
                    if (instance != null) {
                        byte[] digest = instance.digest(signatureBytes);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // ORing with 256 always yields three hex digits, so substring(1, 3)
                            // keeps exactly two with any leading zero. For example, byte 0x0A
                            // becomes 10a and then 0a.
                            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                        }
                        hash = sb.toString();
                    }
                } catch (Exception e) {
                }
            }
            this.fjJQ4lĄfjJQ4lৌĄ = hash;
        }
        String signature = this.fjJQ4lĄfjJQ4lৌĄ;
        Objects.requireNonNull(holder);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken((String) pblk.a(16777217, 0, 0L, "",
                    new byte[]{}));
            data.writeString(packageName);
            data.writeString(signature);
            data.writeString(str);
            // Code 1 with flags 0 makes a blocking two-way call. The three strings are written in
            // a fixed order, and the receiving side must read them in that same order.
            holder.EmQaUœEmQaUڶœ.transact(1, data, reply, 0);
            // This rethrows any exception the service reported in its reply, and the catch below
            // turns it into a null result.
            reply.readException();
            return reply.readString();
        } catch (Exception e) {
            pblk.a(16777217, 0, 0L, "", new byte[]{});
            return null;
        } finally {
            // Both parcels go back to the pool on every path, whether the call succeeded or
            // failed.
            data.recycle();
            reply.recycle();
        }
    }
}
