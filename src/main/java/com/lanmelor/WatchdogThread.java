/*
 * Daemon thread that loops asking AsyncTimeout, under its class lock, for the next expired timeout
 * and notifies it. A null result just repeats the wait. Getting the head node itself clears head
 * and ends the thread, and an interrupt only restarts the loop.
 */
package com.lanmelor;

public final class WatchdogThread extends Thread
{

    public WatchdogThread()
    {
        super("Okio Watchdog");
        setDaemon(true);
    }

    @Override
    public void run()
    {
        while(true)
        {
            try
            {
                while(true)
                {
                    AsyncTimeout asynctimeout;
                    synchronized(AsyncTimeout.class)
                    {
                        asynctimeout = AsyncTimeout.awaitTimeout();
                        if(asynctimeout != null)
                        {
                            if(asynctimeout == AsyncTimeout.head)
                            {
                                AsyncTimeout.head = null;
                                return;
                            }
                        } else
                        {
                            continue;
                        }
                    }
                    // Called after the synchronized block ends, so other threads can take the
                    // AsyncTimeout class lock while the timeout is handled.
                    asynctimeout.timedOut();
                }
            }
            catch(InterruptedException e)
            {
                // interrupted; keep watching
            }
        }
    }
}
