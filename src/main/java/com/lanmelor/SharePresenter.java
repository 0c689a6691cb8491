/*
 * Fetches share settings from the server and passes them to the attached view. Each load method
 * builds a CommonObserver that delivers the parsed bean, or null on any error or failure, and adds
 * its subscription to disposables. The request itself is built and subscribed on an IO executor
 * thread.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.utils.UrlReportUtils;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.share.ShareConfigBean;
import com.hz.wzsdk.ui.entity.invite.InviteShareConfigBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享控制层
 */
public class SharePresenter extends BasePresenter<ShareConfigCallback> {

    /**
     * 获取分享配置
     */
    public void loadShareConfig(final String loc) {
        CommonObserver commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // On a server-side error the view still gets null, and the error is reported with
                // the current domain plus the share-config path.
                if (!resultBean.getError()) {
                    ShareConfigBean bean = resultBean.getJavaBean(ShareConfigBean.class);
                    view.getShareConfig(bean);
                } else {
                    view.getShareConfig(null);
                    UrlReportUtils.reportBizError(DomainPoolManager.getInstance().getCurrentDomain() + "/app/api/wz/app/share/cfg", resultBean.getErrCode(),resultBean.getMsg(),"邀请页面底部","分享配置");
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.getShareConfig(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adding the Disposable to disposables ties this request to the presenter's shared
                // set.
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                // The parameters are the SDK's app id as shareAppId and the caller's loc, wrapped
                // by RequestBodyFactory.
                Map<String, Object> params = new HashMap<>();
                params.put("shareAppId", SdkInitializer3.getAppId());
                params.put("loc", loc);
                WzApi service = createService(WzApi.class);
                subscribe(service.shareConfig(RequestBodyFactory.buildParams(params)), commonObserver);
            }
        });

    }

    /**
     * 获取邀请相关分享配置
     */
    public void loadInviteShareConfig() {
        CommonObserver inviteCommonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    InviteShareConfigBean bean = resultBean.getJavaBean(InviteShareConfigBean.class);
                    // A null parse result and a server error both reach the view as null, so the
                    // view sees one failure path. Unlike loadShareConfig, no error is reported
                    // here.
                    if (bean != null) {
                        view.getInviteShareConfig(bean);
                    } else {
                        view.getInviteShareConfig(null);
                    }
                } else {
                    view.getInviteShareConfig(null);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.getInviteShareConfig(null);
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
                ApiService apiService = createService(ApiService.class);
                // This request sends no parameters of its own, because buildParams receives null.
                subscribe(apiService.getInviteShareConfig(RequestBodyFactory.buildParams(null)), inviteCommonObserver);
            }
        });
    }
}
