package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.lanmelor.ResetPressRunnable;
import com.lanmelor.TabSelectTask;

/**
 * A row of tab views. A tapped view shows pressed; the selection (TabSelectTask: the selected
 * view, the click sound, the tab listener) runs next, and the press is cleared
 * (ResetPressRunnable) once the pressed state has been seen.
 */
public class AdapterLinearLayout extends LinearLayout {
    /** Who hears a tab tap (the tab bar's ItemClickHandler). */
    public TabListener tabListener;
    public int pressedPosition = -1;
    public int selectedPosition = -1;

    public AdapterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a tab view that takes taps as above. */
    public void addTabView(View view, LayoutParams params) {
        final int position = getChildCount();
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPressedPosition(position);
                post(new TabSelectTask(AdapterLinearLayout.this, position, v));
                postDelayed(new ResetPressRunnable(AdapterLinearLayout.this), ViewConfiguration.getPressedStateDuration());
            }
        });
        addView(view, params);
    }

    /** Marks the view at position pressed (-1: none). */
    public void setPressedPosition(int position) {
        pressedPosition = position;
        View view = getChildAt(position);
        if (view != null) {
            view.setPressed(true);
        }
    }

    /** Marks the view at position selected, the others not. */
    public void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** Takes the pressed look off the pressed view. */
    public static void clearPressedState(AdapterLinearLayout layout) {
        View view = layout.getChildAt(layout.pressedPosition);
        if (view != null) {
            view.setPressed(false);
        }
    }

    public static TabListener getTabListener(AdapterLinearLayout layout) {
        return layout.tabListener;
    }

    /** The base of a tab tap's listener. */
    public static class TabListener {
    }
}
