/*
 * Starts an Alipay third-party login and reports the auth code to the backend. login reads the
 * Alipay appId and pid from the Umeng config, creates a random state, builds and signs the auth
 * info, and hands it to launchAlipay. receiveAuthCode then posts the auth code, with the appId
 * saved by login, on a single IO thread and reports the backend result through the callback. The
 * three static fields are shared by every instance, so login must run before receiveAuthCode, and
 * each later login overwrites them.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.umeng.UmengHelper;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.entity.ResultBean;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 支付宝三方登录
 *
 */
public class AlipayAuthHelper {

    /**
     * Set fresh on every successful login call; stays empty until then.
     */
    public static String state = "";
    public static String appId = "";
    public static String pid = "";

    public AlipayAuthHelper() {

    }

    /**
     * 发起授权
     *
     * @param activity      调起结果信息activity
     * @param authCallback  授权结果回调
     */
    public void login(Activity activity, HZWzLogin.AuthCallback authCallback) {
        // Fails early through onFail when the config, its alipay section or its appId is missing;
        // pid is not checked.
        if (UmengHelper.getUmConfig() == null || UmengHelper.getUmConfig().alipay == null || TextUtils.isEmpty(UmengHelper.getUmConfig().alipay.appId)) {
            authCallback.onFail("支付宝appId为空");
            return;
        }

        appId = UmengHelper.getUmConfig().alipay.appId;
        pid = UmengHelper.getUmConfig().alipay.pid;
        // A new random UUID for each login attempt.
        state = UUID.randomUUID().toString();

        Map<String, String> params = AlipayAuthSigner.buildAuthInfo(pid, appId, state, true);
        String info = AlipayAuthSigner.sign(params);

        launchAlipay(activity, info, authCallback);
    }

    public final void launchAlipay(Activity activity, String info, final HZWzLogin.AuthCallback authCallback) {

    }

    /**
     * 反馈授权码给后台
     *
     */
    public final void receiveAuthCode(final String authCode, final HZWzLogin.AuthCallback authCallback) {
        AppExecutors.getInstance().executeSingleIo(new BackgroundWork() {
            @Override
            public void work(Object... args) {
                HashMap<String, Object> params = new HashMap<>();
                // appId comes from the last successful login; it is still the empty string if
                // login never got past its check.
                params.put("aliAppPlatId", appId);
                params.put("authCode", authCode);

                HttpClient.INSTANCE
                        .execute(
                                HttpClient.INSTANCE.getService(WzApi.class)
                                        .receiveAliAuthCode(RequestBodyFactory.buildParams(params)),
                                new CommonObserver<ResultBean>() {
                                    @Override
                                    public void onSuccess(ResultBean result) {
                                        super.onSuccess(result);
                                        // A response with the error flag unset counts as success;
                                        // otherwise the backend message goes to onError.
                                        if (!result.getError()) {
                                            authCallback.onSuccess();
                                        } else {
                                            authCallback.onError(result.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        super.onFail(msg);
                                        // Transport failures also go to onError, while login's
                                        // config failure uses onFail.
                                        authCallback.onError(msg);
                                    }
                                }
                        );
            }
        });
    }

}
