package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.invite.InviteApprentTaskBean;
import com.hz.wzsdk.ui.entity.invite.InviteRecordListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's disciples (invite records) and one disciple's task records. A failed request
 * hands the view null, which the screens show as an empty list.
 */
public class InviteDisciplePresenter extends BasePresenter<InviteCallback> {

    public void loadInviteDetails() {
        subscribe(createService(ApiService.class).getInviteActRecord(RequestBodyFactory.buildParams(new HashMap<>())),
                new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        super.onSuccess(resultBean);
                        view.getInviteDetails(resultBean.getError() ? null
                                : resultBean.getJavaBean(InviteRecordListBean.class), true);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.getInviteDetails(null, true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
    }

    /** memberId: the disciple whose task records are loaded. */
    public void loadInviteTaskDetails(String memberId) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        subscribe(createService(ApiService.class).getInviteUserTaskRecord(RequestBodyFactory.buildParams(params)),
                new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        super.onSuccess(resultBean);
                        view.getInviteTaskDetails(resultBean.getError() ? null
                                : resultBean.getJavaBean(InviteApprentTaskBean.class), true);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.getInviteTaskDetails(null, true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
    }
}
