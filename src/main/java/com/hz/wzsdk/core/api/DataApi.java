package com.hz.wzsdk.core.api;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.http.danmu.DanMuTaskAndWithdrawBean;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.LogoffBean;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.ResponseCallback2;
import com.lanmelor.UserInfoManager;
import com.lanmelor.WzApi;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The account and earning calls the screens share: user info, deregistration status and its
 * cancelling, the task/withdrawal records shown as danmu, and small reports.
 */
public class DataApi {
    private static final DataApi INSTANCE = new DataApi();

    public static DataApi getInstance() {
        return INSTANCE;
    }

    public interface OnUserInfoCallback extends UserInfoManager.UserInfoCallback {
    }

    public interface LogoffCallback {
        void onResult(LogoffBean logoffBean);

        default void cancelStatus(boolean isCancelSuccess) {
        }

        default void onFail(String msg) {
        }
    }

    public interface TaskAndWithdrawCallback {
        void onSuccess4(DanMuTaskAndWithdrawBean bean);

        default void onFail(String msg) {
        }
    }

    public interface OnTotalWithdrawCallback extends TaskAndWithdrawCallback {
    }

    private static WzApi api() {
        return HttpClient.INSTANCE.getService(WzApi.class);
    }

    private static Map<String, Object> body(Map<String, Object> map) {
        return RequestBodyFactory.buildParams(map);
    }

    public void getUserInfo(OnUserInfoCallback callback) {
        UserInfoManager.getInstance().getUserInfo(callback);
    }

    /** status 2: the user has asked to deregister. */
    public void getLogoffStatus(final LogoffCallback callback) {
        HttpClient.INSTANCE.execute(api().checkUserStatus(body(null)), new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                callback.onResult(response.getError() ? null : response.getJavaBean(LogoffBean.class));
            }

            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }
        });
    }

    public void cancelDeregistration(final LogoffCallback callback) {
        HttpClient.INSTANCE.execute(api().cancelDeregistration(body(null)), new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                callback.cancelStatus(!response.getError());
            }

            @Override
            public void onFail(String msg) {
                callback.cancelStatus(false);
                callback.onFail(msg);
            }
        });
    }

    private void danmu(Observable<ResultBean> call, final TaskAndWithdrawCallback callback) {
        HttpClient.INSTANCE.execute(call, new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                if (response.getError()) {
                    callback.onFail(response.getMsg());
                } else {
                    callback.onSuccess4(response.getJavaBean(DanMuTaskAndWithdrawBean.class));
                }
            }

            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }
        });
    }

    /** Recent task rewards and withdrawals of all users. */
    public void getTaskAndWithdraw(TaskAndWithdrawCallback callback) {
        danmu(api().listTaskAndWithdraw(body(null)), callback);
    }

    /** Recent withdrawals with their totals. */
    public void getTotalWithdraw(TaskAndWithdrawCallback callback) {
        danmu(api().listTaskAndWithdrawV2(body(null)), callback);
    }

    /** Reports that a reward video could not be played for the user. */
    public void reportVideoFailReason() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", 0);
        HttpClient.INSTANCE.execute(api().reportPlay(body(map)), new CommonObserver<ResultBean>() {
        });
    }

    /** Reports that the user did the action of a task (type, task key). */
    public void addEventAction(int type, String taskKey, final ResponseCallback2 callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("taskKey", taskKey);
        HttpClient.INSTANCE.execute(api().reportTask(body(map)), new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                if (callback == null) {
                    return;
                }
                if (response.getError()) {
                    callback.onFail(response.getMsg());
                } else {
                    callback.onSuccess(response.getDecryptData());
                }
            }

            @Override
            public void onFail(String msg) {
                if (callback != null) {
                    callback.onFail(msg);
                }
            }
        });
    }
}
