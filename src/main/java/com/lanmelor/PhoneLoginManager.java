/*
 * Runs phone-number login on top of LoginBaseManager and reports the outcome to one pending
 * listener. login stores the listener and succeeds at once if already logged in; otherwise it
 * opens the phone login flow. On success it saves the token, sets the session flags, merges user
 * data, fetches risk data and then the profile. If the account has a pending deregistration, a
 * dialog offers to cancel it or closes the app. Each callback that notifies the listener then
 * clears it, so a listener hears at most once.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.login.LoginBaseManager;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.entity.LogoffBean;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.login.UserCheckBean;
import com.hz.wzsdk.core.entity.login.UserInfo;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;

import java.lang.ref.WeakReference;

public class PhoneLoginManager extends LoginBaseManager {
  /**
   * Created lazily on the first getInstance call and reused after that.
   */
  public static PhoneLoginManager instance;
  public HZWzLogin.OnUserLoginListener loginListener;

  public static PhoneLoginManager getInstance() {
    if (instance == null) {
      instance = new PhoneLoginManager();
    }
    return instance;
  }

  @Override
  public void onRequestError(String errorMsg) {

  }

  @Override
  public void updateBindState(UserCheckBean userCheckBean) {
    super.updateBindState(userCheckBean);
    if (loginListener != null) {
      loginListener.onSuccess();
    }
    loginListener = null;
  }

  @Override
  public void onClearSession() {
    super.onClearSession();
    if (loginListener != null) {
      loginListener.onVisitor();
    }
    loginListener = null;
  }

  @Override
  public void onError(String msg) {

  }


  /**
   * Storing the new listener replaces any earlier one that had not yet been answered, so only the
   * latest caller is notified.
   */
  public void login(Activity activity, String phone, HZWzLogin.OnUserLoginListener listener) {
    activityRef = new WeakReference<>(activity);
    this.loginListener = listener;

    // When already logged in, the listener parameter is notified directly and the login flow is
    // never launched.
    if (isLoggedIn()) {
      listener.onSuccess();
      this.loginListener = null;
      return;
    }

    LoginPhoneHelper.launch(activity, phone, new LoginPhoneHelper.LoginCallback() {

      @Override
      public void onSuccess(UserInfo userInfo) {
        HzLogger.debug2("LOGIN","LoginPhoneHelper ===> userInfo : " + userInfo.toString());
        // The new token is saved before the flags change and mergeUserInfo runs.
        AppInfoUtils.updateToken(userInfo.getHzToken());
        loggedIn = true;
        authorized = false;
        // When phone is "auth", the listener is kept rather than answered, so it waits for
        // updateBindState or onClearSession.
        if(!"auth".equals(phone)){
          if (loginListener != null) {
            loginListener.onSuccess();
          }
          loginListener = null;
        }
        // The follow-up requests start only after the caller has been answered, so their results
        // never delay the login outcome.
        mergeUserInfo();
        //拉去风控数据
        AdConfigManager.getInstance().fetchRiskData();

        // 请求用户信息与注销接口
        UserInfoManager.getInstance().getUserInfo(new UserInfoManager.UserInfoCallback() {

          @Override
          public void onUserInfo(MineInfo mineInfo) {
            // A null profile skips the deregistration check entirely.
            if (mineInfo != null) {
              DataApi.getInstance().getLogoffStatus(new DataApi.LogoffCallback() {
                @Override
                public void onResult(LogoffBean logoffBean) {
                  // 2已申请注销
                  if (logoffBean != null && logoffBean.getStatus() == 2) {
                    MineInfo info = UserInfoManager.getInstance().getMineInfo();
                    // The dialog is shown only for a real member; an empty id or "0" shows
                    // nothing.
                    if (!TextUtils.isEmpty(info.getMemberId()) && !"0".equals(info.getMemberId())) {
                      String desc = "欢迎回到【" + AppUtils.getAppName() + "】，您登录的会员（会员ID:"
                          + info.getMemberId() + "）已申请注销。如需要继续使用，请点击“取消注销”按钮";
                      CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(activity, "该账号已申请注销", desc,
                          0,
                          "关闭APP", "取消注销", com.hz.wzsdk.core.R.drawable.ic_logoff);
                      dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                        @Override
                        public void onRightClick() {
                          dialog.dismiss();
                          // Only cancelStatus is used here: a successful cancel shows a toast and
                          // a failed one is silent.
                          DataApi.getInstance().cancelDeregistration(new DataApi.LogoffCallback() {
                            @Override
                            public void onResult(LogoffBean logoffBean) {

                            }

                            @Override
                            public void cancelStatus(boolean isCancelSuccess) {
                              if (isCancelSuccess) {
                                ToastUtils.toast("已取消注销");
                              }
                            }
                          });
                        }

                        @Override
                        public void onLeftClick() {
                          //这里进行退出APP
                          XUtil.getActivityLifecycleHelper().finishAllActivity();
                          System.exit(0);
                        }
                      });
                      dialog.setDismissCallback(new CommonTwoBtnDialog.DismissCallback() {
                        @Override
                        public void onDismiss() {
                          // Dismissing the dialog ends the app in the same way as the left button.
                          XUtil.getActivityLifecycleHelper().finishAllActivity();
                          System.exit(0);
                        }
                      });
                      DialogQueueManager.INSTANCE.addTask(activity, dialog);
                    }
                  }
                }

                @Override
                public void cancelStatus(boolean isCancelSuccess) {

                }
              });
            }
          }

          @Override
          public void onFail(String eror) {

          }
        });
      }

      @Override
      public void onCancel() {
        HzLogger.debug2("LOGIN","LoginPhoneHelper ===> onCancel");
        // Cancel and failure each forward to the pending listener and then clear it, like the
        // other outcomes.
        if (loginListener != null) {
          loginListener.onCancel();
        }
        loginListener = null;
      }

      @Override
      public void onFail(String errorMsg) {
        HzLogger.debug2("LOGIN","LoginPhoneHelper ===> onFail");
        if (loginListener != null) {
          loginListener.onFail(errorMsg);
        }
        loginListener = null;
      }
    });
  }



}
