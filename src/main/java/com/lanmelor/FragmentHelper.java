/*
 * Activity-side helper for a fragment navigation stack. The host must be a FragmentActivity. Each
 * load, start, replace and pop call goes to a FragmentTransactionHelper working on the activity's
 * support fragment manager, with the current top back-stack fragment as the source where one is
 * needed. onCreate must run first, because it creates that helper and reads the host's animator;
 * lifecycle and back events go to an ActivityStackHelper. backEnabled links touch dispatch and the
 * queued back action: while it is false, touches are intercepted until the next back press sets it
 * to true again.
 */
package com.lanmelor;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hz.wzsdk.common.fragmentation.anim.DefaultVerticalAnimator;
import com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator;

import java.util.List;

public class FragmentHelper {
    public FragmentActivity activity;
    public SupportInterface host;
    public FragmentTransactionHelper fragmentHandler;  // 帮助你完成 fragment 事务 的默认实现
    public FragmentAnimator fragmentAnimator;                          // 动画控制器
    public ActivityStackHelper fragmentHelper;
    public boolean pendingAnimator = false;
    /**
     * When false, dispatchTouchEvent reports every touch as intercepted; only the queued back
     * action and reset() set it back to true.
     */
    public boolean backEnabled = true;
    /**
     * Starts at 0 and is only stored and returned here; the load methods take their own container
     * id as a parameter.
     */
    public int containerId = 0;

    public FragmentHelper(SupportInterface iSupport) {
        // Checked before any assignment because the same object is used both as the host and as
        // the activity.
        if (!(iSupport instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.host = iSupport;
        this.activity = (FragmentActivity) iSupport;
        this.fragmentHelper = new ActivityStackHelper(activity);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Creating the helper first lets post, registerOnBackPressed and the navigation calls use
        // the field. If newBuilder already created it, the same instance is kept.
        fragmentHandler = getFragmentHandler();

        fragmentAnimator = host.onCreateFragmentAnimator();
        fragmentHelper.onCreate(FragmentationConfig.getDefault().getMode());
    }

    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        fragmentHelper.onPostCreate(FragmentationConfig.getDefault().getMode());
    }

    // 返回 true 表示拦截触摸事件
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return !backEnabled;
    }

    public FragmentAnimator getFragmentAnimator() {
        // Hands out a copy so callers cannot change the stored animator; this needs onCreate to
        // have set it first.
        return fragmentAnimator.copy();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        // Every fragment whose delegate follows the activity's animator gets its own copy, and its
        // animator helper is updated when one exists; other fragments keep their animators.
        this.fragmentAnimator = fragmentAnimator;
        List<Fragment> fragmentList = FragmentListAccessor.getFragments(getFragmentManager());
        for (Fragment f : fragmentList) {
            if (f instanceof SupportFragmentHost) {
                SupportFragmentDelegate delegate = ((SupportFragmentHost) f).getSupportDelegate();

                if (delegate.animByActivity) {
                    FragmentAnimator animatorCopy = delegate.fragmentAnimator = fragmentAnimator.copy();
                    AnimatorHelper animatorHelper = delegate.animatorHelper;
                    if (animatorHelper != null) {
                        animatorHelper.setAnimator(animatorCopy);
                    }
                }
            }
        }
    }

    public int getContainerId() {
        return containerId;
    }

    public FragmentAnimator createDefaultAnimator() {
        return new DefaultVerticalAnimator();
    }

    public void post(final Runnable runnable) {
        fragmentHandler.post(runnable);
    }

    // 将返回键处理加入动作队列
    public void registerOnBackPressed() {
        fragmentHandler.actionQueue.enqueue(new FragmentTask(3) {
            @Override
            public void execute() {
                // Each queued back press re-enables back, which ends any touch interception from
                // dispatchTouchEvent.
                if (!backEnabled) {
                    backEnabled = true;
                }
                SupportFragmentHost top = FragmentUtils.findTopVisibleFragment(getFragmentManager());
                // The top visible fragment gets the first chance at the event; the host's
                // onBackPressedSupport runs only if that fragment does not consume it.
                if (fragmentHandler.dispatchBackPressedEvent(top)) {
                } else {
                    host.onBackPressedSupport();
                }
            }
        });
    }

    public void onDestroy() {
        fragmentHelper.onDestroy();
    }

    public void onBackPressed() {
        fragmentHelper.onBackPressed();
    }

