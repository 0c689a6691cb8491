/*
 * A full-screen page for downloading one app. It shows the app's icon and name, a progress bar, a
 * speed line, a marker that slides across the screen as the download advances, and two ad slots.
 * newInstance stores the app and an auto-start flag in static fields that initView reads; initView
 * then starts the download right away or waits for the start button. Starting goes through the
 * storage-permission check in startDownload and the file reset in startDownloadTwo. Progress
 * arrives as DownloadEvent objects through onEvent, which feeds updateView. Visibility callbacks
 * switch a floating download hint through event-bus posts, and tearing down the view stops the
 * speed timer and opens a notice dialog.
 */
package com.hz.wzsdk.ui.ui.fragments.download;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.AppEventManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.db.download.DownloadApp;
import com.hz.wzsdk.core.download.DownloadEvent;
import com.hz.wzsdk.core.download.DownloadManager;
import com.hz.wzsdk.core.download.DownloadStatus;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.IndexNoticeDialog;
import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;
import com.hz.wzsdk.ui.entity.earn.AppDetailBean;
import com.lanmelor.AdManager;
import com.lanmelor.EventBusHelper;
import com.lanmelor.FileUtils3;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionCallback2;
import com.lanmelor.PermissionChecker;
import com.lanmelor.Task2;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * One page instance is shared through the static fields below, so the view state depends on
 * whichever bean newInstance stored last, not on arguments.
 */
public class FloatDownLoadFragment extends BaseCoreFragment {

    //应用头像
    private ImageView mIvAppImg;
    //应用名称
    private TextView mTvAppName;
    //进度条
    private ProgressBar mPbProgress;
    //进度百分比
    private TextView mTvProgress;
    //speed
    private TextView mTvSpeed;
    //当前进度
    private TextView mTvNowProgress;
    //更新按钮
    private TextView mBtnUpdate;
    //取消
    private TextView mBtnCancel;
    //当前状态
    private DownloadStatus mNowStatus;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it after the user picks an option.
     */
    private PermissionRefuseDialog mPermissionRefuseDialog;
    /**
     * Farthest left margin, in pixels, that the progress marker may reach; set once per initView.
     */
    private float maxWidht;
    private RelativeLayout mRlAircraft;
    /**
     * Drives the placeholder speed text; cancelled when the view is destroyed or progress reaches
     * 100.
     */
    private RxTimerUtils timer;
    /**
     * Last real speed reported by a DownloadEvent; while it stays 0 during a download, the timer
     * shows a random placeholder instead.
     */
    private int speed = 0;
    /**
     * True only while the page is visible; onEvent closes the page at 100% only when this is set,
     * so a hidden page is not popped.
     */
    private boolean downloadFlag = true;
    /**
     * Becomes 100 only on a DOWNLOADED event and is reset to 0 when a download starts or the view
     * is destroyed; onSupportVisible restarts the download when it finds 100.
     */
    private int progress = 0;
    private ImageView toolBar;
    private FrameLayout flAdContainer;
    private FrameLayout flAdContainer2;

    /**
     * Only one fragment object exists at a time: the first call creates it and sets the zoom
     * animations, and later calls reuse it until it is destroyed. Every call overwrites the static bean and auto flag,
     * so the newest caller's app is the one shown.
     */
    public static FloatDownLoadFragment newInstance(AppDetailBean bean, boolean isAutoDownLoad) {
        if (mDownLoadFragment == null) {
            mDownLoadFragment = new FloatDownLoadFragment();
            FragmentAnimator fragmentAnimator = new FragmentAnimator();
            fragmentAnimator.setEnterAnim(R.anim.anim_zoom_in);
            fragmentAnimator.setExitAnim(R.anim.anim_zoom_out);
            mDownLoadFragment.setFragmentAnimator(fragmentAnimator);
        }
        mAppBean = bean;
        mIsAutoDownLoad = isAutoDownLoad;
        return mDownLoadFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_window_download_main;
    }

    /**
     * The instance is cleared in onDestroy, but the bean and auto flag keep their last values
     * until the next newInstance call.
     */
    private static FloatDownLoadFragment mDownLoadFragment;
    private static AppDetailBean mAppBean;
    private static boolean mIsAutoDownLoad;

