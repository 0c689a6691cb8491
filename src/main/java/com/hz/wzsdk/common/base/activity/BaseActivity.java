/*
 * Base activity that supplies loading, error and empty-state overlays, status bar setup,
 * network-state hooks and lifecycle broadcasts. onCreate inflates the three overlay layouts once,
 * detached, and the show and hide methods add or remove those views in a container the caller
 * passes, removing before adding. Resume, pause, connect and disconnect start and end EventTimer
 * slot 1, while touches, pause and resume post string events through EventBusHelper. Subclasses
 * fill in hooks such as initListener, showNetTips, onBtnRefreshClick and netTipEnable.
 */
package com.hz.wzsdk.common.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hz.lib.xutil.common.NetworkChangeReceiver;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.R;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.lanmelor.EventBusHelper;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.EventTimer;

import java.util.List;

public abstract class BaseActivity extends HandlerActivity implements View.OnClickListener, NetworkChangeReceiver.NetStateChangeObserver {
    private View mLoading;
    private RelativeLayout mFlReload;
    private LinearLayout mEmptyData;
    private TextView mTvRefresh, mTvNetTips;
    public boolean useThemestatusBarColor = false;
    public boolean useStatusBarColor = true;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first event of each touch sequence posts the event, not every move or release;
        // every event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("MotionEvent", "MotionEvent.ACTION_DOWN");
            EventBusHelper.getInstance().post("activity_touch_window");
        }
        return super.dispatchTouchEvent(ev);
    }

    public void hideLoading() {
        // The dialog is left alone once the activity is finishing or destroyed; onDestroy
        // dismisses it on its own.
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        CustomProgressDialog.disMissDialog();
    }

    /**
     * Uses views found in onCreate, so it must run after onCreate or the fields are still null.
     */
    public void initBaseListener() {
        mTvRefresh.setOnClickListener(this);
        mEmptyData.setOnClickListener(this);
        mTvNetTips.setOnClickListener(this);
        initListener();
    }

    public void initListener() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to each fragment in the support fragment manager, not just the one
        // that made the request, so each fragment has to check requestCode itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() == 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_net_tips) {
            showNetTips();
        }
        if (v.getId() == R.id.tv_refresh || v.getId() == R.id.ll_empty) {
            onBtnRefreshClick();
        }
    }

    public void showNetTips() {

    }

    public void onBtnRefreshClick() {

    }

    @Override
    public void onConnect(boolean isConnectUiThread) {
        // Slot 1 of EventTimer is only started once SdkInitializer3 has a context; onDisconnect
        // and onPause end the same slot.
        if (SdkInitializer3.getContext() != null) {

            EventTimer.markStart(1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass chain runs first, so presenters are injected and event bus registration
        // is done before any view here is inflated.
        super.onCreate(savedInstanceState);
        setStatusBar(true);
        // Inflated with a null parent, so the overlay stays detached and its root layout params
        // are dropped; the show methods supply MATCH_PARENT params when adding it.
        mLoading = LayoutInflater.from(this).inflate(R.layout.layout_loading_progress, null);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_load_error, null);
        mFlReload = inflate.findViewById(R.id.ll_reload);
        mTvRefresh = inflate.findViewById(R.id.tv_refresh);
        mTvNetTips = inflate.findViewById(R.id.tv_net_tips);
        // netTipEnable is read only here, so a subclass override holds for the whole life of the
        // activity and cannot switch later.
        if (netTipEnable()) {
            mTvNetTips.setVisibility(View.VISIBLE);
        } else {
            mTvNetTips.setVisibility(View.GONE);
        }
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null);
        mEmptyData = empty.findViewById(R.id.ll_empty);
    }

    public boolean netTipEnable() {
        return false;
    }

    @Override
    public void onDestroy() {
        CustomProgressDialog.disMissDialog();
        super.onDestroy();
    }

    @Override
    public void onDisconnect() {
        if (SdkInitializer3.getContext() != null) {

            EventTimer.markEnd(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Timing is paired with network state: with a connection, pause ends slot 1 and resume
        // starts it; without one, neither runs and onConnect or onDisconnect move the slot
        // instead.
        if (NetworkUtils.isNetworkAvailable()) {
            if (SdkInitializer3.getContext() != null) {

                EventTimer.markEnd(1);
            }
        }

        EventBusHelper.getInstance().post("activity_pause");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (NetworkUtils.isNetworkAvailable()) {
            if (SdkInitializer3.getContext() != null) {

                EventTimer.markStart(1);
            }
        }

        EventBusHelper.getInstance().post("activity_resume");
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onRequestError(String exception) {

    }

    @Override
    public final void onToast(String toastMsg) {
        hideLoading();
        ToastUtils.toast(toastMsg);
    }

    @Override
    public void onToast() {
        hideLoading();
        ToastUtils.toast("\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
    }

    public void setStatusBar(boolean darkColor) {
        WindowManager.LayoutParams lBs = getWindow().getAttributes();
        // On API 28 and above the window may draw into the display cutout on short edges; the
        // change only applies once setAttributes writes the params back at the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lBs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // true sets a light status bar (dark icons) with content drawn under the bar; false draws
        // under the bar with stable insets.
        if (darkColor) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (useThemestatusBarColor) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().setAttributes(lBs);
    }

    public void showLoading() {
        // This overload uses the shared progress dialog; the ViewGroup overload uses the inflated
        // overlay view, and each is hidden by its own hideLoading.
        if (isFinishing() || isDestroyed()) {
        } else {
            CustomProgressDialog.show(this);
        }
    }

    public void showLoading(ViewGroup layoutViewGroup) {
        mLoading.setTag("loading");
        // With a null container the overlay goes on the window decor view instead, and
        // hideLoading(null) removes it from there.
        if (null != mLoading && null != layoutViewGroup) {
            layoutViewGroup.removeView(mLoading);
            layoutViewGroup.addView(mLoading, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ((ViewGroup) getWindow().getDecorView()).removeView(mLoading);
            ((ViewGroup) getWindow().getDecorView()).addView(mLoading);
        }

    }

    public void hideLoading(ViewGroup layoutViewGroup) {
        if (null != layoutViewGroup) {
            layoutViewGroup.removeView(mLoading);
        } else {
            ((ViewGroup) getWindow().getDecorView()).removeView(mLoading);
        }

    }

    public void hideEmptyView(ViewGroup layoutViewGroup){
        if (null != layoutViewGroup) {
            layoutViewGroup.removeView(mEmptyData);
        }
    }

    public void hideErrorView(ViewGroup layoutViewGroup) {
        if (null != layoutViewGroup) {
            layoutViewGroup.removeView(mFlReload);
        }
    }

    public void showErrorView(ViewGroup layoutViewGroup) {
        if (null != mFlReload && null != layoutViewGroup) {
            layoutViewGroup.removeView(mFlReload);
            layoutViewGroup.addView(mFlReload , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,
                ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showEmptyView(ViewGroup layoutViewGroup) {
        if (null != mEmptyData && null != layoutViewGroup) {
            layoutViewGroup.removeView(mEmptyData);
            layoutViewGroup.addView(mEmptyData , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,
                ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
