/*
 * Base holder for the reader list. It keeps the item view's Resources and a per-holder cache of
 * child views keyed by id, and leaves bindData to subclasses, with T as the type of data each
 * subclass binds.
 */
package app.reader.list.holder;

import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.EmptyMarker6;

/**
 * 缓存子View，避免重复findViewById
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements EmptyMarker6 {
    public final Resources resources;
    public final SparseArray<View> viewCache = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        resources = itemView.getResources();
    }

    public <V extends View> V findCachedView(int viewId) {
        View viewCache = this.viewCache.get(viewId);
        // An id that findViewById cannot find is stored as null, so it is looked up again on each
        // call.
        if (viewCache == null) {
            viewCache = itemView.findViewById(viewId);
            this.viewCache.put(viewId, viewCache);
        }
        // Unchecked cast: a wrong V fails with ClassCastException where the caller assigns the
        // result.
        return (V) viewCache;
    }

    public abstract void bindData(T dataSource, int adapterPosition);
}