    /**
     * Runs on first layout and again from onNewBundle, so every view is reset to its default state
     * and a new timer is created each time.
     */
    @Override
    public void initView() {
        //记录展示
        DelayPutStatHelper.getInstance().putStat(
                DelayPutStatHelper.DelayPutStatMnum.download_app_show.key,
                DelayPutStatHelper.DelayPutStatMnum.download_app_show.loc, true);
        //初始化最大的宽度
        maxWidht = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Example: a 1080 px wide display with dp_100 resolving to 300 px gives a maximum margin
        // of 780 px.
        maxWidht = maxWidht - ResUtils.getDimens(R.dimen.dp_100);
        toolBar = (ImageView) findViewById(R.id.iv_back);
        //应用头像
        mIvAppImg = (ImageView) findViewById(R.id.iv_download_main_appimg);
        //应用名称
        mTvAppName = (TextView) findViewById(R.id.tv_download_main_appname);
        //进度条
        mPbProgress = (ProgressBar) findViewById(R.id.pb_download_main_progress);
        //进度百分比
        mTvProgress = (TextView) findViewById(R.id.tv_download_main_progress);
        //speed
        mTvSpeed = (TextView) findViewById(R.id.tv_download_main_speed);
        //当前进度
        mTvNowProgress = (TextView) findViewById(R.id.tv_download_main_nowprogress);
        //更新按钮
        mBtnUpdate = (TextView) findViewById(R.id.btn_download_main_update);
        //取消按钮
        mBtnCancel = (TextView) findViewById(R.id.btn_download_main_cancel);
        mRlAircraft = (RelativeLayout) findViewById(R.id.rl_download_main_aircraft);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        flAdContainer2 = (FrameLayout) findViewById(R.id.fl_ad_container2);
        //应用默认
        mTvSpeed.setText(String.format(getResources().getString(R.string.wzapp_float_download_speed_title), "0KB"));
        // Before any event arrives, the percentage text is shown and the bar is hidden; updateView
        // swaps these once real progress comes in.
        mPbProgress.setProgress(0);
        mTvProgress.setVisibility(View.VISIBLE);
        mPbProgress.setVisibility(View.INVISIBLE);
        mTvNowProgress.setText("加载中0%");
        if (mAppBean != null) {
            GlideUtils.with(mContext, mAppBean.getAppIcon(), mIvAppImg, (int) ResUtils.getDimens(R.dimen.dp_13));
            mTvAppName.setText(mAppBean.getAppName());
            // The status is looked up by package, name and version code; Integer.parseInt throws
            // NumberFormatException if the version code is not a plain integer.
            mNowStatus = DownloadManager.instance.getDownloadStatus(mAppBean.getPackageName(), mAppBean.getAppName(),
                    Integer.parseInt(mAppBean.getAppVersionCode()));
            // The download starts by itself when the caller asked for it, or when the manager
            // already knows any state for this app other than NOT_TASK; otherwise the button waits
            // for a tap.
            if (mIsAutoDownLoad || !(DownloadStatus.NOT_TASK.equals(mNowStatus))) {
                startDownload();
                if (DownloadStatus.UPDATE.equals(mNowStatus)) {
                    mBtnUpdate.setText("后台更新");
                } else {
                    mBtnUpdate.setText("后台下载");
                }
            } else {
                mBtnUpdate.setText("开始下载");
            }
        }
        timer = RxTimerUtils.get();
        // Fires every 2000 ms after a first 2000 ms delay.
        timer.interval(2000L, 2000L, new RxTimerUtils.OnRxTimer() {
            @Override
            public void onComplete() {

            }

            @Override
            public void doNext(long number) {
                // Skips the tick once the page is detached, since getResources would fail without
                // a host.
                if (!isAdded()) {
                    return;
                }
                // Placeholder speed from 0.00 to 9.99 KB, e.g. nextFloat 0.4567 gives "4.57KB"; it
                // stops as soon as an event reports a non-zero speed.
                if (speed == 0 && DownloadStatus.DOWNLOADING == mNowStatus) {
                    Random random = new Random();
                    float f = random.nextFloat();
                    String format = String.format("%.2f", f * 10);
                    String spe = format + "KB";
                    try {
                        mTvSpeed.setText(String.format(getResources().getString(R.string.wzapp_float_download_speed_title),
                                spe));
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

            }
        });
        //展示广告
        AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }


    /**
     * With storage permission already held, the download starts and the page stays open; after a
     * granted request it starts and the page closes.
     */
    private void startDownload() {
        String[] storages = PermissionUtils.getExternalStoragePermission(getContext());
        if (!PermissionChecker.hasPermissions(getContext(), storages)) {
            PermissionChecker.with(getContext())
                    .permissions(storages)
                    .callback(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            Log.d("pgaipcappdownload", "onGranted--->" + all);
                            startDownloadTwo();
                            pop();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            PermissionCallback.super.onDenied(permissions, never);
                            Log.d("pgaipcappdownload", "onDenied--->" + never);
                            // The refuse dialog appears only when the denial is permanent; an
                            // ordinary denial leaves the page as it is, with nothing started.
                            if (never)
                                mPermissionRefuseDialog = DialogApi.getInstance().showPermissionRefuseDialog((Activity) getContext(), "请打开文件读写权限，否则将无法使用此功能！",
                                        new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {
                                            @Override
                                            public void onIgnore() {
                                                Log.d("pgaipcappdownload", "onIgnore--->" + never);
                                                mPermissionRefuseDialog.dismiss();
                                            }

                                            @Override
                                            public void onConfer() {
                                                Log.d("pgaipcappdownload", "onConfer--->");
                                                // Asks again for the same permission list that was
                                                // just denied; only a grant here starts the download
                                                // and closes both the dialog and the page.
                                                PermissionChecker.requestPermission((Activity) getContext(), permissions, new PermissionCallback2() {
                                                    @Override
                                                    public void onGranted() {
                                                        mPermissionRefuseDialog.dismiss();
                                                        Log.d("pgaipcappdownload", "onConfer--->onGranted--->");
                                                        startDownloadTwo();
                                                        pop();
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        Log.d("pgaipcappdownload", "onConfer--->onGranted--->onDenied");
                                                    }
                                                });
                                            }
                                        });

                        }
                    });
        } else {
            startDownloadTwo();
        }
    }

