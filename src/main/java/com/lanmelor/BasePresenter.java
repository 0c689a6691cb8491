package com.lanmelor;

import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the screens' presenters: holds the attached view, makes the API services, and runs
 * requests off the main thread with the answers back on it. Requests still running are disposed
 * of when the presenter is destroyed.
 */
public class BasePresenter<V> {
    public V view;
    public CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        this.view = (V) view;
    }

    public void destroy() {
        disposables.clear();
        view = null;
    }

    public <T> T createService(Class<T> service) {
        return HttpClient.INSTANCE.getService(service);
    }

    public <T> void subscribe(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        disposables.add(disposable);
                    }
                })
                .subscribe(observer);
    }

    public void showMessage(String msg) {
        ToastUtils.toast(msg);
    }
}
