package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedList;

/**
 * Carries out the fragment stack's transactions on a FragmentManager. Each started fragment is
 * added under its class name as tag and back stack name, so popTo can find it by class.
 *
 * type: 0 start and hide the current one, 1 start for a result, 2 start without hiding, 3 start
 * for a result without hiding, 10 replace, 11 replace without a back stack entry.
 * launchMode: 0 standard, 1 single top, 2 single task.
 */
public class FragmentTransactionHelper {
    public static final int TYPE_ADD = 0;
    public static final int TYPE_ADD_RESULT = 1;
    public static final int TYPE_ADD_WITHOUT_HIDE = 2;
    public static final int TYPE_ADD_RESULT_WITHOUT_HIDE = 3;
    public static final int TYPE_REPLACE = 10;
    public static final int TYPE_REPLACE_DONT_BACK = 11;
    public static final int SINGLETOP = 1;
    public static final int SINGLETASK = 2;

    public SupportInterface host;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskQueue actionQueue = new TaskQueue(handler);

    public FragmentTransactionHelper(SupportInterface host) {
        this.host = host;
    }

    /** Runs queued fragment actions one after another on the main thread. */
    public static class TaskQueue {
        private final LinkedList<FragmentTask> queue = new LinkedList<>();
        private final Handler handler;

        public TaskQueue(Handler handler) {
            this.handler = handler;
        }

