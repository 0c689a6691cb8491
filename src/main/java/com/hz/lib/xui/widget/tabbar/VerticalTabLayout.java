package com.hz.lib.xui.widget.tabbar;

import com.hz.lib.xui.widget.tabbar.vertical.TabView;

/**
 * A vertical tab bar: tells its listeners when a tab is selected and which one is.
 */
public interface VerticalTabLayout {

    int getSelectedTabPosition();

    void addOnTabSelectedListener(OnTabSelectedListener listener);

    void removeOnTabSelectedListener(OnTabSelectedListener listener);

    /**
     * Listener of tab changes; FragmentSwitcher re-syncs its fragments in the third callback.
     */
    interface OnTabSelectedListener {
        void BfwkOQĀBfwkOQबĀ(TabView tab, int position);

        void fjJQ4lĄfjJQ4lৌĄ(TabView tab, int position);

        void wouaoząwouaozౖą(TabView tab, int position);
    }
}
