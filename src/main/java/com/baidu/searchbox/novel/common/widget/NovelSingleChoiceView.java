/*
 * A vertical layout that holds one horizontal container of at most four text items and acts as a
 * single-choice selector. addItem creates a TextView whose text colour and background follow its
 * selected state, and records the ChoiceItem in items. The items list and the container children
 * share the same order, and an item's position is used as its child index. setSelectedItem selects
 * a child and deselects the rest. It then records selectedItem and, if that item has a listener,
 * notifies it and resets the listeners of the other items. onMeasure spreads the items across the
 * width by setting margins.
 */
package com.baidu.searchbox.novel.common.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.ChoiceClickListener;
import com.lanmelor.ChoiceItem;
import com.lanmelor.NovelUtils4;

import java.util.ArrayList;

public class NovelSingleChoiceView extends LinearLayout {

    public LinearLayout choiceContainer;

    public int itemWidth = 0;

    public int itemHeight = 0;

    public Resources resources;

    public ChoiceItem selectedItem;

    public LinearLayout.LayoutParams itemLayoutParams;

    public ArrayList<ChoiceItem> items = new ArrayList<>();

    public NovelSingleChoiceView(Context context) {
        super(context);
        initView();
    }

    public NovelSingleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public NovelSingleChoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Delegates to updateSelection, which deselects every child except position.
     */
    public static void clearOtherSelections(NovelSingleChoiceView view, int position) {
        view.updateSelection(position);
    }

    public static LinearLayout getChoiceContainer(NovelSingleChoiceView view) {
        return view.choiceContainer;
    }

    public static ChoiceItem assignSelectedItem(NovelSingleChoiceView view, ChoiceItem itemInfo) {
        view.selectedItem = itemInfo;
        return itemInfo;
    }

    /**
     * Returns the live list, so callers such as the preference can clear it before rebuilding.
     */
    public static ArrayList getItems(NovelSingleChoiceView view) {
        return view.items;
    }

    /**
     * 获取间隔距离。
     *
     * @return 距离。
     */
    private int getItemSpace() {
        // Example: measured width 1000, itemWidth 300 and three children give (1000 - 900) / 2 =
        // 50 px between items. onMeasure calls this only for children after the first, so the
        // divisor is never zero.
        int itemsOneAndTwoCount = choiceContainer.getChildCount();
        return (getMeasuredWidth() - itemWidth * itemsOneAndTwoCount) / (itemsOneAndTwoCount - 1);
    }

    private int getItemSpaceTwo() {
        return (getWidth() - itemWidth * 2) / 2;
    }

    public final void updateSelection(int position) {
        // A negative position leaves every child unchanged and skips the invalidate. The child at
        // position is not selected here.
        if (position >= 0) {
            for (int i = 0; i < choiceContainer.getChildCount(); i++) {
                if (i != position) {
                    choiceContainer.getChildAt(i).setSelected(false);
                }
            }
        } else {
            return;
        }
        invalidate();
    }

    public LinearLayout getFollowingChoiceView() {
        return choiceContainer;
    }

