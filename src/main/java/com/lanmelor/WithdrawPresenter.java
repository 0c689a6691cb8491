/*
 * Presenter for a withdrawal page: it loads user info and withdrawal config in parallel, hands
 * both to the view together, and submits withdrawal requests. Each request is built on an IO
 * executor thread and subscribed through the base class, and its Disposable is added to the
 * inherited disposables collection. loadWithdrawPage bumps loadGeneration and resets loadCounter
 * before starting both requests. Each callback counts toward delivery only while its captured
 * generation still matches. submitWithdraw is independent of that counting and reports straight to
 * the view.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.utils.UrlReportUtils;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.core.entity.assets.WithdrawalResultBean;
import com.hz.wzsdk.core.ui.dialog.TaskTurnWatchAdDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class WithdrawPresenter extends BasePresenter<WithdrawalView> {
    /**
     * Counts the load callbacks for the current generation; the page is delivered when the count
     * reaches 2, one per request.
     */
    public int loadCounter = 0;
    /**
     * Holds the latest user info from a successful response. loadWithdrawPage does not clear it,
     * and callbacks of superseded loads still write it.
     */
    public MineInfo mineInfo;
    /**
     * Holds the latest withdrawal config from a successful response and, like mineInfo, keeps its
     * value across loads.
     */
    public WithdrawalConfigBean withdrawalConfig;
    /**
     * Incremented by each loadWithdrawPage call. Each request captures it when created, so its
     * callbacks can tell whether they still belong to the newest load.
     */
    private int loadGeneration = 0;

    // Delivers the page once both the user info and the withdrawal config requests have finished.
    public final void tryDeliverPage() {
        // Example: the first callback brings the counter to 1 and returns; the second brings it to
        // 2 and delivers. A null field at that point, left by a failed or error response, sends
        // onWithdrawalPageError instead, unless an earlier load left a value behind.
        int i = this.loadCounter + 1;
        this.loadCounter = i;
        if (i >= 2) {
            MineInfo info = this.mineInfo;
            WithdrawalConfigBean config = this.withdrawalConfig;
            if (info == null || config == null) {
                this.view.onWithdrawalPageError();
            } else {
                this.view.onWithdrawalPageDataResult(info, config);
            }
        }
    }

    public final void loadUserInfo() {
        // Captured before the request is sent, so if loadWithdrawPage runs again while this
        // request is in flight, this request's callbacks skip tryDeliverPage.
        final int generation = this.loadGeneration;
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                WithdrawPresenter.this.disposables.add(disposable);
            }

            @Override
            public void onSuccess(ResultBean h) {
                super.onSuccess(h);
                // A business error leaves mineInfo untouched and reports the endpoint path with
                // the error code and message; either way, the callback still counts toward
                // delivery below.
                if (!h.getError()) {
                    MineInfo javaBean = h.getJavaBean(MineInfo.class);
                    if (javaBean != null) {
                        WithdrawPresenter.this.mineInfo = javaBean;
                        UserInfoManager.getInstance().setMineInfo(javaBean);
                    }
                } else {
                    UrlReportUtils.reportBizError(DomainPoolManager.getInstance().getCurrentDomain() + "/user/api/wz/user/user-info", h.getErrCode(), h.getMsg(), "提现页面", "获取用户信息");
                }
                // Only the newest load counts. A stale response may already have written mineInfo
                // above, but it does not advance loadCounter.
                if (generation == WithdrawPresenter.this.loadGeneration) {
                    WithdrawPresenter.this.tryDeliverPage();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A transport failure leaves mineInfo as it was but still counts, so the page
                // resolves with either data or an error even when a request fails.
                if (generation == WithdrawPresenter.this.loadGeneration) {
                    WithdrawPresenter.this.tryDeliverPage();
                }
            }
        };
        AppExecutors.getInstance().executeIo((Runnable) new Runnable() {
            @Override
            public void run() {
                // Passes a null map, so this request adds no parameters of its own.
                WithdrawPresenter.this.subscribe(WithdrawPresenter.this.createService(ApiService.class).getUserInfo(RequestBodyFactory.buildParams((Map<String, Object>) null)), observer);
            }
        });
    }

    /**
     * Follows the same counting pattern as loadUserInfo, but stores the result in withdrawalConfig
     * and also passes it to TaskTurnWatchAdDialog's static setter.
     */
    public final void fetchWithdrawConfig(final int withdrawType) {
        final int generation = this.loadGeneration;
        final CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                WithdrawPresenter.this.disposables.add(disposable);
            }

            @Override
            public void onSuccess(ResultBean h) {
                super.onSuccess(h);
                if (!h.getError()) {
                    WithdrawalConfigBean javaBean = h.getJavaBean(WithdrawalConfigBean.class);
                    if (javaBean != null) {
                        WithdrawPresenter.this.withdrawalConfig = javaBean;
                        // Passes the field just set, so the dialog holds the same object that this
                        // presenter will deliver.
                        TaskTurnWatchAdDialog.setWithdrawalConfig(WithdrawPresenter.this.withdrawalConfig);
                    }
                } else {
                    UrlReportUtils.reportBizError(DomainPoolManager.getInstance().getCurrentDomain() + "/app/api/wz/app/withdraw/cfg", h.getErrCode(), h.getMsg(), "提现页面", "获取提现配置");
                }
                if (generation == WithdrawPresenter.this.loadGeneration) {
                    WithdrawPresenter.this.tryDeliverPage();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (generation == WithdrawPresenter.this.loadGeneration) {
                    WithdrawPresenter.this.tryDeliverPage();
                }
            }
        };
        AppExecutors.getInstance().executeIo((Runnable) new Runnable() {
            @Override
            public void run() {
                HashMap hashMap = new HashMap();
                // walletType is fixed at 1 here and in submitWithdraw; withdrawType comes from the
                // caller.
                hashMap.put("walletType", 1);
                hashMap.put("withdrawType", Integer.valueOf(withdrawType));
                WithdrawPresenter.this.subscribe(WithdrawPresenter.this.createService(ApiService.class).withdrawConfig(RequestBodyFactory.buildParams(hashMap)), observer);
            }
        });
    }

    /**
     * Order matters: the generation and counter change before either request is created, so both
     * new requests capture the new generation and count up from 0.
     */
    public void loadWithdrawPage(int withdrawType) {
        this.loadGeneration++;
        this.loadCounter = 0;
        loadUserInfo();
        fetchWithdrawConfig(withdrawType);
    }

    /**
     * Not tied to loadGeneration or loadCounter, so every response reaches the view, even one that
     * arrives after the page has reloaded.
     */
    public void submitWithdraw(final int withdrawalId, final int schemeId, final int withdrawStyle) {
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                WithdrawPresenter.this.disposables.add(disposable);
            }

            @Override
            public void onSuccess(ResultBean h) {
                super.onSuccess(h);
                if (!h.getError()) {
                    WithdrawalResultBean javaBean = h.getJavaBean(WithdrawalResultBean.class);
                    if (javaBean != null) {
                        // On success, the second argument is true only when isNeedCheck equals 1;
                        // the amount, fee and fee rate come from the response body.
                        WithdrawPresenter.this.view.onWithdrawalResult(true, javaBean.getIsNeedCheck() == 1, javaBean.getShowAmount(), javaBean.getFee(), javaBean.getFeeRate());
                        return;
                    }
                    // A non-error response without a body is reported the same way as a business
                    // error: both flags false, the message and code in the slots that otherwise
                    // carry amount and fee, and 0.0 last.
                    WithdrawPresenter.this.view.onWithdrawalResult(false, false, h.getMsg(), h.getErrCode(), 0.0d);
                    return;
                }
                WithdrawPresenter.this.view.onWithdrawalResult(false, false, h.getMsg(), h.getErrCode(), 0.0d);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Transport failures only trigger onToast, and the view gets no onWithdrawalResult
                // call.
                WithdrawPresenter.this.view.onToast();
            }
        };
        AppExecutors.getInstance().executeIo((Runnable) new Runnable() {
            @Override
            public void run() {
                HashMap hashMap = new HashMap();
                hashMap.put("withdrawId", Integer.valueOf(withdrawalId));
                hashMap.put("schemeId", Integer.valueOf(schemeId));
                hashMap.put("withdrawStyle", Integer.valueOf(withdrawStyle));
                hashMap.put("walletType", 1);
                WithdrawPresenter.this.subscribe(WithdrawPresenter.this.createService(ApiService.class).applyWithdraw(RequestBodyFactory.buildParams(hashMap)), observer);
            }
        });
    }

    public boolean hasFuncOpt(WithdrawalConfigBean.WithdrawalModeBean item) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one gives false.
        if (TextUtils.isEmpty(item.getFuncOpt())) {
            return false;
        }
        return true;
    }
}
