package com.baidu.searchbox.noveladapter.appframework;

/**
 * Stand-in for the novel SDK's action bar adapter (outside code no registry serves): the title
 * templates its callers map onto BdActionBar's.
 */
public class NovelActionBar {

    public enum a {
        BALCK_TITLE_TEMPLATE,
        WHITE_TITLE_TEMPLATE
    }
}
