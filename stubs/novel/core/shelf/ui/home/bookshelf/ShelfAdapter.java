package novel.core.shelf.ui.home.bookshelf;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ShelfAdapter extends novel.novel.core.ui.shelf.common.common.BaseShelfAdapter {
    public ShelfAdapter(novel.core.shelf.ui.home.bookshelf.grid.GridShelfData arg0) {
    }

    public ShelfAdapter(novel.core.shelf.ui.home.bookshelf.list.ListShelfData arg0) {
    }

    public void notifyDataChanged(boolean arg0) {
    }

    public void removeAllHeaders() {
    }

    public void setItems(java.util.List arg0) {
    }

    public void setByteCountListener(com.lanmelor.ByteCountListener arg0) {
    }

    public void syncFrom(novel.core.shelf.ui.home.bookshelf.ShelfAdapter arg0) {
    }

    public void clearExtraViews() {
    }

    /** Receives clicks on the shelf items this adapter binds. */
    public com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView.OnShelfItemClickListener itemViewCallback;

    public void setItemViewCallback(com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView.OnShelfItemClickListener arg0) {
        itemViewCallback = arg0;
    }

    public void setExtraViews(java.util.List<android.view.View> arg0) {
    }

    public void refresh(boolean arg0) {
    }

    public void addHeaders(boolean arg0) {
    }

    public Object active;
    public java.util.List<com.lanmelor.BookShelfItemInfo> getItems() {
        return null;
    }

    /** The item position of an adapter row (rows count the header views first). */
    public int findPosition(int adapterPosition) {
        return Math.max(0, adapterPosition - getHeaderCount());
    }

    public void notifyAdapter(boolean arg0) {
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
        return 0;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new android.view.View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
    }

}
