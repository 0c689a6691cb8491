package com.hz.wzsdk.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one item per title, each with its own icon for the normal and the checked
 * state. Tapping an item checks it and tells the listener.
 */
public class BottomNavView extends LinearLayout {

    public interface OnItemChangedListener {
        void onItemChanged(int position);
    }

    private final List<TextView> mItems = new ArrayList<>();
    private Drawable[] mNormalIcons = new Drawable[0];
    private Drawable[] mCheckedIcons = new Drawable[0];
    private OnItemChangedListener mListener;
    private int mCheckedIndex = -1;

    public BottomNavView(Context context) {
        this(context, null);
    }

    public BottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds the items from a string array of titles and two arrays of icons. */
    public void initItems(int titlesRes, int normalIconsRes, int checkedIconsRes) {
        removeAllViews();
        mItems.clear();
        mCheckedIndex = -1;
        String[] titles = getResources().getStringArray(titlesRes);
        mNormalIcons = drawables(normalIconsRes);
        mCheckedIcons = drawables(checkedIconsRes);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(titles[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(11);
            item.setTextColor(0xFF999999);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != mCheckedIndex) {
                        setCheckedIndex(position);
                        if (mListener != null) {
                            mListener.onItemChanged(position);
                        }
                    }
                }
            });
            setIcon(item, i < mNormalIcons.length ? mNormalIcons[i] : null, size);
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mItems.add(item);
        }
    }

    private Drawable[] drawables(int res) {
        TypedArray array = getResources().obtainTypedArray(res);
        Drawable[] out = new Drawable[array.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = array.getDrawable(i);
        }
        array.recycle();
        return out;
    }

    private static void setIcon(TextView item, Drawable icon, int size) {
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
        }
        item.setCompoundDrawables(null, icon, null, null);
    }

    public void setCheckedIndex(int index) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mItems.size(); i++) {
            boolean checked = i == index;
            TextView item = mItems.get(i);
            item.setTextColor(checked ? 0xFFFF5722 : 0xFF999999);
            Drawable[] icons = checked ? mCheckedIcons : mNormalIcons;
            setIcon(item, i < icons.length ? icons[i] : null, size);
        }
        mCheckedIndex = index;
    }

    public int getCheckedIndex() {
        return mCheckedIndex;
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        mListener = listener;
    }
}
