/*
 * Runs an AsyncJob's create() on the IO pool of AppExecutors and hands the outcome back on the
 * main thread. The constructor wraps create() in a TaskFuture. When that future finishes, its
 * done() posts a ResultMessage to the shared main-looper handler with what 1 for a value, 3 for
 * cancellation or 4 for an error. MainThreadHandler then calls deliverResult, deliverCancel or
 * deliverError, which end in the job's onSuccess or onError. Cancellation is checked again at
 * delivery time.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.alliance.ssp.ad.http.HttpException;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 异步结果处理器
 * 负责异步任务执行和结果回调
 * @param <RT> 结果类型
 */
public final class AsyncResult<RT> {
    /** 异步任务 */
    public AsyncJob<RT> task;
    /** 任务Future */
    public TaskFuture futureTask;
    /** 取消标志 */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /** 主线程Handler，用于在主线程回调结果 */
    public static final Handler MAIN_HANDLER = new MainThreadHandler(Looper.getMainLooper());

    /**
     * The callable only calls task.create(), so create() runs on the pool thread that executes the
     * future, and any exception it throws is kept by the future for done() to report.
     */
    public AsyncResult(@NonNull final AsyncJob<RT> task) {
        super();
        futureTask = new TaskFuture(new Callable<RT>() {
            @Override
            public final RT call() {
                return task.create();
            }
        });
        this.task = task;
    }

    public static void deliverCancel(AsyncResult result) {
        result.notifyCancelled();
    }

    /**
     * Either source counts: the future's own cancelled state, or the cancelled flag, which can be
     * set without touching the future.
     */
    public final boolean isCancelled() {
        return futureTask.isCancelled() || cancelled.get();
    }

    /**
     * Runs on the main thread for what 1. A value that arrives after cancellation goes to
     * notifyCancelled as an error and is not passed to onSuccess.
     */
    public static void deliverResult(AsyncResult result, Object value) {
        if (result.isCancelled()) {
            result.notifyCancelled();
            return;
        }
        if (!result.isCancelled())
            result.task.onSuccess(value);
    }

    /**
     * Cancellation reaches the job as onError with an HttpException built from 801, so the job
     * needs no separate cancel callback.
     */
    public final void notifyCancelled() {
        task.onError(new HttpException(801));
    }

    /**
     * Nothing is delivered once cancelled. Otherwise the error is normalized: an HttpException is
     * passed as is; an exception whose cause is an HttpException gives that cause; any other is
     * wrapped as HttpException(501, ex). For example, if create() throws HttpException h, get()
     * raises an ExecutionException with cause h, and onError receives h itself.
     */
    public static void deliverError(AsyncResult result, Exception ex) {
        if (!result.isCancelled()) {
            HttpException e = ex instanceof HttpException ?
                    (HttpException) ex : ((ex.getCause() != null && ex.getCause() instanceof HttpException) ?
                    (HttpException) ex.getCause() : new HttpException(501, ex));
            result.task.onError(e);
        }
    }

    /**
     * Builds the wrapper and submits its future. Nothing is returned, so callers get results only
     * through the job's callbacks.
     */
    public static <T> void execute(AsyncJob<T> task) {

        AsyncResult<T> r = new AsyncResult<>(task);
        AppExecutors.getInstance().ioPool.execute(r.futureTask);
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * 结果消息包装类
     */
    public static final class ResultMessage<RT> {

        /** 所属的AsyncResult实例 */
        public final AsyncResult owner;
        /** 任务执行结果 */
        public RT value;
        /** 执行过程中的异常 */
        public Exception exception;

        public ResultMessage(AsyncResult owner, Exception exception) {
            super();
            this.owner = owner;
            this.exception = exception;
        }

        public ResultMessage(AsyncResult owner, RT value) {
            super();
            this.owner = owner;
            this.value = value;
        }
    }

    /**
     * 主线程Handler
     * 用于在主线程回调异步任务结果
     */
    public static final class MainThreadHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            ResultMessage obj = (ResultMessage) msg.obj;
            switch (msg.what) {
                case 1:
                    AsyncResult.deliverResult(obj.owner, obj.value);
                    break;
                case 2:
                    obj.owner.isCancelled();
                    break;
                case 3:
                    AsyncResult.deliverCancel(obj.owner);
                    break;
                case 4:
                    AsyncResult.deliverError(obj.owner, obj.exception);
                    break;
            }
        }

        public MainThreadHandler(Looper loop) {
            super(loop);
        }
    }

    public final class TaskFuture extends FutureTask<RT> {

        /**
         * Runs on the thread that completed or cancelled the future, which is why every outcome is
         * posted to the main handler. get() does not block here. On a cancelled future it throws
         * CancellationException (what 3), and a throwing create() gives an ExecutionException
         * (what 4). Each catch returns, so only a clean result reaches the what 1 message.
         */
        @Override
        public final void done() {
            super.done();

            RT result;
            try{
                result = get();
            } catch (InterruptedException e) {
                Handler handler = getMainHandler();
                Message message = handler.obtainMessage(4, new ResultMessage(AsyncResult.this, e));
                message.sendToTarget();
                e.printStackTrace();
                return;
            } catch (ExecutionException e) {
                Handler handler = getMainHandler();
                Message message = handler.obtainMessage(4, new ResultMessage(AsyncResult.this, e));
                message.sendToTarget();
                e.printStackTrace();
                return;
            }catch (CancellationException e) {
                Handler handler = getMainHandler();
                Message message = handler.obtainMessage(3, new ResultMessage(AsyncResult.this, e));
                message.sendToTarget();
                e.printStackTrace();
                return;
            } catch (Exception e) {
                Handler handler = getMainHandler();
                Message message = handler.obtainMessage(4, new ResultMessage(AsyncResult.this, e));
                message.sendToTarget();
                e.printStackTrace();
                return;
            }

            Handler handler = getMainHandler();
            Message message = handler.obtainMessage(1, new ResultMessage(AsyncResult.this, result));
            message.sendToTarget();
        }

        public TaskFuture(@NonNull Callable<RT> callable) {
            super(callable);
        }
    }

}
