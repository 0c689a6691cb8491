/*
 * Runs four identity checks against the WzApi service and reports each outcome to the presenter's
 * RealNameView. Every check follows the same path: a CommonObserver is built on the calling
 * thread, then an AppExecutors IO task builds the request, creates the service and subscribes the
 * observable with that observer. Each observer registers its Disposable in the shared disposables
 * collection. When a response comes back, getError() picks between the failure and success
 * callbacks. A request that fails without a response goes to the same failure callback as a
 * rejected one. All twelve static view accessors return the same presenter.view field.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.realname.WxRealNameBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RealNamePresenter extends BasePresenter<RealNameView> {
    /**
     * 验证身份证
     * <p>
     * 1. error=true时，失败
     * <p>
     * 2. 否则成功。
     * <p>
     * 3. 如果请求失败会直接回调showError
     *
     * @param idCard   身份证号码
     * @param realName 真实姓名
     */
    public void verifyIdCard(String idCard, String realName) {
        // The observer is created before the IO task so the Runnable can capture it, and this one
        // instance then receives the subscribe, success and failure events for the request.
        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Each request method adds its Disposable to the same disposables collection, so
                // several checks running at once are all registered there.
                disposables.add(d);
            }

            @Override
            public void onSuccess(ResultBean result) {
                super.onSuccess(result);

                // getError() true means the server answered but rejected the check, and its
                // message goes to onAuthFail. Any other response counts as success, even one
                // without a message.
                if (result.getError()) {
                    getIdCardErrorView(RealNamePresenter.this).onAuthFail(result.getMsg());
                } else {
                    // 身份证验证成功
                    getIdCardSuccessView(RealNamePresenter.this).onAuthSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A transport or parsing failure also ends in onAuthFail, so the view gets
                // onAuthFail both here and on a rejected check, told apart only by the message
                // text.
                getIdCardFailView(RealNamePresenter.this).onAuthFail(msg);
            }
        };

        // The map, the service and the subscription are all created on an IO thread, so
        // verifyIdCard returns at once and its result arrives only through the observer callbacks.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                // idCard and realName are captured by this anonymous Runnable, so they must stay
                // effectively final. They are sent under the keys "idCard" and "name".
                Map<String, Object> params = new HashMap<>();
                params.put("idCard", idCard); // 身份证号码
                params.put("name", realName); // 真实姓名
                WzApi service = createService(WzApi.class);
                // The ID card check goes to verifyEid. verifyRealName and verifyAlipay both go to
                // eidCertification instead.
                Observable<ResultBean> observable = service.verifyEid(RequestBodyFactory.buildParams(params));
                subscribe(observable, commonObserver);
            }
        });
    }

    /**
     * 实名认证
     * <p>
     * 1. error=true时，失败
     * <p>
     * 2. 否则实名认证通过。
     * <p>
     * 3. 如果请求失败会直接回调showError
     *
     * @param idCard   身份证号码
     * @param realName 真实姓名
     */
    public void verifyRealName(String idCard, String realName) {
        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }

            @Override
            public void onSuccess(ResultBean result) {
                super.onSuccess(result);

                if (result.getError()) {
                    // This is the same error and success split as verifyIdCard, but through the
                    // RealName accessors, which return the same view.
                    getRealNameErrorView(RealNamePresenter.this).onAuthFail(result.getMsg());
                } else {
                    // 身份证认证成功
                    getRealNameSuccessView(RealNamePresenter.this).onAuthSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                getRealNameFailView(RealNamePresenter.this).onAuthFail(msg);
            }
        };

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("idCard", idCard); // 身份证号码
                params.put("name", realName); // 真实姓名
                WzApi service = createService(WzApi.class);
                // The body is the same two fields that verifyIdCard sends.
                Observable<ResultBean> observable = service.eidCertification(RequestBodyFactory.buildParams(params));
                subscribe(observable, commonObserver);
            }
        });
    }

    /**
     * 带支付宝账号的实名认证
     * <p>
     * 1. error=true时，失败
     * <p>
     * 2. 否则实名认证通过。
     * <p>
     * 3. 如果请求失败会直接回调showError
     *
     * @param idCard     身份证号码
     * @param realName   真实姓名
     * @param aliAccount 支付宝账号
     */
    public void verifyAlipay(String idCard, String realName, String aliAccount) {
        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }

            @Override
            public void onSuccess(ResultBean result) {
                super.onSuccess(result);

                if (result.getError()) {
                    getAlipayErrorView(RealNamePresenter.this).onAuthFail(result.getMsg());
                } else {
                    // 支付宝实名认证成功
                    getAlipaySuccessView(RealNamePresenter.this).onAuthSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                getAlipayFailView(RealNamePresenter.this).onAuthFail(msg);
            }
        };

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("idCard", idCard); // 身份证号码
                params.put("name", realName); // 真实姓名
                // aliAccount is the only field beyond verifyRealName's request, which uses the
                // same endpoint.
                params.put("aliAccount", aliAccount); // 支付宝账号

                WzApi service = createService(WzApi.class);
                Observable<ResultBean> observable = service.eidCertification(RequestBodyFactory.buildParams(params));
                subscribe(observable, commonObserver);
            }
        });
    }

    /**
     * 微信进行实名认证
     */
    public void verifyWxRealName() {
        // This check differs from the other three: failures go to onAuthError instead of
        // onAuthFail, and success sends the view a WxRealNameBean instead of calling
        // onAuthSuccess.
        CommonObserver<ResultBean> fetchWzPass = new CommonObserver<ResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }

            @Override
            public void onSuccess(ResultBean result) {
                super.onSuccess(result);

                if (result.getError()) {
                    getWxErrorView(RealNamePresenter.this).onAuthError(result.getMsg());
                } else {
                    // The success branch reads the result as a WxRealNameBean through getJavaBean
                    // before handing it to the view.
                    WxRealNameBean passBean = result.getJavaBean(WxRealNameBean.class);
                    getWxSuccessView(RealNamePresenter.this).onRealNameInfo(passBean);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                getWxFailView(RealNamePresenter.this).onAuthError(msg);
            }
        };

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                WzApi service = createService(WzApi.class);
                // No user input is sent; the request body comes only from getSignedParams.
                Observable<ResultBean> observable = service.queryEidVerifie(RequestBodyFactory.getSignedParams());
                subscribe(observable, fetchWzPass);
            }
        });
    }

    /**
     * All twelve accessors read presenter.view at the moment a callback runs, not when the request
     * was made, so whichever view is set then gets the result.
     */
    public static RealNameView getIdCardSuccessView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getAlipaySuccessView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getWxFailView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getIdCardErrorView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getIdCardFailView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getWxSuccessView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getAlipayErrorView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getWxErrorView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getRealNameErrorView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getRealNameFailView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getRealNameSuccessView(RealNamePresenter presenter) {
        return presenter.view;
    }

    public static RealNameView getAlipayFailView(RealNamePresenter presenter) {
        return presenter.view;
    }
}
