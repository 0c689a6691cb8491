/*
 * Shows a row of round page dots in a RadioGroup, with one dot checked for the current page. The
 * group is inflated in onFinishInflate, which runs only when the view comes from XML, so for a
 * view built in code both setters return early. setSize rebuilds the dots, and setPageChecked
 * moves the checked state.
 */
package com.hz.wzsdk.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.hz.wzsdk.common.R;
import com.lanmelor.DensityUtils;

public class PageIndicatorView extends LinearLayout {
    private Context mContext;
    private RadioGroup radioGroup;
    private int currentIndex;
    private int size;
    /**
     * Set by setSize so that onFinishInflate does not build the dots a second time with its own
     * values.
     */
    private boolean isCallAdd;

    public PageIndicatorView(Context context) {
        super(context);
        mContext = context;
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Rebuilds all dots from size and currentIndex; with size 0 the group is left empty.
     */
    private void addChildView() {
        if (radioGroup == null) {
            return;
        }
        radioGroup.removeAllViews();
        for (int i = 0; i < size; i++) {
            RadioButton radioButton = new RadioButton(mContext);
            // Each dot is 7 dp square with a 15 dp gap after it, and the selector background draws
            // both the checked and unchecked state.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 7.0F),
                    DensityUtils.dpToPx(mContext, 7.0F));
            layoutParams.rightMargin = DensityUtils.dpToPx(mContext, 15.0F);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setBackgroundResource(R.drawable.selector_pager_indicator);
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setChecked(i == currentIndex);
            // Ids 0 to size - 1 match the positions that setPageChecked compares against.
            radioButton.setId(i);
            radioGroup.addView(radioButton);
        }
    }

    /**
     * Before setSize is called, the dots are built from the default size of 0, which gives an
     * empty group.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        radioGroup = layoutInflater.inflate(R.layout.wz_layout_page_indicator, this).findViewById(R.id.rg_horizontal);
        if (!isCallAdd) {
            addChildView();
        }
    }

    /**
     * Walks every dot and checks only the one at position; a position outside 0 to size - 1 leaves
     * all dots unchecked.
     */
    public void setPageChecked(int position) {
        if (radioGroup == null) {
            return;
        }
        this.currentIndex = position;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setChecked(i == position);
        }
    }

    /**
     * Records the position and count and rebuilds the dots; for example, setSize(1, 3) gives three
     * dots with the middle one checked.
     */
    public void setSize(int position, int size) {
        this.currentIndex = position;
        this.size = size;
        this.isCallAdd = true;
        addChildView();
    }
}
