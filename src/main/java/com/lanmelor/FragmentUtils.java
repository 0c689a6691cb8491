/*
 * Finds host fragments, meaning SupportFragmentHost instances, and shows or hides the soft
 * keyboard. It searches either the added fragments from FragmentListAccessor or the back stack.
 * Added fragments are scanned from the end, so the most recently added match wins. Back stack
 * entries are scanned newest first, and each entry name is used as a fragment tag. A level filter
 * compares against the level on each host's support delegate, and 0 accepts any host.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentUtils {

    /**
     * Milliseconds that showKeyboard waits after requesting focus before it asks for the soft
     * input.
     */
    public static final long keyboardShowDelay = 200;

    /**
     * Topmost host fragment in the back stack
     */
    public static SupportFragmentHost findTopBackStackFragment(FragmentManager fragmentManager) {
        // Level 0 returns the newest back stack entry whose tag resolves to a host, whatever its
        // level.
        return findBackStackByLevel(fragmentManager, 0);
    }

    /**
     * Deepest visible host fragment
     */
    public static SupportFragmentHost findTopVisibleFragment(FragmentManager fragmentManager) {
        // The recursion starts with no fallback, so null comes back when no top-level host is
        // resumed, shown and user-visible.
        return findDeepestVisible(fragmentManager, null);
    }

    public static SupportFragmentHost findPreviousHostSibling(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) return null;

        List<Fragment> list = FragmentListAccessor.getFragments(fm);
        if (list == null) return null;
        // A fragment that is not in the list gives -1, so the loop never runs and null is
        // returned. Otherwise the nearest host added before it is returned.
        int location = list.indexOf(fragment);
        SupportFragmentHost host;
        for (int i = location - 1; i >= 0; i--) {
            Fragment fragmentIndex = list.get(i);
            if (fragmentIndex instanceof SupportFragmentHost) {
                host = (SupportFragmentHost) fragmentIndex;
                return host;
            }
        }
        return null;
    }

    /**
     * Judge by Tag
     */
    public static <T extends SupportFragmentHost> T findFragmentByTag(FragmentManager fragmentManager, String tag) {
        return findFragment(null, tag, fragmentManager);
    }

    /**
     * Judge by Class name
     */
    public static <T extends SupportFragmentHost> T findFragmentByClass(FragmentManager fragmentManager, Class<T> fragClass) {
        return findFragment(fragClass, null, fragmentManager);
    }

    public static <T extends SupportFragmentHost> T findFragment(Class<T> fragmentClass, String tag, FragmentManager fragmentManager) {
        Fragment fragment;
        // With no tag, the search matches the exact class name, so subclasses are not found and
        // fragmentClass must then be non-null.
        if (tag == null) {
            List<Fragment> list = FragmentListAccessor.getFragments(fragmentManager);

            if (list == null) return null;
            for (int i = list.size() - 1; i >= 0; i--) {
                Fragment fragmentIndex = list.get(i);
                if (fragmentIndex instanceof SupportFragmentHost && fragmentIndex.getClass().getName().equals(fragmentClass.getName())) {
                    return (T) fragmentIndex;
                }
            }
        } else {
            // With a tag, fragmentClass is ignored and the fragment holding that tag is returned
            // as T.
            fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) return null;
            return (T) fragment;
        }
        return null;
    }

    /**
     * From BackStack Find a Fragment of Tag
     */
    public static <T extends SupportFragmentHost> T findInBackStack(Class<T> fragmentClass, String tag, FragmentManager fragmentManager) {
        int count = fragmentManager.getBackStackEntryCount();
        // Without a tag, the class name is the back stack entry name to match.
        if (tag == null) {
            tag = fragmentClass.getName();
        }
        for (int i = count - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry info = fragmentManager.getBackStackEntryAt(i);
            // The newest matching entry whose tagged fragment is a host is returned. A match that
            // is not a host is skipped and older entries are tried.
            if (tag.equals(info.getName())) {
                Fragment fragment = fragmentManager.findFragmentByTag(info.getName());
                if (fragment instanceof SupportFragmentHost) {
                    return (T) fragment;
                }
            }
        }
        return null;
    }

    public static void resetDelegate(SupportInterface SupportInterface) {
        SupportInterface.getSupportDelegate().reset();
    }

    /**
     * Topmost host fragment among the added fragments
     */
    public static SupportFragmentHost findRootFragment(FragmentManager fragmentManager) {
        // Level 0 returns the most recently added host fragment.
        return findByLevel(fragmentManager, 0);
    }

    /**
     * Bind Tag
     */
    public static void bindTag(SupportInterface SupportInterface, String tag) {
        SupportInterface.getSupportDelegate().setFragmentTag(tag);
    }

    public static SupportFragmentHost findByLevel(FragmentManager fragmentManager, int level) {
        SupportFragmentHost host;
        List<Fragment> list = FragmentListAccessor.getFragments(fragmentManager);
        if (list == null) return null;
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment fragment = list.get(i);
            if (fragment instanceof SupportFragmentHost) {
                host = (SupportFragmentHost) fragment;
                // Level 0 accepts any host
                if (level == 0) {
                    return host;
                }
                // Any other level must equal the delegate's level exactly. If no host matches, the
                // result is null.
                if (level == host.getSupportDelegate().level) {
                    return host;
                }
            }
        }
        return null;
    }

    /**
     * Walks down through child fragment managers, following the last-added host at each depth that
     * is resumed, not hidden and user-visible. It returns the deepest host reached, or the given
     * host if that manager has none.
     */
    public static SupportFragmentHost findDeepestVisible(FragmentManager fragmentManager, SupportFragmentHost host) {
        List<Fragment> list = FragmentListAccessor.getFragments(fragmentManager);
        if (list == null) return host;
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment fragment = list.get(i);
            if (!(fragment instanceof SupportFragmentHost)) continue;

            if (fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                SupportFragmentHost SupportFragmentHost = (SupportFragmentHost) fragment;
                return findDeepestVisible(fragment.getChildFragmentManager(), SupportFragmentHost);
            }
        }
        return host;
    }

    public static List<Fragment> findFragmentsAbove(FragmentManager fragmentManager, String tag, boolean shouldContainSelf) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        List<Fragment> allFragments = FragmentListAccessor.getFragments(fragmentManager);
        if (allFragments == null) return fragmentList;
        int pos = -1;
        int size = allFragments.size();
        // Worked example: for an added list [A, B, C, D] with the tag naming B, pos is 1 when
        // shouldContainSelf is true (result D, C, B) and 2 when false (result D, C).
        for (int i = size - 1; i >= 0; i--) {
            if (fragment == allFragments.get(i)) {
                if (shouldContainSelf) {
                    pos = i;
                } else if (i + 1 < size) {
                    pos = i + 1;
                }
                break;
            }
        }

        if (pos == -1) return fragmentList;

        // Results run newest first, and fragments without a view are left out, so the list may
        // hold fewer than size - pos entries.
        for (int i = size - 1; i >= pos; i--) {
            Fragment f = allFragments.get(i);
            if (f == null || f.getView() == null) continue;

            fragmentList.add(f);
        }
        return fragmentList;
    }

    public static SupportFragmentHost findBackStackByLevel(FragmentManager fragmentManager, int level) {
        int count = fragmentManager.getBackStackEntryCount();
        SupportFragmentHost host;
        for (int i = count - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry info = fragmentManager.getBackStackEntryAt(i);
            // Entries whose named fragment is missing or is not a host are skipped.
            Fragment fragment = fragmentManager.findFragmentByTag(info.getName());
            if (fragment instanceof SupportFragmentHost) {
                host = (SupportFragmentHost) fragment;
                // Level 0 accepts any host
                if (level == 0) {
                    return host;
                }
                if (level == host.getSupportDelegate().level) {
                    return host;
                }
            }
        }
        return null;
    }

    public static void showKeyboard(final View view) {

        if (view == null || view.getContext() == null) {
            return;
        }

        final InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested at once, but showSoftInput runs only after keyboardShowDelay ms on
        // the view's message queue.
        view.requestFocus();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        }, keyboardShowDelay);
    }



    public static void hideKeyboard(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window the view is attached to, with no flags.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
