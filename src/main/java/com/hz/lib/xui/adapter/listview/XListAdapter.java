package com.hz.lib.xui.adapter.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type Base adapter.
 *
 * @param <T> the type parameter
 */
public abstract class XListAdapter<T> extends BaseAdapter {

    /**
     * The Items.
     */
    public final List<T> items = new ArrayList<>();
    /**
     * -1 means no selection. clear, replaceAll and reset set it back to -1; add and remove leave
     * it as is, so it can end up pointing at a different item.
     */
    public int selectedPosition = -1;
    public Context context;

    /**
     * Instantiates a new X list adapter.
     *
     * @param context the context
     */
    public XListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Instantiates a new X list adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public XListAdapter(Context context, T[] items) {
        // Calling replaceAll from the constructor notifies before any observer is registered,
        // which is harmless.
        this.context = context;
        replaceAll(items);
    }

    /**
     * Remove all.
     *
     * @param t the t
     */
    public void removeAll(T[] t) {
        if (t != null && t.length > 0) {
            removeAll((Arrays.asList(t)));
        }
    }

    /**
     * Remove.
     *
     * @param t the t
     */
    public void remove(T t) {
        // Removes only the first equal element.
        if (items.contains(t)) {
            items.remove(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置视图不可见
     *
     * @param v the v
     */
    public void invisible(View v) {
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * Add.
     *
     * @param t the t
     */
    public void add(T t) {
        // add and addItem never insert null, but replaceAll, addAll and setItem can store null
        // elements; getItem then returns null for them.
        if (t != null) {
            items.add(t);
            notifyDataSetChanged();
        }
    }

    /**
     * Remove all.
     *
     * @param t the t
     */
    public void removeAll(List<T> t) {
        if (t != null && t.size() > 0) {
            // The whole removal is skipped when the argument is longer than the current list, even
            // if some elements match.
            if (items.size() >= (t.size())) {
                for (T t1 : t) {
                    if (items.contains(t1)) {
                        items.remove(t1);
                    }
                }
                // Notifies once per call, even when nothing was removed.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Clear.
     */
    public void clear() {
        items.clear();
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Sets visible if.
     *
     * @param b  the b
     * @param bv the bv
     */
    public void setVisibleIf(boolean b, View bv) {
        if (b) {
            bv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replace all.
     *
     * @param t the t
     */
    public void replaceAll(List<T> t) {
        // A null list is ignored, but an empty list clears the items.
        if (t != null) {
            items.clear();
            items.addAll(t);
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Replace all.
     *
     * @param t the t
     */
    public void replaceAll(T[] t) {
        // An empty array does not clear the items, unlike an empty list.
        if (t != null && t.length > 0) {
            replaceAll(Arrays.asList(t));
        }
    }

    /**
     * Sets selected position.
     *
     * @param selectedPosition the selected position
     * @return the selected position
     */
    public XListAdapter setSelectedPosition(int selectedPosition) {
        // The position is not range-checked; getSelectedItem returns null when it is out of range.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        return this;
    }

    /**
     * 获取字符串资源
     *
     * @param p the p
     * @return the string 2
     */
    public String getString2(int p) {
        return context.getResources().getString(p);
    }

    /**
     * 获取颜色资源
     *
     * @param p the p
     * @return the color
     */
    public int getColor(int p) {
        return context.getResources().getColor(p);
    }

    /**
     * Gets items.
     *
     * @return the items
     */
    public List<T> getItems() {
        // Returns the live backing list; changes made through it do not notify.
        return items;
    }

    /**
     * 获取绘图
     *
     * @param p the p
     * @return the drawable
     */
    public Drawable getDrawable(int p) {
        return context.getResources().getDrawable(p);
    }

    /**
     * Remove at.
     *
     * @param position the position
     */
    public void removeAt(int position) {
        // A negative position reaches ArrayList.remove and throws IndexOutOfBoundsException.
        if (items.size() > position) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Add all.
     *
     * @param items the items
     */
    public void addAll(T[] items) {
        // A null array throws NullPointerException in Arrays.asList.
        addAll(Arrays.asList(items));
    }

    /**
     * Add item.
     *
     * @param t the t
     */
    public void addItem(T t) {
        if (t != null) {
            items.add(t);
            notifyDataSetChanged();
        }
    }

    /**
     * Size int.
     *
     * @return the int
     */
    public int size() {
        return items.size();
    }

    /**
     * Reset.
     */
    public void reset() {
        // Does not notify; callers must call notifyDataSetChanged themselves.
        items.clear();
        selectedPosition = -1;
    }

    /**
     * Sets gone if.
     *
     * @param b  the b
     * @param bv the bv
     */
    public void setGoneIf(boolean b, View bv) {
        if (b) {
            bv.setVisibility(View.GONE);
        }
    }

    /**
     * Set item.
     *
     * @param t        the t
     * @param position the position
     */
    public void setItem(T t, int position) {
        if (isValidPosition(position)) {
            items.set(position, t);
            notifyDataSetChanged();
        }
    }

    /**
     * Add all.
     *
     * @param t the t
     */
    public void addAll(List<T> t) {
        if (t != null && !t.isEmpty()) {
            items.addAll(t);
            notifyDataSetChanged();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Instantiates a new X list adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public XListAdapter(Context context, List<T> items) {
        this.context = context;
        replaceAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public T getItem(int position) {
        return isValidPosition(position) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * Is valid position boolean.
     *
     * @param position the position
     * @return the boolean
     */
    public final boolean isValidPosition(int position) {
        // The same as position < size. With an empty list, size - 1 is -1, so no position is
        // valid.
        return position >= 0 && position <= items.size() - 1;
    }

    /**
     * Gets selected item.
     *
     * @return the selected item
     */
    @SuppressWarnings("unused")
    @Nullable
    public T getSelectedItem() {
        return getItem(selectedPosition);
    }

    /**
     * Gets selected position.
     *
     * @return the selected position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
