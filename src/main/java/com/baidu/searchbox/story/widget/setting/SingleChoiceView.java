/*
 * Lays out choice views in a horizontal row inside a vertical wrapper and keeps one of them
 * selected. initView builds the row container once, and onMeasure spaces the row's children so the
 * first sits at the left edge and every gap between items is equal. setSelectedItem marks one
 * child selected, clears the rest, and notifies the matching ChoiceItem's listener while resetting
 * the listeners of the other items.
 */
package com.baidu.searchbox.story.widget.setting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.novelaarmerge.R;
import com.lanmelor.ChoiceItem;
import com.lanmelor.SingleChoiceClickHandler;

import java.util.ArrayList;

public class SingleChoiceView extends LinearLayout {

    /**
     * Choice records are matched by their own position field, not by their index in this list.
     */
    public ArrayList<ChoiceItem> items = new ArrayList<ChoiceItem>();
    public ChoiceItem selectedItem;

    /**
     * Linear scan that returns the first item whose position matches, or null if none does.
     */
    public final ChoiceItem findItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).position == position)
                return items.get(i);
        }
        return null;
    }

    public void setSelectedItem(final int position) {
        if (position >= 0) {
            // Uses position directly as a child index, so it must be a valid index into the
            // container; a negative position leaves every child's selection state unchanged.
            container.getChildAt(position).setSelected(true);
        }

        if (position >= 0) {
            for (int i = 0; i < container.getChildCount(); i++) {
                if (i != position)
                    container.getChildAt(i).setSelected(false);
            }

            this.invalidate();

        }

        // Listener callbacks run only when an item with this position exists.
        if (position < 0 || findItem(position) == null)
            return;
        selectedItem = findItem(position);
        SingleChoiceClickHandler listener = selectedItem.listener;
        // The other items' listeners are reset only when the newly selected item has a listener.
        if (listener != null) {
            listener.onChoiceSelected(position);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).position != position && items.get(i).listener != null)
                    items.get(i).listener.reset();
            }
        }
    }

    public int itemWidth;

    private int getItemSpace() {
        int count = container.getChildCount();
        // Leftover width after all items is shared equally between the count minus 1 gaps: width
        // 1080, itemWidth 240 and four children give (1080 - 960) / 3 = 40. onMeasure calls this
        // only for the second child onward, so count is at least 2 here.
        int totalDivide = getMeasuredWidth() - itemWidth * count;
        return totalDivide / (count - 1);
    }

    private int getItemSpaceTwo() {
        return (getWidth() - itemWidth * 3) / 2;
    }

    public Resources resources;
    public LinearLayout container;
    public LinearLayout.LayoutParams containerParams;

    public final void initView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // resources must be set before createContainer runs, because it reads a color from it.
        resources = getResources();
        itemWidth = resources.getDimensionPixelSize(R.dimen.novel_dimens_80dp);
        resources.getDimensionPixelSize(R.dimen.bdreader_dimens_28dp);

        createContainer();
        addView(container, containerParams);
    }

    public LinearLayout getFollowingChoiceView() {
        return container;
    }

    public SingleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(11)
    @SuppressLint("NewApi")
    public SingleChoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public SingleChoiceView(Context context) {
        super(context);
        initView();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Margins are computed after super.onMeasure because getItemSpace reads the measured width
        // that it sets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (i == 0) {
                ((LinearLayout.LayoutParams) container.getChildAt(i).getLayoutParams()).leftMargin = 0;
            } else if (i == container.getChildCount() - 1) {
                ((LinearLayout.LayoutParams) container.getChildAt(i).getLayoutParams()).leftMargin = getItemSpace();
                ((LinearLayout.LayoutParams) container.getChildAt(i).getLayoutParams()).rightMargin = 0;
            } else {
                ((LinearLayout.LayoutParams) container.getChildAt(i).getLayoutParams()).leftMargin = getItemSpace();
            }
        }
    }

    public final void createContainer() {
        // Builds the container only on the first call, so later calls keep the same view and
        // params.
        if (container == null) {
            container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setBackgroundColor(resources
                    .getColor(R.color.novel_color_f5f5f5));
            setFocusable(true);
            setFocusableInTouchMode(true);
            containerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(containerParams);
        }

    }
}
