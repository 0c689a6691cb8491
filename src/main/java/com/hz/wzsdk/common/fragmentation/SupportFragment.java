package com.hz.wzsdk.common.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator;
import com.lanmelor.FragmentTransactionHelper;
import com.lanmelor.SupportFragmentDelegate;
import com.lanmelor.SupportFragmentHost;
import com.lanmelor.SupportInterface;

import java.util.List;

/**
 * A fragment of the fragment stack: it starts and pops fragments in the manager that holds it,
 * loads children into its own views, and hears when it becomes visible to the user.
 */
public class SupportFragment extends Fragment implements SupportFragmentHost {
    public final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    public FragmentActivity _mActivity;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        mDelegate.onDestroyView();
        super.onDestroyView();
    }

    /** The fragment's arguments, created empty when it has none. */
    public Bundle getSupportArguments() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            if (!isStateSaved()) {
                setArguments(args);
            }
        }
        return args;
    }

    /** Adds the values to the fragment's arguments; null adds nothing. */
    public void addSupportArguments(Bundle bundle) {
        Bundle args = getSupportArguments();
        if (bundle != null) {
            args.putAll(bundle);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible(boolean isFirst) {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mDelegate.isSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.fragmentAnimator = fragmentAnimator;
        mDelegate.animByActivity = false;
    }

    /** Return true to consume the back press. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Hands args to a singleTop/singleTask fragment when it is started again. */
    public void putNewBundle(Bundle newBundle) {
        mDelegate.newBundle = newBundle;
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    private FragmentTransactionHelper helper() {
        if (getActivity() instanceof SupportInterface) {
            return ((SupportInterface) getActivity()).getSupportDelegate().getFragmentHandler();
        }
        return new FragmentTransactionHelper(null);
    }

    public void enqueueAction(Runnable runnable) {
        post(runnable);
    }

    public void post(Runnable runnable) {
        helper().post(runnable);
    }

    public void hideSoftInput() {
        View view = getView();
        if (view != null && _mActivity != null) {
            InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(final View view) {
        if (view == null || _mActivity == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void loadRootFragment(int containerId, SupportFragmentHost toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, SupportFragmentHost toFragment, boolean addToBackStack, boolean allowAnim) {
        helper().loadRootTransaction(getChildFragmentManager(), containerId, toFragment, addToBackStack, allowAnim);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragmentHost... toFragments) {
        helper().loadMultipleRootTransaction(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides every other child. */
    public void showHideFragment(SupportFragmentHost showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(SupportFragmentHost showFragment, SupportFragmentHost hideFragment) {
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
        if (hideFragment == null) {
            for (Fragment f : fm.getFragments()) {
                if (f != showFragment) {
                    ft.hide(f);
                }
            }
        } else {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void start(SupportFragmentHost toFragment) {
        start(toFragment, 0);
    }

    /** launchMode: 0 standard, 1 single top, 2 single task. */
    public void start(SupportFragmentHost toFragment, int launchMode) {
        helper().dispatchStartTransaction(getFragmentManager(), this, toFragment, 0, launchMode, FragmentTransactionHelper.TYPE_ADD);
    }

    public void startForResult(SupportFragmentHost toFragment, int requestCode) {
        helper().dispatchStartTransaction(getFragmentManager(), this, toFragment, requestCode, 0, FragmentTransactionHelper.TYPE_ADD_RESULT);
    }

    public void startWithPop(SupportFragmentHost toFragment) {
        helper().commitNow(getFragmentManager(), this, toFragment);
    }

    public void startWithPopTo(SupportFragmentHost toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        helper().startWithPop(getFragmentManager(), this, toFragment, targetFragmentClass.getName(), includeTargetFragment);
    }

    public void replaceFragment(SupportFragmentHost toFragment, boolean addToBackStack) {
        helper().dispatchStartTransaction(getFragmentManager(), this, toFragment, 0, 0,
                addToBackStack ? FragmentTransactionHelper.TYPE_REPLACE : FragmentTransactionHelper.TYPE_REPLACE_DONT_BACK);
    }

    public void pop() {
        helper().pop(getFragmentManager());
    }

    public void popChild() {
        helper().pop(getChildFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        helper().popTo(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, getFragmentManager(), 0);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        helper().popTo(targetFragmentClass.getName(), includeTargetFragment, null, getChildFragmentManager(), 0);
    }

    public <T extends SupportFragmentHost> T findFragment(Class<T> fragmentClass) {
        return find(getFragmentManager(), fragmentClass);
    }

    public <T extends SupportFragmentHost> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    @SuppressWarnings("unchecked")
    static <T extends SupportFragmentHost> T find(FragmentManager fm, Class<T> fragmentClass) {
        if (fm == null) {
            return null;
        }
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().getName().equals(fragmentClass.getName())) {
                return (T) list.get(i);
            }
        }
        return null;
    }

    public SupportFragmentHost getTopFragment() {
        return top(getFragmentManager());
    }

    public SupportFragmentHost getTopChildFragment() {
        return top(getChildFragmentManager());
    }

    static SupportFragmentHost top(FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) instanceof SupportFragmentHost) {
                return (SupportFragmentHost) list.get(i);
            }
        }
        return null;
    }

    /** The fragment added before this one in the same manager. */
    public SupportFragmentHost getPreFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return null;
        }
        List<Fragment> list = fm.getFragments();
        for (int i = list.indexOf(this) - 1; i >= 0; i--) {
            if (list.get(i) instanceof SupportFragmentHost) {
                return (SupportFragmentHost) list.get(i);
            }
        }
        return null;
    }
}
