/*
 * Releasable job that clears the listener on every task of the filter's manager and cancels
 * running tasks when count is positive. It then asks the manager to update the filter.
 */
package com.lanmelor;

public class ReleaseTask implements Releasable {
    public final boolean keepAlive;
    public int count;
    public final FilterItem filter;

    @Override
    public void run() {
        boolean releasing = this.count > 0;
        for (BaseActivity2 task : this.filter.manager.tasks.getList()) {
            task.setListener(null);
            if (releasing && task.isRunning()) {
                task.cancel();
            }
        }
        this.filter.manager.update(this.filter, this.keepAlive, !releasing, true);
    }

    public ReleaseTask(FilterItem filter, boolean keepAlive) {
        this.keepAlive = keepAlive;
        this.filter = filter;
    }
}
