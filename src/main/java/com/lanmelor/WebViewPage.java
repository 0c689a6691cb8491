/*
 * Builds a web page in code inside the Activity passed to excute. The page has a black title bar
 * with back and close icons and a page title, a thin progress bar, and a WebView filling the rest.
 * excute must run first because every other method uses activity. It then builds the views, shows
 * them, and loads the actionUrl extra from the launching intent. It also registers with
 * LanmeLorDispatcher, so an "adwin_web_back" event reaches goBack through excuteResult.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmelor.main.LanmeLorDispatcher;
import com.zalvifen.wzoltr.R;

public class WebViewPage extends AdapterBase {

    /**
     * Set only by excute; all other methods dereference it, so they fail if excute has not run.
     */
    public Activity activity;

    //主页试图
    public LinearLayout rootLayout;
    //标题栏
    public RelativeLayout titleBar;
    //WebView
    public WebView webView;
    /**
     * Assigned in configureWebSettings, which loadPage calls before using it.
     */
    public WebSettings webSettings;
    /**
     * Null unless the launching intent carries an actionUrl extra.
     */
    public String actionUrl;
    public ProgressBar progressBar;
    public TextView titleView;
    public ImageView backButton;
    public ImageView closeButton;

    public void initViews() {
        //主页试图
        LinearLayout.LayoutParams rootLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Children stack top to bottom in the order they are added: title bar, progress bar, then
        // WebView.
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(rootLayoutParam);

        //标题栏
        RelativeLayout.LayoutParams titleBarParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dpToPx(activity, 45));
        titleBar = new RelativeLayout(activity);
        titleBar.setLayoutParams(titleBarParam);
        //设置标题栏颜色
        titleBar.setBackgroundColor(Color.parseColor("#000000"));


        //返回按钮
        RelativeLayout.LayoutParams backButtonParam = new RelativeLayout.LayoutParams(
                dpToPx(activity, 35),
                dpToPx(activity, 35));
        // Both icons sit vertically centered at the bar's left. The close icon's 35dp left margin
        // equals the back icon's width, so it starts right after it.
        backButtonParam.addRule(RelativeLayout.CENTER_VERTICAL);

        backButton = new ImageView(activity);
        backButton.setLayoutParams(backButtonParam);
        // The 8dp padding on each side shrinks the drawn icon inside its 35dp box.
        backButton.setPadding(dpToPx(activity, 8), dpToPx(activity, 8), dpToPx(activity, 8), dpToPx(activity, 8));
        titleBar.addView(backButton);

        //设置返回按钮的资源
        backButton.setImageResource(R.drawable.mg_back);


        //关闭按钮
        RelativeLayout.LayoutParams closeButtonParam = new RelativeLayout.LayoutParams(
                dpToPx(activity, 30),
                dpToPx(activity, 30));
        closeButtonParam.addRule(RelativeLayout.CENTER_VERTICAL);
        closeButtonParam.leftMargin = dpToPx(activity, 35);

        closeButton = new ImageView(activity);
        closeButton.setLayoutParams(closeButtonParam);
        closeButton.setPadding(dpToPx(activity, 8), dpToPx(activity, 8), dpToPx(activity, 8), dpToPx(activity, 8));
        titleBar.addView(closeButton);

        //设置关闭按钮的资源
        closeButton.setImageResource(R.drawable.mg_close);

        //标题文字
        RelativeLayout.LayoutParams titleViewParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar, independent of the icons on the left.
        titleViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView = new TextView(activity);
        titleView.setLayoutParams(titleViewParam);

        //设置标题文字的颜色
        titleView.setTextColor(Color.parseColor("#ffffff"));

        titleBar.addView(titleView);

        rootLayout.addView(titleBar);

        //进度栏
        LinearLayout.LayoutParams progressBarParam = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dpToPx(activity, 2));
        // The horizontal style is needed for a determinate bar that setProgress can fill from 0 to
        // 100.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setIndeterminate(false);
        progressBar.setIndeterminateDrawable(activity.getResources().getDrawable(android.R.drawable.progress_indeterminate_horizontal));
        // Clipped horizontally from the left, so the blue color covers a share of the width that
        // matches progress out of 100.
        ClipDrawable d = new ClipDrawable(new ColorDrawable(Color.BLUE), Gravity.LEFT, ClipDrawable.HORIZONTAL);

        progressBar.setProgressDrawable(d);
        progressBar.setMinimumHeight(20);
        progressBar.setLayoutParams(progressBarParam);

        rootLayout.addView(progressBar);


        ViewGroup.LayoutParams webViewParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Added last with MATCH_PARENT height, so it takes the space left below the title bar and
        // progress line.
        webView = new WebView(activity);
        webView.setLayoutParams(webViewParam);
        webView.setVisibility(View.VISIBLE);

        rootLayout.addView(webView);


        //返回按钮点击
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back walks the page history first. Only when no history is left does it destroy
                // the WebView and finish the activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    webView.destroy();
                    activity.finish();
                }
            }
        });

        //关闭按钮点击
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close ignores history and always tears down the WebView and the activity.
                webView.destroy();
                activity.finish();
            }
        });
    }

    public void loadPage() {
        try {
            Intent i = activity.getIntent();
            if (i != null) {
                actionUrl = i.getStringExtra("actionUrl");
            }
            // Settings are configured before the URL is loaded. Mixed content compatibility mode
            // lets an https page load some http subresources.
            configureWebSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.loadUrl(actionUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any scheme other than http or https is handed to the system as an
                    // ACTION_VIEW intent in the BROWSABLE category. Component and selector are
                    // cleared, so the intent resolves only by its data. Returning true keeps the
                    // WebView from loading the URL, and a failure such as no matching app is
                    // printed and ignored.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else {

                        // Play Store links open an external viewer but return false, so the
                        // WebView also loads the same page.
                        if (url.startsWith("https://play.google.com/")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            activity.startActivity(intent);
                            return false;
                        } else {
                            return false;
                        }
                    }

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });

            // Download requests trigger no action, since this listener body is empty.
            webView.setDownloadListener(new DownloadListener() {

                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {


                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // At 100 the bar is hidden; any other value shows it again and sets its fill,
                    // so 40 fills 40 percent.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);

                    if (titleView != null) {
                        // An empty title shows "adwin", and titles under 10 characters show whole.
                        // Longer ones keep the first 10 characters and add "...", so "Hello World
                        // Page" becomes "Hello Worl...".
                        if (!title.equals("")) {
                            if (title.length() < 10) {
                                titleView.setText(title);
                            } else {
                                titleView.setText(title.substring(0, 10) + "...");
                            }
                        } else {
                            titleView.setText("adwin");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any setup failure is only printed, leaving the page with whatever settings and
            // clients were applied before it.
            e.printStackTrace();
        }
    }

    public final void configureWebSettings() {
        // Several settings are set more than once and the last call wins: layout ends as
        // SINGLE_COLUMN, built-in zoom ends off, and DOM storage and JavaScript stay on.
        webSettings = webView.getSettings();

        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);

        // File access from the page and from file URLs is turned off.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSavePassword(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE makes each load come from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public void goBack(){
        // Unlike the back button, this finishes the activity without destroying the WebView.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    public void excute(String paramName, Object param) {
        // paramName is ignored, and param must be an Activity or the cast throws. Portrait
        // orientation is fixed before the views are built.
        activity = (Activity) param;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViews();
        activity.setContentView(rootLayout);
        loadPage();
        LanmeLorDispatcher.addListener("adwin_web_back",this);

    }

    @Override
    public void excuteResult(String paramName, Object param) {
        // Only the "adwin_web_back" event is handled; any other name is ignored.
        if(paramName.equals("adwin_web_back")){
            goBack();
        }
    }
}
