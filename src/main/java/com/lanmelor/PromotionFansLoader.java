/*
 * Presenter that asks ApiService for the user's promotion summary and for a page of fans, then
 * reports back to the attached FissionView. Each load method first builds a CommonObserver and
 * then does the request on the I/O executor. The observer sends a non-error response whose payload
 * parses to a bean to the success callback. Transport failures, error-flagged responses and
 * unparsable payloads all go to the matching fail callback. Every subscription's Disposable is
 * added to the presenter's shared disposables collection.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionFansBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionPromotionBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PromotionFansLoader extends BasePresenter<FissionView> {
    /**
     * 获取我的推广
     */
    public void loadMyPromotion() {
        CommonObserver<ResultBean> fansPromotionSubscriber = new CommonObserver<ResultBean>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
                ((FissionView) PromotionFansLoader.getPromotionFailView(PromotionFansLoader.this)).myPromotionFail(message);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // Both an error flag and a payload that yields a null MultiFissionPromotionBean
                // fall through to myPromotionFail with the response's own message.
                if (!resultBean.getError()) {
                    MultiFissionPromotionBean promotionBean = resultBean.getJavaBean(MultiFissionPromotionBean.class);
                    if (promotionBean != null) {
                        ((FissionView) PromotionFansLoader.getPromotionSuccessView(PromotionFansLoader.this)).myPromotionSuccess(promotionBean);
                        return;
                    }
                }
                ((FissionView) PromotionFansLoader.getPromotionErrorView(PromotionFansLoader.this)).myPromotionFail(resultBean.getMsg());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Records the subscription in the presenter's disposables collection.
                disposables.add(disposable);
            }
        };
        // The observer is created on the calling thread. Only service creation and subscription
        // run on the I/O executor.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).getMyPromotion(RequestBodyFactory.buildParams(null)), fansPromotionSubscriber);
            }
        });
    }

    /**
     * 获取粉丝
     *
     * @param pageSize         page size
     * @param pageNum          page num
     * @param searchMemberId   search member id
     */
    public void loadFans(final int pageSize, final int pageNum, final String searchMemberId) {
        CommonObserver<ResultBean> fansPromotionSubscriber = new CommonObserver<ResultBean>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
                ((FissionView) PromotionFansLoader.getFansFailView(PromotionFansLoader.this)).myFansFail(message);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // Same routing as the promotion observer: the success callback is reached only
                // through the early return.
                if (!resultBean.getError()) {
                    MultiFissionFansBean promotionBean = resultBean.getJavaBean(MultiFissionFansBean.class);
                    if (promotionBean != null) {
                        ((FissionView) PromotionFansLoader.getFansSuccessView(PromotionFansLoader.this)).myFansSuccess(promotionBean);
                        return;
                    }
                }
                ((FissionView) PromotionFansLoader.getFansErrorView(PromotionFansLoader.this)).myFansFail(resultBean.getMsg());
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
                // pageSize and pageNum are always sent. searchMemberId is added only when it is
                // non-null and non-empty. For example, (20, 1, "") sends just the two paging keys.
                Map<String, Object> map = new HashMap<>();
                map.put("pageSize", pageSize);
                map.put("pageNum", pageNum);
                if (!TextUtils.isEmpty(searchMemberId)) {
                    map.put("searchMemberId", searchMemberId);
                }

                subscribe(createService(ApiService.class).getFans(RequestBodyFactory.buildParams(map)), fansPromotionSubscriber);
            }
        });
    }

    /**
     * The six getters below are identical. Each returns the presenter's view field, which the
     * observers cast to FissionView.
     */
    public static BaseView getPromotionFailView(PromotionFansLoader loader) {
        return loader.view;
    }

    public static BaseView getFansFailView(PromotionFansLoader loader) {
        return loader.view;
    }

    public static BaseView getPromotionSuccessView(PromotionFansLoader loader) {
        return loader.view;
    }

    public static BaseView getFansErrorView(PromotionFansLoader loader) {
        return loader.view;
    }

    public static BaseView getPromotionErrorView(PromotionFansLoader loader) {
        return loader.view;
    }

    public static BaseView getFansSuccessView(PromotionFansLoader loader) {
        return loader.view;
    }
}
