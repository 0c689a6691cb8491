/*
 * Service connection that hands the bound IBinder to a waiting thread through a one-slot blocking
 * queue; the waiting thread takes the binder from binderQueue.
 */
package com.lanmelor;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BlockingServiceConnection implements ServiceConnection {
    public boolean connected = false;
    /**
     * The capacity of one means a second connection blocks in put until the first binder has been
     * taken.
     */
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // If the callback thread is interrupted while waiting to enqueue, the binder is
            // dropped.
            this.binderQueue.put(iBinder);
        } catch (InterruptedException interruptedException) {
        }
    }

    /**
     * A disconnect leaves any queued binder in place.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
