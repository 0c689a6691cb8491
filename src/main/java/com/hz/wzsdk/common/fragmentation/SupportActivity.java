package com.hz.wzsdk.common.fragmentation;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator;
import com.lanmelor.FragmentHelper;
import com.lanmelor.SupportFragmentHost;
import com.lanmelor.SupportInterface;

/**
 * An activity that hosts a fragment stack. Back presses go to the top fragment first.
 */
public class SupportActivity extends AppCompatActivity implements SupportInterface {
    public final FragmentHelper mDelegate = new FragmentHelper(this);

    @Override
    public FragmentHelper getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        mDelegate.registerOnBackPressed();
    }

    /** Called when no fragment consumed the back press: pops or finishes. */
    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.createDefaultAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void post(Runnable runnable) {
        mDelegate.post(runnable);
    }

    public void loadRootFragment(int containerId, SupportFragmentHost toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    public void loadRootFragment(int containerId, SupportFragmentHost toFragment, boolean addToBackStack, boolean allowAnimation) {
        mDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnimation);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragmentHost... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void start(SupportFragmentHost toFragment) {
        mDelegate.startRootFragment(toFragment);
    }

    public void start(SupportFragmentHost toFragment, int launchMode) {
        mDelegate.startWithRequestCode(toFragment, launchMode);
    }

    public void startForResult(SupportFragmentHost toFragment, int requestCode) {
        mDelegate.startForResult(toFragment, requestCode);
    }

    public void pop() {
        mDelegate.popFragment();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popToClass(targetFragmentClass, includeTargetFragment);
    }

    public SupportFragmentHost getTopFragment() {
        return mDelegate.getTopFragment();
    }

    /** The deepest fragment that is visible now. */
    public SupportFragmentHost getActiveFragment() {
        return active(getSupportFragmentManager());
    }

    private static SupportFragmentHost active(androidx.fragment.app.FragmentManager fm) {
        java.util.List<androidx.fragment.app.Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            androidx.fragment.app.Fragment f = list.get(i);
            if (f instanceof SupportFragmentHost && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                SupportFragmentHost child = active(f.getChildFragmentManager());
                return child != null ? child : (SupportFragmentHost) f;
            }
        }
        return null;
    }

    public <T extends SupportFragmentHost> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }
}
