package com.lanmelor;

/**
 * Callback contract for AdInfo3 nodes being added, removed, changed, moved, expanded or collapsed;
 * change and move also pass an AdError2.
 */
public interface NodeListener {
    void onNodeAdded(AdInfo3 node);

    void onNodeRemoved(AdInfo3 node);

    void onNodeChanged(AdInfo3 node, AdError2 changeType);

    void onNodeMoved(AdInfo3 node, AdError2 moveType);

    void onNodeExpanded(AdInfo3 node);

    void onNodeCollapsed(AdInfo3 node);
}
