/*
 * Hosts a subclass-supplied child layout inside a shared frame, and keeps optional header widgets
 * in step with account data. initView inflates getChildLayoutId() into the fl_fragment container,
 * and subclasses reach those views through findChildViewById. hasHeader() and hasSpace() both
 * return false here, so header refresh, counter animation and the status-bar spacer take effect
 * only in subclasses that override them. Header data is refreshed through UserInfoManager, and
 * MineInfo events arriving in onEvent drive the amount and gold counters. Network subscriptions
 * are collected in compositeDisposable and disposed in onDestroy.
 */
package com.hz.wzsdk.ui.ui.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.airbnb.lottie.LottieAnimationView;
import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.wzsdk.common.base.activity.BaseActivity;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.RollingColourText;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickMainFragment;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.assets.WithdrawalNodeListBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.lanmelor.AppExecutors;
import com.lanmelor.ActivityUtils;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.UserInfoManager;
import com.lanmelor.WzApi;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public abstract class MainHeaderFragment extends BaseCoreFragment {
    private ImageView mIvWz;
    private TextView mTitleWz;
    private View mRlWz;
    private View mSearchView;
    private FrameLayout mFlFragment;
    private View mClockInView;
    private View mChildView;
    public View mSpace;
    private View mBack;


    private RollingColourText mRctvAmount, mRctvGold;
    private LottieAnimationView mLavDownload;

    /**
     * Node list fetched by getNodeListConfig. It is null until a successful reply and is reset to
     * null on an error reply or a failure, so readers must null-check both it and its list.
     */
    private WithdrawalNodeListBean mNodeListBean;

    /**
     * Collects each subscription handed to getNodeListConfig's observer, so onDestroy can cancel
     * requests still in flight.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation is cancelled only when the subclass reports a header.
        if (mLavDownload != null) {
            if (hasHeader()) {
                mLavDownload.cancelAnimation();
            }
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_header;
    }

    @Override
    public void onFirstLoadRemoteData() {
        super.onFirstLoadRemoteData();
        // Header data is fetched only when the SDK type is 2 and the subclass has a header; any
        // other type skips the refresh.
        if (ContentConfig.getWz_sdk_type() == 2) {
            if (hasHeader()) {
                getHeaderData();
            }
        }

    }


    @Override
    public void onSupportVisible(boolean visible) {
        super.onSupportVisible(visible);

        // The refresh runs when the callback reports false, under the same two conditions as the
        // first load.
        if (!visible) {
            if (ContentConfig.getWz_sdk_type() == 2) {
                if (hasHeader()) {
                    getHeaderData();
                }
            }
        }

    }

    @Override
    public void initView() {
        mFlFragment = findViewById(R.id.fl_fragment);
        // Inflated with no parent, so the root's own layout_width and layout_height are not
        // applied; addView then gives it the frame's default layout params.
        mChildView = View.inflate(getContext(), getChildLayoutId(), null);
        mFlFragment.addView(mChildView);
        mSpace = findViewById(R.id.status_bar_space);
        // The spacer is made visible first and hidden again when hasSpace() is false, which is the
        // default here.
        mSpace.setVisibility(View.VISIBLE);
        if (!hasSpace()) {
            mSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof MineInfo) {
            MineInfo wzSDKMineInfoConfig = (MineInfo) event;
            // Counters animate to the new values only when a header is present and the counter
            // view exists.
            if (hasHeader()) {
                if (mRctvAmount != null) {
                    //设置金额
                    mRctvAmount.runWithAnimation(String.valueOf(wzSDKMineInfoConfig.getAmount()));
                }
                if (mRctvGold != null) {
                    //设置金币
                    mRctvGold.runWithAnimation(String.valueOf(wzSDKMineInfoConfig.getGold()));
                }
            }
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        if (mSearchView != null) {
            mSearchView.setOnClickListener(v -> {
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.SEARCH_CLICK.key, "");
                QuickManager.INSTANCE.startWithAndroid(getActivity(), "SEARCH", "");
            });

        }

        if (mClockInView != null) {
            //签到
            mClockInView.setOnClickListener(view -> QuickManager.INSTANCE.startWithAndroid(getActivity(), "CLOCK_IN"));
        }
        if (mRlWz != null) {
            mRlWz.setOnClickListener(view -> {
                // Clicks do nothing when the host app is the configured package itself. Otherwise
                // the checks run in order: stop if the host package is in the node list, open the
                // configured app if it is installed, then open the package the node list reports
                // as installed, and only then fall back to the WZ_DOWNLOAD route.
                if (!ContentConfig.mBaseFinalBean.getWz_package_name().equals(getActivity().getPackageName())) {
                    if (mNodeListBean != null && mNodeListBean.getList() != null && !mNodeListBean.getList().isEmpty() && mNodeListBean.getList().contains(getActivity().getPackageName())) {
                        return;
                    }
                    if (AppUtils.isInstallApp(ContentConfig.mBaseFinalBean.getWz_package_name())) {
                        ActivityUtils.launchApp(ContentConfig.mBaseFinalBean.getWz_package_name(), getActivity());
                        return;
                    }
                    if (mNodeListBean != null && mNodeListBean.getList() != null && !mNodeListBean.getList().isEmpty()) {
                        String installPackage = mNodeListBean.isInstallPackage();
                        if (!TextUtils.isEmpty(installPackage)) {
                            ActivityUtils.launchApp(installPackage, getActivity());
                            return;
                        }
                    }
                    QuickManager.INSTANCE.startWithAndroid(MainHeaderFragment.this.getActivity(), "WZ_DOWNLOAD");
                }
            });
        }
    }


    /**
     * Only asks UserInfoManager to refresh; nothing is returned here, and the counters change only
     * when a MineInfo event reaches onEvent.
     */
    private void getHeaderData() {
        //获取金币余额
        UserInfoManager.getInstance().refreshUserInfo();
    }


    /**
     * Defaults to false; overriding it enables header refresh, counter updates and animation
     * cancellation.
     */
    public boolean hasHeader() {
        return false;
    }

    public boolean hasSpace() {
        return false;
    }

    private void getNodeListConfig() {
        CommonObserver commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean o) {
                super.onSuccess(o);
                // An error reply clears the cached list instead of keeping stale data.
                if (!o.getError()) {
                    mNodeListBean = o.getJavaBean(WithdrawalNodeListBean.class);
                } else {
                    mNodeListBean = null;
                }

            }

            @Override
            public void onFail(String e) {
                super.onFail(e);
                mNodeListBean = null;
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                compositeDisposable.add(d);
            }
        };
        // The request is built and started on the single IO executor and asks for the first page
        // of at most 20 nodes.
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("pageNum", 1);
                params.put("pageSize", 20);
                HttpClient client = HttpClient.INSTANCE;
                client.execute(client.getService(WzApi.class).listNodes(RequestBodyFactory.buildParams(params)), commonObserver);
            }
        });
    }


    private boolean isNodeApp() {
        if (getParentFragment() instanceof MainFragment) {
            // Under a MainFragment parent, this is true when the parent is not at the bottom of
            // the basis stack. It is also true when a previous activity exists, is not a
            // BaseActivity, and the host package differs from the configured one. Any other parent
            // gives false.
            return !QuickManager.INSTANCE.isBasisStackBottom((QuickMainFragment) getParentFragment()) || (XUtil.getActivityLifecycleHelper().getPreActivity() != null && !(XUtil.getActivityLifecycleHelper().getPreActivity() instanceof BaseActivity) && !ContentConfig.mBaseFinalBean.getWz_package_name().equals(mContext.getPackageName()));
        }
        return false;
    }

    /**
     * Layout that initView inflates into fl_fragment; it must be a valid layout resource.
     */
    @LayoutRes
    public abstract int getChildLayoutId();

    /**
     * 子类使用
     */
    public <T extends View> T findChildViewById(@IdRes int id) {
        // Valid only after initView has inflated mChildView; before that the call throws a
        // NullPointerException.
        return mChildView.findViewById(id);
    }
}