        public void enqueue(final FragmentTask task) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    queue.add(task);
                    if (queue.size() == 1) {
                        runNext();
                    }
                }
            });
        }

        private void runNext() {
            while (!queue.isEmpty()) {
                FragmentTask task = queue.peek();
                task.startTime = System.currentTimeMillis();
                task.execute();
                queue.poll();
            }
        }
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** The active fragment handles back first, then each of its parents in turn. */
    public boolean dispatchBackPressedEvent(SupportFragmentHost activeFragment) {
        if (activeFragment == null) {
            return false;
        }
        if (activeFragment.onBackPressedSupport()) {
            return true;
        }
        Fragment parent = ((Fragment) activeFragment).getParentFragment();
        return parent instanceof SupportFragmentHost && dispatchBackPressedEvent((SupportFragmentHost) parent);
    }

    private static String tagOf(SupportFragmentHost fragment) {
        return fragment.getClass().getName();
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException ignored) {
            // Already executing: the transaction runs with the current batch.
        }
    }

    private static void applyAnimations(FragmentTransaction ft, SupportFragmentHost to, boolean allowAnim) {
        TransactionOptions options = to.getSupportDelegate().transactionOptions;
        if (options != null && (options.enter != 0 || options.exit != 0 || options.popEnter != 0 || options.popExit != 0)) {
            ft.setCustomAnimations(options.enter, options.exit, options.popEnter, options.popExit);
        } else if (allowAnim && to.getSupportDelegate().fragmentAnimator != null) {
            com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator a = to.getSupportDelegate().fragmentAnimator;
            ft.setCustomAnimations(a.enter, a.exit, a.popEnter, a.popExit);
        }
    }

    public void loadRootTransaction(FragmentManager fm, int containerId, SupportFragmentHost to, boolean addToBack, boolean allowAnim) {
        to.getSupportDelegate().containerId = containerId;
        FragmentTransaction ft = fm.beginTransaction();
        applyAnimations(ft, to, allowAnim);
        ft.add(containerId, (Fragment) to, tagOf(to));
        if (addToBack) {
            ft.addToBackStack(tagOf(to));
        }
        commit(fm, ft);
    }

    /** Adds all the fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootTransaction(FragmentManager fm, int containerId, int showPosition, SupportFragmentHost... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment f = (Fragment) tos[i];
            tos[i].getSupportDelegate().containerId = containerId;
            ft.add(containerId, f, f.getClass().getName() + "#" + i);
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        commit(fm, ft);
    }

    public <T extends SupportFragmentHost> void dispatchTransaction(FragmentManager fm, T from, SupportFragmentHost to, int requestCode, int launchMode, int type) {
        dispatchStartTransaction(fm, from, to, requestCode, launchMode, type);
    }

    public void dispatchStartTransaction(FragmentManager fm, SupportFragmentHost from, SupportFragmentHost to, int requestCode, int launchMode, int type) {
        if (fm == null || to == null) {
            return;
        }
        SupportFragmentDelegate toDelegate = to.getSupportDelegate();
        if (type == TYPE_ADD_RESULT || type == TYPE_ADD_RESULT_WITHOUT_HIDE) {
            toDelegate.requestCode = requestCode;
            toDelegate.resultTarget = from;
        }
        if (launchMode == SINGLETOP || launchMode == SINGLETASK) {
            Fragment existing = fm.findFragmentByTag(tagOf(to));
            if (existing instanceof SupportFragmentHost && (launchMode == SINGLETASK || existing == topFragment(fm))) {
                if (existing != from) {
                    fm.popBackStackImmediate(tagOf(to), 0);
                }
                ((SupportFragmentHost) existing).onNewBundle(((Fragment) to).getArguments());
                return;
            }
        }
        int containerId = from == null ? toDelegate.containerId : containerOf(from);
        toDelegate.containerId = containerId;
        // the page hidden under the new one is the top one in the container, which need not be from
        Fragment below = from == null ? null : topIn(fm, containerId);
        FragmentTransaction ft = fm.beginTransaction();
        applyAnimations(ft, to, true);
        if (type == TYPE_REPLACE || type == TYPE_REPLACE_DONT_BACK) {
            ft.replace(containerId, (Fragment) to, tagOf(to));
            if (type == TYPE_REPLACE) {
                ft.addToBackStack(tagOf(to));
            }
        } else {
            ft.add(containerId, (Fragment) to, tagOf(to));
            if (below != null && type != TYPE_ADD_WITHOUT_HIDE && type != TYPE_ADD_RESULT_WITHOUT_HIDE) {
                ft.hide(below);
            }
            ft.addToBackStack(tagOf(to));
        }
        commit(fm, ft);
    }

    private static int containerOf(SupportFragmentHost fragment) {
        int id = ((Fragment) fragment).getId();
        return id != 0 ? id : fragment.getSupportDelegate().containerId;
    }

    /** The fragment started before the top one, in the same manager. */
    public void startChildFragment(FragmentManager fm, SupportFragmentHost from, SupportFragmentHost to) {
        dispatchStartTransaction(fm, from, to, 0, 0, TYPE_ADD_WITHOUT_HIDE);
    }

    /** Puts fragment in the container in place of removeFragment (when given). */
    public void replaceSibling(FragmentManager fm, SupportFragmentHost fragment, SupportFragmentHost removeFragment) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment f = (Fragment) fragment;
        if (!f.isAdded()) {
            int containerId = removeFragment != null ? containerOf(removeFragment) : fragment.getSupportDelegate().containerId;
            ft.add(containerId, f, tagOf(fragment));
        } else {
            ft.show(f);
        }
        if (removeFragment != null) {
            ft.remove((Fragment) removeFragment);
        }
        commit(fm, ft);
    }

    /** Starts to, then takes from off the stack. */
    public void commitNow(FragmentManager fm, SupportFragmentHost from, SupportFragmentHost to) {
        dispatchStartTransaction(fm, from, to, 0, 0, TYPE_ADD_WITHOUT_HIDE);
        if (from != null) {
            removeFromStack(fm, (Fragment) from);
        }
    }

    /** Pops back to the fragment named fragmentTag, then starts to. */
    public void startWithPop(FragmentManager fm, SupportFragmentHost from, SupportFragmentHost to, String fragmentTag, boolean includeTargetFragment) {
        popTo(fragmentTag, includeTargetFragment, null, fm, 0);
        Fragment top = topFragment(fm);
        dispatchStartTransaction(fm, top instanceof SupportFragmentHost ? (SupportFragmentHost) top : null, to, 0, 0, TYPE_ADD);
    }

    public <T extends SupportFragmentHost> void addWithTag(FragmentManager fm, T from, SupportFragmentHost to, String fragmentTag, boolean includeTargetFragment) {
        startWithPop(fm, from, to, fragmentTag, includeTargetFragment);
    }

    /** loadRootTransaction under the name its transactor gives it. */
    public void hideOrShow(FragmentManager fm, int containerId, SupportFragmentHost to, boolean addToBack, boolean allowAnim) {
        loadRootTransaction(fm, containerId, to, addToBack, allowAnim);
    }

    /** Takes fragment off the manager. */
    public void setPrimaryNavigationFragment(FragmentManager fm, Fragment fragment, boolean showPreAnim) {
        removeFromStack(fm, fragment);
    }

    private void removeFromStack(FragmentManager fm, Fragment fragment) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(fragment);
        commit(fm, ft);
    }

    /** The last page added to the container, as the fragment stack library finds the top one. */
    private static Fragment topIn(FragmentManager fm, int containerId) {
        java.util.List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragmentHost && containerOf((SupportFragmentHost) f) == containerId) {
                return f;
            }
        }
        return null;
    }

    private static Fragment topFragment(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            return fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
        }
        java.util.List<Fragment> list = fm.getFragments();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Pops the top fragment, handing its result to the fragment that started it for one. The pop
     * is queued as androidx's popBackStack queues it: the caller stays attached until the queue
     * runs, and transactions committed after it run after it.
     */
    public void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        Fragment top = topFragment(fm);
        fm.popBackStack();
        deliverResult(top);
    }

    public void popTo(String targetFragmentTag, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, FragmentManager fm, int popAnim) {
        if (fm.findFragmentByTag(targetFragmentTag) != null || hasEntry(fm, targetFragmentTag)) {
            int flags = includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
            if (fm.isStateSaved()) {
                fm.popBackStack(targetFragmentTag, flags);
            } else {
                fm.popBackStackImmediate(targetFragmentTag, flags);
            }
        }
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }

    public void popBackStack(String targetFragmentTag, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, FragmentManager fm, int popAnim) {
        popTo(targetFragmentTag, includeTargetFragment, afterPopTransactionRunnable, fm, popAnim);
    }

    private static boolean hasEntry(FragmentManager fm, String name) {
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    private static void deliverResult(Fragment popped) {
        if (!(popped instanceof SupportFragmentHost)) {
            return;
        }
        SupportFragmentDelegate d = ((SupportFragmentHost) popped).getSupportDelegate();
        if (d.resultTarget != null) {
            d.resultTarget.onFragmentResult(d.requestCode, d.resultCode, d.resultData);
            d.resultTarget = null;
        }
    }
}
