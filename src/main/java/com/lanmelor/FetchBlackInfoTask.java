/*
 * Runnable, run on the IO executor, that posts signed parameters to the blacklist endpoint. Its
 * BlackInfoObserver reads the manager and callback kept here.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.HttpClient;

import io.reactivex.schedulers.Schedulers;

public class FetchBlackInfoTask implements Runnable {

    public final BlackUserManager manager;
    public final BlackUserManager.BanStatusCallback callback;

    public FetchBlackInfoTask(BlackUserManager manager, BlackUserManager.BanStatusCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both subscription and delivery use the RxJava io scheduler, so the callback runs off the
        // main thread.
        HttpClient.INSTANCE.getService(WzApi.class).getBlackInfo(RequestBodyFactory.getSignedParams())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BlackInfoObserver(this));
    }
}
