/*
 * Brings up two content SDKs that both depend on the TTAdSdk ad SDK: initShortDrama ends in
 * DJXSdk.start through initCsjShortVideo, and initCsjVideo ends in DPSdk.init and start through
 * startDpSdk. Each path does nothing unless SDK_Setting.json is in the assets; otherwise it marks
 * itself started, initializes and starts TTAdSdk if it is not ready yet, and also polls readiness
 * with an RxTimerUtils timer. Whichever of the start callback or a timer tick first sees the ad
 * SDK ready wins an AtomicBoolean and starts the content SDK. The content SDK's callback then
 * clears the started flag and records success, so after a failure the entry method can be called
 * again.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.file.FileUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShortVideoSdkInitializer {
    /**
     * Set from the DJXSdk start result; once true, initShortDrama returns at once.
     */
    public boolean csjShortVideoReady;
    /**
     * Set when initCsjVideo passes its asset check, and cleared by the DPSdk start callback or a
     * TTAdSdk start failure; while set, initCsjVideo returns at once.
     */
    public boolean csjVideoInitStarted;
    /**
     * Polling timer of the latest initCsjVideo attempt, cancelled once the ad SDK is ready or its
     * start fails.
     */
    public RxTimerUtils csjVideoTimer;
    /**
     * Set from the DPSdk start result; once true, initCsjVideo returns at once.
     */
    public boolean dpInitSuccess;
    /**
     * Short-drama counterpart of csjVideoInitStarted, cleared by the DJXSdk start callback or a
     * TTAdSdk start failure.
     */
    public boolean shortDramaInitStarted;
    public RxTimerUtils shortDramaTimer;
    /**
     * Reset to false at the start of each short-drama attempt; the first compareAndSet, from
     * either the start callback or a timer tick, lets initCsjShortVideo run once per attempt even
     * when both see the SDK ready.
     */
    private final AtomicBoolean shortDramaStartClaimed = new AtomicBoolean();
    /**
     * Same once-per-attempt guard for startDpSdk in the video path.
     */
    private final AtomicBoolean csjVideoStartClaimed = new AtomicBoolean();

    /**
     * The instance is created when this holder class is initialized, which the JVM does once, on
     * first access.
     */
    public static class SingletonHolder {
        public static final ShortVideoSdkInitializer INSTANCE = new ShortVideoSdkInitializer();

        public static ShortVideoSdkInitializer getInstance() {
            return INSTANCE;
        }
    }

    public ShortVideoSdkInitializer() {
        this.shortDramaInitStarted = false;
        this.csjVideoInitStarted = false;
        this.csjShortVideoReady = false;
        this.dpInitSuccess = false;
    }

    public static ShortVideoSdkInitializer getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * These static helpers take the instance explicitly and read, write or call into it; the
     * setters return the value they stored so they can be used inside an expression.
     */
    public static RxTimerUtils getShortDramaTimer(ShortVideoSdkInitializer initializer) {
        return initializer.shortDramaTimer;
    }

    public static boolean setCsjShortVideoReady(ShortVideoSdkInitializer initializer, boolean ready) {
        initializer.csjShortVideoReady = ready;
        return ready;
    }

    public static void runStartDpSdk(ShortVideoSdkInitializer initializer, Context context) {
        initializer.startDpSdk(context);
    }

    public static boolean setShortDramaInitStarted(ShortVideoSdkInitializer initializer, boolean started) {
        initializer.shortDramaInitStarted = started;
        return started;
    }

    public static RxTimerUtils getCsjVideoTimer(ShortVideoSdkInitializer initializer) {
        return initializer.csjVideoTimer;
    }

    public static void runInitCsjShortVideo(ShortVideoSdkInitializer initializer, Context context) {
        initializer.initCsjShortVideo(context);
    }

    /**
     * The listener ends the short-drama attempt: it clears shortDramaInitStarted on either
     * outcome, so a failed start leaves csjShortVideoReady false and lets initShortDrama try
     * again.
     */
    public final void initCsjShortVideo(Context context) {
        DJXSdk.start(new DJXSdk.StartListener() {
            @Override
            public void onStartComplete(boolean success, String msg, @Nullable DJXError djxError) {
                ShortVideoSdkInitializer.this.shortDramaInitStarted = false;
                ShortVideoSdkInitializer.this.csjShortVideoReady = success;
                HzLogger.debug2("穿山甲短剧", "initCsjShortVideo====" + success + "=====" + msg);
            }
        });
    }

    /**
     * Clears csjVideoInitStarted on either outcome so a failed start can be retried, and stores
     * the result that initCsjVideo checks first.
     */
    private void onDpStart(boolean success, String msg) {
        this.csjVideoInitStarted = false;
        this.dpInitSuccess = success;
        HzLogger.debug2("穿山甲视频", "initCsjVideo====" + success + "=====" + msg);
    }

    public void initShortDrama() {
        // Skips the call while an attempt is in flight or after a successful start.
        if (this.csjShortVideoReady || this.shortDramaInitStarted) {
            return;
        }
        final Context applicationContext = XUtil.getContext().getApplicationContext();
        // Without the settings asset no flag changes, so a later call checks the asset again.
        if (FileUtils.checkFileExistsInAssets(applicationContext, "SDK_Setting.json")) {
            this.shortDramaInitStarted = true;
            // Clears the claim left by an earlier attempt so this attempt can start the
            // short-drama SDK once.
            this.shortDramaStartClaimed.set(false);
            HzLogger.debug2("穿山甲短剧", "是否初始化完成----" + TTAdSdk.isSdkReady());
            // When the ad SDK is already ready this block is skipped, and the polling below goes
            // straight to initCsjShortVideo.
            if (!TTAdSdk.isSdkReady()) {
                TTAdConfig.Builder builder = new TTAdConfig.Builder().appName(AppUtils.getAppName()).titleBarTheme(1).allowShowNotify(true).debug(AppUtils.isAppDebug()).useMediation(true).supportMultiProcess(true);
                // The app id is applied only when the config bean, its init section and a
                // non-empty site id are all present; otherwise the config is built without calling
                // appId.
                if (ContentConfig.mTTConfigBean != null && ContentConfig.mTTConfigBean.getInit() != null) {
                    if (!TextUtils.isEmpty(ContentConfig.mTTConfigBean.getInit().getSite_id())) {
                        HzLogger.debug2("穿山甲短剧", "手动初始化----" + ContentConfig.mTTConfigBean);
                        builder.appId(ContentConfig.mTTConfigBean.getInit().getSite_id());
                    }
                }
                TTAdConfig config = builder.build();
                TTAdSdk.init(applicationContext, config);
                HzLogger.debug2("穿山甲短剧", "手动初始化");
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        HzLogger.debug2("穿山甲短剧", "start success----" + TTAdSdk.isSdkReady());
                        if (TTAdSdk.isSdkReady()) {
                            // Either this callback or a timer tick may see the SDK ready first;
                            // only the one that wins the compareAndSet starts the short-drama SDK.
                            if (ShortVideoSdkInitializer.this.shortDramaStartClaimed.compareAndSet(false, true)) {
                                ShortVideoSdkInitializer.this.initCsjShortVideo(applicationContext);
                            }
                            // The null check covers a callback that runs before the timer field is
                            // first assigned below.
                            if (ShortVideoSdkInitializer.this.shortDramaTimer != null) {
                                ShortVideoSdkInitializer.this.shortDramaTimer.cancel();
                            }
                        }
                    }

                    @Override
                    public void fail(int i, String msg) {
                        HzLogger.debug2("穿山甲短剧", "start fail----" + msg);
                        if (ShortVideoSdkInitializer.this.shortDramaTimer != null) {
                            ShortVideoSdkInitializer.this.shortDramaTimer.cancel();
                        }
                        // Clearing the flag lets a later initShortDrama call retry;
                        // csjShortVideoReady is left as it was.
                        ShortVideoSdkInitializer.this.shortDramaInitStarted = false;
                    }
                });
            }
            // Polls every second until the ad SDK reports ready.
            RxTimerUtils rxTimerUtils = RxTimerUtils.get();
            // Kept in a field so the TTAdSdk callbacks can cancel it.
            this.shortDramaTimer = rxTimerUtils;
            rxTimerUtils.interval(0L, 1000L, new RxTimerUtils.OnRxTimer() {
                @Override
                public void doNext(long number) {
                    HzLogger.debug2("穿山甲短剧", "是否初始化完成----" + TTAdSdk.isSdkReady());
                    if (TTAdSdk.isSdkReady()) {
                        if (ShortVideoSdkInitializer.this.shortDramaStartClaimed.compareAndSet(false, true)) {
                            ShortVideoSdkInitializer.this.initCsjShortVideo(applicationContext);
                        }
                        // Cancelled on the first ready tick whether or not this tick won the
                        // claim, so polling stops once the SDK is ready.
                        ShortVideoSdkInitializer.this.shortDramaTimer.cancel();
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Initializes DPSdk from the SDK_Setting.json asset and starts it, handing the outcome to
     * onDpStart; initCsjVideo calls it only after TTAdSdk.isSdkReady() returns true.
     */
    public final void startDpSdk(Context context) {
        DPSdk.init(context, "SDK_Setting.json", new DPSdkConfig.Builder().debug(AppUtils.isAppDebug()).disableABTest(false).newUser(false).aliveSeconds(0).fontStyle(DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL).build());
        DPSdk.start((success, msg) -> onDpStart(success, msg));
    }

    /**
     * Same steps as initShortDrama, except that the content SDK started once the ad SDK is ready
     * is DPSdk, tracked by dpInitSuccess and csjVideoInitStarted.
     */
    public void initCsjVideo() {
        if (this.dpInitSuccess || this.csjVideoInitStarted) {
            return;
        }
        final Context applicationContext = XUtil.getContext().getApplicationContext();
        if (FileUtils.checkFileExistsInAssets(applicationContext, "SDK_Setting.json")) {
            this.csjVideoInitStarted = true;
            // Clears any claim left from an earlier attempt so startDpSdk runs once for this one.
            this.csjVideoStartClaimed.set(false);
            HzLogger.debug2("穿山甲视频", "是否初始化完成----" + TTAdSdk.isSdkReady());
            // If the short-drama path already brought the ad SDK to ready, this block is skipped
            // and only the polling below runs.
            if (!TTAdSdk.isSdkReady()) {
                TTAdConfig.Builder builder = new TTAdConfig.Builder().appName(AppUtils.getAppName()).titleBarTheme(1).allowShowNotify(true).debug(AppUtils.isAppDebug()).useMediation(true).supportMultiProcess(true);
                if (ContentConfig.mTTConfigBean != null && ContentConfig.mTTConfigBean.getInit() != null) {
                    if (!TextUtils.isEmpty(ContentConfig.mTTConfigBean.getInit().getSite_id())) {
                        HzLogger.debug2("穿山甲视频", "手动初始化----" + ContentConfig.mTTConfigBean);
                        builder.appId(ContentConfig.mTTConfigBean.getInit().getSite_id());
                    }
                }
                TTAdConfig config = builder.build();
                TTAdSdk.init(applicationContext, config);
                HzLogger.debug2("穿山甲视频", "手动初始化");
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        HzLogger.debug2("穿山甲视频", "start success----" + TTAdSdk.isSdkReady());
                        if (TTAdSdk.isSdkReady()) {
                            // Only the first of this callback and the timer to see the SDK ready
                            // gets through, so DPSdk is initialized once per attempt.
                            if (ShortVideoSdkInitializer.this.csjVideoStartClaimed.compareAndSet(false, true)) {
                                ShortVideoSdkInitializer.this.startDpSdk(applicationContext);
                            }
                            if (ShortVideoSdkInitializer.this.csjVideoTimer != null) {
                                ShortVideoSdkInitializer.this.csjVideoTimer.cancel();
                            }
                        }
                    }

                    @Override
                    public void fail(int i, String msg) {
                        HzLogger.debug2("穿山甲视频", "start fail----" + msg);
                        // Null when the failure arrives before the timer field is assigned below.
                        if (ShortVideoSdkInitializer.this.csjVideoTimer != null) {
                            ShortVideoSdkInitializer.this.csjVideoTimer.cancel();
                        }
                        // Lets a later initCsjVideo call retry; dpInitSuccess is still false here
                        // because the entry guard returned otherwise.
                        ShortVideoSdkInitializer.this.csjVideoInitStarted = false;
                    }
                });
            }
            // Polls every second until the ad SDK reports ready.
            RxTimerUtils rxTimerUtils = RxTimerUtils.get();
            this.csjVideoTimer = rxTimerUtils;
            rxTimerUtils.interval(0L, 1000L, new RxTimerUtils.OnRxTimer() {
                @Override
                public void doNext(long number) {
                    HzLogger.debug2("穿山甲视频", "是否初始化完成----" + TTAdSdk.isSdkReady());
                    if (TTAdSdk.isSdkReady()) {
                        if (ShortVideoSdkInitializer.this.csjVideoStartClaimed.compareAndSet(false, true)) {
                            ShortVideoSdkInitializer.this.startDpSdk(applicationContext);
                        }
                        // Stops polling on the first ready tick, including a tick that lost the
                        // claim.
                        ShortVideoSdkInitializer.this.csjVideoTimer.cancel();
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }
}
