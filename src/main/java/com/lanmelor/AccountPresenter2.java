package com.lanmelor;

import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.entity.LogoffBean;

/**
 * The main page's account checks: whether the signed-in account asked to be deregistered, and
 * cancelling that request.
 */
public class AccountPresenter2 extends BasePresenter<LogoffView> {

    /** Reads the account's deregistration status for the view. */
    public void requestUserInfo() {
        DataApi.getInstance().getLogoffStatus(new DataApi.LogoffCallback() {
            @Override
            public void onResult(LogoffBean logoffBean) {
                if (view != null) {
                    view.onResult(logoffBean);
                }
            }

            @Override
            public void onFail(String msg) {
                if (view != null) {
                    view.onResult(null);
                }
            }
        });
    }

    /** Cancels the account's deregistration request. */
    public void requestLogoff() {
        DataApi.getInstance().cancelDeregistration(new DataApi.LogoffCallback() {
            @Override
            public void onResult(LogoffBean logoffBean) {
            }

            @Override
            public void cancelStatus(boolean isCancelSuccess) {
                if (view != null) {
                    view.cancelStatus(isCancelSuccess);
                }
            }
        });
    }
}
