package com.lanmelor;

import android.content.Context;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.mine.WechatPhoneBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The settings page's requests: the user's info, whether WeChat may be unbound here, and the
 * feedback log upload (at most twice a day, counted in "log_upload_count").
 */
public class SettingPresenter extends BasePresenter<WechatCheckCallback> {

    /** Loads the user's info and hands it to the page; the stored copy is updated too. */
    public void loadMineInfo(boolean showLoading) {
        UserInfoManager.getInstance().getUserInfo(new UserInfoManager.UserInfoCallback() {
            @Override
            public void onUserInfo(MineInfo info) {
                if (view != null) {
                    view.onMineInfoResult(info);
                }
            }

            @Override
            public void onFail(String msg) {
                if (view != null) {
                    view.onError(msg);
                }
            }
        });
    }

    /**
     * Asks whether WeChat can be unbound by SMS on this device: with a bound phone the page gets
     * true and the numbers, without one false; a refusal comes with its error code.
     */
    public void unbindWechat() {
        subscribe(createService(WzApi.class).checkWxUnbind(RequestBodyFactory.buildParams(new HashMap<String, Object>())),
                new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean result) {
                        super.onSuccess(result);
                        if (view == null) {
                            return;
                        }
                        if (result.getError()) {
                            view.onCheckWechatResultFail(result.getErrCode(), result.getMsg());
                            return;
                        }
                        WechatPhoneBean bean = result.getJavaBean(WechatPhoneBean.class);
                        view.onCheckWechatResult(bean != null && bean.getMobile() != null && !bean.getMobile().isEmpty(), bean);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (view != null) {
                            view.onCheckWechatResultFail("", msg);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
    }

    /** Uploads this app's recent log output as the user's feedback. */
    public void submitFeedback() {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                File log = writeRecentLog(XUtil.getContext());
                if (log == null) {
                    return;
                }
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", log.getName(),
                        RequestBody.create(MediaType.parse("text/plain"), log));
                subscribe(createService(WzApi.class).uploadLog(AppInfoUtils.getDeviceId(), part),
                        new CommonObserver<ResultBean>() {
                            @Override
                            public void onSuccess(ResultBean result) {
                                super.onSuccess(result);
                                if (!result.getError()) {
                                    TodaySpUtils.putInt("log_upload_count", TodaySpUtils.getInt("log_upload_count", 0) + 1);
                                }
                            }
                        });
            }
        });
    }

    /** The app's own log lines (logcat of this process) in a cache file, or null. */
    private static File writeRecentLog(Context context) {
        File file = new File(context.getCacheDir(), "feedback_log.txt");
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-t", "2000",
                    "--pid=" + android.os.Process.myPid()});
            try (InputStream in = process.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
