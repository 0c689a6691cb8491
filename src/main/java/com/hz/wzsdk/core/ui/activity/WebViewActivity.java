/*
 * Shows the page named by the "url" intent extra in a CustomWebView that exposes a JavaScript
 * bridge named "android". loadUrl appends app id, user id, app name and SDK version code as query
 * parameters. It adds a token only for the configured web host and prefixes relative paths with
 * the configured web base. The web clients drive the loading and error views, with mIsReload
 * marking loads started by the refresh button. Page file inputs are served by parking the chooser
 * callback in a field until onActivityResult answers it. Back walks web history first, and
 * onDestroy tears down the WebView and the bottom dialog.
 */
package com.hz.wzsdk.core.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.activity.BaseActivity;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.WZParameterUtils;
import com.hz.wzsdk.common.utils.analyze.AnalyzeBitmapUtil;
import com.hz.wzsdk.common.utils.analyze.AnalyzeCallback;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ui.dialog.BottomDialog;
import com.hz.wzsdk.core.web.CustomWebChromeClient;
import com.hz.wzsdk.core.web.CustomWebView;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.AppInfoUtils;
import com.lanmelor.JsBridge3;
import com.lanmelor.HzLogger;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity {
    private CustomWebView mWebView;
    private String mWebUrl;
    private String title;
    private CustomToolBar mToolbar;
    private View mViewMarg;
    /**
     * True only between a refresh click and the next finished or failed load. While it is set,
     * onPageStarted skips the loading view and onPageFinished clears the error view.
     */
    private boolean mIsReload;
    private AnalyzeBitmapUtil mAnalyzeBitmapUtil;
    private BottomDialog mBottomDialog;

    /**
     * Reads the intent extras first. Settings and listeners are attached before the first loadUrl
     * so the initial page already uses them. A missing "url" extra reaches loadUrl as null, and
     * the query cannot be built from it.
     */
    private void initView() {
        mViewMarg = findViewById(R.id.view_marg);
        mWebView = findViewById(R.id.web_view);
        mWebView.addJavascriptInterface(new JsBridge3(mWebView, this), "android");
        mWebUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        mToolbar = findViewById(R.id.title);
        mToolbar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView iv_back_icon) {
                finish();
            }
        });

        // An empty or missing title hides the toolbar. The margin view is shown in both cases.
        if (TextUtils.isEmpty(title)) {
            mToolbar.setVisibility(View.GONE);
            mViewMarg.setVisibility(View.VISIBLE);
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            mViewMarg.setVisibility(View.VISIBLE);
            mToolbar.setTitle(title);
        }

        mAnalyzeBitmapUtil = new AnalyzeBitmapUtil(this);
        mBottomDialog = new BottomDialog(this);
        // URLs opened from the bottom dialog go through loadUrl, so they get the same query
        // parameters and token rule as the first page.
        mBottomDialog.setOnOpenWebViewEvent(new BottomDialog.OpenWebViewListener() {
            @Override
            public void onOpenWebView(String url) {
                loadUrl(mWebView, url);
            }
        });

        initWebViewSetting();
        initListener();

        loadUrl(mWebView, mWebUrl);
    }

    private void initWebViewSetting() {
        // The initial scale is given in percent, so pages start at 220% with wide viewport and
        // overview mode turned off below.
        mWebView.setInitialScale(220);
        WebSettings mSettings = mWebView.getSettings();
        mSettings.setJavaScriptEnabled(true);//设置可以执行JS
        mSettings.setLoadsImagesAutomatically(true);//加载图片 自动
        mSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        mSettings.setDomStorageEnabled(true);//确实HTML5中的DOM storage本地存储
        mSettings.setUseWideViewPort(false);
        mSettings.setAllowFileAccess(true);//设置可以访问文件
        mSettings.setSupportZoom(false);
        mSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        mSettings.setSupportMultipleWindows(false);//是否支持多窗口
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式.
        mSettings.setBlockNetworkImage(false);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setLoadWithOverviewMode(false);
        mSettings.setBlockNetworkImage(false);     //解决加载图片阻塞问题.
        mSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
    }

    /**
     * Appends parameters in a fixed order. Example: "page?x=1" with app id "7" and uid "u1"
     * becomes "page?x=1&appid=7&uid=u1&name=...&sdkVerCode=...&". hzToken follows only if
     * isTrustedTokenUrl passes; otherwise the trailing & stays. Each step after appid has its own
     * try, so one failure drops only that part. The appid step has no try, so a non-numeric app id
     * throws out of this method.
     */
    private void loadUrl(CustomWebView view, String url) {
        StringBuilder stringBuilder = new StringBuilder(url);
        if (url.contains("?")) {
            stringBuilder.append("&");
        } else {
            stringBuilder.append("?");
        }
        // appid
        if (!TextUtils.isEmpty(SdkInitializer3.getAppId())) {
            stringBuilder.append("appid=");
            stringBuilder.append(Integer.parseInt(SdkInitializer3.getAppId()));
            stringBuilder.append("&");
        }

        // uid
        try {
            String uid = WZParameterUtils.getUId();
            if (!TextUtils.isEmpty(uid)) {
                stringBuilder.append("uid=");
                stringBuilder.append(uid);
                stringBuilder.append("&");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // name
        try {
            stringBuilder.append("name=");
            stringBuilder.append(AppUtils.getAppName());
            stringBuilder.append("&");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // sdkVerCode
        try {
            stringBuilder.append("sdkVerCode=");
            stringBuilder.append(AppInfoUtils.getVersionCode());
            stringBuilder.append("&");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // hzToken
        try {
            if (isTrustedTokenUrl(url)) {
                stringBuilder.append("hzToken=");
                stringBuilder.append(AppInfoUtils.getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // only the base url is logged, the query carries the token
        HzLogger.debugDefault("<WebView> load url: " + url);
        if (url.contains("http://") || url.contains("https://")) {
            view.loadUrl(stringBuilder.toString());
        } else {
            view.loadUrl(ContentConfig.mBaseFinalBean.getWebUrlConstants().getWeb_main() + stringBuilder.toString());
        }
    }

    /**
     * Compares scheme (ignoring case) and host of the URL with the web_main base. A relative URL
     * is joined to the base first, as loadUrl does. A missing host gives false. Any exception,
     * such as a base without a scheme, also gives false, and then the token is withheld.
     */
    private boolean isTrustedTokenUrl(String url) {
        try {
            String base = ContentConfig.mBaseFinalBean.getWebUrlConstants().getWeb_main();
            String full = (url.contains("http://") || url.contains("https://")) ? url : base + url;
            Uri target = Uri.parse(full);
            Uri trusted = Uri.parse(base);
            return trusted.getScheme().equalsIgnoreCase(target.getScheme()) && target.getHost() != null
                    && target.getHost().equalsIgnoreCase(trusted.getHost());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        /*设置下载监听*/
        mWebView.setDownloadListener(new DownloadListener() {
            /**
             *
             * @param url 下载链接
             * @param userAgent 浏览器UA
             * @param contentDispositio ContentDisposition
             * @param mimetype 资源的媒体类型
             * @param contentLength 文件长度
             */
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDispositio, String mimetype, long contentLength) {

            }
        });
        // File chooser callbacks are parked in uploadFiles or uploadFile and answered later in
        // onActivityResult. Returning true tells the WebView that the chooser request is handled
        // here.
        mWebView.setWebChromeClient(new CustomWebChromeClient(this) {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                HzLogger.error2("webview", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                HzLogger.info2("test", "openFileChooser 4:" + filePathCallback.toString());
                uploadFiles = filePathCallback;
                startFileChooser(WebViewActivity.this);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                HzLogger.info2("test", "openFileChooser 3");
                uploadFile = valueCallback;
                startFileChooser(WebViewActivity.this);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After a refresh, the finishing load also clears the error view and ends the
                // refresh state. A normal load only hides the loading view.
                super.onPageFinished(view, url);
                hideLoading();
                HzLogger.error2("123===", "mIsReload=" + mIsReload);

                if (mIsReload) {
                    hideErrorView(null);
                    mIsReload = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // A refresh has already shown the loading view in onBtnRefreshClick, so it is not
                // shown twice.
                if (!mIsReload) {
                    showLoading();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoading();
                HzLogger.error2("123===", "onReceivedError:" + error.toString());
                // Clearing the flag keeps the error view visible, because the onPageFinished that
                // follows will then skip hideErrorView.
                mIsReload = false;
                showErrorView(null);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(view, sslErrorHandler, sslError);
                // The load is cancelled on any certificate error. Only the loading view is hidden;
                // no error view is shown.
                sslErrorHandler.cancel();

                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                if (!TextUtils.isEmpty(url) && url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", request.getUrl());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();

                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.toast("请检查是否安装微信");
                    }
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Pending chooser callbacks for the single-file and multi-file page APIs. Each is answered
     * once in onActivityResult and then cleared, so a later chooser starts fresh.
     */
    public ValueCallback<Uri> uploadFile;
    public ValueCallback<Uri[]> uploadFiles;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // <input type=file> requires this code
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (null != uploadFile) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    @Override
    public void onBtnRefreshClick() {
        // The loading view and the flag are set before reload so that onPageStarted sees mIsReload
        // and does not show the loading view again.
        showLoading();
        mIsReload = true;
        mWebView.reload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initView();
    }

    @Override
    public void onDestroy() {
        // Child views are removed before destroy. The field is nulled so the null check in
        // onKeyDown stops using the destroyed view. The dialog is dismissed before super.onDestroy
        // runs.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (mBottomDialog != null) {
            mBottomDialog.dismissIfShowing();
            mBottomDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Only String events are handled. "recBindStatus" is forwarded to the page through the JS
        // access entrance, and an event equal to the localized back text closes the screen.
        if (event instanceof String) {
            String strEvent = (String) event;
            if (TextUtils.equals("recBindStatus", strEvent)) {
                mWebView.getJsAccessEntrace().sendEvent("recBindStatus");
            } else if (TextUtils.equals("showRecPopupDialog", strEvent)) {
            } else if (TextUtils.equals(ResUtils.getString(R.string.hzwz_text_back), strEvent)) {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the page history first. The activity handles the key only when the
        // WebView cannot go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void webViewLongClick() {
        // On a long press over an image, the image URL is analyzed. A result starting with "http"
        // shows the dialog in mode 1 with that link and the image URL; any other result uses mode
        // 2. Returning false lets the WebView's own long-press handling run as well.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult mHitTestResult = mWebView.getHitTestResult();
                if (mHitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || mHitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || mHitTestResult.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
                    final String extra = mHitTestResult.getExtra();
                    HzLogger.info2("test", "webViewLongClick:" + extra);

                    mAnalyzeBitmapUtil.analyzeBitmap(extra, new AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            HzLogger.info2("test", "onAnalyzeSuccess:" + result);
                            mBottomDialog.show();
                            if (result.startsWith("http")) {
                                mBottomDialog.setVisibilityByType(1);
                                mBottomDialog.setWebUrl(result);
                                mBottomDialog.setImageUrl(extra);
                            } else {
                                mBottomDialog.setVisibilityByType(2);
                            }
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            HzLogger.info2("test", "onAnalyzeFailed:");
                        }
                    });
                }
                return false;
            }
        });
    }

}
