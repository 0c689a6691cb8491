/*
 * Declares chainable fragment-transaction operations on SupportFragmentHost objects and provides
 * one implementation of them. FragmentTransactorImpl collects animation resources, a tag, a
 * state-loss flag and shared elements in a single TransactionOptions object through setters that
 * return the transactor. Each add, hide, remove, attach, detach or show call then assigns that
 * same options object to the target fragment's support delegate. It hands the work to
 * FragmentTransactionHelper, using the fragment manager chosen by getFragmentManager. Because one
 * options instance is shared by reference, a setter called after an operation also changes the
 * options already given to that fragment.
 */
package com.lanmelor;

import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public abstract class FragmentTransactor {

    public abstract void commitNow(SupportFragmentHost fragment);

    /**
     * 修改进入、退出的动画
     */
    public abstract FragmentTransactor setCustomAnimations(
            @AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit,
            @AnimRes @AnimatorRes int popEnter, @AnimRes @AnimatorRes int popExit);

    public abstract void hide(SupportFragmentHost o, int transition);

    public abstract void popBackStackInternal(String what, boolean flags, Runnable whatListener, int count);

    public abstract void popBackStack(String what, boolean flags, Runnable flags2, int count);

    @SuppressWarnings("UnusedReturnValue")
    public abstract FragmentTransactorCallback allowStateLoss();

    public abstract void remove(SupportFragmentHost o, int transition);

    public abstract void hideOrShow(int enterAnim, SupportFragmentHost fragment,
                                    boolean enterMatch, boolean exitMatch);

    public abstract void addWithTag(SupportFragmentHost fragment, String tag, boolean fromPress);

    public abstract void replace(SupportFragmentHost o);

    public abstract void attach(SupportFragmentHost fragment, int exit);

    public abstract void detach(SupportFragmentHost fragment);

    public abstract void addToContainer(int enterAnim, SupportFragmentHost fragment);

    public abstract void setPrimaryNavigationFragment(SupportFragmentHost fragment, boolean fromPress);

    public abstract void popBackStack(String what, boolean flags);

    public abstract void detachWithExit(SupportFragmentHost fragment, int transition);

    public abstract FragmentTransactor setTransition(@AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit);

    public abstract FragmentTransactor setTag(String tag);

    public abstract void popTo(String what, boolean flags);

    public abstract void setPrimaryNavigation(SupportFragmentHost fragment);

    @RequiresApi(22)
    public abstract FragmentTransactor addSharedElement(View sharedElement, String name);

    /**
     * Concrete transactor bound to one activity and one host; the host may be null, and then every
     * operation falls back to the activity's fragment manager.
     */
    public static final class FragmentTransactorImpl<T extends SupportFragmentHost> extends FragmentTransactor
            implements FragmentTransactor.FragmentTransactorCallback {

        public FragmentActivity activity;
        public T host;
        public Fragment hostFragment;
        public FragmentTransactionHelper helper;
        public TransactionOptions options;
        /**
         * Chooses which manager the four-argument popBackStack pops: true uses getFragmentManager,
         * false uses the host fragment's child manager.
         */
        public boolean activityBased;

        public FragmentTransactorImpl(FragmentActivity activity,
                                      T host,
                                      FragmentTransactionHelper helper,
                                      boolean activityBased) {
            this.activity = activity;
            this.host = host;
            // The cast throws ClassCastException unless host is a Fragment or null; a null host
            // leaves hostFragment null.
            this.hostFragment = (Fragment) host;
            this.helper = helper;
            this.activityBased = activityBased;
            // One options object per transactor; every operation below hands this same instance to
            // its target, so settings accumulate across calls until they are overwritten.
            this.options = new TransactionOptions();
        }

        @Override
        public void add(SupportFragmentHost o) {
            o.getSupportDelegate().transactionOptions = options;
            helper.dispatchTransaction(getFragmentManager(), host, o, 0, 0, 2);
        }

        @Override
        public void commitNow(SupportFragmentHost fragment) {
            fragment.getSupportDelegate().transactionOptions = options;
            // commitNow goes through the helper's own commitNow rather than dispatchTransaction,
            // so no transition values are passed.
            helper.commitNow(getFragmentManager(), host, fragment);
        }

        @Override
        public FragmentTransactor setCustomAnimations(
                @AnimRes @AnimatorRes int enter,
                @AnimRes @AnimatorRes int exit,
                @AnimRes @AnimatorRes int popEnter,
                @AnimRes @AnimatorRes int popExit) {
            // All four animations are overwritten together; any argument left as 0 clears that
            // slot.
            options.enter = enter;
            options.exit = exit;
            options.popExit = popExit;
            options.popEnter = popEnter;
            return this;
        }

        @Override
        public void hide(SupportFragmentHost o, int transition) {
            o.getSupportDelegate().transactionOptions = options;
            // hide and remove put their transition in the fourth dispatch argument with a zero
            // fifth, and differ only in the last argument, 1 here and 3 in remove.
            helper.dispatchTransaction(getFragmentManager(), host, o, transition, 0, 1);
        }

        @Override
        public void popBackStack(String what, boolean flags, Runnable whatListener, int count) {
            // With activityBased true the pop goes to getFragmentManager, the manager holding the
            // host or the activity's when there is no host; otherwise the host's child manager is
            // popped, which needs a non-null hostFragment.
            if (activityBased) {
                popBackStackInternal(what, flags, whatListener, count);
            } else {
                helper.popBackStack(what, flags, whatListener,
                        hostFragment.getChildFragmentManager(), count);
            }
        }

        @Override
        public void remove(SupportFragmentHost o, int transition) {
            o.getSupportDelegate().transactionOptions = options;
            helper.dispatchTransaction(getFragmentManager(), host, o, transition, 0, 3);
        }

        @Override
        public void hideOrShow(int enterAnim, SupportFragmentHost fragment,
                               boolean enterMatch, boolean exitMatch) {
            fragment.getSupportDelegate().transactionOptions = options;
            helper.hideOrShow(getFragmentManager(), enterAnim, fragment, enterMatch, exitMatch);
        }

        @Override
        public void addWithTag(SupportFragmentHost fragment, String tag, boolean fromPress) {
            fragment.getSupportDelegate().transactionOptions = options;
            helper.addWithTag(getFragmentManager(), host, fragment, tag, fromPress);
        }

        @Override
        public void replace(SupportFragmentHost o) {
            o.getSupportDelegate().transactionOptions = options;
            // replace passes exactly the same arguments to dispatchTransaction as add, so the two
            // behave identically here.
            helper.dispatchTransaction(getFragmentManager(), host, o, 0, 0, 2);
        }

        /**
         * 没有宿主 Fragment 时使用 Activity 的 FragmentManager
         */
        public final FragmentManager getFragmentManager() {
            // Otherwise hostFragment.getFragmentManager() is the manager the host itself sits in,
            // not its child manager, so transactions land beside the host.
            if (hostFragment == null) {
                return activity.getSupportFragmentManager();
            }
            return hostFragment.getFragmentManager();
        }

        @Override
        public FragmentTransactorCallback allowStateLoss() {
            // The flag stays set on the shared options for every later operation of this
            // transactor, since nothing here resets it; the return type exposes only add, detach
            // and setPrimaryNavigation.
            options.allowFlag = true;
            return this;
        }

        @Override
        public void attach(SupportFragmentHost fragment, int exit) {
            fragment.getSupportDelegate().transactionOptions = options;
            // attach and detachWithExit pass their int as the fifth dispatch argument with a zero
            // fourth, the reverse of hide and remove.
            helper.dispatchTransaction(getFragmentManager(), host, fragment, 0, exit, 2);
        }

        @Override
        public void detachWithExit(SupportFragmentHost fragment, int transition) {
            fragment.getSupportDelegate().transactionOptions = options;
            helper.dispatchTransaction(getFragmentManager(), host, fragment, 0, transition, 0);
        }

        @Override
        public FragmentTransactor setTransition(int enter, int exit) {
            options.enter = enter;
            options.exit = exit;
            // Unlike setCustomAnimations, this clears pop animations: after setCustomAnimations(a,
            // b, c, d) then setTransition(e, f), popEnter and popExit are both 0.
            options.popEnter = 0;
            options.popExit = 0;

            return this;
        }

        @Override
        public FragmentTransactor addSharedElement(View sharedElement, String name) {
            // The list is created on first use and grows with each call; earlier shared elements
            // stay in it for all later operations.
            if (options.sharedElements == null) {
                options.sharedElements = new ArrayList<>();
            }
            options.sharedElements.add(new TransactionOptions.SharedElement(sharedElement, name));
            return this;
        }

        @Override
        public void setPrimaryNavigation(SupportFragmentHost fragment) {
            fragment.getSupportDelegate().transactionOptions = options;
            // Passes 10 as the last argument with both transitions 0; contrast
            // setPrimaryNavigationFragment, which attaches no options and calls a separate helper
            // method.
            helper.dispatchTransaction(getFragmentManager(), host, fragment, 0, 0, 10);
        }

        @Override
        public void popBackStackInternal(String what, boolean flags, Runnable whatListener, int count) {
            helper.popBackStack(what, flags, whatListener, getFragmentManager(), count);
        }

        @Override
        public void detach(SupportFragmentHost fragment) {
            // Same as detachWithExit with a transition of 0.
            detachWithExit(fragment, 0);
        }

        @Override
        public void addToContainer(int enterAnim, SupportFragmentHost fragment) {
            // Delegates to hideOrShow with enterMatch true and exitMatch false.
            hideOrShow(enterAnim, fragment, true, false);
        }

        @Override
        public void setPrimaryNavigationFragment(SupportFragmentHost fragment, boolean fromPress) {
            // No options are assigned here, and the cast requires the argument to be a Fragment.
            helper.setPrimaryNavigationFragment(getFragmentManager(), (Fragment) fragment, fromPress);
        }

        @Override
        public void popBackStack(String what, boolean flags) {
            // Always pops through getFragmentManager whatever activityBased says, with no listener
            // and a count of Integer.MAX_VALUE; popTo differs by going through the four-argument
            // popBackStack and its activityBased choice.
            popBackStackInternal(what, flags, null, Integer.MAX_VALUE);
        }

        @Override
        public FragmentTransactor setTag(String tag) {
            options.tag = tag;
            return this;
        }

        @Override
        public void popTo(String what, boolean flags) {
            popBackStack(what, flags, null, Integer.MAX_VALUE);
        }
    }

    public interface FragmentTransactorCallback {

        void add(SupportFragmentHost o);

        void detach(SupportFragmentHost fragment);

        void setPrimaryNavigation(SupportFragmentHost fragment);
    }
}
