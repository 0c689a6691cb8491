package com.hz.wzsdk.core.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of the pager it follows (titles from the pager adapter). Tapping a
 * tab shows its page; each page change marks its tab and tells the listener.
 */
public class SwitchButton extends LinearLayout {

    public interface OnSwitchListener {
        void onSwitch(View view, int position);
    }

    private ViewPager mViewPager;
    private OnSwitchListener mListener;
    private int mCurrentItem;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        mListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? String.valueOf(i + 1) : title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int position) {
        if (mViewPager != null && position != mViewPager.getCurrentItem()) {
            // The pager's page change marks the tab and tells the listener.
            mViewPager.setCurrentItem(position);
        } else {
            select(position);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    private void select(int position) {
        mCurrentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            ((TextView) tab).setTextColor(i == position ? Color.parseColor("#ED2222") : Color.parseColor("#666666"));
        }
        if (mListener != null && position < getChildCount()) {
            mListener.onSwitch(getChildAt(position), position);
        }
    }
}
