/*
 * Floating icon that follows the first running download from DownloadManager. It shows that app's
 * icon with a circular progress bar and, when tapped, opens the app's product detail page.
 * initView works on the inflated mFloatView and sets the first visibility. After that, onEvent
 * drives the icon: DownloadEvent objects update the progress, and two EventBus string tags from
 * ContentConfig show or hide it. The network observer registered in the constructor is
 * unregistered in remove().
 */
package com.hz.wzsdk.core.ui.window;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.NetworkChangeReceiver;
import com.hz.lib.xutil.common.StringUtils;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.wzsdk.common.base.window.BaseWindow;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.CircleProgressBar;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.download.DownloadEvent;
import com.hz.wzsdk.core.download.DownloadManager;

public class FloatDownLoadWindowView extends BaseWindow implements NetworkChangeReceiver.NetStateChangeObserver {

    private View.OnClickListener mListener;

    private FrameLayout mFlMain;
    private CircleProgressBar mCpbProgress;
    private RoundImageView mRivImg;

    public FloatDownLoadWindowView(Activity activity) {
        super(activity);
        NetworkUtils.addNetworkChangeObserver(this);
    }

    @Override
    public void initView() {
        // There is nothing to bind when the base class produced no float view.
        if (mFloatView == null) return;
        mFlMain = mFloatView.findViewById(R.id.fl_layout_window_download_main);
        mCpbProgress = mFloatView.findViewById(R.id.cpb_layout_window_download_progress);
        mCpbProgress.setmInitNum(1);
        mRivImg = mFloatView.findViewById(R.id.riv_layout_window_download_img);

        mFloatView.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            DownloadManager downloadManager = DownloadManager.instance;
            // The page key is the app id and type joined by an underscore; for example, id 123 and
            // type 2 give "123_2". Nothing happens when no download is running.
            if (downloadManager != null && downloadManager.getRunningTaskOne() != null) {
                QuickManager.INSTANCE.startWithAndroid(mFloatView.getContext(), "PRODUCT_DETAIL", downloadManager.getRunningTaskOne().getDownloadApp().getAppid() + "_" + downloadManager.getRunningTaskOne().getDownloadApp().getAppType());
            }
        });
        DownloadManager downloadManager = DownloadManager.instance;
        // The first visibility follows whether a download is running, and progress starts at 0
        // until the first DownloadEvent arrives.
        if (downloadManager != null && downloadManager.getRunningTaskOne() != null) {
            show();
            GlideUtils.with(mFloatView.getContext(), downloadManager.getRunningTaskOne().getDownloadApp().getAppIcon(), mRivImg, -1, R.drawable.ic_setting_def_avatar);
            mCpbProgress.setProgress(0);
        } else {
            hide();
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof DownloadEvent) {
            updateView((DownloadEvent) event);
        }
        if (event instanceof String) {
            if (StringUtils.equals((String) event, ContentConfig.mBaseFinalBean.getEventBusTag().getShow_download_float())) {
                // The show tag is acted on only while a download is running.
                if (DownloadManager.instance.getRunningTaskOne() != null) {
                    show();
                }
            } else if (StringUtils.equals((String) event, ContentConfig.mBaseFinalBean.getEventBusTag().getHint_download_float())) {
                // hide() is called only when the BaseWindow isShown() check reports the window as
                // shown.
                if (isShown()) {
                    hide();
                }
            }
        }
    }

    public void updateView(DownloadEvent event) {
        DownloadManager downloadManager = DownloadManager.instance;
        if (downloadManager.getRunningTaskOne() == null) return;
        // Events for any app other than the first running task are ignored, so with several
        // downloads only the first one's progress is drawn.
        if (event.getApp().getAppid() == downloadManager.getRunningTaskOne().getDownloadApp().getAppid()) {
            GlideUtils.with(mFloatView.getContext(), event.getApp().getAppIcon(), mRivImg, -1, R.drawable.ic_setting_def_avatar);
            mCpbProgress.setProgress(event.getProgress());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.layout_window_download_float;
    }

    @Override
    public void initData() {

    }

    @Override
    public void layout(WindowManager.LayoutParams params) {

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void remove() {
        // Unregisters before the base removal, so the observer added in the constructor is no
        // longer notified.
        NetworkUtils.removeNetworkChangeObserver(this);
        super.remove();
    }

    @Override
    public void onConnect(boolean isWifi) {
    }

    @Override
    public void onDisconnect() {

    }
}
