/*
 * Base fragment that wraps each page's layout in a shared root and places loading, error and
 * empty-data views over it on demand. onCreateView inflates the root, these extra views and the
 * subclass layout named by getLayoutId. Setup waits for onLazyInitView, which calls initView,
 * wzsdkAdapter, initData, the click wiring and then onFirstLoadRemoteData, in that order. Before
 * each of these views is attached it is removed from any parent it already has. The error view
 * being attached is the signal that triggers a reload when the page becomes visible again. A
 * counter pairs showLoading and hideLoading calls on a shared progress dialog.
 */
package com.hz.wzsdk.common.base.fragment;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.R;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.lanmelor.AppExecutors;
import com.lanmelor.AppInfoUtils;
import com.lanmelor.StatManager;

public abstract class BaseFragment extends HandlerFragment implements View.OnClickListener {

  public Context mContext;
  public ViewGroup rootView;
  public View mContentView;
  private View mLoading;
  /**
   * Number of showLoading calls not yet matched by hideLoading; the progress dialog is dismissed
   * only when this returns to zero.
   */
  private int mProgressCount;
  public LinearLayout mEmptyView;
  private RelativeLayout mFlReload;
  private RelativeLayout mRlErrorBar;
  private ImageView mIvErrorBack;
  private TextView mTvRefresh;
  private TextView mTvNetTips;
  public String TAG = getClass().getSimpleName();
  /**
   * Set in onDestroy and read through isDestroyed.
   */
  private boolean destroyed;

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_net_tips) {
      showNetTips();
    }

    // Refresh and the empty view both retry loading; with no token the user is first registered on
    // an IO thread, and checkToken then starts the load.
    if (v.getId() == R.id.tv_refresh || v.getId() == R.id.ll_empty) {
      if (TextUtils.isEmpty(AppInfoUtils.getToken())) {
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
          @Override
          public void run() {
            checkToken();
          }
        });
      } else {
        onFirstLoadRemoteData();
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  public abstract int getLayoutId();

  public abstract void initView();

  public abstract void initData();

  public void initListener() {
  }

  public void wzsdkAdapter() {
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = (ViewGroup) inflater.inflate(R.layout.layout_base_fragment_view, container, false);
    FrameLayout viewById = rootView.findViewById(R.id.root_view);
    // 初始化 loadingView
    mLoading = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_progress, null);
    // 初始化 errorView
    View errView = LayoutInflater.from(getContext()).inflate(R.layout.layout_load_error, null);
    // The loading, error and empty views are inflated with no parent so the show methods can later
    // attach them to rootView or to any container the caller passes.
    mFlReload = errView.findViewById(R.id.ll_reload);
    mRlErrorBar = errView.findViewById(R.id.rl_fake_bar);
    mIvErrorBack = errView.findViewById(R.id.iv_error_back);
    mTvRefresh = errView.findViewById(R.id.tv_refresh);
    mTvNetTips = errView.findViewById(R.id.tv_net_tips);

    if (netTipEnable()) {
      mTvNetTips.setVisibility(View.VISIBLE);
    } else {
      mTvNetTips.setVisibility(View.GONE);
    }

    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null);
    mEmptyView = emptyView.findViewById(R.id.ll_empty);
    // mContentView is set only when getLayoutId is nonzero and root_view exists; findViewById
    // below depends on it.
    if (getLayoutId() != 0) {
      if (viewById == null) {
        return rootView;
      }
      // Clears whatever the base layout placed in root_view so only the subclass layout remains.
      viewById.removeAllViews();
      //初始化页面
      mContentView = View.inflate(mContext, getLayoutId(), null);
      viewById.addView(mContentView);
    }
    return rootView;
  }

  public boolean netTipEnable() {
    return false;
  }

  @Override
  public void onDestroy() {
    // The shared progress dialog is dismissed whatever the loading counter holds.
    CustomProgressDialog.disMissDialog();
    super.onDestroy();
    destroyed = true;
    //销毁时隐藏软键盘
    KeyboardUtils.hideSoftInput(_mActivity);
  }

  /**
   * 隐藏键盘
   */
  public void hideKeyboard(View view) {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    InputMethodManager systemService = (InputMethodManager) activity
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (systemService == null) {
      return;
    }
    systemService.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  public <T extends View> T findViewById(@IdRes int viewId) {
    // Searches only the subclass layout, not rootView, so the loading, error and empty views are
    // not found here.
    return mContentView.findViewById(viewId);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  public void showMessage(String message) {
    ToastUtils.toast(message);
  }

  public void startActivity(Class<?> clz) {
    startActivity(clz, null);
  }

  public void startActivity(Class<?> clz, Bundle bundle) {
    // Any failure while starting, such as an activity missing from the manifest, is swallowed and
    // nothing is shown to the user.
    try {
      Intent intent = new Intent();
      intent.setClass(mContext, clz);
      if (bundle != null) {
        intent.putExtras(bundle);
      }
      startActivity(intent);
    } catch (Throwable t) {
    }
  }

  public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
    try {
      Intent intent = new Intent();
      intent.setClass(mContext, cls);
      if (bundle != null) {
        intent.putExtras(bundle);
      }
      startActivityForResult(intent, requestCode);
    } catch (Throwable t) {
    }
  }

  /**
   * activity存在且未销毁时返回true
   */
  public boolean isActivityDestroyed() {
    return getActivity() != null && !getActivity().isDestroyed();
  }

  @Override
  public void onError(String result) {
    // Unlike onRequestError, this also puts the full-page error view in place, which later causes
    // a reload when the page becomes visible again.
    showMessage(result);
    hideLoading();
    showErrorView();
  }

  @Override
  public final void onToast(String result) {
    hideLoading();
    ToastUtils.toast(result);
  }

  @Override
  public void onToast() {
    hideLoading();
    ToastUtils.toast("无法连接网络，请检查网络");
  }

  @Override
  public void onRequestError(String result) {
    showMessage(result);
    hideLoading();
  }

  @Override
  public void onSupportVisible(boolean isFirst) {
    super.onSupportVisible(isFirst);

    // The first time the page becomes visible is handled by onLazyInitView, which already loads.
    if (isFirst) {
      return;
    }

    // The error view having a parent means the last load failed, so returning to the page retries
    // it.
    boolean needReload = mFlReload.getParent() != null;
    if (needReload) {
      onFirstLoadRemoteData();
    }
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    KeyboardUtils.hideSoftInput(_mActivity);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // initBaseListener needs the views from onCreateView, and the load runs last so subclass views
    // and data are ready.
    initView();
    wzsdkAdapter();
    initData();
    initBaseListener();
    onFirstLoadRemoteData();
  }

  public void initBaseListener() {
    mTvRefresh.setOnClickListener(this);
    mEmptyView.setOnClickListener(this);
    mTvNetTips.setOnClickListener(this);
    initListener();
  }

  public void onFirstLoadRemoteData() {
  }

  public void showNetTips() {}

  /**
   * 显示加载等待框
   */
  public void showLoading() {
    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
      return;
    }
    // The dialog is shown on every call, but the counter records each one, so each caller must
    // make its own hideLoading call.
    CustomProgressDialog.show(getActivity());
    mProgressCount++;
  }

  /**
   * hideLoading
   */
  public void hideLoading() {
    // Returns without decrementing when the activity is gone, destroyed or finishing. A call with
    // no matching showLoading leaves the count at zero.
    if (getActivity() == null) {
      return;
    }
    if (getActivity() != null && getActivity().isDestroyed()) {
      return;
    }
    if (getActivity() != null && getActivity().isFinishing()) {
      return;
    }
    if (mProgressCount > 0) {
      mProgressCount--;
    }
    // Example: two showLoading calls raise the count to 2; one hideLoading leaves 1 and the dialog
    // stays, and the second reaches 0 and dismisses it.
    if (mProgressCount <= 0) {
      CustomProgressDialog.disMissDialog();
    }
  }

  /**
   * 显示空数据View
   */
  public void showEmptyView() {
    showEmptyView(null);
  }

  /**
   * 显示空数据View
   */
  public void showEmptyView(ViewGroup parent) {
    // A given parent takes the empty view instead of rootView; the view is detached from its
    // previous parent first because a view can have only one parent.
    if (parent != null) {
      if (mEmptyView.getParent() != null) {
        ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
      }
      parent.addView(mEmptyView, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
      return;
    }

    if (mEmptyView.getParent() != null) {
      ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
    }
    rootView.addView(mEmptyView, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
  }

  public void showEmptyView(String tip, ViewGroup parent) {
    showEmptyView(parent);
    // An empty or null tip keeps the text already in tv_empty_tips.
    if (!TextUtils.isEmpty(tip)) {
      TextView tvTips = mEmptyView.findViewById(R.id.tv_empty_tips);
      if (tvTips != null) {
        tvTips.setText(tip);
      }
    }
  }

  /**
   * 隐藏空数据View
   */
  public void hideEmptyView() {
    hideEmptyView(null);
  }

  /**
   * 隐藏空数据View
   */
  public void hideEmptyView(ViewGroup parent) {
    if (mEmptyView == null) {
      return;
    }

    // A null parent means rootView; removing a view that is not a child does nothing.
    if (parent != null) {
      parent.removeView(mEmptyView);
      return;
    }

    rootView.removeView(mEmptyView);
  }

  public void showErrorView() {
    hideSoftInput();
    showErrorView(false);
  }

  public void showErrorView(ViewGroup parent) {
    // A null parent does nothing here, unlike showEmptyView, which falls back to rootView.
    if (parent != null) {
      if (mFlReload.getParent() != null) {
        ((ViewGroup) mFlReload.getParent()).removeView(mFlReload);
      }
      parent.addView(mFlReload, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
  }

  public void showErrorView(boolean needToolBar) {
    // With a toolbar, the back bar is shown and its icon pops this fragment; when ContentConfig
    // reports type 2 the bar's top margin is set to zero.
    if (needToolBar) {
      mIvErrorBack.setVisibility(View.VISIBLE);
      mRlErrorBar.setVisibility(View.VISIBLE);

      if (ContentConfig.getWz_sdk_type() == 2) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlErrorBar
            .getLayoutParams();
        layoutParams.topMargin = 0;
      }

      mIvErrorBack.setOnClickListener(v -> pop());
    }
    if (mFlReload.getParent() != null) {
      ((ViewGroup) mFlReload.getParent()).removeView(mFlReload);
    }
    rootView.addView(mFlReload, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
  }

  public void hideErrorView() {
    if (mFlReload == null) {
      return;
    }
    rootView.removeView(mFlReload);
  }

  public void hideErrorView(ViewGroup parent) {
    if (mFlReload == null) {
      return;
    }
    // Unlike hideEmptyView, a null parent removes nothing rather than falling back to rootView.
    if (parent != null) {
      parent.removeView(mFlReload);
    }
  }

  public void showKeyboard(boolean show) {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    InputMethodManager systemService = (InputMethodManager) activity
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (systemService == null) {
      return;
    }
    if (show) {
      // With no focused view there is nothing to show the keyboard for, so it is forced on by
      // toggling.
      if (activity.getCurrentFocus() == null) {
        systemService.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        return;
      }

      systemService.showSoftInput(activity.getCurrentFocus(), 0);
      return;
    }
    // Hiding needs a focused view's window token; without focus the call does nothing.
    if (activity.getCurrentFocus() == null) {
      return;
    }
    systemService.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
        InputMethodManager.HIDE_NOT_ALWAYS);
  }

  public void checkToken() {
    // Both outcomes post the load back, so the page retries whether or not registration succeeds.
    StatManager.getInstance().registerUser(new StatManager.RegisterListener() {
      @Override
      public void onSuccess() {
        post(new Runnable() {
          @Override
          public void run() {
            onFirstLoadRemoteData();
          }
        });
      }

      @Override
      public void onFail(String error) {
        //登录失败
        post(new Runnable() {
          @Override
          public void run() {
            onFirstLoadRemoteData();
          }
        });
      }
    });
  }

  /**
   * An inline loading view, separate from the progress dialog and not counted by mProgressCount;
   * removing it first keeps a second call from adding it twice.
   */
  public void showLoading(ViewGroup parent) {
    mLoading.setTag("loading");
    if (parent != null) {
      parent.removeView(mLoading);
      parent.addView(mLoading, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
    } else {
      rootView.removeView(mLoading);
      rootView.addView(mLoading, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
  }

  public void hideLoading(ViewGroup parent) {
    // Removes the inline loading view from both the given parent and rootView, whichever holds it.
    if (parent != null) {
      parent.removeView(mLoading);
    }
    rootView.removeView(mLoading);
  }

  public final boolean isDestroyed() {
    return destroyed;
  }
}
