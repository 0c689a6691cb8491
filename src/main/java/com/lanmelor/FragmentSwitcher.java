/*
 * Keeps a list of fragments in step with a vertical tab bar, showing the fragment at the selected
 * tab's index and hiding the rest. The constructors register a listener on the tab layout, and a
 * selection event from it re-runs showSelectedFragment. The four-argument constructor also sets
 * the container and applies the current selection at once. release removes the fragments,
 * unregisters the listener and clears the references, so the other methods can't run after it.
 */
package com.lanmelor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hz.lib.xui.widget.tabbar.VerticalTabLayout;
import com.hz.lib.xui.widget.tabbar.vertical.TabView;

import java.util.List;

public class FragmentSwitcher {
    public FragmentManager fragmentManager;
    public int containerId;
    public List<Fragment> fragmentList;
    public VerticalTabLayout tabLayout;
    public VerticalTabLayout.OnTabSelectedListener tabListener;

    /**
     * Only the third callback acts; the other two ignore their events.
     */
    public class TabListener implements VerticalTabLayout.OnTabSelectedListener {

        @Override
        public void BfwkOQĀBfwkOQबĀ(TabView tab, int position) {

        }

        @Override
        public void fjJQ4lĄfjJQ4lৌĄ(TabView tab, int position) {

        }

        @Override
        public void wouaoząwouaozౖą(TabView tab, int position) {
            showSelectedFragment();
        }
    }

    /**
     * This constructor leaves containerId at 0, so showSelectedFragment shows and hides fragments
     * but never adds missing ones.
     */
    public FragmentSwitcher(FragmentManager fragmentManager, List<Fragment> fragmentList, VerticalTabLayout tabLayout) {
        this.fragmentManager = fragmentManager;
        this.fragmentList = fragmentList;
        this.tabLayout = tabLayout;
        tabListener = new TabListener();
        this.tabLayout.addOnTabSelectedListener(tabListener);
    }

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, List<Fragment> fragmentList, VerticalTabLayout tabLayout) {
        this(fragmentManager, fragmentList, tabLayout);
        this.containerId = containerId;
        showSelectedFragment();
    }

    /**
     * When a container is set, it adds any listed fragment the manager doesn't hold yet. It then
     * shows one fragment and hides the others in one transaction. With three fragments, selecting
     * tab 5 shows index 2 and selecting tab 1 shows index 1.
     */
    public void showSelectedFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int selectedTabIndex = tabLayout.getSelectedTabPosition();
        List<Fragment> fragmentIns = fragmentManager.getFragments();

        for (int i=0; i<fragmentList.size(); ++i) {
            Fragment fragment = fragmentList.get(i);
            if (fragmentIns == null || !fragmentIns.contains(fragment)) {
                if (containerId != 0) {
                    transaction.add(containerId, fragment);
                }
            }

            // Show the selected fragment, or the last one when the selection is out of range
            if ((fragmentList.size() > selectedTabIndex && i == selectedTabIndex) ||
                    (fragmentList.size() <= selectedTabIndex && i == fragmentList.size() - 1)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        transaction.commit();
        // Runs the commit at once so the manager's fragment list is current for the next call.
        fragmentManager.executePendingTransactions();
    }

    public void release() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (Fragment fragment : fragmentList) {
            transaction.remove(fragment);
        }

        transaction.commit();
        fragmentManager.executePendingTransactions();

        // References are cleared only after the transaction has run, since it needs the manager
        // and the list.
        fragmentManager = null;
        fragmentList = null;
        tabLayout.removeOnTabSelectedListener(tabListener);
        tabListener = null;
        tabLayout = null;
    }
}
