/*
 * Nested routing for fragments that hold their own pager: each level takes one index from the path
 * and passes the rest to the chosen child. A route arrives through onNewBundle, or from the
 * support arguments when the page becomes visible, after a 500 ms delay the first time and 100 ms
 * after that. exitSDK and pop choose between finishing the host activity and popping the back
 * stack, based on the parent fragment and the activity type.
 */
package com.hz.wzsdk.core.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.base.fragment.BaseFragment;
import com.hz.wzsdk.common.widget.NoScrollViewPager;
import com.hz.wzsdk.core.bll.quick.QuickBasisActivity;
import com.hz.wzsdk.core.bll.quick.QuickMainFragment;
import com.hz.wzsdk.core.bll.quick.QuickManager;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickFragment extends BaseFragment {
    public NoScrollViewPager mViewPager;
    public List<QuickFragment> mFragments = new ArrayList<>();
    /**
     * The pager position most recently chosen by toPage; the posted setCurrentItem reads this
     * field when it runs.
     */
    public int index = 0;

    /**
     * 清除快速跳转参数
     */
    private void clrearQuickParams() {
        Bundle data = getSupportArguments();
        if (data == null) {
            return;
        }
        // Removing the keys stops a later visibility change from replaying a route that has
        // already been handled.
        data.remove("path");
        data.remove("params");
    }

    /**
     * 处理路由跳转
     */
    private void handleQuickByBundle(Bundle data) {
        if (data == null) {
            return;
        }
        toPage(data.getIntArray("path"), data.getString("params"));
    }

    //SDK调起时分两种走：父页面为QuickMainFragment时由其处理退出，否则自己pop
    public void exitSDK() {
        // Under a QuickMainFragment, the activity finishes if that parent is at the bottom of the
        // basis stack; otherwise the parent pops. Without that parent, this fragment pops itself.
        if (getParentFragment() instanceof QuickMainFragment) {
            Log.e("玩赚平台", "getParentFragment  instanceof QuickMainFragment true");
            if (QuickManager.INSTANCE.isBasisStackBottom((QuickMainFragment) getParentFragment())) {
                Log.e("玩赚平台", "getParentFragment  isBasisStackBottom true");
                _mActivity.finish();
            } else {
                Log.e("玩赚平台", "getParentFragment  isBasisStackBottom false");
                ((QuickMainFragment) getParentFragment()).pop();
            }
        } else {
            Log.e("玩赚平台", "getParentFragment  instanceof MainFragment false");
            pop();
        }
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);   //第一种
        handleQuickByBundle(args);
    }

    @Override
    public void onSupportVisible(boolean isFrist) {
        super.onSupportVisible(isFrist);
        final Bundle data = getSupportArguments();   //第2种根据状态
        //首次可见延时500，否则延时100
        postDelayed(new Runnable() {
            @Override
            public void run() {
                handleQuickByBundle(data);
            }
        }, isFrist ? 500 : 100);
    }

    @Override
    public void pop() {
        // Repeated pops within 500 ms of each other are ignored.
        if (ClickUtils.isFastDoubleClick(-368040832, 500L)) {
            return;
        }
        //若是当前所处的activity为QuickBasisActivity,则执行super
        if (_mActivity instanceof QuickBasisActivity) {
            super.pop();
        } else {
            //否则直接结束activity
            _mActivity.finish();
        }

    }

    /**
     * 路由跳转处理
     */
    public void toPage(int[] path, String paramsStr) {
        if (mViewPager == null || mFragments == null || mFragments.size() == 0) {
            return;
        }
        if (path == null || path.length == 0) {
            return;
        }
        for (int i = 0; i < path.length; i++) {
            Log.e("RouteLog", i + " ----- ");
            // Example: {-1, 1} sets index to 1 and leaves {-1, -1} for the child. If every entry
            // is -1, index ends at -1 and the method returns.
            index = path[i];
            if (index == -1) {
                continue;
            } else {
                path[i] = -1;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        QuickFragment childFrag = mFragments.get(index);
        Log.e("RouteLog", childFrag.isSupportVisible() + " ---- ");
        if (childFrag.isSupportVisible()) {
            childFrag.toPage(path, paramsStr);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("params", paramsStr);
            bundle.putIntArray("path", path);
            // Arguments are attached only while the child is neither added nor state-saved;
            // otherwise the bundle is dropped.
            if(!childFrag.isAdded() && !childFrag.isStateSaved()){
                childFrag.addSupportArguments(bundle);
            }
        }
        // The page switch is posted to the pager's queue rather than made at once.
        mViewPager.post(() -> mViewPager.setCurrentItem(index));
        // This fragment's own route arguments are cleared once they have been used.
        clrearQuickParams();
    }

    public boolean isBasic(){
        return getParentFragment() instanceof QuickMainFragment;
    }

}
