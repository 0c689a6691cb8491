package ms.bz.bd.c.Pgl;

import android.os.IBinder;

/**
 * The binder of the device-ID service a1 binds to, held while it is connected.
 */
public final class g1 {
    public final IBinder EmQaUœEmQaUڶœ;

    public g1(IBinder binder) {
        this.EmQaUœEmQaUڶœ = binder;
    }
}