    private void startDownloadTwo() {
        Log.d("pgaipcappdownload", "startDownloadTwo--->");
        try {
            // Any file at the path keyed by app name plus package name is deleted first, so the
            // download always begins from an empty file; failures here are only logged.
            File file = FileUtils3.getFile(DownloadManager.instance.getDownPathByName(mAppBean.getAppName() + mAppBean.getPackageName()));
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the completion mark so a later onSupportVisible does not restart this fresh
        // download.
        progress = 0;
        mNowStatus = DownloadStatus.DOWNLOADING;
        DownloadApp app = new DownloadApp();
        app.setAppIcon(mAppBean.getAppIcon());
        app.setAppDownUrl(mAppBean.getAppDownUrl());
        app.setAppName(mAppBean.getAppName());
        app.setPackageName(mAppBean.getPackageName());
        app.setAppid(mAppBean.getAppId());
        // Same parse as in initView; a non-numeric version code throws here before the task is
        // queued.
        app.setVersionCode(Integer.parseInt(mAppBean.getAppVersionCode()));
        app.setAppType(mAppBean.getAppType());
        DownloadManager.instance.download(app);
        // Posts the hint-float tag 50 ms after queuing the task, the same tag onSupportVisible
        // sends.
        postDelayed(new Task2() {
            @Override
            public void work(Object... params) {
                EventBusHelper.getInstance().post(
                        ContentConfig.mBaseFinalBean.getEventBusTag().getHint_download_float());
            }
        }, 50L);
    }

    @Override
    public void initData() {
        // In NOT_TASK the button starts the download; in any other state it only closes the page
        // and leaves the download task untouched.
        mBtnUpdate.setOnClickListener(view -> {
            if (DownloadStatus.NOT_TASK.equals(mNowStatus)) {
                mBtnUpdate.setText("后台下载");
                mNowStatus = DownloadStatus.DOWNLOADING;
                startDownload();
            } else {
                pop();
            }
        });
        mBtnCancel.setOnClickListener(view -> {
            // Cancel pauses the task by package name rather than deleting it, then closes the
            // page.
            DownloadManager.instance.pause(mAppBean.getPackageName());
            pop();
        });
        toolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != timer) {
            // Stops the placeholder ticks so they do not run against a destroyed view.
            timer.cancel();
        }
        progress = 0;
        // The notice dialog opens every time this view is torn down, whatever the download state.
        showNoticeDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points at this object, so a newer instance
        // created in the meantime is not dropped.
        if (mDownLoadFragment == this) {
            mDownLoadFragment = null;
        }
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        if ((object instanceof DownloadEvent)) {
            DownloadEvent downloadEvent = (DownloadEvent) object;
            updateView(downloadEvent);
            // The page closes only when the event reports 100, the page is visible, and the
            // manager has no running task left.
            if (downloadEvent.getProgress() == 100 && downloadFlag
                    && !DownloadManager.instance.hasRunningTask()) {
                pop();
            }
        }
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        Log.e("pgaipc" + TAG, "onNewBundle-->" + mAppBean.getAppName() + "  ---  " + mAppBean.getAppIcon());
        // Re-runs the whole setup so the reused page shows the bean stored by the latest
        // newInstance call.
        initView();
        initData();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // While hidden, progress events still update the views but no longer close the page.
        downloadFlag = false;
        // Tells listeners to show the floating download view and marks the app state idle while
        // this page is hidden.
        EventBusHelper.getInstance().post(ContentConfig.mBaseFinalBean.getEventBusTag().getShow_download_float());
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
    }

