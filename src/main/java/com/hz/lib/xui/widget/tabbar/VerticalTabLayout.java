package com.hz.lib.xui.widget.tabbar;

import com.hz.lib.xui.widget.tabbar.vertical.TabView;

/**
 * A vertical tab bar: tells its listeners when a tab is selected and which one is.
 */
public interface VerticalTabLayout {

    int getSelectedTabPosition();

    void addOnTabSelectedListener(h listener);

    void removeOnTabSelectedListener(h listener);

    /**
     * Listener of tab changes; FragmentSwitcher re-syncs its fragments in the third callback.
     */
    interface h {
        void BfwkOQĀBfwkOQबĀ(TabView tab, int position);

        void fjJQ4lĄfjJQ4lৌĄ(TabView tab, int position);

        void wouaoząwouaozౖą(TabView tab, int position);
    }
}
