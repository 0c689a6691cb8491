/*
 * Shows the signed-in user's avatar, name and id, then launches the host's home activity and
 * closes itself once the user confirms or the profile cannot be loaded. On create the views are
 * bound and the profile is fetched asynchronously. A null profile or a failed fetch skips straight
 * to the home screen. The login button requires the agreement checkbox to be ticked, or else a
 * privacy dialog whose agree path ticks the box and proceeds. Each exit path, including the back
 * icon, goes through goHomeActivityTwo, which also stores a login flag in shared preferences.
 */
package com.hz.wzsdk.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.common.base.activity.BaseActivity;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.dialog.PrivacyAuthDialog;
import com.lanmelor.HzLogger;

public class HZWzLoginActivity extends BaseActivity {
    private ImageView iv_login_back, iv_login_wzicon, iv_login_targericon, iv_login_usericon;
    private TextView tv_login_username, tv_login_userid, btn_login_login;
    private CheckBox checkBox;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hzwz_login_activity);
        initView();
        initData();
    }

    private void initView() {
        iv_login_back = findViewById(R.id.iv_login_back);
        iv_login_wzicon = findViewById(R.id.iv_login_wzicon);
        iv_login_targericon = findViewById(R.id.iv_login_targericon);
        iv_login_usericon = findViewById(R.id.iv_login_usericon);
        tv_login_username = findViewById(R.id.tv_login_username);
        tv_login_userid = findViewById(R.id.tv_login_userid);
        btn_login_login = findViewById(R.id.btn_login_login);
        checkBox = findViewById(R.id.cbox_argee);
        // The back icon skips the agreement check and goes straight home. Taps that
        // ClickUtils.isFastDoubleClick flags are ignored, so a quick second tap cannot start the
        // home screen again.
        iv_login_back.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            goHomeActivityTwo(null);
        });
        btn_login_login.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            // Without the checkbox ticked, the privacy dialog decides. Agreeing ticks the box,
            // closes the dialog and proceeds. Disagreeing only closes the dialog and leaves the
            // user on this screen.
            if (!checkBox.isChecked()) {
                PrivacyAuthDialog dialog = new PrivacyAuthDialog(HZWzLoginActivity.this);
                dialog.setCallback(new PrivacyAuthDialog.OnAuthCallback() {
                    @Override
                    public void onAgree() {
                        checkBox.setChecked(true);
                        dialog.dismiss();
                        goHomeActivityTwo(null);
                    }

                    @Override
                    public void onDisagree() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }else goHomeActivityTwo(null);
        });
    }

    /**
     * Called from the profile callback. The avatar is loaded only when its URL is non-empty;
     * otherwise the layout's own image stays. Name and id are written as returned.
     */
    public void setUserInfo(MineInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.getAvatar())) {
                GlideUtils.with(this, info.getAvatar(), iv_login_usericon, -1, R.drawable.ic_setting_def_avatar);
            }
            tv_login_username.setText(info.getUserName());
            tv_login_userid.setText(info.getUserId());
        } else {
            //登录失败
            goHomeActivityTwo(null);
        }


    }



    /**
     * Resolves a class by name and returns null instead of throwing when it is absent, so the
     * caller can fall back to another candidate.
     */
    private Class<?> checkAndGetHomeClass(String s) {
        try {
            return Class.forName(s);
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * Picks the activity to launch. It uses claStr, or the built-in default class name when claStr
     * is empty, and falls back to the full-screen SDK activity if that class is absent. For a
     * fixed set of host package names the full-screen activity is chosen unconditionally. Any
     * throwable is only logged and this screen stays open; that includes the Intent construction
     * failing when no class resolved.
     */
    private void goHomeActivityTwo(String claStr) {
        try {
            if (TextUtils.isEmpty(claStr)) {
                claStr = "org.cocos2dx.javascript.AppActivity";
            }
            Class<?> cla = checkAndGetHomeClass(claStr);
            if (cla == null) {
                cla = checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }
            if("com.qingtao.kelang".equals(getPackageName())){
                cla = checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }
            if("com.chun.shuoa".equals(getPackageName())){
                cla = checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }else if("com.chun.shuob".equals(getPackageName())){
                cla = checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }else if("com.fezfs.zsas".equals(getPackageName())){
                cla = checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }else if("com.dwfd.fddv".equals(getPackageName())){
                cla= checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }else if("com.chun.shuod".equals(getPackageName())){
                cla= checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }else if("com.chun.shuoe".equals(getPackageName())){
                cla= checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }else if("com.chun.shuof".equals(getPackageName())){
                cla= checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }else if("com.chun.shuog".equals(getPackageName())){
                cla= checkAndGetHomeClass("com.hz.wzsdk.ui.ui.activitys.WzFullActivity");
            }
            Intent intent = new Intent(this, cla);
            startActivity(intent);

            // Runs after startActivity and before finish, so the "login" = "1" flag is stored only
            // when the launch did not throw.
            SPUtils.putString(ContentConfig.mBaseFinalBean.getSpConstants().getSp_guide_pages(), "login", "1");
            finish();

        } catch (Throwable e) {
            HzLogger.errorThrowableDefault("[开屏广告] 跳转失败", e);
        }
    }

    /**
     * Asynchronous profile request. Success hands the result to setUserInfo, which also handles
     * null. Failure goes home without showing the profile.
     */
    private void getData() {
        DataApi.getInstance().getUserInfo(new DataApi.OnUserInfoCallback() {
            @Override
            public void onUserInfo(MineInfo mineInfo) {
                setUserInfo(mineInfo);
            }

            @Override
            public void onFail(String msg) {
                goHomeActivityTwo(null);
            }
        });
    }

    private void initData() {
        getData();
    }
}
