/*
 * Supplies, as its identifier, the id of the activity navigator's current node, or null when the
 * navigator has no current node.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity;

public class SecondActivityTitleProvider extends AbstractIdentifiable {

    public final DiscoveryNovelSecondActivity activity;

    public SecondActivityTitleProvider(DiscoveryNovelSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getIdentifier() {
        NavigationNode navNode = DiscoveryNovelSecondActivity.getNavigator(activity).getCurrentNode();
        return navNode == null ? null : navNode.getId();
    }
}
