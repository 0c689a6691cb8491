package com.hz.wzsdk.core.bll.quick;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hz.wzsdk.common.fragmentation.SupportFragment;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;

/**
 * The root fragment of the SDK's activity: it loads the main fragment into its container, and
 * pages started on the main fragment stack above it. Back pops those pages, and on the main page
 * asks onExit.
 */
public abstract class QuickBasisFragment extends BaseCoreFragment {

    /** The id of the container the main fragment goes in. */
    public abstract int getMainFragmentLayout();

    public abstract SupportFragment getMainFragment();

    @Override
    public void initData() {
    }

    /** Called on back at the main page; the default leaves the back press to the activity. */
    public boolean onExit() {
        return false;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (getChildFragmentManager().findFragmentById(getMainFragmentLayout()) == null) {
            loadRootFragment(getMainFragmentLayout(), getMainFragment());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
            return true;
        }
        onExit();
        return true;
    }
}
