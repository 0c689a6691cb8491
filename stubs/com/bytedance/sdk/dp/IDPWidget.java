package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/* Stand-in for a DP SDK widget (see DPSdk). */
public interface IDPWidget {
    Fragment getFragment();

    void setCurrentPage(int page);

    void destroy();
}
