/*
 * Sends two signed account requests, a logout call and a user check, and turns each response into
 * a callback on the bound view. Each method hands the work to the shared executor, builds the
 * WzApi service and subscribes a CommonObserver. That observer's onSubscribe records the
 * Disposable in the inherited disposables container. The view must be set by the constructor
 * before either method runs, because every callback path uses it.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.login.LogoutBean;
import com.hz.wzsdk.core.entity.login.UserCheckBean;

import io.reactivex.disposables.Disposable;

public class AccountPresenter extends BasePresenter<AccountBindView> {
    /**
     * Stores the view that all result callbacks are sent to, so it must be non-null before
     * unbindPhone or checkUserInfo is called.
     */
    public AccountPresenter(AccountBindView userLoginView) {
        this.view = userLoginView;
    }


    /**
     * Calls logoutApp with signed parameters and reports success only when the response has no
     * error flag and parses into a LogoutBean. On success the token handed to the view is the one
     * carried by that bean.
     */
    public void unbindPhone() {
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(WzApi.class).logoutApp(RequestBodyFactory.getSignedParams()),
                        new CommonObserver<ResultBean>() {
                            @Override
                            public void onSuccess(ResultBean t) {
                                super.onSuccess(t);
                                // An error flag, a response with no bean and a failed request all
                                // end in onLogoutResult(false, ""), so the view sees a single
                                // failure shape.
                                if (!t.getError()) {
                                    LogoutBean logoutBean = t.getJavaBean(LogoutBean.class);
                                    if (logoutBean != null) {
                                        view.onLogoutResult(true, logoutBean.getHzToken());
                                    } else {
                                        view.onLogoutResult(false, "");
                                    }
                                    // Logged after the view is notified; the logged value is true
                                    // only when a bean was parsed.
                                    HzLogger.infoDefault("SettingFragment 解绑手机号结果：" + (logoutBean != null));
                                } else {
                                    view.onLogoutResult(false, "");
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                HzLogger.infoDefault("SettingFragment 解绑手机号结果：" + msg);
                                view.onLogoutResult(false, "");
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // Each subscription goes into the same inherited disposables
                                // container that checkUserInfo also uses.
                                disposables.add(d);
                            }
                        });
            }
        });
    }

    /**
     * Calls checkUser and forwards the parsed UserCheckBean to updateBindState, or null when the
     * response has its error flag set or yields no bean.
     */
    public void checkUserInfo() {
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(WzApi.class).checkUser(RequestBodyFactory.getSignedParams()),
                        new CommonObserver<ResultBean>() {
                            @Override
                            public void onSuccess(ResultBean t) {
                                super.onSuccess(t);
                                if (!t.getError()) {
                                    UserCheckBean checkBean = t.getJavaBean(UserCheckBean.class);
                                    if (checkBean == null) {
                                        view.updateBindState(null);
                                    } else {
                                        view.updateBindState(checkBean);
                                    }
                                } else {
                                    view.updateBindState(null);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                // Unlike unbindPhone, a failed request does not report a failed
                                // result; it asks the view to clear its session instead.
                                view.onClearSession();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                disposables.add(d);
                            }
                        });
            }
        });
    }
}
