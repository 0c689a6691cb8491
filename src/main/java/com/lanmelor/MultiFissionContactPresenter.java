/*
 * Fetches the contact data for one member id and routes the result to the attached ContactMvpView.
 * The observer is built on the calling thread, while the request parameters are assembled and the
 * call is subscribed on the I/O executor. A success response reaches multiFissionContact. A
 * server-flagged error or a transport failure reaches multiFissionContactFail. Each subscription's
 * Disposable is kept in the presenter's disposables.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionContactBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MultiFissionContactPresenter extends BasePresenter<ContactMvpView>
{

    /**
     * 查询裂变联系人
     */
    public void queryFissionContact(final String memberId)
    {
        final CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                super.onSuccess(data);
                // A delivered response can still be a failure, because the body carries its own
                // error flag and message.
                if (!data.getError()) {
                    MultiFissionContactBean javaBean = data.getJavaBean(MultiFissionContactBean.class);
                    getViewForSuccess(MultiFissionContactPresenter.this).multiFissionContact(javaBean);

                } else {
                    getViewForFailure(MultiFissionContactPresenter.this).multiFissionContactFail(data.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                getViewForError(MultiFissionContactPresenter.this).multiFissionContactFail(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adding the Disposable here ties this request to the presenter's shared
                // disposables collection.
                MultiFissionContactPresenter.this.disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                // The member id is sent under the key queryMemberId. A null id is stored as-is,
                // since HashMap accepts null values.
                params.put("queryMemberId", memberId);
                subscribe(createService(ApiService.class)
                        .getContact(RequestBodyFactory.buildParams(params)), observer);
            }
        });
    }

    /**
     * All three accessors return the same view field and differ only in which result path calls
     * them.
     */
    public static ContactMvpView getViewForError(MultiFissionContactPresenter presenter)
    {
        return presenter.view;
    }

    public static ContactMvpView getViewForSuccess(MultiFissionContactPresenter presenter)
    {
        return presenter.view;
    }

    public static ContactMvpView getViewForFailure(MultiFissionContactPresenter presenter)
    {
        return presenter.view;
    }
}
