/*
 * Activity base holding a pager of QuickFragment pages and routing a path from its intent.
 * onCreate sends the app back to the splash screen when the app status is -1. onResume reads the
 * "path" and "params" extras and passes them to toPage. toPage takes the first index that is not
 * -1 and switches the pager to it. It then clears the extras and hands the rest of the path to
 * that page, either at once or as stored arguments. Subclasses must fill mViewPager and
 * mFragments, or routing does nothing.
 */
package com.hz.wzsdk.core.ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.wzsdk.common.base.activity.BaseActivity;
import com.hz.wzsdk.common.widget.NoScrollViewPager;
import com.hz.wzsdk.core.api.WZSDK;
import com.lanmelor.AppStatusHolder;
import com.lanmelor.HzLogger;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickActivity extends BaseActivity {
    public NoScrollViewPager mViewPager;
    public List<QuickFragment> mFragments = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HzLogger.error2("QuickActivity","-----------onCreate----:  "+ AppStatusHolder.getInstance().getAppStatus());
        // Status -1 finishes every tracked activity, marks the SDK as not initialised and restarts
        // from the splash screen; any exception is only printed.
        if(AppStatusHolder.getInstance().getAppStatus() == -1){
            try {
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                WZSDK.setHasInit(false);
                AppUtils.rebootSplash();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        if (null == intent.getExtras()) return;
        // An intent with no extras gives no route, so onResume only navigates when path data was
        // supplied.
        toPage(getIntent().getExtras().getIntArray("path"), getIntent().getExtras().getString("params"));
    }

    /**
     * 路由跳转处理
     *
     * @param path 逐层的页面下标，每层取第一个不为-1的值作为目标页面并将其置为-1，余下的交给子页面处理
     * @param paramsStr 传给目标页面的参数
     */
    public void toPage(int[] path, String paramsStr) {
        if (mViewPager == null || mFragments.size() == 0) {
            return;
        }
        if (path == null || path.length == 0) {
            return;
        }
        // Example: path {-1, 2, 0} skips index 0, picks 2 and leaves {-1, -1, 0}, so the trailing
        // 0 is left for the child's own pager.
        int curindex = 0;//确定响应的fragment
        for (int i = 0; i < path.length; i++) {
            curindex = path[i];
            if (curindex == -1) {
                continue;
            } else {
                path[i] = -1;
                break;
            }
        }

        // If every entry is -1, the route is already used up and nothing changes.
        if (curindex == -1) {
            return;
        }
        mViewPager.setCurrentItem(curindex);
        // The extras are reset so the next onResume does not replay the same route.
        getIntent().putExtra("path", new int[0]);
        getIntent().putExtra("params", "");
        QuickFragment childFrag = mFragments.get(curindex);
        // A visible child routes the remaining path now; otherwise the path and params are bundled
        // onto the child for it to read later.
        if (childFrag.isSupportVisible()) {
            childFrag.toPage(path, paramsStr);
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("params", paramsStr);
            bundle.putIntArray("path", path);
            childFrag.addSupportArguments(bundle);
        }
    }
}
