package com.lanmelor;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator;

import java.util.List;

/**
 * Fragment-side state of the fragment stack: animations, transaction options, the pending result
 * and the visibility that drives onSupportVisible/onSupportInvisible and the one lazy init.
 */
public class SupportFragmentDelegate {
    public SupportFragmentHost host;
    public Fragment fragment;
    /** True while the fragment takes its animator from the activity. */
    public boolean animByActivity = true;
    public FragmentAnimator fragmentAnimator;
    public AnimatorHelper animatorHelper;
    public TransactionOptions transactionOptions;
    public int containerId;
    public int requestCode;
    public int resultCode = Activity.RESULT_CANCELED;
    public Bundle resultData;
    public SupportFragmentHost resultTarget;
    public Bundle newBundle;
    /** Nesting depth: 1 for a fragment of the activity, 2 for its child, and so on. */
    public int level;

    private boolean supportVisible;
    private boolean lazyInited;
    private Bundle savedState;

    public SupportFragmentDelegate(SupportFragmentHost host) {
        if (!(host instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        this.host = host;
        this.fragment = (Fragment) host;
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        level = 1;
        for (Fragment p = fragment.getParentFragment(); p != null; p = p.getParentFragment()) {
            level++;
        }
        FragmentAnimator own = host.onCreateFragmentAnimator();
        if (own != null) {
            fragmentAnimator = own;
            animByActivity = false;
        } else if (fragment.getActivity() instanceof SupportInterface) {
            fragmentAnimator = ((SupportInterface) fragment.getActivity()).getSupportDelegate().getFragmentAnimator();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (fragment.getActivity() != null && fragmentAnimator != null) {
            animatorHelper = new AnimatorHelper(fragment.getActivity(), fragmentAnimator);
        }
        updateVisible();
    }

    public void onResume() {
        updateVisible();
    }

    public void onPause() {
        dispatchVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment.isResumed()) {
            updateVisible();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment.isResumed()) {
            updateVisible();
        }
    }

    public void onDestroyView() {
        dispatchVisible(false);
    }

    private boolean shouldBeVisible() {
        if (!fragment.isAdded() || fragment.isHidden() || !fragment.getUserVisibleHint() || !fragment.isResumed()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof SupportFragmentHost) {
            return ((SupportFragmentHost) parent).isSupportVisible();
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    private void updateVisible() {
        dispatchVisible(shouldBeVisible());
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            boolean first = !lazyInited;
            if (first) {
                lazyInited = true;
                host.onLazyInitView(savedState);
                host.onEnterAnimationEnd(savedState);
            }
            if (newBundle != null) {
                Bundle b = newBundle;
                newBundle = null;
                host.onNewBundle(b);
            }
            host.onSupportVisible(first);
        } else {
            host.onSupportInvisible();
        }
        // Children follow their parent.
        if (fragment.isAdded()) {
            List<Fragment> children = fragment.getChildFragmentManager().getFragments();
            for (Fragment child : children) {
                if (child instanceof SupportFragmentHost) {
                    SupportFragmentDelegate d = ((SupportFragmentHost) child).getSupportDelegate();
                    if (visible) {
                        d.updateVisible();
                    } else {
                        d.dispatchVisible(false);
                    }
                }
            }
        }
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }
}
