/*
 * Abstract fragment base for a pager tab host that is reachable through a static accessor. It also
 * converts a ListCategory to a numeric tab code.
 */
package app.novel.shelf.tab;

import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost;
import com.lanmelor.BaseFragment2;
import com.lanmelor.Tag5;

public abstract class NovelTabFragmentBase extends BaseFragment2 implements Tag5, BdPagerTabHost.PageListener {

    public BdPagerTabHost tabHost;

    public static BdPagerTabHost getTabHost(NovelTabFragmentBase fragment) {
        return fragment.tabHost;
    }

    // Maps a list category to its tab code, 0 for other values
    public static int toTabCode(ListCategory listCategory) {
        // Null, and any category without a case below, keep this starting value 0. For example,
        // RANK yields 1003 and SORT yields 1004.
        int ret = 0;
        if (listCategory == null) {
            return ret;
        }
        switch (listCategory) {
            case MALE:
                ret = 1001;
                break;
            case FEMALE:
                ret = 1002;
                break;
            case RANK:
                ret = 1003;
                break;
            case SORT:
                ret = 1004;
                break;
        }
        return ret;
    }
}
