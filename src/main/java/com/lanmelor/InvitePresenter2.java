/*
 * Fetches the invite config, share config and wallet data for the invite page and hands each
 * result to the presenter's view. Each load method first builds an observer. It then schedules a
 * task on the IO executor that creates the request and passes it to subscribe with that observer,
 * so results arrive through the observer's callbacks. Every subscription's Disposable is added to
 * the inherited disposables collection. The static getViewFor helpers all return the same view
 * field, read when each callback fires.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.utils.UrlReportUtils;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.share.ShareConfigBean;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.hz.wzsdk.ui.entity.fission.MultiFissionMyMoneyBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/** Loads the invite config, share config and wallet data for the invite page. */
public class InvitePresenter2 extends BasePresenter<InviteView4> {
    /**
     * The view's getInviteConfig receives the parsed config only on success. It receives null on a
     * transport failure, an error response, or a body that maps to no InviteConfigBean.
     */
    public void loadInviteConfig() {
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onFail(String e) {
                super.onFail(e);
                getViewForInviteFailure(InvitePresenter2.this).getInviteConfig(null);
            }

            @Override
            public void onSuccess(ResultBean bean) {
                super.onSuccess(bean);
                if (!bean.getError()) {
                    InviteConfigBean configBean = bean.getJavaBean(InviteConfigBean.class);
                    // A null config falls through to the same null report used for an error
                    // response.
                    if (configBean != null) {
                        getViewForInviteSuccess(InvitePresenter2.this).getInviteConfig(configBean);
                        return;
                    }
                }
                getViewForInviteEmpty(InvitePresenter2.this).getInviteConfig(null);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Done in all three load methods, so every pending request joins the shared
                // disposables collection.
                disposables.add(disposable);
            }
        };

        // The service call is created and subscribed on an IO thread, not on the calling thread.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).inviteActConfig(RequestBodyFactory.buildParams(null)),
                        observer);
            }
        });
    }

    /**
     * Unlike the invite config, a successful share response is passed on even when it maps to
     * null.
     */
    public void loadShareConfig() {
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onFail(String e) {
                super.onFail(e);
                getViewForShareFailure(InvitePresenter2.this).getShareConfig(null);
            }

            @Override
            public void onSuccess(ResultBean bean) {
                super.onSuccess(bean);
                if (!bean.getError()) {
                    ShareConfigBean configBean = bean.getJavaBean(ShareConfigBean.class);
                    getViewForShareSuccess(InvitePresenter2.this).getShareConfig(configBean);
                } else {
                    getViewForShareError(InvitePresenter2.this).getShareConfig(null);
                    // Error responses are also reported with the share-config endpoint path on the
                    // current domain, the error code and message, and two fixed labels.
                    UrlReportUtils.reportBizError(DomainPoolManager.getInstance().getCurrentDomain() + "/app/api/wz/app/share/cfg",
                            bean.getErrCode(), bean.getMsg(), "邀请页面底部", "分享配置");
                }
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
                // The body carries the app id and the index of the Invitation share location.
                Map<String, Object> bodyMap = new HashMap<>();
                bodyMap.put("shareAppId", SdkInitializer3.getAppId());
                bodyMap.put("loc", ShareLoc.Invitation.indexOf());
                subscribe(createService(WzApi.class).shareConfig(RequestBodyFactory.buildParams(bodyMap)),
                        observer);
            }
        });
    }

    /**
     * Success calls multiFissionMyMoney, possibly with a null bean. An error response calls
     * multiFissionMyMoneyFail with the server message, and a transport failure calls it with the
     * failure text.
     */
    public void loadMultiFissionMyMoney() {
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                super.onSuccess(bean);
                if (!bean.getError()) {
                    MultiFissionMyMoneyBean configBean = bean.getJavaBean(MultiFissionMyMoneyBean.class);
                    getViewForMultiFissionSuccess(InvitePresenter2.this).multiFissionMyMoney(configBean);
                } else {
                    getViewForMultiFissionError(InvitePresenter2.this).multiFissionMyMoneyFail(bean.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                super.onFail(e);
                getViewForMultiFissionFailure(InvitePresenter2.this).multiFissionMyMoneyFail(e);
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
                // Wallet data is requested with buildParams(null), the same as the invite config
                // request.
                subscribe(createService(ApiService.class).getMyWallet(RequestBodyFactory.buildParams(null)),
                        observer);
            }
        });
    }

    /**
     * The nine getViewFor helpers are identical: each returns presenter.view unchanged, and the
     * name only marks which callback uses it.
     */
    public static InviteView4 getViewForInviteFailure(InvitePresenter2 presenter) {
        return presenter.view;
    }

    public static InviteView4 getViewForMultiFissionError(InvitePresenter2 presenter) {
        return presenter.view;
    }

    public static InviteView4 getViewForMultiFissionFailure(InvitePresenter2 presenter) {
        return presenter.view;
    }

    public static InviteView4 getViewForShareFailure(InvitePresenter2 presenter) {
        return presenter.view;
    }

    public static InviteView4 getViewForMultiFissionSuccess(InvitePresenter2 presenter) {
        return presenter.view;
    }

    public static InviteView4 getViewForInviteSuccess(InvitePresenter2 presenter) {
        return presenter.view;
    }

    public static InviteView4 getViewForShareError(InvitePresenter2 presenter) {
        return presenter.view;
    }

    public static InviteView4 getViewForInviteEmpty(InvitePresenter2 presenter) {
        return presenter.view;
    }

    public static InviteView4 getViewForShareSuccess(InvitePresenter2 presenter) {
        return presenter.view;
    }

}
