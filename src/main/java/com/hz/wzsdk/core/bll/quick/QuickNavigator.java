package com.hz.wzsdk.core.bll.quick;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.hz.wzsdk.common.fragmentation.SupportFragment;

/**
 * A router that QuickManager asks, in turn, to open the page of a quick-action key. It opens pages
 * on the SDK's current main fragment (the top of QuickManager's basis stack).
 */
public abstract class QuickNavigator {
    /** The main fragment pages open on; null until one is shown. */
    public QuickMainFragment mainFragment;
    /** The SDK's base activity. */
    public Class<? extends Activity> activityCls;

    /** Opens the page of key; true when the key is this navigator's. */
    public abstract boolean startApp(Context context, String key, String params, QuickManager.QuickActionListener listener, int useStatus);

    /** Priority navigators are asked before the others. */
    public boolean isPriority() {
        return false;
    }

    public boolean isMainFragmentTop() {
        return false;
    }

    public void navigate(SupportFragment fragment, int[] path, String params) {
        navigateWithLaunchMode(fragment, path, params, 0);
    }

    /**
     * With a fragment: starts it on the main fragment, handing it path (tab indexes, level by
     * level) and params. Without one: routes the main fragment's own tabs along path.
     */
    public void navigateWithLaunchMode(SupportFragment fragment, int[] path, String params, int launchMode) {
        if (mainFragment == null) {
            return;
        }
        if (fragment == null) {
            mainFragment.toPage(path, params);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("path", path);
        bundle.putString("param", params);
        bundle.putString("params", params);
        fragment.addSupportArguments(bundle);
        mainFragment.start(fragment, launchMode);
    }
}