    /**
     * Matches ChoiceItem.position, not the list index. Returns null when nothing matches.
     */
    public final ChoiceItem findItemById(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).position == position) {
                return items.get(i);
            }
        }
        return null;
    }

    public void setSelectedItem(int position) {
        if (position < 0) {
            return;
        }
        // position is used as the child index, so it must be below the child count. The child is
        // selected before the others are cleared.
        choiceContainer.getChildAt(position).setSelected(true);
        updateSelection(position);
        if (findItemById(position) != null) {
            selectedItem = findItemById(position);
            // Without a listener on the selected item, no other item's listener is reset.
            if (selectedItem.listener != null) {
                selectedItem.listener.onChoiceSelected(position);
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).position != position) {
                        if (items.get(i).listener != null) {
                            items.get(i).listener.reset();
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("PrivateResource")
    public final void createChoiceContainer() {
        // Creates the container only once. initView calls this before adding the container as a
        // child.
        if (choiceContainer == null) {
            choiceContainer = new LinearLayout(getContext());
            choiceContainer.setOrientation(LinearLayout.HORIZONTAL);
            choiceContainer.setBackgroundColor(NovelUtils4.getColorById(R.color.GC9));
            setFocusable(true);
            setFocusableInTouchMode(true);
            // The same params object is used both for the container itself and in initView's
            // addView call.
            itemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            choiceContainer.setLayoutParams(itemLayoutParams);
        }
    }

    public void addItem(ChoiceItem itemInfo, int width) {
        // At most four children are kept. Later items are dropped and never enter items.
        if (choiceContainer.getChildCount() >= 4) {
            return;
        }
        // width is a dimen resource id. Each call overwrites itemWidth, and getItemSpace treats
        // every item as having the last width resolved.
        itemWidth = resources.getDimensionPixelSize(width);
        if (itemInfo != null) {
            TextView txtChoiceItem = new TextView(getContext());
            txtChoiceItem.setText(itemInfo.name);
            txtChoiceItem.setGravity(Gravity.CENTER);

            // The selected state maps to NC67. The empty state set comes last and acts as the
            // default, GC1.
            int[] textColors = new int[]{NovelUtils4.getColorById(R.color.NC67), NovelUtils4.getColorById(R.color.GC1)};
            int[][] colorStatus = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};
            ColorStateList colorList = new ColorStateList(colorStatus, textColors);
            txtChoiceItem.setTextColor(colorList);

            LinearLayout.LayoutParams itemLayoutParam = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            choiceContainer.addView(txtChoiceItem, itemLayoutParam);

            // Appended in the same order as the container's children, which findItemById and the
            // reset loop rely on.
            items.add(itemInfo);

            GradientDrawable selectedItemBg = (GradientDrawable) NovelUtils4.getDrawableById(R.drawable.novel_reader_set_preference_single_item_s);
            selectedItemBg.setColor(NovelUtils4.getColorById(R.color.GC54));
            GradientDrawable normalItemBg = (GradientDrawable) NovelUtils4.getDrawableById(R.drawable.novel_reader_set_preference_single_item_n);
            // mutate() keeps the added states from changing the shared drawable loaded from
            // resources. The new states are appended after any the resource already defines.
            StateListDrawable stateListDrawable = (StateListDrawable) NovelUtils4.getDrawableById(R.drawable.novel_reader_set_preference_single_item_selector_bg).mutate();
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedItemBg);
            stateListDrawable.addState(new int[]{}, normalItemBg);

            // itemInfo.position is used as the child index. It must equal the index this child
            // just received, as it does when items are added in position order starting at 0.
            choiceContainer.getChildAt(itemInfo.position).setBackgroundDrawable(stateListDrawable);

            // The enabled flag sets the initial selected state; the preference sets it from the
            // persisted index.
            if (itemInfo.enabled) {
                choiceContainer.getChildAt(itemInfo.position).setSelected(true);
            }

            txtChoiceItem.setOnClickListener(new ChoiceClickListener(this, itemInfo));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 调整item间隙。
        for (int i = 0; i < choiceContainer.getChildCount(); i++) {
            // The first child gets no left margin. Every later child gets getItemSpace as its left
            // margin, and the last also gets a right margin of 0, so the row spans the full width.
            if (i == 0) {
                ((LinearLayout.LayoutParams) choiceContainer.getChildAt(i).getLayoutParams()).leftMargin = 0;
            } else if (i == choiceContainer.getChildCount() - 1) {
                ((LinearLayout.LayoutParams) choiceContainer.getChildAt(i).getLayoutParams()).leftMargin = getItemSpace();
                ((LinearLayout.LayoutParams) choiceContainer.getChildAt(i).getLayoutParams()).rightMargin = 0;
            } else {
                ((LinearLayout.LayoutParams) choiceContainer.getChildAt(i).getLayoutParams()).leftMargin = getItemSpace();
            }
        }

    }

    public final void initView() {
        // Fills the parent's width and wraps its height.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        resources = getResources();
        itemWidth = resources.getDimensionPixelSize(R.dimen.novel_dimens_80dp);
        // itemHeight is set only here, so every item has this height.
        itemHeight = resources.getDimensionPixelSize(R.dimen.novel_dimens_31_3dp);
        // The container must exist before it is added as this view's only child.
        createChoiceContainer();
        addView(choiceContainer, itemLayoutParams);
    }

}
