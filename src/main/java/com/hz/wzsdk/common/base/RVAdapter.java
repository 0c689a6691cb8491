package com.hz.wzsdk.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of one layout: subclasses fill a row in convert. Item, long and child
 * view clicks go to the listeners with the row's item and position.
 */
public abstract class RVAdapter<T> extends RecyclerView.Adapter<RVAdapter.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T t, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, T t, int position);
    }

    public interface OnItemChildClickListener<T> {
        void onItemChildClick(View view, T t, int position);
    }

    /** A row; getView finds and keeps its child views by id. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (V) view;
        }
    }

    public List<T> mData = new ArrayList<>();
    public int mItemLayoutId;
    public Context mContext;
    private OnItemClickListener<T> mOnItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;
    private final SparseArray<OnItemChildClickListener<T>> mChildListeners = new SparseArray<>();

    public RVAdapter(int itemLayoutId) {
        mItemLayoutId = itemLayoutId;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    /** The row view when the adapter has no layout id. */
    public View getItemView() {
        return null;
    }

    /** The context of the list this adapter last created a row for. */
    public Context getContext() {
        return mContext;
    }

    public List<T> getData() {
        return mData;
    }

    public T getData(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addAll(List<T> data) {
        if (data == null) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void replaceAll(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(int childId, OnItemChildClickListener<T> listener) {
        mChildListeners.put(childId, listener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public ViewHolder getViewHolder(ViewGroup parent, int layoutId) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public ViewHolder getViewHolder(ViewGroup parent, View itemView) {
        return new ViewHolder(itemView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return mItemLayoutId == 0 ? getViewHolder(parent, getItemView()) : getViewHolder(parent, mItemLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, getData(position), position);
        initItemClickListener(holder, position);
    }

    /** Sets the row's click, long-click and child-click listeners. */
    public void initItemClickListener(final ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(mOnItemClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getData(pos), pos);
                }
            }
        });
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(v, getData(pos), pos);
                    }
                    return true;
                }
            });
        }
        for (int i = 0; i < mChildListeners.size(); i++) {
            final OnItemChildClickListener<T> listener = mChildListeners.valueAt(i);
            View child = holder.getView(mChildListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            listener.onItemChildClick(v, getData(pos), pos);
                        }
                    }
                });
            }
        }
    }
}
