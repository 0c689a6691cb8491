package com.hz.wzsdk.core.bll.quick;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hz.wzsdk.core.ui.base.BaseCoreFragment;

/**
 * The SDK's main page (the tabs). While it exists it sits on QuickManager's basis stack, so quick
 * actions open their pages on it.
 */
public abstract class QuickMainFragment extends BaseCoreFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuickManager.INSTANCE.addBasisFragment(this);
    }

    @Override
    public void onDestroy() {
        QuickManager.INSTANCE.removeBasisFragment(this);
        super.onDestroy();
    }
}
