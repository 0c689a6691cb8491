/*
 * Shows a PDF preview inside a web view. Each time the fragment becomes visible it shows a loading
 * indicator and asks the presenter for the preview. The presenter answers through `pdfPreview` or
 * `pdfPreviewFail`, and both hide the loading indicator. On success the web view opens a page
 * bundled in the app's assets and passes the received string to it as the query part of the URL.
 */
package com.hz.wzsdk.ui.ui.fragments.multifission;

import android.view.View;
import android.widget.ImageView;

import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.web.CustomWebView;
import com.hz.wzsdk.ui.R;
import com.lanmelor.InjectPresenter;
import com.lanmelor.SignPdfPresenter;
import com.lanmelor.SignPdfView;
import com.tencent.smtt.sdk.WebChromeClient;

public class JwMultiFissionInviteSignPdfFragment extends BaseCoreFragment implements SignPdfView {

    @InjectPresenter
    public SignPdfPresenter presenter;

    private CustomWebView pdfView;
    private View space;
    private CustomToolBar ctbWithdrawal;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_pdf;
    }

    @Override
    public void initView() {
        pdfView = (CustomWebView) findViewById(R.id.pdfView);
        space = findViewById(R.id.space);
        ctbWithdrawal = (CustomToolBar) findViewById(R.id.ctb_withdrawal);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        ctbWithdrawal.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView backIcon) {
                pop();
            }
        });
    }

    @Override
    public void pdfPreviewFail(String message) {
        ToastUtils.toast(message);
        pdfView.setVisibility(View.GONE);
        hideLoading(null);
    }

    @Override
    public void pdfPreview(String pdf) {
        pdfView.setWebChromeClient(new WebChromeClient());
        // The string is joined into the URL after `?` as it is, without encoding, for the bundled
        // page to read.
        pdfView.loadUrl("file:///android_asset/index.html?" + pdf);
        pdfView.setVisibility(View.VISIBLE);
        hideLoading(null);
    }

    @Override
    public void onSupportVisible(boolean result) {
        // The request is sent on every visibility call, whatever `result` is, so each return to
        // this screen reloads the preview.
        super.onSupportVisible(result);
        showLoading(null);
        presenter.loadPdfPreview();
    }
}
