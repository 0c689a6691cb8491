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
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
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

    /**
     * Uploads the app's own log (HzLogger's buffer) as the user's feedback; an upload the server
     * takes empties the buffer and counts towards today's two.
     */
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
                subscribe(createService(WzApi.class).uploadLog(DeviceParams.getInstance().getDeviceId(), part),
                        new CommonObserver<ResultBean>() {
                            @Override
                            public void onSuccess(ResultBean result) {
                                super.onSuccess(result);
                                if (!result.getError()) {
                                    HzLogger.clearBuffer();
                                    TodaySpUtils.putInt("log_upload_count", TodaySpUtils.getInt("log_upload_count", 0) + 1);
                                }
                            }
                        });
            }
        });
    }

    /** The lines of HzLogger's buffer in a cache file, or null when it cannot be written. */
    private static File writeRecentLog(Context context) {
        File file = new File(context.getCacheDir(), "feedback_log.txt");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Object line : HzLogger.logBuffer.toArray()) {
                out.write(line + HzLogger.LINE_SEPARATOR);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
