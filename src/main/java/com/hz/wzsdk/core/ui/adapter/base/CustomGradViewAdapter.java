/*
 * Keeps a list of beans for a list-style widget, inflating one layout resource per row and passing
 * each row view to the subclass's bindView. getView and getDropDownView share
 * createViewFromResource. That method reuses a recycled view when one is given, reattaches the
 * click and long-click listeners for the current position, then binds. Through
 * ThemedSpinnerAdapter, the drop-down path can use its own layout and its own theme via a separate
 * inflater. replaceAll swaps the contents and notifies observers.
 */
package com.hz.wzsdk.core.ui.adapter.base;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.hz.wzsdk.common.base.RVAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomGradViewAdapter<T> extends BaseAdapter implements ThemedSpinnerAdapter {
    public Context mContext;
    private final LayoutInflater mInflater;
    private int mResource;
    private int mDropDownResource;
    private LayoutInflater mDropDownInflater;
    private ViewBinder mViewBinder;
    private ArrayList<T> mData = new ArrayList<>();
    private RVAdapter.OnItemLongClickListener<T> mOnItemLongClickListener;

    public CustomGradViewAdapter(Context context, @LayoutRes int resource) {
        mContext = context;
        mDropDownResource = resource;
        mResource = resource;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public CustomGradViewAdapter(Context context, ArrayList<T> data, @LayoutRes int resource) {
        mContext = context;
        // The caller's list becomes the backing list itself, so replaceAll later clears and
        // refills that same object; it must not be null, since getCount reads its size.
        mData = data;
        mDropDownResource = resource;
        mResource = resource;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mData.size();
    }

    public T getData(int index) {
        // Out-of-range indexes give null instead of throwing, for example -1, or index 5 on a
        // three-item list; getItem, by contrast, indexes the list directly.
        if(index < 0)return null;
        return mData.size() > index ? mData.get(index) : null;
    }

    public ArrayList<T> getDatas() {
        return mData;
    }
    public void setDropDownViewResource(int resource) {
        mDropDownResource = resource;
    }

    @Nullable
    @Override
    public Resources.Theme getDropDownViewTheme() {
        return mDropDownInflater == null ? null : mDropDownInflater.getContext().getTheme();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Without a drop-down theme the main inflater is used, while the layout still comes from
        // mDropDownResource.
        return this.createViewFromResource(mDropDownInflater == null ? mInflater : mDropDownInflater, position, convertView, parent, mDropDownResource);
    }

    @Override
    public void setDropDownViewTheme(@Nullable Resources.Theme theme) {
        // Null clears the drop-down inflater, the adapter's own theme reuses the main inflater,
        // and any other theme gets an inflater over a themed wrapper context.
        if(theme == null) {
            mDropDownInflater = null;
        } else if(theme == mInflater.getContext().getTheme()) {
            mDropDownInflater = mInflater;
        } else {
            mDropDownInflater = LayoutInflater.from(new ContextThemeWrapper(mInflater.getContext(), theme));
        }

    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public void replaceAll(List<T> data) {
        // Clearing comes first, so passing the list returned by getDatas would empty it before it
        // is copied back; null is treated as an empty list.
        mData.clear();
        if (data == null) {
            data = new ArrayList<>();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return this.createViewFromResource(mInflater, position, convertView, parent, mResource);
    }

    private View createViewFromResource(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {
        // Inflates only when no recycled view is given; a reused view keeps its old content until
        // bindView overwrites it.
        if (convertView == null) {
            convertView = inflater.inflate(resource, parent, false);
        }
        // Listeners are set again on every bind because a recycled view may have served another
        // position.
        initItemClickListener(convertView, position);

        this.bindView(convertView, mData.get(position), position);
        return convertView;
    }

    public void setViewBinder(ViewBinder viewBinder) {
        this.mViewBinder = viewBinder;
    }

    public ViewBinder getViewBinder() {
        return this.mViewBinder;
    }

    public abstract void bindView(View view, T bean, int position);

    public void setViewImage(ImageView v, int value) {
        v.setImageResource(value);
    }

    public void setViewImage(ImageView v, String value) {
        try {
            // A string of digits is taken as a drawable resource id; anything else falls back to
            // being parsed as a URI.
            v.setImageResource(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            v.setImageURI(Uri.parse(value));
        }

    }

    public void setViewText(TextView v, String text) {
        v.setText(text);
    }

    public void initItemClickListener(final View view, final int position) {
        if(mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(view, getData(position), position);
                }
            });
        }
        if(mOnItemLongClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(view, getData(position), position);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }

    }
   /**
    * When this is null, initItemClickListener attaches no click handler.
    */
   public RVAdapter.OnItemClickListener<T> mOnItemClickListener;
   public void setOnItemClickListener(RVAdapter.OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(RVAdapter.OnItemLongClickListener<T> onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface ViewBinder {
        boolean setViewValue(View view, Object data, String text);
    }
}
