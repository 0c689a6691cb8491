/*
 * Drives the launch screen: it gets privacy agreement and runtime permissions, starts SDK
 * initialisation, runs a four-second progress animation while up to two splash ads load, then
 * opens the guide pages or the main screen. Callbacks from the SDK, the ads and the timers are
 * turned into WHAT_* messages, and onHandler makes every view change on the handler's thread. The
 * flags hasShowFirst, hasShowTwo, hasFinishAd and hasDoAfterAd stop a step from running twice when
 * several callbacks trigger it. Leaving needs both a finished ad flow and WZSDK.isInitSuccess, so
 * whichever of afterAd and initListener.onSuccess comes last completes it.
 */
package com.zalvifen.wzoltr;

import com.lanmelor.ConfigManager3;
import static com.hz.wzsdk.common.hzfinal.ContentConfig.mBaseFinalBean;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.base.activity.BaseActivity;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.api.WZSDK;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.activity.HZWzLoginActivity;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.core.ui.dialog.JwBlackDialog;
import com.hz.wzsdk.core.ui.dialog.JwBrushDialog;
import com.hz.wzsdk.core.ui.dialog.PrivacyDescDialog;
import com.hz.wzsdk.core.ui.dialog.PrivacyDialog;
import com.hz.wzsdk.ui.ui.activitys.GuidePagesActivity;
import com.hz.wzsdk.ui.ui.activitys.WzFullActivity;
import com.lanmelor.AdEventListener;
import com.lanmelor.AdInfo3;
import com.lanmelor.AdManager;
import com.lanmelor.AppExecutors;
import com.lanmelor.ChannelFetcher;
import com.lanmelor.ChannelListener;
import com.lanmelor.HzLogger;
import com.lanmelor.InjectPresenter;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionChecker;
import com.lanmelor.AdConfigManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppActivity extends BaseActivity implements ChannelListener {

    private boolean mAllPermission;
    /**
     * Horizontal travel in pixels for the aircraft view: the screen width minus the dp_80
     * dimension, set once in onCreate and read by the progress animation.
     */
    private float maxWidht;
    private ProgressBar progressBar;
    private RelativeLayout mRlAircraft;
    private FrameLayout layout;
    /**
     * Stored "guideNew" preference; an empty value sends goMainActivity to the guide pages instead
     * of the main screen.
     */
    private String isFirst;

    /**
     * Five-second fallback started when the bar fills; it forces WHAT_AFTER_AD if no splash
     * callback does. afterAd and recycleData cancel it.
     */
    private RxTimerUtils forceEnterTimer;
    /**
     * Subscription of the progress ticker; once disposed it tells the first splash's onAdLoaded
     * that the bar has finished.
     */
    private Disposable progressDisposable;
    @InjectPresenter
    public ChannelFetcher presenter;

    /**
     * Message codes handled in onHandler; each names the view change or step the handler performs.
     */
    private final int WHAT_AFTER_AD = 10001;
    private final int WHAT_SPLASH_SHOW = 10002;
    private final int WHAT_SPLASH2_SHOW = 10003;
    private final int WHAT_LAYOUT_BACKGROUND = 10004;
    private final int WHAT_LAYOUT_INVISIBLE = 10005;
    private final int WHAT_UPDATE_PROGRESS = 10006;
    /**
     * Number of splash ads allowed. It stays 1 unless the remote open-screen config sets it when
     * the bar fills, and only a value above 1 enables the second splash.
     */
    private int doubleSplash = 1;
    private boolean hasShowFirst, hasShowTwo;
    private boolean hasFinishAd = false, hasDoAfterAd = false;
    private PrivacyDescDialog privacyDescDialog;
    private PrivacyDialog permissionDialog;
    private CommonTwoBtnDialog twoBtnDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        maxWidht = wm.getDefaultDisplay().getWidth();
        maxWidht = maxWidht - ResUtils.getDimens(R.dimen.dp_80);

        layout = findViewById(R.id.adLayout);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        mRlAircraft = findViewById(R.id.rl_download_main_aircraft);
        // Read before any navigation, so a value written later in this session does not change the
        // route.
        isFirst = SPUtils.getString(mBaseFinalBean.getSpConstants().getSp_guide_pages(), "guideNew", "");
        // With the protocol already accepted, the extra initialisation in initYd runs first;
        // otherwise doShit starts with the privacy dialog.
        if (SPUtils.getBoolean(mBaseFinalBean.getSpConstants().getSp_has_agree_protocol(), false)) {
             initYd();
        } else {
            doShit();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recycleData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onHandler(Message msg) {
        super.onHandler(msg);
        try {
            // A return inside a case leaves onHandler at once, so a splash already shown is not
            // shown again when both initProgress and onAdLoaded ask for it.
            switch (msg.what) {
                case WHAT_SPLASH_SHOW:
                    if (hasShowFirst) return;
                    hasShowFirst = true;
                    try {
                        layout.removeAllViews();
                        QuickManager.INSTANCE.showSplash1(layout);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    break;
                case WHAT_AFTER_AD:
                    // Clears any splash view and restores the launch background, so the screen is
                    // not blank while afterAd waits for the SDK or the channel lookup.
                    layout.removeAllViews();
                    layout.setBackgroundResource(R.mipmap.ic_splash_bg);
                    layout.setVisibility(View.VISIBLE);
                    afterAd();
                    break;
                case WHAT_SPLASH2_SHOW:
                    if (hasShowTwo) return;
                    hasShowTwo = true;
                    layout.removeAllViews();
                    layout.setBackgroundResource(R.mipmap.ic_splash_bg);
                    layout.setVisibility(View.VISIBLE);
                    QuickManager.INSTANCE.showSplash2(layout);
                    break;
                case WHAT_LAYOUT_INVISIBLE:
                    layout.setVisibility(View.INVISIBLE);
                    break;
                case WHAT_LAYOUT_BACKGROUND:
                    // Turns the container white once an ad is on screen.
                    layout.setBackground(new ColorDrawable(Color.WHITE));
                    break;
                case WHAT_UPDATE_PROGRESS:
                    // msg.obj holds the boxed int built in initProgress; the cast fails for
                    // anything else, and the outer catch swallows that failure.
                    progressBar.setProgress((Integer) msg.obj);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void afterAd() {
        // Set before the SDK check so initListener.onSuccess can later send WHAT_AFTER_AD and
        // resume from here.
        hasFinishAd = true;
        if (!WZSDK.isInitSuccess) {
            Log.e("开屏广告", "SDK未初始化成功，不进入下一页");
            return;
        }
        // The guard comes after the SDK check, so calls that arrive before initialisation succeeds
        // are not locked out; only the first call after success continues.
        if (hasDoAfterAd) return;
        if (forceEnterTimer != null) {
            forceEnterTimer.cancel();
        }
        hasDoAfterAd = true;
        // The channel lookup answers through onChannelSuccess or onChannelFail, and both lead to
        // goMainActivity, so the lookup result never blocks startup.
        presenter.loadChannelType();
    }

    @Override
    public void onChannelSuccess(int type) {
        HzLogger.debugDefault("获取渠道类型信息成功===" + type);
        goMainActivity();
    }

    @Override
    public void onChannelFail(String msg) {
        goMainActivity();
        HzLogger.debugDefault("获取渠道类型信息失败===" + msg);
    }

    private void goMainActivity() {
        if (TextUtils.isEmpty(isFirst)) {
            startGuidePages();
        } else {
            // Writes "login" = "1" under the guide-pages preference before opening the main
            // screen.
            SPUtils.putString(mBaseFinalBean.getSpConstants().getSp_guide_pages(), "login", "1");
            goHomeActivityTwo();
        }
    }

    private void startGuidePages() {
        Intent intent = new Intent(AppActivity.this, GuidePagesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Cleans up before finish; onDestroy calls recycleData again, and every step there can be
        // repeated.
        recycleData();
        finish();
    }

    private void goLoginActivity() {
        // Posted to the UI thread so it can be called from a background callback. It does not call
        // recycleData itself and depends on onDestroy for cleanup.
        runOnUiThread(() -> {
            Intent intent = new Intent(AppActivity.this, HZWzLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("param", fromPushParam());
            startActivity(intent);
            finish();
        });

    }

    private void goHomeActivityTwo() {
        Intent intent = new Intent(AppActivity.this, WzFullActivity.class);
        // setFlags replaces any flags on the intent instead of adding to them; the push "param"
        // extra is passed through and may be null.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("param", fromPushParam());
        startActivity(intent);
        recycleData();
        finish();
    }

    private void initYd() {
        // Without a network, a dialog offers a retry; the retry re-initialises the domain pool
        // (and the remote config if not yet done) and calls initYd again. Closing the dialog ends
        // the process.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            CommonOneBtnDialog dialog = new CommonOneBtnDialog(AppActivity.this, "出错了", "网络访问失败,请点击重试!", 0, "重试", R.drawable.ic_net_fail);
            dialog.setConfirmCallback(() -> {
                dialog.dismiss();
                DomainPoolManager.getInstance().init(success -> {
                    if (!WZSDK.dynamicConfigInit) {
                        ConfigManager3.getInstance().init();
                    }
                });
                initYd();
            });
            dialog.setDismissCallback(() -> {
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                System.exit(0);
            });
            dialog.show();
        } else {
            // With a network, the init result decides what follows: success goes to doShit, and
            // failure retries up to the shared tryCount limit.
            AdConfigManager.getInstance().init(getApplication(), new WZSDK.IWZSDKInitListener() {
                @Override
                public void onFail(String msg) {
                    // tryCount lives in a field and is never reset, so it counts every attempt in
                    // this activity. Example: failures 1 and 2 retry, failure 3 gives up.
                    tryCount++;
                    if (tryCount < 3) {
                        HzLogger.addToBuffer("易盾初始化失败，尝试第" + tryCount + "次");
                        initYd();
                    } else {
                        HzLogger.addToBuffer("易盾初始化失败，尝试3次，失败");
                        // After the last failure, only this one message stops the app with an exit
                        // dialog; any other message continues to the privacy and permission step.
                        if ("易盾初始化失败".equals(msg)) {
                            showInitErrorDialog("应用初始化失败,请退出后\n重启应用", "退出");
                        } else {
                            doShit();
                        }
                    }

                }

                @Override
                public void onSuccess() {
                    HzLogger.addToBuffer("易盾初始化成功");
                    doShit();
                }
            });
        }
    }

    private void doShit() {
        String[] allPermission = PermissionUtils.getAllPermission(this);
        // The array is copied into a list and back before the check, so the same permissions are
        // tested.
        List<String> list = new ArrayList<>(Arrays.asList(allPermission));
        boolean checkPermission = PermissionChecker.hasPermissions(this, list.toArray(new String[0]));
        // Needs both a stored agreement and every permission already granted to go straight to the
        // ads.
        if (SPUtils.getBoolean(mBaseFinalBean.getSpConstants().getSp_has_agree_protocol(), false) && checkPermission) {
            mAllPermission = true;
            showAd();
        } else {
            NewDynamicConfig dynamicConfig = ConfigManager3.getInstance().getConfig();
            // A remote config with isPermission == 0 skips both dialogs and asks the system
            // directly, even if the protocol was never accepted.
            if (dynamicConfig != null && dynamicConfig.getAppIn() != null && dynamicConfig.getAppIn().getIsPermission() == 0) {
                requestPermissions(PermissionUtils.getAllPermission(this));
            } else if (!SPUtils.getBoolean(mBaseFinalBean.getSpConstants().getSp_has_agree_protocol(), false)) {
                privacyDescDialog = DialogApi.getInstance().showPrivacyDialog(this, new PrivacyDescDialog.OnDescCallback() {
                    @Override
                    public void onCancel() {
                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                        System.exit(0);
                    }

                    @Override
                    public void onOk() {
                        // Agreement is stored before the permission dialog appears, so a later
                        // launch that only lacks permissions takes the permission-dialog branch.
                        SPUtils.putBoolean(mBaseFinalBean.getSpConstants().getSp_has_agree_protocol(), true);
                        permissionDialog = DialogApi.getInstance().showPermissionDialog(AppActivity.this, new PrivacyDialog.PrivacyCallback() {
                            @Override
                            public void onCancel() {
                                XUtil.getActivityLifecycleHelper().finishAllActivity();
                                System.exit(0);
                            }

                            @Override
                            public void onOk() {
                                // Moves the explanation dialog to the top of the screen so it
                                // stays visible above the system permission prompt.
                                permissionDialog.getWindow().setGravity(Gravity.TOP);
                                requestPermissions(PermissionUtils.getAllPermission(AppActivity.this));
                            }
                        });
                    }
                });
            } else {
                permissionDialog = DialogApi.getInstance().showPermissionDialog(this, new PrivacyDialog.PrivacyCallback() {
                    @Override
                    public void onCancel() {
                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                        System.exit(0);
                    }

                    @Override
                    public void onOk() {
                        permissionDialog.getWindow().setGravity(Gravity.TOP);
                        requestPermissions(PermissionUtils.getAllPermission(AppActivity.this));
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025 is the request code checked here; a result counts only if checkDenied reports the
        // deniedPermission list as cleared, and only then does the dialog close and the ads start.
        if (requestCode == 1025) {
            mAllPermission = PermissionChecker.checkDenied(AppActivity.this, deniedPermission);
            if (mAllPermission) {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                showAd();
            }
        }
    }

    private void requestPermissions(String[] permission) {
        PermissionChecker.with(this).permissions(permission)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean isAll) {
                        // A partial grant does nothing here; onDenied handles that case.
                        if (!isAll) return;
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        mAllPermission = isAll;
                        showAd();
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean isAll) {
                        // Startup continues after a denial as well: mAllPermission is set to true
                        // and the ads start, so permissions never block the launch.
                        denied.remove(Manifest.permission.ACCESS_FINE_LOCATION);
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        mAllPermission = true;
                        showAd();
                    }

                });
    }

    private void initProgress() {
        // Every 50 ms tick adds 50 up to a maximum of 4000, so the bar fills in 80 ticks, about
        // four seconds.
        progressBar.setMax(4000);
        Observable.interval(50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        AppActivity.this.progressDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The next value builds on the bar's current progress, which only changes
                        // when the handler applies WHAT_UPDATE_PROGRESS.
                        int progress = progressBar.getProgress() + 50;
                        sendMessage(Message.obtain(getHandler(), WHAT_UPDATE_PROGRESS, progress));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The aircraft's left margin follows the bar in proportion.
                                // Example: with maxWidht 800, progress 2000 gives 2000 * 800 /
                                // 4000 = 400 pixels.
                                float f = progress * maxWidht / 4000.0f;
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlAircraft.getLayoutParams();
                                layoutParams.leftMargin = Math.round(f);
                                mRlAircraft.setLayoutParams(layoutParams);
                            }
                        });
                        if (progress >= 4000) {
                            // Disposing here stops the ticker and signals a full bar to the first
                            // splash's onAdLoaded.
                            progressDisposable.dispose();
                            NewDynamicConfig appInfo = ConfigManager3.getInstance().getConfig();
                            // A splash runs only when the ad limit allows it and the remote
                            // open-screen config allows at least one splash; otherwise startup
                            // goes straight to the next screen.
                            if (!AdConfigManager.getInstance().isSplashLimitAll() && appInfo != null && appInfo.getAdcontrol() != null
                                    && appInfo.getAdcontrol().getOpenScreenConf() != null && appInfo.getAdcontrol().getOpenScreenConf().getDoubleSplash() >= 1) {
                                doubleSplash = appInfo.getAdcontrol().getOpenScreenConf().getDoubleSplash();
                                // A splash that loads after this point is shown from onAdLoaded
                                // instead, because progressDisposable is disposed by then.
                                if (QuickManager.INSTANCE.isSplash1Loaded()) {
                                    sendEmptyMessage(WHAT_SPLASH_SHOW);
                                } else {
                                    sendEmptyMessage(WHAT_AFTER_AD);
                                }
                                if (forceEnterTimer != null) {
                                    forceEnterTimer.cancel();
                                }
                                forceEnterTimer = RxTimerUtils.get();
                                // Each run of this branch replaces any earlier timer; after 5000
                                // ms it sends WHAT_AFTER_AD whatever the ads have done.
                                forceEnterTimer.timer(5000, new RxTimerUtils.OnRxTimer() {
                                    @Override
                                    public void doNext(long number) {
                                        sendEmptyMessage(WHAT_AFTER_AD);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                            } else {
                                sendEmptyMessage(WHAT_AFTER_AD);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A ticker error skips the ads and proceeds.
                        sendEmptyMessage(WHAT_AFTER_AD);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showAd() {
        // Progress, SDK initialisation and the first splash load all start together; initListener
        // connects the SDK result back to afterAd.
        initProgress();
        App.initSdk(getApplication(), initListener);
        loadSplashAd1();
    }

    private void loadSplashAd1() {
        // Loading runs on the serial executor; its callbacks only send messages, so every view
        // change happens in onHandler.
        AppExecutors.getInstance().executeSerial(() -> QuickManager.INSTANCE.loadSplash1(AppActivity.this, mBaseFinalBean.getHzAdLocation().getOpenads(), new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // 启动APP，展示第一个开屏广告
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.START_PAGE_FIRST.key, "启动APP，展示第一个开屏广告", true);
                HzLogger.debugDefault("[开屏广告], onSplashLoaded");
                // A disposed progressDisposable means the bar reached 4000 (or recycleData already ran).
                // Before that, initProgress shows the splash itself.
                if (progressDisposable != null && progressDisposable.isDisposed()) {
                    sendEmptyMessage(WHAT_SPLASH_SHOW);
                }
            }

            @Override
            public void onAdShowFailed(WZAdError adError) {
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.START_PAGE_FIRST.key, "启动APP，展示第一个开屏广告失败", true);
                HzLogger.debugDefault("[开屏广告], onSplashLoadFailed, adError: " + adError.getErrorMsg());
                // A failed show or load of the first splash moves on at once, without a second
                // splash.
                sendEmptyMessage(WHAT_AFTER_AD);
            }

            @Override
            public void onAdClicked() {
                HzLogger.debugDefault("[开屏广告], onSplashClicked");
            }

            @Override
            public void onAdLoadFailed(WZAdError adError) {
                HzLogger.debugDefault("[开屏广告], onSplashShowFailed" + adError.getErrorMsg());
                sendEmptyMessage(WHAT_AFTER_AD);
            }

            @Override
            public void onAdShown(WzAdInfo ad) {
                HzLogger.debugDefault("[开屏广告], onSplashShown");
                // doubleSplash above 1 means the config asked for two splashes; the second is
                // loaded only after the first is on screen.
                sendEmptyMessage(WHAT_LAYOUT_BACKGROUND);
                if (doubleSplash > 1) {
                    AdInfo3 adInfo = QuickManager.INSTANCE.getSplashCacheAd();
                    HzLogger.addToBuffer("splash 当前展示广告:" + GsonUtils.toJson(ad));
                    HzLogger.addToBuffer("splash 缓存广告:" + GsonUtils.toJson(adInfo));
                    // 与缓存广告同一渠道或冲突渠道时不展示第二个开屏
                    if (adInfo != null && (ad.getNetworkType().getId()
                            == adInfo.getNetworkType().getId() || ad.getNetworkType().getName().equals(adInfo.getNetworkType().getName())
                            || AdManager.getInstance().isConflictingNetwork(ad.getNetworkType().getName(), adInfo.getNetworkType().getName()))) {
                        return;
                    }
                    // A second splash is loaded only when its cached ad is missing or comes from a
                    // different, non-conflicting ad network.
                    showSplash2();
                }
            }

            @Override
            public void onAdClosed(long elapseTime) {
                HzLogger.debugDefault("[开屏广告], onSplashClosed");
                sendEmptyMessage(WHAT_LAYOUT_INVISIBLE);
                // With doubleSplash above 1 and splash 2 not loaded, nothing is sent here; splash
                // 2's own callbacks or forceEnterTimer, started in the branch that raised
                // doubleSplash, move startup on.
                if (doubleSplash > 1 && QuickManager.INSTANCE.isSplash2Loaded()) {
                    sendEmptyMessage(WHAT_SPLASH2_SHOW);
                } else {
                    if (doubleSplash <= 1) {
                        sendEmptyMessage(WHAT_AFTER_AD);
                    }
                }
            }

            @Override
            public void onAdCountdown(long l) {
            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onAdClosed() {

            }
        }));
    }

    private void showSplash2() {
        AppExecutors.getInstance().executeSerial(() -> QuickManager.INSTANCE.loadSplash2(AppActivity.this, mBaseFinalBean.getHzAdLocation().getOpenads(), new AdEventListener() {
            @Override
            public void onAdLoaded() {
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.START_PAGE_SECOND.key, "启动APP，展示第二个开屏广告", true);
                HzLogger.debugDefault("[开屏广告2], onSplashLoaded");
                // Shows at once only when QuickManager no longer reports splash 1 as loaded;
                // otherwise splash 1's onAdClosed shows it.
                if (!QuickManager.INSTANCE.isSplash1Loaded()) {
                    sendEmptyMessage(WHAT_SPLASH2_SHOW);
                }
            }

            @Override
            public void onAdShowFailed(WZAdError adError) {
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.START_PAGE_SECOND.key, "启动APP，展示第二个开屏广告失败", true);
                HzLogger.debugDefault("[开屏广告2], onSplashLoadFailed：" + adError.getErrorMsg());
                sendEmptyMessage(WHAT_AFTER_AD);

            }

            @Override
            public void onAdClicked() {
                HzLogger.debugDefault("[开屏广告2], onSplashClicked");
            }

            @Override
            public void onAdLoadFailed(WZAdError adError) {
                HzLogger.debugDefault("[开屏广告2], onSplashShowFailed" + adError.getErrorMsg());
                sendEmptyMessage(WHAT_AFTER_AD);
            }

            @Override
            public void onAdShown(WzAdInfo ad) {
                sendEmptyMessage(WHAT_LAYOUT_BACKGROUND);
                HzLogger.debugDefault("[开屏广告2], onSplashShown");
            }

            @Override
            public void onAdClosed(long elapseTime) {
                HzLogger.debugDefault("[开屏广告2], onSplashClosed");
                sendEmptyMessage(WHAT_LAYOUT_INVISIBLE);
                // Closing the second splash always ends the ad flow.
                sendEmptyMessage(WHAT_AFTER_AD);
            }

            @Override
            public void onAdCountdown(long l) {
            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onAdClosed() {

            }
        }));
    }

    /**
     * Result of App.initSdk and of retries from showInitErrorDialog; success resumes afterAd only
     * if the ad flow has already finished.
     */
    private WZSDK.IWZSDKInitListener initListener = new WZSDK.IWZSDKInitListener() {
        @Override
        public void onFail(String msg) {
            // Dialogs must be built on the UI thread, and the callback may arrive on another
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A lost network takes priority over the message text and always offers a
                    // retry.
                    if (!NetworkUtils.isNetworkAvailable(AppActivity.this)) {
                        showInitErrorDialog("网络访问失败,请点击重试!", "重试");
                    } else if ("黑名单禁止登录".equals(msg)) {
                        JwBlackDialog dialog = new JwBlackDialog(AppActivity.this, "设备异常，请联系客服");
                        dialog.show();
                        dialog.setDismissCallback(() -> {
                            XUtil.getActivityLifecycleHelper().finishAllActivity();
                            System.exit(0);
                        });
                    } else if ("防刷禁止登录".equals(msg)) {
                        JwBrushDialog jwBrushDialog = new JwBrushDialog(AppActivity.this, "设备异常，请联系客服", "");
                        jwBrushDialog.show();
                        jwBrushDialog.setDismissCallback(() -> {
                            XUtil.getActivityLifecycleHelper().finishAllActivity();
                            System.exit(0);
                        });
                    } else if ("易盾初始化失败".equals(msg)) {
                        showInitErrorDialog("应用初始化失败,请退出后\n重启应用", "退出");

                    } else {
                        // Any message not matched above is treated as a temporary server problem
                        // and can be retried.
                        showInitErrorDialog("服务器访问人数过多,请稍候再来", "重试");
                    }

                }
            });

        }

        @Override
        public void onSuccess() {
            if (hasFinishAd) {
                sendEmptyMessage(WHAT_AFTER_AD);
            }
        }
    };

    private void showInitErrorDialog(String message, String action) {
        CommonOneBtnDialog dialog = new CommonOneBtnDialog(this, "出错了", message, 0, action, R.drawable.ic_net_fail);
        dialog.setConfirmCallback(() -> {
            // The action text decides the button's role: a retry re-runs device initialisation
            // with the same listener, and any other text exits the process.
            if (TextUtils.equals(action, "重试")) {
                dialog.dismiss();
                WZSDK.initDevice(getApplication(), initListener);
            } else {
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                System.exit(0);
            }
        });
        // Closing the dialog by any route other than a retry ends the process.
        dialog.setDismissCallback(() -> {
            XUtil.getActivityLifecycleHelper().finishAllActivity();
            System.exit(0);
        });
        dialog.show();
    }

    /**
     * Called both before navigating and from onDestroy, so each step only dismisses, cancels or
     * disposes, and repeating it does nothing more.
     */
    private void recycleData() {
        if (privacyDescDialog != null) {
            privacyDescDialog.dismiss();
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (forceEnterTimer != null) {
            forceEnterTimer.cancel();
        }
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Shared counter of init attempts for initYd; see the limit check in its onFail.
     */
    private int tryCount = 0;
    private final List<String> deniedPermission = new ArrayList<>();

    private String fromPushParam() {
        // Forwards the launch intent's "param" extra to the next screen; null when the extra is
        // absent.
        return getIntent().getStringExtra("param");
    }
}
