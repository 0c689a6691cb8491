/*
 * Hosts the main screen. It gives the base class a layout, a container id and a new MainFragment
 * to place in that container. On view setup it runs an update check whose outcomes are all
 * ignored. On exit it shows a confirmation dialog that either shuts the app down or records a
 * throttled statistic.
 */
package com.hz.wzsdk.ui.ui.fragments;

import android.view.View;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.fragmentation.SupportFragment;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickBasisFragment;
import com.hz.wzsdk.core.ui.dialog.ExitDialog;
import com.hz.wzsdk.ui.R;

public class BasisFragment extends QuickBasisFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_basis_layout;
    }

    @Override
    public int getMainFragmentLayout() {
        return R.id.fl_container;
    }

    @Override
    public SupportFragment getMainFragment() {
        return new MainFragment();
    }

    @Override
    public void initView() {
        // Every callback body is empty, so the update check's result never changes this fragment's
        // state.
        DialogApi.getInstance().checkUpdate(_mActivity, new DialogApi.OnCheckUpdateCallback() {
            @Override
            public void onUpdate() {

            }

            @Override
            public void onNoUpdate() {

            }

            @Override
            public void onCheckFail() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancelUpdate() {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onExit() {
        DialogApi.getInstance().showExitDialog(getActivity(), new ExitDialog.OnExitCallback() {
            @Override
            public void exit() {
                // All tracked activities are finished first, then System.exit(0) ends the process.
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                System.exit(0);
            }

            @Override
            public void cancel() {
                // Only the cancel path records a stat. The key comes from the delayed-stat enum,
                // and the extra value is empty.
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.EXIT_APP_PAGE_CLOSE.key,"");
            }
        });
        return false;
    }
}
