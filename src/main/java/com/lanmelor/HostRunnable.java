/*
 * Runnable that refreshes the host's change-source menu whenever it runs.
 */
package com.lanmelor;

public class HostRunnable implements Runnable {

    public final MenuHost host;

    public HostRunnable(MenuHost menuService) {
        this.host = menuService;
    }

    @Override
    public void run() {
        this.host.changeSourceMenu.refresh();
    }
}
