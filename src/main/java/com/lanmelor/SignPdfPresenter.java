package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Asks the signing service for the contract file and hands its data to the preview screen.
 */
public class SignPdfPresenter extends BasePresenter<SignPdfView> {

    public void loadPdfPreview() {
        subscribe(createService(ApiService.class).queryFileUrl(RequestBodyFactory.buildParams(new HashMap<>())),
                new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        super.onSuccess(resultBean);
                        if (resultBean.getError()) {
                            view.pdfPreviewFail(resultBean.getMsg());
                        } else {
                            view.pdfPreview(resultBean.getDecryptData());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.pdfPreviewFail(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
    }
}
