package novel.core.shelf.ui.home.bookshelf;

/**
 * Stand-in for the shelf library's adapter (outside code that no registry serves): its rows are the
 * extra (header) views, then the books on the shelf, which refresh reloads from NovelShelfManager; a
 * tap on a book row goes to the item callback, a long press to its edit callback.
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

    @SuppressWarnings("unchecked")
    public void setItems(java.util.List arg0) {
        items = arg0 != null ? arg0 : new java.util.ArrayList<>();
        notifyDataSetChanged();
    }

    public void setByteCountListener(com.lanmelor.ByteCountListener arg0) {
    }

    public void syncFrom(novel.core.shelf.ui.home.bookshelf.ShelfAdapter arg0) {
        if (arg0 != null) {
            setItems(arg0.items);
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

    /** Reloads the books from the shelf store. */
    public void refresh(boolean arg0) {
        setItems(com.lanmelor.NovelShelfManager.getInstance().getItemsForContext(com.lanmelor.AppEnvironment.getContext()));
    }

    public void addHeaders(boolean arg0) {
    }

    public Object active;
    public java.util.List<com.lanmelor.BookShelfItemInfo> items = new java.util.ArrayList<>();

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
        return getHeaderCount() + items.size();
    }

    /** A header row's type is its index; book rows are type -1. */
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
            // A book row: the book's name.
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
        com.lanmelor.BookShelfItemInfo item = items.get(findPosition(position));
        com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfItemView row =
                (com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfItemView) holder.itemView;
        ((android.widget.TextView) row.getChildAt(0)).setText(String.valueOf(item.mBookName));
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
