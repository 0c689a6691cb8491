package com.hz.wzsdk.core.bll.quick;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hz.wzsdk.core.ui.base.QuickActivity;

/**
 * The SDK's base activity: it makes itself the activity QuickManager opens the SDK pages in.
 */
public abstract class QuickBasisActivity extends QuickActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuickManager.INSTANCE.setBaseActivity(getClass());
    }
}
