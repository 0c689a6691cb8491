/*
 * Caches customer-service config beans per integer type and opens the matching contact channel.
 * fetchContactService answers from the contactServices map or, on a miss, requests the config on
 * the single IO executor and caches a good reply. scheduleFetch and refresh instead run a
 * ConfigFetchTask, whose observer writes into the same map and retries after a delay on failure.
 * openService and openCustomerService turn a bean into an action: a WeChat intent URL, a QR-code
 * dialog or a QuickManager launch.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.umeng.UmengHelper;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.config.ContactServiceBean;
import com.hz.wzsdk.core.ui.dialog.JoinWxGroupDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ContactServiceManager {

    /**
     * Cache keyed by type. Successful fetches on both paths add or replace entries, and this class
     * never removes one, so a hit keeps fetchContactService off the network.
     */
    public HashMap<Integer, ContactServiceBean> contactServices = new HashMap<>();
    public static String TAG = "l50";
    /**
     * Holder idiom: INSTANCE is built when the holder class is first initialized, and JVM class
     * initialization makes that one-time creation thread-safe.
     */
    public static class InstanceHolder {

        public static final ContactServiceManager INSTANCE = new ContactServiceManager();

        public static ContactServiceManager getInstance() {
            return INSTANCE;
        }
    }

    public ContactServiceManager() {
    }

    public static ContactServiceManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The raw HashMap return lets ConfigFetchObserver put into the live cache, since the map
     * itself is returned.
     */
    public static HashMap getContactServices(ContactServiceManager manager) {
        return manager.contactServices;
    }

    public static void retryFetchDelayedFor(ContactServiceManager manager, int type) {
        manager.retryFetchDelayed(type);
    }

    public ContactServiceBean getCachedService(int type) {
        return contactServices.get(type);
    }

    /**
     * Fetches the bean for type through the singleton, not this instance, then dispatches on it.
     * Type 6 opens its URL in WeChat. For other types, entranceType 1 shows the QR-code dialog and
     * any other value launches JOIN_QQ_GROUP with the URL. A null bean does nothing, and errors
     * toast their message.
     */
    public void openService(final Context context, final int type) {
        ContactServiceManager.getInstance().fetchContactService(type, new ContactServiceManager.ContactServiceCallback() {
            @Override
            public void onSuccess(ContactServiceBean serviceBean) {
                if (serviceBean != null) {
                    if (type == 6) {
                        ContactServiceManager.getInstance().openWeChatUrl(serviceBean.getUrl());
                    } else {
                        if (serviceBean.getEntranceType() == 1) {
                            showJoinGroupDialog(serviceBean.getQrCode(), context);
                        } else {
                            QuickManager.INSTANCE.startWithAndroid(context, "JOIN_QQ_GROUP", serviceBean.getUrl());
                        }
                    }

                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toast(msg);
            }
        });
    }

    /**
     * context must be an Activity; any other Context fails the cast with ClassCastException before
     * the dialog is built.
     */
    public final void showJoinGroupDialog(String qrCode, Context context) {
        JoinWxGroupDialog joinWxGroupDialog = new JoinWxGroupDialog((Activity) context);
        joinWxGroupDialog.setImageUrl(qrCode);
        joinWxGroupDialog.show();
    }


    /**
     * Records the enter-customer-service stat first, then opens the type 6 URL. A missing bean, an
     * empty URL or any fetch error all show the same fallback toast, and the error text is
     * ignored.
     */
    public void openCustomerService() {
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.Group_EnterCustomerService.key,  DelayPutStatHelper.DelayPutStatMnum.Group_EnterCustomerService.loc, true);
        fetchContactService(6, new ContactServiceCallback() {
            @Override
            public void onSuccess(ContactServiceBean serviceBean) {
                if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getUrl())) {
                    ContactServiceManager.this.openWeChatUrl(serviceBean.getUrl());
                } else {
                    ToastUtils.toast("此功能研发中，尽请期待");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toast("此功能研发中，尽请期待");
            }
        });
    }



    /**
     * Starts a background fetch for type 6 whether or not it is cached, so a successful reply
     * replaces the stored bean.
     */
    public synchronized void refresh() {
        scheduleFetch(6);
    }

    // 启动一次配置拉取任务
    public final void scheduleFetch(int type) {
        AppExecutors.getInstance().executeSingleIo(new ConfigFetchTask(this, type));
    }

    /**
     * On a hit the callback runs synchronously on the caller's thread, and anything it throws is
     * printed and swallowed. On a miss the callback runs later from the request observer: success
     * caches and delivers the bean, null data gives the fallback message, an error-flagged reply
     * passes response.getMsg(), and onFail passes its message. This path never retries.
     */
    public void fetchContactService(final int type, final ContactServiceCallback callback) {
        ContactServiceBean contactServiceBean = contactServices.get(type);
        if (contactServiceBean != null) {
            if (callback != null) {
                try {
                    callback.onSuccess(contactServices.get(type));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            return;
        }


        // Misses are not deduplicated: two calls for the same uncached type each send a request,
        // and the later reply overwrites the earlier cache entry.
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                HzLogger.error2(TAG, "拉取客服配置 ---- " + " " + type);
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", type);
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).customerServiceConfig(RequestBodyFactory.buildParams(hashMap)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        super.onSuccess(response);
                        if (!response.getError()) {
                            ContactServiceBean data = response.getJavaBean(ContactServiceBean.class);
                            if (data != null) {
                                contactServices.put(type, data);
                                if (callback != null) {
                                    try {
                                        callback.onSuccess(data);
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError("此功能研发中，尽请期待");
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (callback != null) {
                            callback.onError(message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                });
            }

        });
    }

    public interface ContactServiceCallback {
        void onError(String msg);

        void onSuccess(ContactServiceBean response);
    }


    /**
     * Called from ConfigFetchObserver.onFail. When the RxTimerUtils timer of 30 * 1000 fires,
     * doNext starts a new ConfigFetchTask, whose own observer may schedule the next retry.
     */
    public final void retryFetchDelayed(int type) {
        RxTimerUtils.get().timer(30 * 1000, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long number) {
                scheduleFetch(type);
            }

            @Override
            public void onComplete() {

            }
        });
    }






    /**
     * Requires getWXAppSupportAPI to report at least 671090490. Only then is the URL parsed as an
     * intent URI and started from the current activity; otherwise a toast asks the user to update
     * or install WeChat.
     */
    public void openWeChatUrl(String weChatUrl) {
        String appId = UmengHelper.getUmConfig().wechat.appId;
        IWXAPI api = WXAPIFactory.createWXAPI(XUtil.getContext(), appId);
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= 671090490) {
            try {
                // Any failure, including a bad URI, no matching activity or no current activity,
                // is logged and shown as a toast.
                Intent intent = Intent.parseUri(weChatUrl, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                // Clearing the component drops any explicit target parsed from the URI, so the
                // intent resolves through BROWSABLE intent filters instead.
                intent.setComponent(null);
                XUtil.getActivityLifecycleHelper().getCurrentActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.toast("此功能研发中，尽请期待");
            }
        } else {
            if (AppUtils.isInstallApp("com.tencent.mm")) {
                ToastUtils.toast("当前微信版本过低，请更新微信版本!");
            } else {
                ToastUtils.toast("请安装微信!");
            }
        }
    }
}
