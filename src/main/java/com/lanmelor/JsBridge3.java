/*
 * Exposes native features to scripts in a web view: navigation, login, sharing, clipboard, package
 * queries, encryption with the request key, and saving images, videos and install packages.
 * Results reach the page either as return values or through evaluateJs, which runs a script on the
 * web view from the held activity's UI thread. Before touching the activity, most methods replace
 * activityRef with the lifecycle helper's current activity when the held one is gone. The helper
 * classes ImageLoadTarget, VideoSavePermissionCallback and VideoDownloadListener read this same
 * field. Save results go to a page function named by the caller, as a JSON string with status and
 * filePath, built by dispatchDownloadStatus.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.file.FileUtils;
import com.hz.lib.xutil.system.ClipboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.fragmentation.SupportFragment;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.lib.xutil.security.AesUtils;
import com.hz.wzsdk.common.utils.ImageUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.utils.WZParameterUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.putStat.PutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.db.download.DownloadApp;
import com.hz.wzsdk.core.download.DownloadStatus;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.share.ShareConfigBean;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.hz.wzsdk.core.share.ShareManager;
import com.hz.wzsdk.core.ui.activity.WebViewActivity;
import com.hz.wzsdk.core.ui.activity.WebViewActivityNew;
import com.hz.wzsdk.core.web.CustomWebView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge3 {
    
    /**
     * evaluateJs is the only place that runs scripts on this view, and it always posts the call to
     * the activity's UI thread.
     */
    public CustomWebView webView;
    /**
     * This is set once from the constructor's activity, and no method here reassigns it. Methods
     * that use it keep the original activity even after activityRef has been repointed.
     */
    public Context context;
    /**
     * The reference is weak so the bridge does not keep the activity alive. When it is cleared or
     * destroyed, many methods replace it with the lifecycle helper's current activity.
     */
    public WeakReference<Activity> activityRef;
    /**
     * This is set only by the fragment constructors. When it is non-null, taskGoBack pops the
     * fragment instead of finishing the activity.
     */
    public SupportFragment fragment;
    public static final String TAG = "JsCallbackUtils";
    /**
     * This stays 0 when one of the two-argument constructors is used.
     */
    public int h5Type;
    public boolean flag = false;

    public JsBridge3(CustomWebView x5WebView, Activity activity) {
        this.webView = x5WebView;
        this.activityRef = new WeakReference(activity);
        this.context = activityRef.get();
    }

    public JsBridge3(CustomWebView x5WebView, SupportFragment fragment) {
        this.webView = x5WebView;
        this.fragment = fragment;
        this.activityRef = new WeakReference(fragment.getActivity());
        this.context = activityRef.get();
    }

    public JsBridge3(CustomWebView x5WebView, Activity activity, int h5Type) {
        this.webView = x5WebView;
        this.activityRef = new WeakReference(activity);
        this.h5Type = h5Type;
        this.context = activityRef.get();
    }

    public JsBridge3(CustomWebView x5WebView, SupportFragment fragment, int h5Type) {
        this.webView = x5WebView;
        this.fragment = fragment;
        this.activityRef = new WeakReference(fragment.getActivity());
        this.h5Type = h5Type;
        this.context = activityRef.get();
    }

    /**
     * 是否从我的页面跳转过来
     */
    public int fromMine;

    /**
     * The value is returned unchanged by isFromMine and is 0 until this method is set.
     */
    public void setFromMine(int isFromMine) {
        fromMine = isFromMine;
    }

    @JavascriptInterface
    public void taskGoBack() {
        // The order matters. A fragment is popped first. If there is none, a live activity is
        // finished. Otherwise only activityRef is repointed and nothing closes. An activity that
        // is finishing but not yet destroyed falls through to the last branch and keeps its
        // reference.
        if (fragment != null) {
            fragment.pop();//栈顶的碎片出栈并返回上一个碎片
        } else if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
            activityRef.get().finish();
        } else {
            if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed()) {
                activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
            }
        }
    }

    /**
     * 用系统浏览器打开链接
     */
    @JavascriptInterface
    public void Browser(String url) {
        System.out.println("--------Browser-----------" + url);
        // Empty input and the literal text "undefined" are ignored without any feedback.
        if (!TextUtils.isEmpty(url) && !"undefined".equals(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The new-task flag starts the browser in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 获取type
     */
    @JavascriptInterface
    public int getH5Type() {
        return h5Type;
    }

    /**
     * 是否从我的页面跳转过来
     */
    @JavascriptInterface
    public int isFromMine() {
        return fromMine;
    }

    /**
     * Toast
     */
    @JavascriptInterface
    public void toast(String text) {
        ToastUtils.toast(text);
    }

    /**
     * 获取最新签名
     *
     * @param json
     * @return
     */
    @JavascriptInterface
    public String getParams(String json) {
        try {
            // Any Throwable yields an empty string, so the page always receives a string.
            return RequestBodyFactory.buildParamsForWeb(json);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * js调用微信登录授权
     */
    @JavascriptInterface
    public void wechatAuth() {
        // The UI-thread hop uses the refreshed reference, but authenticate still receives the
        // original context cast to Activity.
        if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }
        // JavascriptInterface calls arrive on a web view background thread, so the login UI is
        // started on the UI thread.
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HZWzLogin.authenticate((Activity) context, new HZWzLogin.OnLoginAuthListener() {
                    @Override
                    public void onLoginSuccess() {
                        EventBusHelper.getInstance().post(ContentConfig.mBaseFinalBean.getEventBusTag().getUpdate_mine_config());
                    }

                    @Override
                    public void onAuthSuccess() {
                        EventBusHelper.getInstance().post("recBindStatus");
                        // onWxAuthSuccess, onWxAuthFail and onWxAuthCancel are page functions. The
                        // error text is escaped so it fits inside the single-quoted argument.
                        evaluateJs("javascript:onWxAuthSuccess()");
                    }

                    @Override
                    public void onFail(String errMsg) {
                        ToastUtils.toast(errMsg);
                        evaluateJs("javascript:onWxAuthFail('" + escapeJs(errMsg) + "')");
                    }

                    @Override
                    public void onCancel() {
                        evaluateJs("javascript:onWxAuthCancel()");
                    }
                });
            }
        });
    }

    /**
     * 获取当前版本名
     *
     * @return
     */
    @JavascriptInterface
    public String getVersionName() {
        // The version name and code reported to the page are fixed here, not read from the
        // installed package.
        return "1.3.3.0";
    }

    /**
     * 获取当前版本号
     *
     * @return
     */
    @JavascriptInterface
    public int getVersionCode() {
        return 13030;
    }

    /**
     * 微信授权状态
     *
     * @return
     */
    @JavascriptInterface
    public int isWechatAuth() {
        // The result is 1 or 0 from an installation check on platform id 1000. No login state is
        // consulted.
        if (SocialShareHelper.isPlatformInstalled((Activity) context, 1000)) {
            return 1;
        }
        return 0;
    }

    /**
     * 获取渠道
     *
     * @return
     */
    @JavascriptInterface
    public String getAppId() {
        return AppInfoUtils.getAppChannel();
    }

    /**
     * 获取一个唯一id
     *
     * @return
     */
    @JavascriptInterface
    public String getUid() {
        try {
            return WZParameterUtils.getUId();
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * 绑定账号
     */
    @JavascriptInterface
    public void bindPhone() {
        // An empty string and a null listener are passed, so the page gets no result from this
        // call.
        HZWzLogin.login((Activity) context, "", null);
    }

    /**
     * 调用分享
     */
    @JavascriptInterface
    public void shareNative() {
        // A null config makes shareConfig use the ShareManager overload without a custom bean.
        shareConfig(null);
    }

    /**
     * 联系客服 QQ
     */
    @JavascriptInterface
    public void qqCustomer(String qq) {
        openQQChat(qq);
    }

    /**
     * @return 当前域名
     */
    @JavascriptInterface
    public String getUrl() {
        return DomainPoolManager.getInstance().getCurrentDomain();
    }

    /**
     * @return 返回token
     */
    @JavascriptInterface
    public String getUserToken() {
        try {
            return AppInfoUtils.getToken();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return 返回用户信息信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // An empty string is returned instead of JSON when no user info is loaded.
        MineInfo userInfo = UserInfoManager.getInstance().getMineInfo();
        if (userInfo == null) return "";
        return GsonUtils.toJson(userInfo);
    }

    // 跳转网页
    @JavascriptInterface
    public void openWeb(final String url) {
        // An empty URL shows a toast and opens nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.toast(R.string.hzwz_tips_link_empty);
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    //底部导航
    @JavascriptInterface
    public void taskBtnVisible(final String arg) {
        // The argument is posted unchanged as an event bus message, and subscribers decide what it
        // means.
        EventBusHelper.getInstance().post(arg);
    }

    //退出
    @JavascriptInterface
    public void exitH5StyleDialog(final String type) {
        // The type argument is not read. taskGoBack is posted to the UI thread because popping
        // fragments and finishing activities must run there. activityRef is used here without
        // being refreshed first.
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                taskGoBack();
            }
        });
    }

    //h5弹框
    @JavascriptInterface
    public void showRecPopupDialog() {
        EventBusHelper.getInstance().post("showRecPopupDialog");
    }

    /**
     * 加密
     */
    @JavascriptInterface
    public String encrypt(String ojbStr) {
        // This uses the same key as RequestBodyFactory, so decrypt with that key reverses it.
        return AesUtils.encrypt(ojbStr, RequestBodyFactory.getAesKey());
    }

    /**
     * 解密
     */
    @JavascriptInterface
    public String decrypt(String ojbStr) {
        return AesUtils.decrypt(ojbStr, RequestBodyFactory.getAesKey());
    }

    /**
     * 获取公共请求参数
     */
    @JavascriptInterface
    public String getCommonParams() {
        // The map starts from buildHaesParams(null). The token is always added, and devId is added
        // only when user info exists. The whole map is returned as JSON.
        Map<String, Object> map = RequestBodyFactory.buildHaesParams(null);
        map.put("token", AppInfoUtils.getToken());
        if (null != UserInfoManager.getInstance().getMineInfo()) {
            map.put("devId", UserInfoManager.getInstance().getMineInfo().getDevId());
        }
        return GsonUtils.toJson(map);
    }

    /**
     * 清除缓存
     */
    @JavascriptInterface
    public void clearCache() {

    }

    /**
     * 联系wx客服
     */
    @JavascriptInterface
    public void contactWxCustomer() {
        ContactServiceManager.getInstance().refresh();
        // Refresh runs first. The stat call is throttled by DelayPutStatHelper, so repeated taps
        // may not all be recorded.
        DelayPutStatHelper.getInstance().putStatThrottled("Group_EnterCustomerService", "h5页面(进入 [链接地址])");
    }

    /**
     * 分享到微信
     */
    @JavascriptInterface
    public void shareWeChatLink(String shareLinkUrl, String shareLinkThumbUrl, String shareLinkTitle, String shareLinkContent) {
        // Only the link URL is checked. Thumbnail, title and content may be empty.
        if (TextUtils.isEmpty(shareLinkUrl) || "undefined".equals(shareLinkUrl))
            return;

        shareLink(shareLinkUrl, shareLinkThumbUrl, shareLinkTitle, shareLinkContent);
    }

    /**
     * 打开sdk内页面
     *
     * @param type                 模块类型
     * @param opt                  操作
     * @param webMoudleRequestName 参数
     */
    @JavascriptInterface
    public void startWzPage(final int type, final String opt, final String webMoudleRequestName) {
        try {
            HzLogger.debug2(TAG, "startWzPage----functype: " + type + ", funcopt: " + opt + ", funcparam: " + webMoudleRequestName);

            // Only PRODUCT_DETAIL reports an entry stat. The launch itself is posted to the UI
            // thread, and any exception, including one from an empty activityRef, is caught and
            // printed.
            if ("PRODUCT_DETAIL".equals(opt)) {
                PutStatHelper.getInstance().reportEnterFromString(webMoudleRequestName
                        , PutStatHelper.PutStatLocationEnumNew.LOC_HOME_EARM_STRATEGY.index);
            }
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This passes context, not the possibly refreshed activityRef.
                    QuickManager.INSTANCE.start(context, type, opt, webMoudleRequestName);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void log(String msg) {
        HzLogger.debug2("webLog", msg);
    }

    /**
     * open QQ 群    key 群号
     *
     * @param key
     */
    @JavascriptInterface
    public void openQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended unencoded after an already encoded query string.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles the URI, startActivity throws ActivityNotFoundException, and the catch
        // turns that into a toast.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.toast(R.string.hzwz_tips_qq_version_not_support);
        }
    }

    /**
     * 启动qq
     * **/
    @JavascriptInterface
    public void startQQ(String qqNum) {
        try {
            // No new-task flag is set here. Unlike openQQGroup, launching depends on context being
            // an activity.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toast(R.string.hzwz_tips_qq_not_installed);
        }
    }

    /**
     * 打开QQ客服会话，未安装QQ时提示
     *
     * @param qqNum
     */
    public final void openQQChat(String qqNum) {
        // The install check and then resolveActivity both guard the launch. If resolving fails,
        // nothing is started and no toast appears.
        if (isQqInstalled()) {
            Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=crm&uin=" + qqNum
                    + "&version=1&src_type=web&web_src=http:://wpa.b.qq.com");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent);
            }
        } else {
            ToastUtils.toast(R.string.hzwz_tips_qq_version_not_support);
        }
    }

    public final void shareLink(String shareLinkUrl, String shareLinkThumbUrl, String shareLinkTitle, String shareLinkContent) {
        // This maps the four page arguments onto the bean that shareConfig passes to ShareManager.
        ShareConfigBean configBean = new ShareConfigBean();
        configBean.setTitle(shareLinkTitle);
        configBean.setDesc(shareLinkContent);
        configBean.setImgPath(shareLinkThumbUrl);
        configBean.setShareUrl(shareLinkUrl);

        shareConfig(configBean);
    }

    /**
     * 分享，配置为空时使用默认配置
     *
     * @param configBean
     */
    public void shareConfig(ShareConfigBean configBean) {
        // A null config selects the three-argument share. Otherwise the bean is passed with a null
        // fourth argument.
        if (null == configBean) {
            ShareManager.INSTANCE.share((Activity) context, ShareLoc.H5, null);
        } else {
            ShareManager.INSTANCE.share((Activity) context, ShareLoc.H5, configBean, null);
        }
    }

    /***
     * 复制
     */
    @JavascriptInterface
    public void copyWebText(String title) {
        // The clip is stored under the fixed label "Label", and a success toast follows
        // unconditionally.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", title);
        clipboard.setPrimaryClip(clip);
        ToastUtils.toast(R.string.hzwz_tips_copy_success);
    }

    /**
     * Failures are swallowed silently. The new-task flag lets the launch work from a non-activity
     * context.
     */
    public void startActivity(Class<?> activity) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, activity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {

        }
    }


    /**
     * This matches the overload above, adding the extras only when a bundle is given.
     */
    public void startActivity(Class<?> activity, Bundle bundle) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, activity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (null != bundle) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    /**
     * 是否是首次打开
     *
     * @return
     */
    @JavascriptInterface
    public boolean isFirstOpen() {
        // This is a one-shot flag. The first call returns true and stores false, so every later
        // call returns false for as long as the stored value lasts.
        boolean isFirstOpen = MmkvStore.getDefaultInstance().getBoolean("isFirstRedBook", true);
        if (isFirstOpen) {
            MmkvStore.getDefaultInstance().putBoolean2("isFirstRedBook", false);
        }
        return isFirstOpen;
    }

    @JavascriptInterface
    public String getAppPackageName() {
        try {
            // Any exception, such as no current activity, yields an empty string.
            if (null == activityRef || null == activityRef.get() || activityRef.get().isDestroyed()) {
                activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
            }
            return activityRef.get().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @JavascriptInterface
    public void closeRedBooks() {
        // Only a null reference is replaced here. A destroyed but still referenced activity is
        // kept and finish is called on it.
        if (null == activityRef || null == activityRef.get()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }
        HzLogger.debug2("pgaipcjsandroid", String.valueOf(activityRef.get()) + "  --->");
        activityRef.get().finish();
    }


    /**
     * 保存base64格式数据，转成图片
     *
     * @param base
     */
    @JavascriptInterface
    public void saveBase64File(String base) {
        // A null listener makes the save result appear as a toast instead of a page callback.
        saveBase64File(base, null);
    }

    /**
     * 保存base64格式数据，转成图片
     *
     * @param base
     */
    @JavascriptInterface
    public void saveBase64File(final String base, final String onDownloadListener) {
        // The reference is refreshed before the I/O task so the worker reads the current activity.
        if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                // Decoding and saving run on the I/O executor. With a callback name, the base64
                // text itself is sent as filePath.
                Bitmap bitmap = ImageUtils.getBase64ToBitmap(base);
                boolean b = ImageUtils.saveFile(activityRef.get(), bitmap);
                if (TextUtils.isEmpty(onDownloadListener)) {
                    if (b) {
                        ToastUtils.toast("图片保存成功!");
                    } else {
                        ToastUtils.toast("图片保存失败，请重试!");
                    }
                } else {
                    dispatchDownloadStatus(b, base, onDownloadListener);
                }
            }
        });

    }

    /**
     * 下载网络图片并保存到相册，openWeChat为true时保存成功后打开微信扫一扫
     *
     * @param url
     */
    @JavascriptInterface
    public void saveImageFileNew(final String url, final boolean openWeChat) {
        // The download starts on any grant callback, whether or not isAllGranted is true. saveImg
        // is the only save path that checks it.
        if (null == activityRef || null == activityRef.get() || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }
        String[] permissions = PermissionUtils.getExternalStoragePermission(activityRef.get());

        AppPermissionHelper.requestTipsPermission(activityRef.get(), permissions, "请打开文件读写权限，否则将无法使用此功能！", new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsList, boolean isAllGranted) {
                try {
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.toast("下载地址为空");
                        return;
                    }
                    String savePath = new File(StorageUtils.getExternalStoragePath(), "wz/down/image/").getAbsolutePath();
                    Uri uri = Uri.parse(url);
                    String filename = uri.getLastPathSegment();
                    if (filename != null) {
                        // getName keeps only the final component. A decoded segment such as ../x
                        // becomes x, so the file stays in savePath.
                        filename = new File(filename).getName();
                    }

                    String finalPath;
                    if (TextUtils.isEmpty(filename)) {
                        finalPath = savePath + "/" + url.hashCode();
                    } else {
                        finalPath = savePath + "/" + filename;
                    }

                    DownloadListener5 listener5 = new DownloadListener5() {


                        @Override
                        public void onComplete(@NonNull BaseDownloadTask task) {
                            // The downloaded file is decoded and copied into the album. The
                            // temporary download at finalPath is deleted only after a successful
                            // copy.
                            boolean b = ImageUtils.saveFile(JsBridge3.this.activityRef.get(), ImageUtils.getBitmap(task.getPath()));
                            if (b) {
                                File file = new File(finalPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                ToastUtils.toast("图片保存成功!");
                                if (openWeChat) {
                                    // The scanner is opened only when the save succeeded, the flag
                                    // is set and the package is installed.
                                    if (AppUtils.isInstallApp("com.tencent.mm")) {
                                        toWeChatScanDirect();
                                    } else {
                                        ToastUtils.toast("您的微信版本过低或您当前未安装微信，请安装最新版微信后再试");
                                    }

                                }
                            } else {
                                ToastUtils.toast("图片保存失败，请重试!");
                            }
                        }

                        @Override
                        public void onFinish(@NonNull BaseDownloadTask task) {

                        }

                        @Override
                        public void onProgress(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        public void onPending(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        public void onBlockRead(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        public void onCancel(@NonNull BaseDownloadTask task, @Nullable Throwable err) {
                            // A cancel only shows a toast, because this method has no page
                            // callback.
                            ToastUtils.toast("图片保存失败，请重试!");
                        }
                    };
                    // The listener is given both to the builder and to enqueue.
                    final StatusInfo statusInfo = Downloader.getInstance()
                            .load(url)
                            .setPath(finalPath)
                            .setListener(listener5)
                            .setRetryTimes(500)
                            .setCallbackMinInterval(3)
                            .getStatusInfo();

                    statusInfo.isReusable();
                    Downloader.getInstance().enqueue(listener5, false);

                } catch (Throwable e) {
                    e.printStackTrace();
                    ToastUtils.toast("图片保存失败，请重试!");
                }
            }
        });
    }

    /**
     * 下载应用安装包，完成后安装，进度和失败通过onDownloadListener回调
     *
     * @param json
     * @param onDownloadListener
     */
    @JavascriptInterface
    public void downloadFile(String json, final String onDownloadListener) {
        // Invalid JSON or a missing download URL shows a data-error toast instead of starting a
        // download.
        final DownloadApp downloadApp = GsonUtils.fromJson(json, DownloadApp.class);
        if (downloadApp != null && !TextUtils.isEmpty(downloadApp.getAppDownUrl())) {
            try {
                if (TextUtils.isEmpty(downloadApp.getAppDownUrl())) {
                    return;
                }
                // The path is built the same way as for images, but under wz/down/app/.
                String savePath = new File(StorageUtils.getExternalStoragePath(), "wz/down/app/").getAbsolutePath();
                String filename = Uri.parse(downloadApp.getAppDownUrl()).getLastPathSegment();
                if (filename != null) {
                    filename = new File(filename).getName();
                }
                String finalPath = TextUtils.isEmpty(filename)
                        ? savePath + "/" + downloadApp.getAppDownUrl().hashCode()
                        : savePath + "/" + filename;
                DownloadListener5 listener5 = new DownloadListener5() {
                    @Override
                    public void onComplete(@NonNull BaseDownloadTask task) {
                        // Installation reads finalPath, the same path given to setPath, using the
                        // application context.
                        ActivityUtils.installApk(finalPath, XUtil.getContext());
                    }

                    @Override
                    public void onBlockRead(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // For 512 of 2048 bytes, 512/2048*100 gives 25. With totalBytes 0, the
                        // float division yields NaN or Infinity, which Math.round turns into 0 or
                        // Integer.MAX_VALUE.
                        int progress = Math.round(soFarBytes * 1.0F / totalBytes * 100.0F);
                        JSONObject object = new JSONObject();
                        try {
                            object.put("progress", progress);
                            object.put("packageName", downloadApp.getPackageName());
                            if (!TextUtils.isEmpty(onDownloadListener)) {
                                // The page receives a single-quoted JSON string such as
                                // {"progress":25,"packageName":...}. The listener name is inserted
                                // as the function name unchanged.
                                JsBridge3.this.evaluateJs("javascript:" + onDownloadListener + "('" + escapeJs(object.toString()) + "')");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(@NonNull BaseDownloadTask task, @Nullable Throwable err) {
                        JSONObject object = new JSONObject();
                        try {
                            // A cancel sends only the error status, without packageName.
                            object.put("status", DownloadStatus.ERROR.getStatus());
                            if (!TextUtils.isEmpty(onDownloadListener)) {
                                JsBridge3.this.evaluateJs("javascript:" + onDownloadListener + "('" + escapeJs(object.toString()) + "')");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(@NonNull BaseDownloadTask task) {

                    }

                    @Override
                    public void onProgress(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void onPending(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }
                };
                final StatusInfo statusInfo = Downloader.getInstance()
                        .load(downloadApp.getAppDownUrl())
                        .setPath(finalPath)
                        .setListener(listener5)
                        .setRetryTimes(500)
                        .setCallbackMinInterval(3)
                        .getStatusInfo();

                statusInfo.isReusable();
                Downloader.getInstance().enqueue(listener5, false);
            } catch (Throwable e) {
                e.printStackTrace();
                // Setup errors show a toast. The page listener is not called on this path.
                ToastUtils.toast("下载失败，请重试!");
            }
        } else {
            ToastUtils.toast("数据异常");
        }
    }

    /**
     * 申请存储权限后保存图片
     *
     * @param base64DataStr
     */
    @JavascriptInterface
    public void saveImg(String base64DataStr) {
        // The save runs only when isAllGranted is true, and its result is only logged.
        if (null == activityRef || null == activityRef.get() || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }
        String[] permissions = PermissionUtils.getExternalStoragePermission(activityRef.get());
        AppPermissionHelper.requestTipsPermission(activityRef.get(), permissions, "请打开文件读写权限，否则将无法使用此功能！", new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsList, boolean isAllGranted) {

                if (isAllGranted) {
                    saveBitmapToFile(base64DataStr);
                }
            }
        });
    }

    /**
     * This runs on whatever thread delivers the permission callback. The outcome is only logged
     * and never sent to the page.
     */
    public final void saveBitmapToFile(String base64DataStr) {
        if (null == activityRef || null == activityRef.get() || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }
        Bitmap bitmap = ImageUtils.getBase64ToBitmap(base64DataStr);
        boolean b = ImageUtils.saveFile(activityRef.get(), bitmap);

        if (b) {
            HzLogger.error2("pgaipcjsandroid", "图片保存成功--->" + b);

        } else {
            HzLogger.error2("pgaipcjsandroid", "图片保存失败--->" + b);
        }
    }

    /**
     * Web view calls must run on the UI thread, so the script is posted through the refreshed
     * activity. Download listeners rely on this hop. The returned value is ignored.
     */
    public void evaluateJs(String js) {
        if (null == activityRef || null == activityRef.get() || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }
        activityRef.get().runOnUiThread(new Runnable() {
            public void run() {
                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    /**
     * 转义后可安全放入js单引号字符串
     */
    private static String escapeJs(String value) {
        // Backslashes are replaced first so that escapes added later are not doubled. For example,
        // a'b\ becomes a\'b\\. A null input stays null and is concatenated as the text null.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * A type is valid only if it equals one of the four constants from the content config.
     */
    public final boolean isModTypeValid(int modType) {
        return modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_show() || modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_android() || modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_mine_url() || modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_other_url();
    }

    @JavascriptInterface
    public void toNavTab(final int modType, final String modOpt, final String modParams) {
        HzLogger.infoDefault("modType" + ":" + modType + "   " + "modOpt" + ":" + modOpt + "   " + "modParams" + ":" + modParams);
        // An invalid type or an empty operation returns silently, with no page callback.
        if (!isModTypeValid(modType)) {
            return;
        }
        if (TextUtils.isEmpty(modOpt)) {
            return;
        }
        if (null == activityRef || null == activityRef.get()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                QuickManager.INSTANCE.start(activityRef.get(), modType, modOpt, modParams, new QuickManager.QuickActionListener() {
                    @Override
                    public void onSuccess(String json) {
                        // onSuccess, onFail and onVideoClose are page functions. The JSON and
                        // message are escaped to fit single quotes.
                        evaluateJs("javascript:onSuccess('" + escapeJs(json) + "')");
                    }

                    @Override
                    public void onFail(String json, String msg) {
                        evaluateJs("javascript:onFail('" + escapeJs(json) + "','" + escapeJs(msg) + "')");
                    }

                    @Override
                    public void onAdInfo(WzAdInfo wzAdInfo) {
                    }

                    @Override
                    public void onReward2(boolean isReward) {
                        // onVideoClose is called whether isReward is true or false.
                        evaluateJs("javascript:onVideoClose()");
                    }

                    @Override
                    public void onVideoPlayComplete() {
                    }

                });

            }
        });
    }

    /**
     * 打开原生网页页面
     *
     * @param title
     * @param url
     */
    @JavascriptInterface
    public void toNativeWeb(String title, String url) {
        // Unlike openWeb, an empty URL is not rejected here.
        HzLogger.debugDefault("<WEBVIEW测试> toNativeWeb, title: " + title + ", url: " + url);
        Intent intent = new Intent(context, WebViewActivityNew.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 下载网络图片并保存到相册，结果通过Toast提示
     *
     * @param url
     */
    @JavascriptInterface
    public void saveNetImg(final String url) {
        if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }

        // On any grant callback, saveImageToGallery runs regardless of isAllGranted.
        AppPermissionHelper.requestTipsPermission(activityRef.get(), PermissionUtils.getExternalStoragePermission(activityRef.get()), "请打开文件读写权限，否则将无法使用此功能！", new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsList, boolean isAllGranted) {
                saveImageToGallery(url);
            }
        });

    }

    public final void saveImageToGallery(String url) {
        if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }
        // The Glide request is tied to the current activity. Saving happens on the I/O executor
        // with the application context, and the result is shown only as a toast.
        Glide.with(activityRef.get()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                AppExecutors.getInstance().executeIo(new Runnable() {
                    @Override
                    public void run() {
                        if (FileUtils.saveFile(XUtil.getContext(), resource)) {
                            ToastUtils.toast("图片下载成功，请到相册查看");
                        } else {
                            ToastUtils.toast("图片保存失败，请重试!");
                        }
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * 下载网络图片并保存，结果通过onDownloadListener回调
     *
     * @param url
     */
    @JavascriptInterface
    public void saveNetImgIntentApp(final String url, final String onDownloadListener) {
        if (null == activityRef || null == activityRef.get() || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }

        AppPermissionHelper.requestTipsPermission(activityRef.get(), PermissionUtils.getExternalStoragePermission(activityRef.get()), "请打开文件读写权限，否则将无法使用此功能！", new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsList, boolean isAllGranted) {
                saveImageFromUrl(url, onDownloadListener);
            }
        });

    }

    public final void saveImageFromUrl(String url, String onDownloadListener) {
        // An empty URL is reported as a failure, with status -1, before any activity lookup.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.toast("下载地址为空");
            dispatchDownloadStatus(false, url, onDownloadListener);
            return;
        }

        if (null == activityRef || null == activityRef.get() || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }
        // ImageLoadTarget passes the URL and callback name on to SaveImageRunnable, which reports
        // the result through dispatchDownloadStatus.
        Glide.with(activityRef.get()).asBitmap().load(url).into(new ImageLoadTarget(this, url, onDownloadListener));

    }

    /**
     * 下载视频并保存到相册，结果通过Toast提示
     *
     * @param url
     */
    @JavascriptInterface
    public void saveVideoFile(final String url) {
        // A null listener makes the result appear as a toast.
        saveVideoFile(url, null);
    }

    /**
     * 下载视频并保存到相册，传递onDownloadListener时通过回调通知结果
     *
     * @param url
     */
    @JavascriptInterface
    public void saveVideoFileNew(final String url, final String onDownloadListener) {
        saveVideoFile(url, onDownloadListener);
    }

    /**
     * 下载视频并保存到相册，传递onDownloadListener时通过回调通知结果
     *
     * @param url
     */
    @JavascriptInterface
    public void saveVideoFile(final String url, final String onDownloadListener) {
        // A toast is always shown. The dispatch call does nothing unless a callback name was
        // given.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.toast("下载地址为空");
            dispatchDownloadStatus(false, url, onDownloadListener);
            return;
        }

        if (null == activityRef || null == activityRef.get() || activityRef.get().isDestroyed()) {
            activityRef = new WeakReference(XUtil.getActivityLifecycleHelper().getCurrentActivity());
        }

        String[] permissions = PermissionUtils.getExternalStoragePermission(activityRef.get());
        // The download and save are handled by VideoSavePermissionCallback once permission is
        // answered.
        AppPermissionHelper.requestTipsPermission(activityRef.get(), permissions, "请打开文件读写权限，否则将无法使用此功能！", new VideoSavePermissionCallback(this, url, onDownloadListener));

    }

    /**
     * 打开已安装应用程序
     *
     * @param packName
     */
    @JavascriptInterface
    public void openInstallApk(String packName) {
        HzLogger.debug2("pgaipcjsandroid", " openInstallApk packName--->" + packName);
        if (!TextUtils.isEmpty(packName))
            AppUtils.launchApp(packName);
    }

    /**
     * 判断是否安装某个应用
     *
     * @param packName
     */
    @JavascriptInterface
    public boolean isInstallApk(String packName) {
        HzLogger.debug2("pgaipcjsandroid", " isInstallApk packName--->" + packName);
        // An empty name returns false before the install check.
        return !TextUtils.isEmpty(packName) && AppUtils.isInstallApp(packName);
    }

    /**
     * 获取已安装应用程序的首次安装时间，单位：毫秒
     *
     * @param packName
     */
    @JavascriptInterface
    public long getFirstInstallTime(String packName) {
        try {
            // Any exception, including a package that is not installed, yields 0.
            return context.getPackageManager().getPackageInfo(packName, 0).firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取已安装应用程序的最后一次更新时间，单位：毫秒
     *
     * @param packName
     */
    @JavascriptInterface
    public long getLastInstallTime(String packName) {
        try {
            return context.getPackageManager().getPackageInfo(packName, 0).lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取剪切板数据
     *
     * @return
     */
    @JavascriptInterface
    public String getClipboardData() {
        HzLogger.debug2("pgaipcjsandroid", " getClipboardData--->");
        // The text is fetched twice: once to test it and once to return it.
        return !TextUtils.isEmpty(ClipboardUtils.getText()) ? ClipboardUtils.getText().toString() : "";
    }

    /**
     * 设置剪切板数据
     *
     * @param clipboardData
     */
    @JavascriptInterface
    public void setClipboardData(String clipboardData) {
        HzLogger.debug2("pgaipcjsandroid", " setClipboardData clipboardData--->" + clipboardData);
        ClipboardUtils.copyText(clipboardData);
    }

    /**
     * 判断是否安装了QQ
     *
     * @return
     */
    public final boolean isQqInstalled() {
        PackageManager pm = context.getPackageManager();
        // 获取手机上安装的所有包的信息（主要是获取每个apk的信息）
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        if (packageInfoList != null && packageInfoList.size() > 0) {

            for (PackageInfo packageInfo : packageInfoList) {
                // contains, not equals, so any package whose name includes this text counts as
                // installed.
                if (packageInfo.packageName.contains("com.tencent.mobileqq")) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 在网页中打开客服链接
     *
     * @param qq
     */
    @JavascriptInterface
    public void contractCustomer(String qq) {
        // The argument is used directly as the page URL.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", qq);
        context.startActivity(intent);
    }

    /**
     * 通过js回调方法通知保存结果
     *
     * @param state
     * @param path
     * @param saveMethod
     */
    public final void dispatchDownloadStatus(boolean state, String path, String saveMethod) {
        // Without a function name, nothing is sent. For a success with path a.png and name cb,
        // this runs javascript:cb('{"status":1,"filePath":"a.png"}'). A null path removes filePath
        // from the JSON.
        if (TextUtils.isEmpty(saveMethod)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            if (state) json.put("status", 1);
            else json.put("status", -1);
            json.put("filePath", path);
            evaluateJs("javascript:" + saveMethod + "('" + escapeJs(json.toString()) + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取sdk类型
     */
    @JavascriptInterface
    public int getWzSdkType() {
        return ContentConfig.getWz_sdk_type();
    }

    /**
     * 输出二维码图片地址
     *
     * @param url
     */
    @JavascriptInterface
    public void readQrImg(String url) {
        // This only logs the URL, and nothing is returned to the page.
        HzLogger.error2("pgaipcjsandroid", "url--->" + url);
    }

    @JavascriptInterface
    public void toWeChatScanDirect() {
        try {
            Intent intent = new Intent();
            // An explicit component plus the shortcut extra opens the scanner screen. The failure
            // toast assumes the image was already saved, as it is in saveImageFileNew.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.toast("图片保存成功!\n调取微信失败，请手动打开微信扫一扫。");
            e.printStackTrace();
        }
    }
}
