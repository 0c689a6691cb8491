package com.hz.wzsdk.common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * One-shot timers, repeating intervals and countdowns whose callbacks run on the main thread.
 * Each instance runs one timer at a time: starting another cancels the one before.
 */
public class RxTimerUtils {

    public interface OnRxTimer {
        void doNext(long number);

        default void onComplete() {
        }
    }

    public interface OnRxCountdown {
        /** Called each step with the milliseconds left. */
        void doNext(long millisRemaining);

        void onComplete();
    }

    private Disposable mDisposable;

    public static RxTimerUtils get() {
        return new RxTimerUtils();
    }

    /** Calls back once after milliseconds. */
    public void timer(long milliseconds, final OnRxTimer next) {
        cancel();
        mDisposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                });
    }

    /** Calls back every milliseconds, the first time after one period. */
    public void interval(long milliseconds, OnRxTimer next) {
        interval(milliseconds, milliseconds, next);
    }

    public void interval(long initialDelay, long period, final OnRxTimer next) {
        cancel();
        mDisposable = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                });
    }

    /** Counts down milliseconds in steps of a second. */
    public void countdown(long milliseconds, OnRxCountdown listener) {
        countdown(milliseconds, 1000, listener);
    }

    /** Counts down milliseconds in steps of step ms, then calls onComplete. */
    public void countdown(final long milliseconds, final long step, final OnRxCountdown listener) {
        cancel();
        final long steps = Math.max(0, (milliseconds + step - 1) / step);
        mDisposable = Observable.intervalRange(1, steps, step, step, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long n) {
                        if (listener != null) {
                            listener.doNext(Math.max(0, milliseconds - n * step));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                });
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }
}
