package com.baidu.searchbox.reader.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the reader SDK's pager tab bar (outside code no registry serves): a plain row of
 * tabs, and the listener its header's close control reports to.
 */
public class ReaderPagerTabBar extends LinearLayout {

    public ReaderPagerTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when the header's close control is clicked. */
    public interface CloseListener {
        void onHeaderClick();
    }
}
