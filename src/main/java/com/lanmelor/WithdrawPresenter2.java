/*
 * Runs a withdrawal page's requests on the IO executor and reports each result back to its
 * WithdrawView. Page data comes from two independent loads, user info and withdrawal config. Their
 * callbacks store results in fields and then call tryNotifyPageData, so the view is told only
 * after both have finished. reload resets the counter and bumps the generation before starting
 * both loads, so callbacks from an earlier round stop counting. Every subscription's Disposable is
 * added to the shared disposables collection.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.utils.UrlReportUtils;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.core.ui.dialog.TaskTurnWatchAdDialog;
import com.hz.wzsdk.ui.entity.fission.FissionApplyWithdrawBean;
import com.hz.wzsdk.ui.entity.fission.FissionWithdrawRequestBean;
import com.hz.wzsdk.ui.entity.fission.FissionWithdrawResultBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class WithdrawPresenter2 extends BasePresenter<WithdrawView> {
    /**
     * Counts finished loads in the current round and is reset to 0 only by reload. Example: config
     * answers first (1, return early), then user info answers (2, view notified).
     */
    public int loadCount = 0;

    // Incremented by reload(), so results of an earlier load are not counted.
    private int loadGeneration = 0;

    //用户信息
    public MineInfo mineInfo;
    //提现配置
    public WithdrawalConfigBean withdrawalConfig;

    /**
     * Submits a withdrawal built from the request's fields. A server-side error goes to
     * withdrawFail with its code and message, while a transport failure only shows a toast and
     * calls no fail method on the view.
     */
    public void applyWithdraw(FissionWithdrawRequestBean request) {
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean t) {
                super.onSuccess(t);
                if (!t.getError()) {
                    FissionWithdrawResultBean bean = t.getJavaBean(FissionWithdrawResultBean.class);
                    // The withdraw type passed to the view comes from the original request, not
                    // from the response bean.
                    view.withdrawSuccess(request.getWithdrawType(), bean);
                } else {
                    view.withdrawFail(t.getErrCode(), t.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.onToast(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Keeps the Disposable in the presenter's shared collection alongside every other
                // request's.
                disposables.add(d);
            }
        };


        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                // Keys are the request field names. HashMap accepts nulls, so an unset field is
                // still sent as a key with a null value.
                Map<String, Object> params = new HashMap<>();
                params.put("availableWithdrawal", request.getAvailableWithdrawal());
                params.put("bankAccount", request.getBankAccount());
                params.put("bankAccountIdCard", request.getBankAccountIdCard());
                params.put("bankAccountMobile", request.getBankAccountMobile());
                params.put("bankAccountNumber", request.getBankAccountNumber());
                params.put("withdrawType", request.getWithdrawType());
                params.put("withdrawnAmount", request.getWithdrawnAmount());

                params.put("name", request.getName());
                params.put("identity", request.getIdentity());
                params.put("mobile", request.getMobile());
                params.put("alipayAccount", request.getAlipayAccount());

                subscribe(createService(ApiService.class).applyMultiFissionWithdraw(RequestBodyFactory.buildParams(params)), observer);
            }
        });
    }


    /**
     * Fetches the withdrawal application detail; isShowDialog is only handed through to the view
     * with the result. A server error and a transport failure both end in applyWithdrawDetailFail
     * with a message.
     */
    public void loadApplyWithdrawDetail(boolean isShowDialog) {
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean t) {
                super.onSuccess(t);
                if (!t.getError()) {
                    FissionApplyWithdrawBean bean = t.getJavaBean(FissionApplyWithdrawBean.class);
                    view.applyWithdrawDetail(bean, isShowDialog);
                } else {
                    view.applyWithdrawDetailFail(t.getMsg());
                }
            }


            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.applyWithdrawDetailFail(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).getMultiFissionWithdrawDetail(RequestBodyFactory.getSignedParams()), observer);
            }
        });
    }


    /**
     * Called once by every outcome of each of the two current loads. The first call returns early. The
     * second shows the page if both values are present and shows the error state otherwise.
     */
    public final void tryNotifyPageData() {
        loadCount++;
        if (loadCount < 2) {
            return;
        }
        // reload does not clear these fields, so a value loaded in an earlier round still counts
        // as present here if this round's request for it failed.
        if (mineInfo != null && withdrawalConfig != null) {
            view.onWithdrawalPageDataResult(mineInfo, withdrawalConfig);
        } else {
            view.onWithdrawalPageError();
        }
    }

    public final void loadUserInfo() {
        // Captures the round this request belongs to. Example: generation 1 is captured, then
        // reload makes loadGeneration 2, so the late reply sees 1 != 2 and does not count toward
        // loadCount.
        final int generation = loadGeneration;
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean t) {
                super.onSuccess(t);
                if (!t.getError()) {
                    MineInfo mineInfo = t.getJavaBean(MineInfo.class);
                    // A null bean leaves the earlier mineInfo in place yet still counts as a
                    // finished load. A stale reply from an old round is still stored here, because
                    // the generation check only guards the count.
                    if (mineInfo != null) {
                        WithdrawPresenter2.this.mineInfo = mineInfo;
                        //放回userInfoManager中
                        UserInfoManager.getInstance().setMineInfo(mineInfo);
                    }
                    if (generation == loadGeneration) tryNotifyPageData();
                } else {
                    // A server-side error is reported with the endpoint URL under the current
                    // domain plus page and action labels. A transport failure in onFail is counted
                    // but not reported.
                    String method = DomainPoolManager.getInstance().getCurrentDomain() + "/user/api/wz/user/user-info";
                    UrlReportUtils.reportBizError(method, t.getErrCode(), t.getMsg(), "提现页面", "获取用户信息");
                    if (generation == loadGeneration) tryNotifyPageData();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (generation == loadGeneration) tryNotifyPageData();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).getUserInfo(RequestBodyFactory.buildParams(null)), observer);
            }
        });
    }

    /**
     * Loads the withdrawal config the same way as loadUserInfo, and also passes a non-null result
     * to TaskTurnWatchAdDialog through its static setter.
     */
    public final void loadWithdrawalConfig() {
        final int generation = loadGeneration;
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean t) {
                super.onSuccess(t);
                if (!t.getError()) {
                    WithdrawalConfigBean config = t.getJavaBean(WithdrawalConfigBean.class);
                    if (config != null) {
                        withdrawalConfig = config;
                        TaskTurnWatchAdDialog.setWithdrawalConfig(withdrawalConfig);
                    }
                } else {
                    String method = DomainPoolManager.getInstance().getCurrentDomain() + "/app/api/wz/app/withdraw/cfg";
                    UrlReportUtils.reportBizError(method, t.getErrCode(), t.getMsg(), "提现页面", "获取提现配置");
                }
                // Both the success and error branches reach this single counted call, so each
                // reply counts exactly once whatever its content.
                if (generation == loadGeneration) tryNotifyPageData();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (generation == loadGeneration) tryNotifyPageData();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                // /app/api/wz/app/withdraw/cfg
                Map<String, Object> params = new HashMap<>();
                // A walletType of 2 is the only parameter sent with the config request.
                params.put("walletType", 2);
                subscribe(createService(ApiService.class).withdrawConfig(RequestBodyFactory.buildParams(params)), observer);
            }
        });
    }

    public void reload() {
        // Both steps must happen before the loads start. Each load captures loadGeneration when
        // called, and this round's replies must count up from 0.
        loadCount = 0;
        loadGeneration++;
        loadUserInfo();
        loadWithdrawalConfig();
    }
}
