/*
 * Runnable that reloads the reader view through ReaderBridge and then sets the scheduler's
 * scheduledTime to -1.
 */
package com.lanmelor;

public class ResetTimerTask
    implements Runnable
{
    public final RefreshScheduler scheduler;

    public ResetTimerTask(RefreshScheduler paramRefreshScheduler)
    {
        this.scheduler = paramRefreshScheduler;
    }

    @Override
    public void run()
    {
        ReaderBridge.getInstance().reloadView();
        this.scheduler.scheduledTime = -1L;
    }
}
