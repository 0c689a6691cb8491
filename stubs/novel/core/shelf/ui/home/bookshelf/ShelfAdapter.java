package novel.core.shelf.ui.home.bookshelf;

/**
 * Stand-in for the shelf library's adapter (outside code that no registry serves): its rows are the
 * extra (header) views, then the shelf's books and groups (StatsReporter2.buildShelfGroups), which
 * refresh reloads from NovelShelfManager; a tap on a book or group row goes to the item callback, a
 * long press to its edit callback.
 */

public class ShelfAdapter extends novel.novel.core.ui.shelf.common.common.BaseShelfAdapter {
    public ShelfAdapter(novel.core.shelf.ui.home.bookshelf.grid.GridShelfData arg0) {
    }

    public ShelfAdapter(novel.core.shelf.ui.home.bookshelf.list.ListShelfData arg0) {
    }

    public void notifyDataChanged(boolean arg0) {
    }

    public void removeAllHeaders() {
    }

    /** Shows the rows (books and groups); getItems keeps the books among them. */
    @SuppressWarnings("unchecked")
    public void setItems(java.util.List arg0) {
        rows = arg0 != null ? arg0 : new java.util.ArrayList<>();
        items = new java.util.ArrayList<>();
        for (com.lanmelor.ShelfItemData row : rows) {
            if (row instanceof com.lanmelor.BookShelfItemInfo) {
                items.add((com.lanmelor.BookShelfItemInfo) row);
            }
        }
        notifyDataSetChanged();
    }

    public void setByteCountListener(com.lanmelor.ByteCountListener arg0) {
    }

    public void syncFrom(novel.core.shelf.ui.home.bookshelf.ShelfAdapter arg0) {
        if (arg0 != null) {
            setItems(arg0.rows);
        }
    }

    public void clearExtraViews() {
        headers.clear();
        notifyDataSetChanged();
    }

    /** Receives clicks on the shelf items this adapter binds. */
    public com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView.OnShelfItemClickListener itemViewCallback;

    public void setItemViewCallback(com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView.OnShelfItemClickListener arg0) {
        itemViewCallback = arg0;
    }

    public void setExtraViews(java.util.List<android.view.View> arg0) {
        headers.clear();
        for (android.view.View view : arg0) {
            headers.put(headers.size(), view);
        }
        notifyDataSetChanged();
    }

    /** Reloads the books and groups from the shelf store. */
    public void refresh(boolean arg0) {
        setItems(com.lanmelor.StatsReporter2.buildShelfGroups(
                com.lanmelor.NovelShelfManager.getInstance().getItemsForContext(com.lanmelor.AppEnvironment.getContext())));
    }

    public void addHeaders(boolean arg0) {
    }

    public Object active;
    public java.util.List<com.lanmelor.BookShelfItemInfo> items = new java.util.ArrayList<>();
    /** The rows after the header views: books and groups, in the shelf's order. */
    public java.util.List<com.lanmelor.ShelfItemData> rows = new java.util.ArrayList<>();

    public java.util.List<com.lanmelor.BookShelfItemInfo> getItems() {
        return items;
    }

    /** The item position of an adapter row (rows count the header views first). */
    public int findPosition(int adapterPosition) {
        return Math.max(0, adapterPosition - getHeaderCount());
    }

    public void notifyAdapter(boolean arg0) {
        notifyDataSetChanged();
    }

    /** Items ticked on the shelf edit screen. */
    public final java.util.Set<Object> checkedItems = new java.util.HashSet<>();

    public void clearChecked() {
        checkedItems.clear();
    }

    public novel.core.shelf.ui.home.bookshelf.ShelfAdapter.Helper helper;
    public static class Helper extends novel.novel.core.ui.shelf.common.common.ShelfAdapterHelper {
        public void notifyHelper(boolean arg0, boolean arg1) {
        }

        public Object emptyView;
        public java.util.List<com.lanmelor.ShelfItemData> items;
        public Object byteCountListener;
    }

    public static class Items {
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + rows.size();
    }

    /** A header row's type is its index; book and group rows are type -1. */
    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? position : -1;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view;
        if (viewType >= 0) {
            view = headers.get(viewType);
        } else {
            // A book or group row: its name.
            view = new com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfItemView(parent.getContext());
            ((android.view.ViewGroup) view).addView(new android.widget.TextView(parent.getContext()));
        }
        return new androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            return;
        }
        com.lanmelor.ShelfItemData item = rows.get(findPosition(position));
        com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfItemView row =
                (com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfItemView) holder.itemView;
        ((android.widget.TextView) row.getChildAt(0)).setText(item instanceof com.lanmelor.ShelfGroup
                ? ((com.lanmelor.ShelfGroup) item).id : String.valueOf(((com.lanmelor.BookShelfItemInfo) item).mBookName));
        row.setOnClickListener(v -> {
            if (itemViewCallback != null) {
                itemViewCallback.onItemClick(row, item);
            }
        });
        row.setOnLongClickListener(v -> {
            if (itemViewCallback != null) {
                itemViewCallback.onItemEdit(row, item);
            }
            return true;
        });
    }

}
