/*
 * Runnable that calls update on the host's changeSourceMenu, reading that field when run rather
 * than when built.
 */
package com.lanmelor;

public class ScheduleTask implements Runnable {

    public final MenuHost host;

    public ScheduleTask(MenuHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.changeSourceMenu.update();
    }

}