    // 栈内多于一个 Fragment 时出栈, 否则结束 Activity
    public void onBackPressedSupport() {
        // A count of exactly 1 does not pass this check, so the last entry is never popped here;
        // the activity finishes through finishAfterTransition instead.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            popFragment();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void loadRootFragment(int containerId, SupportFragmentHost toFragment) {
        // The short form adds the root fragment to the back stack and turns its animation off.
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, SupportFragmentHost toFragment, boolean addToBack, boolean allowAnime) {
        fragmentHandler.loadRootTransaction(getFragmentManager(), containerId, toFragment, addToBack, allowAnime);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragmentHost... toFragments) {
        fragmentHandler.loadMultipleRootTransaction(getFragmentManager(), containerId, showPosition, toFragments);
    }

    public void startForResult(SupportFragmentHost toFragment, int requestCode) {
        fragmentHandler.dispatchStartTransaction(getFragmentManager(), getTopFragment(), toFragment, requestCode, 0, 1);
    }

    public final SupportFragmentHost getTopFragment() {
        return FragmentUtils.findTopBackStackFragment(getFragmentManager());
    }

    public void startRootFragment(SupportFragmentHost toFragment) {
        // The same as startWithRequestCode with request code 0.
        startWithRequestCode(toFragment, 0);
    }

    public void startWithRequestCode(SupportFragmentHost toFragment, int requestCode) {
        fragmentHandler.dispatchStartTransaction(getFragmentManager(), getTopFragment(), toFragment, 0, requestCode, 0);
    }

    public void replaceWithTransition(SupportFragmentHost toFragment, boolean isVertical) {
        int animType;
        // Vertical and horizontal choose two different transition codes, which are passed through
        // unchanged.
        if (isVertical){
            animType = 10;
        } else {
            animType = 11;
        }
        fragmentHandler.dispatchStartTransaction(getFragmentManager(), getTopFragment(), toFragment, 0, 0, animType);
    }

    public void startChildFragment(SupportFragmentHost toFragment) {
        this.fragmentHandler.startChildFragment(getFragmentManager(), getTopFragment(), toFragment);
    }

    public void startFragment(SupportFragmentHost toFragment) {
        // Passes null as the fragment to remove, so nothing is named for removal.
        replaceSibling(toFragment, null);
    }

    public void replaceSibling(SupportFragmentHost fragment, SupportFragmentHost removeFragment) {
        this.fragmentHandler.replaceSibling(getFragmentManager(), fragment, removeFragment);
    }

    public FragmentTransactionHelper getFragmentHandler() {
        // Lazy creation lets newBuilder work even before onCreate, and onCreate then reuses this
        // instance.
        if (fragmentHandler == null) {
            fragmentHandler = new FragmentTransactionHelper(host);
        }
        return fragmentHandler;
    }

    public FragmentTransactor newBuilder() {
        return new FragmentTransactor.FragmentTransactorImpl<>((FragmentActivity) host, getTopFragment(), getFragmentHandler(), true);
    }

    public final FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    public void setContainerId(@DrawableRes int containerId) {
        this.containerId = containerId;
    }

    public void popToAndStart(SupportFragmentHost _fragment, Class<?> back, boolean includeTargetFragment) {
        // Only the target's class name reaches the helper, together with the flag that says
        // whether the target itself is popped.
        this.fragmentHandler.startWithPop(getFragmentManager(), getTopFragment(), _fragment, back.getName(), includeTargetFragment);
    }

    public void popFragment() {
        this.fragmentHandler.pop(getFragmentManager());
    }

    public void popToClass(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popToWithCallback(targetFragmentClass, includeTargetFragment, null);
    }

    public void popToWithCallback(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        // popToClass arrives here with a null callback; Integer.MAX_VALUE is passed on as the pop
        // animation value.
        popToInternal(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, Integer.MAX_VALUE);
    }

    public void popToInternal(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        this.fragmentHandler.popTo(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, getFragmentManager(), popAnim);
    }

    /** Clears a pending animator change and enables back presses again. */
    public void reset() {
        pendingAnimator = false;
        backEnabled = true;
    }

    /** Names the activity's stack in the debug view. */
    public void setFragmentTag(String tag) {
        // Delegates straight to setTitle, so the tag and the title are one value.
        setTitle(tag);
    }

    public void setTitle(String pTitle) {
        this.fragmentHelper.setTitle(pTitle);
    }
}
