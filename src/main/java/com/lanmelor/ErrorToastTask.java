/*
 * Runnable that shows a fixed network-error message through NovelUtils4.showMiddleToast; the host
 * argument is not kept.
 */
package com.lanmelor;

public class ErrorToastTask implements Runnable {
    public ErrorToastTask(RequestHost host) {
    }

    @Override
    public void run() {
        NovelUtils4.showMiddleToast("网络异常，请稍后再试");
    }
}
