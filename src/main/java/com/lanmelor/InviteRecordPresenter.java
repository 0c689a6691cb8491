/*
 * Fetches one page of invite reward records and reports the outcome to the presenter's
 * InvitePriceListListener view. loadInviteRecords queues work on the IO executor, which builds the
 * request parameters and creates the subscription. The observer passes a non-empty list to the
 * view as content and turns an empty list or a failed request into onPriceListResult(null, true).
 * Each subscription's Disposable is added to the presenter's disposables.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.invite.InviteRecordPriceListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class InviteRecordPresenter extends BasePresenter<InvitePriceListListener> {

    /**
     * The three accessors return the same view field; they differ only in which result branch
     * calls them.
     */
    public static BaseView getViewForError(InviteRecordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getViewForContent(InviteRecordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getViewForEmpty(InviteRecordPresenter presenter) {
        return presenter.view;
    }

    /**
     * 获取邀请列表
     *
     * @param pageSize 每页多少条数据
     * @param pageNum  第几页
     */
    public void loadInviteRecords(final int pageSize, final int pageNum) {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("pageSize", pageSize);
                params.put("pageNum", pageNum);
                subscribe(createService(ApiService.class)
                        .getParentUserRewardRecord(RequestBodyFactory.buildParams(params)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean result) {
                        super.onSuccess(result);
                        // When the result reports an error, neither branch runs and the view
                        // receives no callback at all.
                        if (!result.getError()) {
                            InviteRecordPriceListBean inviteList =
                                    result.getJavaBean(InviteRecordPriceListBean.class);
                            // Example: a bean whose list is null or has size 0 counts as empty,
                            // and the view gets (null, true), the same signal onFail sends.
                            if (inviteList != null && inviteList.getList() != null && inviteList.getList().size() > 0) {
                                ((InvitePriceListListener) getViewForContent(InviteRecordPresenter.this))
                                        .onPriceListResult(inviteList, false);
                            } else {
                                ((InvitePriceListListener) getViewForEmpty(InviteRecordPresenter.this))
                                        .onPriceListResult(null, true);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        ((InvitePriceListListener) getViewForError(InviteRecordPresenter.this))
                                .onPriceListResult(null, true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the Disposable keeps the subscription in the presenter's
                        // shared container alongside its other requests.
                        disposables.add(d);
                    }
                });
            }
        });

    }


}
