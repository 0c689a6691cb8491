/*
 * Sends two requests on behalf of the attached view: one claims a join-group reward for a check
 * code, the other fetches contact-service settings for a type. Each builds its parameter map on a
 * background executor and submits the request with an observer. The observer reports either the
 * parsed bean or an error message to the view. Every subscription is added to the presenter's
 * shared disposables collection as it starts.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.config.ContactServiceBean;
import com.hz.wzsdk.ui.entity.joingroup.JoinGroupRewardBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class JoinGroupPresenter extends BasePresenter<GroupJoinView> {
    public void joinGroup(String joinCheckCode) {
        // The observer is built on the calling thread and captured by the task below. A response
        // whose error flag is set and a transport failure both end in getJoinGroupRewardFailed,
        // with the server message or the failure message respectively.
        CommonObserver<ResultBean> bean = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean modelObj) {
                super.onSuccess(modelObj);
                if (!modelObj.getError()) {
                    JoinGroupRewardBean rw = modelObj.getJavaBean(JoinGroupRewardBean.class);
                    view.getJoinGroupRewardSuccess(rw);
                } else {
                    view.getJoinGroupRewardFailed(modelObj.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.getJoinGroupRewardFailed(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Recording the disposable here ties the in-flight request to the presenter's
                // collection, the same way loadCustomCfg does.
                disposables.add(d);
            }
        };

        // This request runs on executeIo through the presenter's subscribe and createService.
        // loadCustomCfg instead uses executeSingleIo and calls HttpClient directly.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("joinCheckCode", joinCheckCode);
                subscribe(createService(ApiService.class).receiveJoinReward(RequestBodyFactory.buildParams(paramsMap)), bean);
            }
        });
    }

    public void loadCustomCfg(int type) {
        // The type is sent as an Integer under the key "type". Each call gets its own observer,
        // created inside the background task.
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.put("type", type);

                CommonObserver<ResultBean> bean = new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean modelObj) {
                        super.onSuccess(modelObj);
                        if (!modelObj.getError()) {
                            // This local bean shadows the observer variable of the same name; it
                            // holds only the parsed config passed to the view.
                            ContactServiceBean bean = modelObj.getJavaBean(ContactServiceBean.class);
                            view.getCustomCfgSuccess(bean);
                        } else {
                            view.getCustomCfgFailed(modelObj.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.getCustomCfgFailed(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                };

                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).customerServiceConfig(
                        RequestBodyFactory.buildParams(requestMap)), bean);
            }
        });
    }
}
