package com.hz.lib.xui.adapter.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The type Base list adapter.
 *
 * @param <T> 数据类型
 * @param <H> 视图持有者
 */
public abstract class BaseListAdapter<T, H> extends XListAdapter<T> {

    /**
     * Instantiates a new Base list adapter.
     *
     * @param context the context
     * @see XListAdapter
     */
    public BaseListAdapter(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Base list adapter.
     *
     * @param context the context
     * @param items   the items
     * @see XListAdapter
     */
    public BaseListAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * Instantiates a new Base list adapter.
     *
     * @param context the context
     * @param items   the items
     * @see XListAdapter
     */
    public BaseListAdapter(Context context, T[] items) {
        // Through XListAdapter, a null or empty array leaves the list empty.
        super(context, items);
    }

    /**
     * Bind item.
     *
     * @param holder   the holder
     * @param item     the item
     * @param position the position
     */
    public abstract void bindItem(H holder, T item, int position);

    /**
     * Gets layout id.
     *
     * @return the layout id
     */
    public abstract int getLayoutId();

    /**
     * Create view holder h.
     *
     * @param contentView the content view
     * @return the h
     */
    public abstract H createViewHolder(View contentView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        // Each row view is inflated and its holder created once; the holder is kept in the view's
        // tag and reused when the view is recycled.
        if (convertView == null) {
            // Inflating with a null parent means the root layout params of the layout file are not
            // applied.
            convertView = View.inflate(getContext(), getLayoutId(), null);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            //noinspection unchecked
            holder = (H) convertView.getTag();
        }
        T item = getItem(position);
        // Null items are skipped, so a recycled view keeps its previous contents.
        if (item != null) {
            bindItem(holder, item, position);
        }

        return convertView;
    }
}
