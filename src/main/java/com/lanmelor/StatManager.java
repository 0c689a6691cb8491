/*
 * Gets a device id and activates or registers the user, through a lazily created singleton. init
 * loads a stored device id, or on request one from a content provider. startPolling then waits up
 * to about five one-second ticks for the SDK to be ready, after which initAndActivate asks for a
 * device id and activates the user. Activation results reach the ActivationListener only through a
 * weak reference, so a listener held nowhere else may get no callback. registerUser is a separate
 * path that reports to its own listener; the flags and the scheduler field are shared by all these
 * callbacks.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.stat.bean.DeviceInfo;
import com.hz.stat.bean.UserRegisterInfo;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StatManager {

    public static final String LOG_TAG = "<" + StatManager.class.getSimpleName() + ">, ";

    /**
     * Reset to true by each init and cleared only when a stored device id is found. When true,
     * activation waits for the device-id request; when false, it runs at once.
     */
    public boolean needDeviceId = true;
    /**
     * Holds the current polling executor. startPolling shuts it down and replaces it, and a
     * finished poll task clears it only if it is still the current one.
     */
    public ScheduledExecutorService scheduler;

    public int mRetryCount;

    /**
     * Stops registerUser calls from overlapping. It is set before the request and cleared when the
     * response handler reaches a result or the request throws.
     */
    public boolean mRegistering;

    public static StatManager instance;

    public WeakReference<ActivationListener> listenerRef;
    public boolean activating;

    public StatManager() {
        scheduler = Executors.newScheduledThreadPool(1);
    }

    /**
     * Synchronized lazy creation, so concurrent first calls build only one instance.
     */
    public static synchronized StatManager getInstance(){
        if(instance == null){
            instance = new StatManager();
        }
        return instance;
    }

    public interface DeviceIdListener {
        void onSuccess();
        void onFail(String msg);
    }

    public interface ActivationListener {
        void onSuccess();
        void onFail(String msg);
    }

    public interface RegisterListener {
        void onSuccess();
        void onFail(String msg);
    }

    /**
     * Returns at once while a registration is in flight, so a second caller's listener gets no
     * callback at all.
     */
    public synchronized void registerUser(final RegisterListener listener) {
        if(mRegistering){
            return;
        }

        mRegistering = true;

        try {
            // Only a success callback is supplied; an exception thrown by request itself goes to
            // the catch below.
            new UserRegisterTask().request("APP_ID_PLACEHOLDER", new SuccessCallback() {
                @Override
                public void onSuccess(String response) throws Throwable {
                    HzLogger.addToBuffer("[user] user response, success: " + response);
                    if (TextUtils.isEmpty(response)) {
                        if(listener != null){
                            listener.onFail("response is null");
                        }
                        mRegistering = false;
                        return;
                    }

                    UserRegisterInfo info = (UserRegisterInfo) JsonUtils2.newObjectFromJson(new JSONObject(response), UserRegisterInfo.class);
                    // A non-empty hzToken is stored and reported as success. A parsed object with
                    // an empty token and a null parse both report failure, each with its own
                    // message.
                    if (info != null && !TextUtils.isEmpty(info.hzToken)) {
                        AppInfoUtils.updateToken(info.hzToken);
                        if(listener != null){
                            listener.onSuccess();
                        }
                        mRegistering = false;
                    } else if (info != null && TextUtils.isEmpty(info.hzToken)) {
                        if(listener != null){
                            listener.onFail("response success but hzToken is null!");
                        }
                        mRegistering = false;
                    }else{
                        if(listener != null){
                            listener.onFail("unknow exception");
                        }
                        mRegistering = false;
                    }
                }
            });
        } catch (Throwable e) {
            HzLogger.infoThrowableDefault("[user] request user info fail", e);
            e.printStackTrace();
            if (listener != null) {
                listener.onFail(e.getMessage());
            }
            mRegistering = false;
        }
    }

    /**
     * isClearAndReq is handed to DeviceIdHelper before loading. isReq allows a content-provider
     * lookup only when nothing was stored. Polling starts in every case, even when deviceId is
     * still empty or null.
     */
    public void init(boolean isReq, boolean isClearAndReq, final ActivationListener listener) {
        listenerRef = new WeakReference<>(listener);
        needDeviceId = true;
        DeviceIdHelper.clearAndRequest = isClearAndReq;
        String deviceId = DeviceIdHelper.loadDeviceId();
        HzLogger.debug2(LOG_TAG, "init---从缓存或文件中获取deviceId ===> : " + deviceId);

        // A stored id lets activation skip waiting for the device-id request. An id taken from the
        // provider still leaves needDeviceId true, so activation waits for the request.
        if (!TextUtils.isEmpty(deviceId)) {
            needDeviceId = false;
        } else if (isReq) {
            deviceId = DeviceIdHelper.queryProviderDeviceId();
            HzLogger.debug2(LOG_TAG, "init---同步其他产品ContentProvider中的deviceId ===> : " + deviceId);
        }

        final String finalDeviceId = deviceId;
        startPolling(finalDeviceId, listener);
    }

    /**
     * Shuts down any earlier poller first, so repeated init calls leave only the newest one
     * running. The local pollScheduler lets the task shut down its own executor even after the
     * field has moved on.
     */
    public final void startPolling(final String deviceId, final ActivationListener listener) {
        mRetryCount = 0;
        if(null != scheduler){
            scheduler.shutdown();
            scheduler = null;
        }
        final ScheduledExecutorService pollScheduler = Executors.newScheduledThreadPool(1);
        scheduler = pollScheduler;
        // 每秒检查一次SDK状态，超过5次后不再等待
        pollScheduler.scheduleAtFixedRate(new BackgroundWork() {
            @Override
            public void work(Object... obj) {
                // Ticks fire at 0, 1, ..., 5 s. The sixth tick makes the count 6, which is above
                // 5, so activation starts by about five seconds even if the SDK never reports
                // ready.
                mRetryCount++;
                if (mRetryCount > 5) {
                    initAndActivate(deviceId, listener);
                    pollScheduler.shutdown();
                    // Clears the field only when no newer startPolling has replaced it, so a fresh
                    // poller is not lost.
                    if(scheduler == pollScheduler){
                        scheduler = null;
                    }
                } else if (SdkInitializer3.getInstance().isReady() && SdkInitializer3.getInstance().isQueryIdDone()) {
                    initAndActivate(deviceId, listener);
                    pollScheduler.shutdown();
                    if(scheduler == pollScheduler){
                        scheduler = null;
                    }
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * With needDeviceId false, activateUser runs at once and the device-id request still runs, but
     * its callbacks do nothing. With it true, activation waits for a successful device-id
     * response, and a failure goes to the listener passed in rather than to the weak reference.
     */
    public final void initAndActivate(String deviceId, final ActivationListener listener) {
        requestDeviceId(deviceId, new DeviceIdListener() {
            @Override
            public void onSuccess() {
                if (needDeviceId) {
                    activateUser();
                }
            }

            @Override
            public void onFail(String msg) {
                if(needDeviceId && listener != null){
                    listener.onFail(msg);
                }
            }
        });
        if (!needDeviceId) {
            activateUser();
        }
    }

    /**
     * The lock covers only starting the request. activating stays true from here until the
     * response handler or the catch finishes.
     */
    public final synchronized void activateUser() {
        activating = true;
        try {
            HzLogger.debug2(LOG_TAG, "用户激活开始---");
            new UserRegisterTask().request("APP_ID_PLACEHOLDER", 10000, new SuccessCallback() {
                @Override
                public void onSuccess(String response) throws Throwable {
                    HzLogger.addToBuffer("[user] user response, success: " + response);
                    if (TextUtils.isEmpty(response)) {
                        // If the weakly held listener has been collected, this outcome is dropped
                        // silently.
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onFail("user activity response is null");
                        }
                        activating = false;
                        return;
                    }

                    UserRegisterInfo info = (UserRegisterInfo) JsonUtils2.newObjectFromJson(new JSONObject(response), UserRegisterInfo.class);
                    if (info != null && !TextUtils.isEmpty(info.hzToken)) {
                        // Only the primary app uses updateToken; other apps use saveToken.
                        if (SdkInitializer3.isPrimaryApp) {
                            AppInfoUtils.updateToken(info.hzToken);
                        } else {
                            AppInfoUtils.saveToken(info.hzToken);
                        }
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onSuccess();
                        }
                    } else {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onFail("user activity response token is null");
                        }
                    }
                    activating = false;
                }
            });
        } catch (Throwable e) {
            HzLogger.infoThrowableDefault("[user] request user info fail", e);
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onFail(e.getMessage());
            }
            activating = false;
        }
    }

    /**
     * Posts the request to the IO executor. A response with a non-empty deviceId is persisted
     * before onSuccess runs; an empty one or a thrown error goes to onFail.
     */
    public final void requestDeviceId(final String deviceId, final DeviceIdListener listener) {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    new DeviceIdRequest(deviceId).request(new SuccessCallback() {
                        @Override
                        public void onSuccess(String response) throws Throwable {
                            HzLogger.debug2(LOG_TAG, "init---请求设备id返回 ===> : " + response);
                            DeviceInfo info = (DeviceInfo) JsonUtils2.newObjectFromJson(new JSONObject(response), DeviceInfo.class);
                            if (info != null && !TextUtils.isEmpty(info.deviceId)) {
                                DeviceIdHelper.persistDeviceId(info.deviceId);
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFail("获取设备信息失败，请重试");
                                }
                            }
                        }
                    });
                } catch (Throwable e) {
                    HzLogger.errorWithThrowable(LOG_TAG, "获取设备信息失败---", e);
                    if (listener != null) {
                        listener.onFail(e.getMessage());
                    }
                }
            }
        });
    }
}
