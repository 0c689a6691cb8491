/*
 * Item filter that forwards to the controller's range filter with a fixed keyword and index range.
 */
package com.lanmelor;

import java.util.ArrayList;

public class DiscoveryFilter implements ItemFilter3 {
    public final LogUtil3 controller;
    public final String keyword;
    public final int fromIndex;
    public final int toIndex;

    @Override
    public boolean filterItems(ArrayList<FilterItem> ads, ArrayList<Boolean> backup) {
        BaseFragment2 fragment = this.controller.fragment;
        // Refuses at once, returning false without filtering, when a fragment is attached,
        // fromIndex is negative, no keyword is set and the fragment's page config is locked.
        if (fragment != null && this.fromIndex < 0 && this.keyword == null && fragment.getPageConfig().isLocked()) {
            return false;
        }
        return this.controller.filterItemsInRange(ads, backup, this.keyword, this.fromIndex, this.toIndex);
    }

    public DiscoveryFilter(LogUtil3 controller, String keyword, int fromIndex, int toIndex) {
        this.controller = controller;
        this.keyword = keyword;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }
}
