/*
 * Keeps one process-wide copy of brush info fetched from the server and answers ban checks from
 * it. fetchBrushInfo queues a task on the IO executor. That task sends a signed request, observes
 * the result on an IO thread, stores the parsed info in the shared field and reports to the
 * optional callback. Until a fetch stores non-null info, both ban checks return false.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.blackuser.BrushInfo;

import io.reactivex.schedulers.Schedulers;

public class BrushManager {
    /**
     * Written on an IO thread by the fetch observer; null until a successful response is parsed.
     */
    public BrushInfo brushInfo;

    public static class Singleton {
        public static final BrushManager INSTANCE = new BrushManager();

        public static BrushManager getInstance() {
            return INSTANCE;
        }
    }

    public BrushManager() {
    }

    public static BrushManager getInstance() {
        return Singleton.getInstance();
    }

    /**
     * A flag counts as set only when its value is exactly 1, so any other value or missing info
     * reads as not banned.
     */
    public boolean isBanMaWd() {
        return this.brushInfo != null && this.brushInfo.getBanMaWd() == 1;
    }

    public boolean isBanCmWd() {
        return this.brushInfo != null && this.brushInfo.getBanCmWd() == 1;
    }

    public BrushInfo getBrushInfo() {
        return this.brushInfo;
    }

    public void fetchBrushInfo(BrushCallback callback) {
        AppExecutors.getInstance().executeIo(new FetchBrushTask(this, callback));
    }

    public interface BrushCallback {
        void onFail(String str);

        void onSuccess(int i);
    }

    private class FetchBrushTask implements Runnable {
        public final BrushCallback callback;
        public final BrushManager manager;

        public FetchBrushTask(BrushManager manager2, BrushCallback callback2) {
            this.manager = manager2;
            this.callback = callback2;
        }

        @Override
        public void run() {
            HttpClient.INSTANCE.getService(WzApi.class).getBrushInfo(RequestBodyFactory.getSignedParams()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new FetchBrushObserver(this));
        }

        private class FetchBrushObserver extends CommonObserver<ResultBean> {
            private final FetchBrushTask task;

            public FetchBrushObserver(FetchBrushTask task2) {
                this.task = task2;
            }

            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                // A non-error response replaces the stored info with the parsed bean, even when
                // that bean is null. The callback then gets the ban-login value, or 0 when nothing
                // was parsed. An error response keeps the old info and passes its message to
                // onFail.
                if (!response.getError()) {
                    this.task.manager.brushInfo = response.getJavaBean(BrushInfo.class);
                    HzLogger.debugDefault("获取防刷数据：" + GsonUtils.toJson(this.task.manager.brushInfo));
                    if (this.task.manager.brushInfo != null) {
                        if (this.task.callback != null) {
                            this.task.callback.onSuccess(this.task.manager.brushInfo.getBanLogin());
                        }
                    } else if (this.task.callback != null) {
                        this.task.callback.onSuccess(0);
                    }
                } else if (this.task.callback != null) {
                    this.task.callback.onFail(response.getMsg());
                }
            }

            /**
             * A transport failure leaves the stored info untouched and forwards the message to the
             * callback, if one was given.
             */
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (this.task.callback != null) {
                    this.task.callback.onFail(msg);
                }
            }
        }
    }
}
