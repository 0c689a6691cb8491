/*
 * Switches a bookshelf RecyclerView between a three-column grid and a one-column list, both driven
 * by a grid layout manager whose span count changes. setLayoutMode keeps one lazily created
 * ShelfAdapter per mode and copies contents from the adapter being left through syncFrom. It then
 * flips the adapters' active flags, moves any extra views onto the new adapter and scrolls back to
 * the first item that was visible. The item callback reaches an adapter only when that adapter is
 * created, while setByteCountListener also updates adapters already built.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;

import java.util.List;

import novel.core.shelf.ui.home.bookshelf.ShelfAdapter;
import novel.core.shelf.ui.home.bookshelf.grid.GridShelfData;
import novel.core.shelf.ui.home.bookshelf.list.ListShelfData;
import novel.core.shelf.ui.home.bookshelf.layout.ShelfGridLayoutManager;
import novel.core.shelf.ui.home.widget.decoration.SpacingItemDecoration;

public class ShelfListController {
    /**
     * After setLayoutMode has run, this is the same object as gridAdapter or listAdapter, and the
     * early-return check compares against them by identity.
     */
    public ShelfAdapter currentAdapter;
    public ByteCountListener byteCountListener;
    public Context context;
    public RecyclerView bookShelfRecyclerView;
    public ShelfAdapter listAdapter;
    public ShelfAdapter gridAdapter;
    /**
     * These views are moved onto whichever adapter becomes current on each switch; null leaves the
     * adapters' extra views untouched.
     */
    public List<View> extraViews;
    /**
     * Read only when an adapter is created, so it must be set before the first switch into each
     * mode.
     */
    public NovelBaseShelfItemView.OnShelfItemClickListener itemViewCallback;

    public ShelfListController(Context context, RecyclerView bookShelfRecyclerView) {
        this.bookShelfRecyclerView = bookShelfRecyclerView;
        this.context = context;
    }

    public void setLayoutMode(int mode) {
        if(bookShelfRecyclerView==null){
            return;
        }
        // mode 1 is the grid display, anything else the list display
        boolean isGrid = 1 == mode;
        RecyclerView recyclerView = bookShelfRecyclerView;
        if (recyclerView.getLayoutManager() != null) {
            // Nothing is rebuilt when the requested mode is already showing; the check is skipped
            // while no layout manager is attached, so the first call sets everything up.
            if (isGrid && currentAdapter == gridAdapter) {
                // 网格模式当前已经为grid
                return;
            } else if (!isGrid && currentAdapter == listAdapter) {
                // 列表模式当前为list
                return;
            }
        }
        // Old decorations go first so the grid spacing added below does not pile onto an earlier
        // one after repeated switches.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        RecyclerView.LayoutManager layoutManager = null;
        if (bookShelfRecyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
            // The list is a one-column grid. An existing GridLayoutManager only gets its span
            // count changed to 3 or 1, and any other manager is replaced by a
            // ShelfGridLayoutManager.
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanCount(isGrid ? 3 : 1);
            } else {
                layoutManager = new ShelfGridLayoutManager(context, isGrid ? 3 : 1);
                recyclerView.setLayoutManager(layoutManager);
            }
        }
        if (isGrid) {
            final int gap = DimenResolver.toPx(18.0F);
            final int gapLine = DimenResolver.toPx(10.0F);
            recyclerView.addItemDecoration(new SpacingItemDecoration(gap, gapLine));
        }
        // Captured before the adapter is swapped. For example, if item 9 is first visible in grid
        // mode, the list opens scrolled to item 9.
        RecyclerView.LayoutManager recoverLayout = recyclerView.getLayoutManager();
        int position = 0;
        if (recoverLayout instanceof GridLayoutManager) {
            position = ((GridLayoutManager) recoverLayout).findFirstVisibleItemPosition();
        } else if (recoverLayout instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) recoverLayout).findFirstVisibleItemPosition();
        }
        // Drops the outgoing adapter's child views before the new adapter is attached.
        recyclerView.removeAllViews();
        if (isGrid) {
            if (gridAdapter == null) {
                gridAdapter = new ShelfAdapter(new GridShelfData());
                gridAdapter.setItemViewCallback(itemViewCallback);
                gridAdapter.setByteCountListener(byteCountListener);
            }
            currentAdapter = gridAdapter;
        } else {
            if (listAdapter == null) {
                listAdapter = new ShelfAdapter(new ListShelfData());
                listAdapter.setItemViewCallback(itemViewCallback);
                listAdapter.setByteCountListener(byteCountListener);
            }
            currentAdapter = listAdapter;
        }
        // syncFrom receives the adapter of the mode being left, which is null if that mode has
        // never been shown; active marks which of the two adapters is live.
        if(isGrid){
            //新的是grid_view
            gridAdapter.syncFrom(listAdapter);
            if(listAdapter!=null){
                listAdapter.active = false;
            }
            if(gridAdapter!=null){
                gridAdapter.active = true;
            }
            currentAdapter = gridAdapter;
        } else {
            //新的是列表模式
            listAdapter.syncFrom(gridAdapter);
            if(gridAdapter!=null){
                gridAdapter.active = false;
            }
            if(listAdapter!=null){
                listAdapter.active = true;
            }
            currentAdapter = listAdapter;
        }
        if (extraViews != null) {
            // A View can have only one parent, so each extra view is detached first, and both
            // adapters drop their old lists before the current one takes them.
            for (View extraView : extraViews) {
                ViewParent parent = extraView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(extraView);
                }
            }
            if(gridAdapter!=null){
                gridAdapter.clearExtraViews();
            }
            if(listAdapter!=null){
                listAdapter.clearExtraViews();
            }
            currentAdapter.setExtraViews(extraViews);
        }
        recyclerView.setAdapter(currentAdapter);
        // The saved position is applied only after the new adapter is attached and refreshed.
        currentAdapter.refresh(true);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    public ShelfAdapter getCurrentAdapter() {
        return currentAdapter;
    }

    public void setByteCountListener(ByteCountListener byteCountListener) {
        // Kept for adapters that setLayoutMode creates later, and pushed into the helper of each
        // adapter already built; adapters with a null helper are skipped.
        this.byteCountListener = byteCountListener;
        if(currentAdapter!=null &&currentAdapter.helper != null){
            currentAdapter.helper.byteCountListener =  byteCountListener;
        }
        if(listAdapter!=null && listAdapter.helper != null){
            listAdapter.helper.byteCountListener =  byteCountListener;
        }
        if(gridAdapter!=null && gridAdapter.helper != null){
            gridAdapter.helper.byteCountListener =  byteCountListener;
        }
    }
    public Object listener;
    public ShelfAdapter adapter;
    public void setMode(int arg0) {
    }

    public boolean headers;
    public void setEmptyListener(java.lang.Object arg0) {
    }
}
