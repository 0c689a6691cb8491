/*
 * Loads and submits the user binding details used for a given withdrawal type, and reports each
 * outcome to the view. Each method first builds a CommonObserver that routes the server result to
 * a success or failure callback on the view. It then posts a task to the IO executor. The task
 * fills a parameter map, wraps it with RequestBodyFactory.buildHaesParams, calls ApiService and
 * subscribes the observer. Each subscription is added to the presenter's disposables.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.assets.BindUserInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BindUserPresenter extends BasePresenter<BindUserView> {

    public void queryBindInfo(int withdrawType) {
        CommonObserver<ResultBean> rxJavaCallBack = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // A result flagged as an error and a successful result whose body gives no
                // BindUserInfoBean both end in OnBindUserInfoFail, with the server message and
                // code.
                if (!resultBean.getError()) {
                    BindUserInfoBean bean = resultBean.getJavaBean(BindUserInfoBean.class);
                    if (bean != null) {
                        view.OnBindUserInfo(bean);
                    }else {
                        view.OnBindUserInfoFail(resultBean.getMsg(), resultBean.getErrCode());
                    }
                } else {
                    view.OnBindUserInfoFail(resultBean.getMsg(), resultBean.getErrCode());
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                // A transport failure only shows a toast; the view receives neither the success
                // nor the failure callback.
                ToastUtils.toast(errMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        // The parameter map is built and the call subscribed on an IO thread, not on the thread
        // that called queryBindInfo.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("withdrawType", withdrawType);
                subscribe(createService(ApiService.class).getInfoAuthDetail(RequestBodyFactory.buildHaesParams(params)), rxJavaCallBack);
            }
        });
    }

    public void bindUser(int withdrawType,
                         String name,
                         String idCard,
                         String phone,
                         String account,
                         String walletType) {
        CommonObserver<ResultBean> rxJavaCallBack = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    // A result that is not an error still counts as a failure when errCode is
                    // "201". For example, error=false with "201" goes to OnBindUserFail, while
                    // error=false with "200" or a null code goes to OnBindUser.
                    if (!TextUtils.equals(resultBean.getErrCode(), "201")) {
                        view.OnBindUser(resultBean.getMsg());
                    }else {
                        view.OnBindUserFail(resultBean.getMsg(), resultBean.getErrCode());
                    }
                } else {
                    view.OnBindUserFail(resultBean.getMsg(), resultBean.getErrCode());
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                // As in queryBindInfo, a transport failure is shown only as a toast and the view
                // gets no bind callback.
                ToastUtils.toast(errMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("withdrawType", withdrawType);
                params.put("name", name);
                params.put("idCard", idCard);
                params.put("phone", phone);
                params.put("walletType", walletType);
                // account is sent only when it is non-empty, so null or "" leaves the key out. The
                // other fields are always put, even when they are null.
                if (!TextUtils.isEmpty(account)) {
                    params.put("account", account);
                }
                subscribe(createService(ApiService.class).bindInfoAuth(RequestBodyFactory.buildHaesParams(params)), rxJavaCallBack);
            }
        });
    }
}