    @Override
    public void onSupportVisible(boolean isFirst) {
        super.onSupportVisible(isFirst);
        downloadFlag = true;
        // If the last download finished while the page was away, coming back runs the start path
        // again for the current bean.
        if (progress == 100) {
            startDownload();
        }
        EventBusHelper.getInstance().post(ContentConfig.mBaseFinalBean.getEventBusTag().getHint_download_float());
        AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.DOWNLOADING);
    }

    /**
     * 更新视图
     */
    public void updateView(DownloadEvent downloadEvent) {
        // Events are ignored when the manager reports no running task or no bean has been set.
        if (DownloadManager.instance.getRunningTaskOne() == null) {
            return;
        }
        if (mAppBean == null) {
            return;
        }
        Log.e("pgaipcdownload", "------>" + downloadEvent.getStatus());
        // Only events for the app on display change the views; events for other apps are dropped
        // after the log line.
        if (mAppBean.getAppId() == downloadEvent.getApp().getAppid()) {
            // The first event for this app turns a waiting "start" label into the background
            // label.
            if ("开始下载".equals(mBtnUpdate.getText().toString())) {
                mBtnUpdate.setText("后台下载");
            }
            GlideUtils.with(mContext, downloadEvent.getApp().getAppIcon(), mIvAppImg, (int) ResUtils.getDimens(R.dimen.dp_13));
            mTvAppName.setText(downloadEvent.getApp().getAppName());
            mTvProgress.setVisibility(View.INVISIBLE);
            mPbProgress.setVisibility(View.VISIBLE);
            mPbProgress.setProgress(downloadEvent.getProgress());
            speed = downloadEvent.getSpeed();
            // At 100% the placeholder timer is no longer needed, so it is stopped here.
            if ((downloadEvent.getProgress()) == 100) {
                if (null != timer) {
                    timer.cancel();
                }
            }
            mTvSpeed.setText(String.format(getResources().getString(R.string.wzapp_float_download_speed_title),
                    downloadEvent.getSpeedString()));

            mTvNowProgress.setText("加载中" + downloadEvent.getProgress() + "%");
            int currentProgress = downloadEvent.getProgress();
            // Example: with maxWidht 780 and progress 50, the marker's left margin becomes 390 px.
            float position = (maxWidht * currentProgress) / 100;
            Log.e("pgaipc664", Math.round(position) + "");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlAircraft.getLayoutParams();
            layoutParams.leftMargin = Math.round(position);
            mRlAircraft.setLayoutParams(layoutParams);
            switch (downloadEvent.getStatus()) {
                case NOT_TASK:
                    break;
                case DOWNLOADING:
                    break;
                // A finished download forces the bar and text to 100 and sets the completion mark
                // read by onSupportVisible.
                case DOWNLOADED:
                    mPbProgress.setProgress(100);
                    mTvNowProgress.setText("加载中" + 100 + "%");
                    progress = 100;
                    break;
                case UPDATE:
                    break;
                default:
                    break;
            }
        }
    }

    private void showNoticeDialog() {
        // Shows notice dialog type 1; confirming does nothing, while cancelling finishes every
        // tracked activity and ends the process with System.exit(0).
        DialogApi.getInstance().showIndexNoticeDialog(_mActivity, 1, new IndexNoticeDialog.NoticeCallback() {

            @Override
            public void onOk() {
            }

            @Override
            public void onCancel() {
                //结束所有页面并退出进程
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                System.exit(0);
            }
        });
    }


}
