/*
 * A frame layout for one tab item that sends its click listener through a TabClickListenerWrapper
 * when an extra listener has been set.
 */
package com.baidu.searchbox.novel.common.ui.bdview.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmelor.TabClickListenerWrapper;

public class TabItemViewLayout extends FrameLayout {

    public TabItemViewLayout(Context context) {
        super(context);
    }

    public TabItemViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabItemViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Read only when setOnClickListener runs, so setting it afterwards leaves any already
     * installed listener unwrapped.
     */
    public View.OnClickListener extraTabClickListener;

    public static View.OnClickListener getExtraTabClickListener(TabItemViewLayout layout) {
        return layout.extraTabClickListener;
    }

    public void setExtraTabClickListener(View.OnClickListener l) {
        extraTabClickListener = l;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (extraTabClickListener != null) {
            // The wrapper is built from both this layout and the given listener.
            super.setOnClickListener(new TabClickListenerWrapper(this,l));
        } else {
            super.setOnClickListener(l);
        }
    }
}
