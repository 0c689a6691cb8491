/*
 * Binds a WeChat account to the current user in three steps. bindWechatIfInstalled checks that
 * WeChat is installed, then clears any existing authorization through doWechatAuth, and on any
 * result but onStart moves on to authWechat. authWechat requests the WeChat profile, stores its
 * fields in shared preferences and hands a parameter map to postWechatBind, which sends it to the
 * bind endpoint from a single IO executor. Every outcome is reported back through the one
 * OnBindWechatListener passed in.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.entity.ResultBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.util.HashMap;
import java.util.Map;

public class WechatBindHelper {
    public void bindWechatIfInstalled(final Activity activity, final HZWzLogin.OnBindWechatListener listener) {
        final Integer wechat = ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat();
        // Without WeChat installed, the flow stops here with a localized failure message and no
        // authorization is attempted.
        if (!ShareHelper.isInstalled(activity, wechat)) {
            listener.onBindWechatFail(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_not_wechat));
        } else {
            // Whatever the outcome of this step, continue with the actual WeChat authorization
            doWechatAuth(activity, new UmAuthListener() {
                @Override
                public void onFailure(int platform, int action, Throwable t) {
                    authWechat(activity, listener);
                }

                @Override
                public void onStart(int platform, int action) {
                }

                @Override
                public void onComplete(int platform, int action, Map<String, String> data) {
                    authWechat(activity, listener);
                }

                @Override
                public void onStatus(int platform, int action) {
                    authWechat(activity, listener);
                }
            });
        }
    }

    public final void authWechat(final Activity activity, final HZWzLogin.OnBindWechatListener listener) {
        UMShareConfig config = new UMShareConfig();
        // The share config requests authorization while fetching user info and is set on the
        // UMShareAPI for this activity before getPlatformInfo runs.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        final Integer wechat = ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat();
        ShareHelper.getPlatformInfo(activity, wechat, new UmAuthListener() {
            @Override
            public void onFailure(int platform, int action, Throwable t) {
                // Auth failures are logged with platform and action before the caller gets a
                // localized failure text.
                HzLogger.errorThrowableDefault("HZUMAuthListener,  onError(), platformType: " + platform + ", action: " + action, t);
                listener.onWeChatAuthFail(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_auth_failed));
            }

            @Override
            public void onStart(int platform, int action) {
                HzLogger.debugDefault("HZUMAuthListener,  onStart(), platformType: " + platform + ", action: " + action);
            }

            @Override
            public void onComplete(int platform, int action, Map<String, String> data) {
                HzLogger.debugDefault("HZUMAuthListener,  onComplete(), platformType: " + platform + ", action: " + action);
                // Only the keys are logged, not the values.
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    HzLogger.error2("wechat", " key " + entry.getKey());
                }
                // Every profile field is kept in preferences under a wx-prefixed key before the
                // bind request is built.
                SPUtils.put("wxNickname", data.get("name"));
                SPUtils.put("wxOpenid", data.get("openid"));
                SPUtils.put("wxCity", data.get("city"));
                SPUtils.put("wxGender", data.get("gender"));
                SPUtils.put("wxCountry", data.get("country"));
                SPUtils.put("wxUnionid", data.get("unionid"));
                SPUtils.put("wxProvince", data.get("province"));
                SPUtils.put("wxIconurl", data.get("iconurl"));
                Map<String, Object> params = new HashMap<>();
                params.put("nickname", data.get("name"));
                // Gender text maps to 1 when it contains 男 and to 2 when it contains 女, checked in
                // that order so text with both ends as 2; empty or other text stays 0.
                int gender = 0;
                String wechatGender = data.get("gender");
                if (!TextUtils.isEmpty(wechatGender)) {
                    if (wechatGender.contains("男")) {
                        gender = 1;
                    }
                    if (wechatGender.contains("女")) {
                        gender = 2;
                    }
                }
                params.put("gender", Integer.valueOf(gender));
                params.put("avatar", data.get("iconurl"));
                params.put("openid", data.get("openid"));
                params.put("unionid", data.get("unionid"));
                WechatBindHelper.this.postWechatBind(params, listener);
            }

            // This callback is reported to the caller as a cancellation of the authorization.
            @Override
            public void onStatus(int platform, int action) {
                HzLogger.debugDefault("HZUMAuthListener,  onCancel(), platformType: " + platform + ", action: " + action);
                listener.onWeChatAuthCancel();
            }
        });
    }

    /**
     * Clearing means deleting the stored WeChat OAuth through ShareHelper, with the caller's
     * listener receiving the result.
     */
    public final void doWechatAuth(Activity activity, UmAuthListener authListener) {
        final Integer wechat = ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat();
        ShareHelper.deleteOauth(activity, wechat, authListener);
    }

    public final void postWechatBind(final Map<String, Object> params, final HZWzLogin.OnBindWechatListener listener) {
        // The request is built and submitted from the single IO executor, not the calling thread.
        AppExecutors.getInstance().executeSingleIo(new BackgroundWork() {
            @Override
            public void work(Object... args) {
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).bindWx(RequestBodyFactory.buildHaesParams(params)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean responseBeab) {
                        super.onSuccess(responseBeab);
                        // A response whose error flag is false counts as success, and user info is
                        // refreshed before the listener hears of it; otherwise the server message
                        // is reported as a failure.
                        if (!responseBeab.getError()) {
                            UserInfoManager.getInstance().refreshUserInfo();
                            listener.onBindWechatSuccess();
                        } else {
                            listener.onBindWechatFail(responseBeab.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Any onFail from the observer is passed to the listener as a bind failure
                        // with the same message.
                        super.onFail(msg);
                        listener.onBindWechatFail(msg);
                    }
                });
            }
        });
    }
}
