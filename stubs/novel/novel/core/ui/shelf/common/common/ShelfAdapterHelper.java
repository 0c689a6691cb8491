package novel.novel.core.ui.shelf.common.common;

import android.view.ViewGroup;

import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;

/**
 * Stand-in for the shelf library's adapter helper (outside code no registry serves): who hears
 * the item clicks, and the ad container the ad row shows.
 */
public class ShelfAdapterHelper {
    public NovelBaseShelfItemView.OnShelfItemClickListener shelfListener;
    public ViewGroup adContainer;
}
