package com.baidu.searchbox.reader.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.novel.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import app.reader.pay.tab.TabPageChangeListener;

import com.example.novelaarmerge.R;
import com.lanmelor.PagerTabClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents panel's tab host: two tab labels (contents, which carries the sort icon, and
 * bookmarks) above a pager of their pages. The pager's page changes go to TabPageChangeListener,
 * which selects the tab, tells the page change listener and restyles the labels; a click on the
 * contents label goes to PagerTabClickListener, which hands it to the tab click listener (back to
 * the contents page) and turns the sort order.
 */
public class ReaderPagerTabHost extends LinearLayout {
    public final TabIndicator tabIndicator;
    public final ViewPager viewPager;
    public final TabPageChangeListener tabPageChangeListener;
    /** Hears the selected page (g) and the pager's scroll state (f). */
    public ViewPager.OnPageChangeListener pageChangeListener;
    /** Hears a click on the contents label before the sort order turns. */
    public View.OnClickListener tabClickListener;
    /** The contents' order: first chapter first while true. */
    public boolean ascendingSort = true;

    public ReaderPagerTabHost(Context context) {
        this(context, null);
    }

    public ReaderPagerTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabIndicator = new TabIndicator(context);
        addView(tabIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabPageChangeListener = new TabPageChangeListener(this);
        viewPager.addOnPageChangeListener(tabPageChangeListener);
        tabClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(0);
            }
        };
        TextView contents = tabIndicator.addTab(R.string.bdreader_tab_catalog);
        contents.setOnClickListener(new PagerTabClickListener(this));
        TextView bookmarks = tabIndicator.addTab(R.string.bdreader_tab_bookmark);
        bookmarks.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(1);
            }
        });
    }

    /** Shows the adapter's pages from the first one, with the labels styled for it. */
    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        tabPageChangeListener.g(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Shows the page at position and marks its label selected. */
    public void setCurrentTab(int position) {
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        List<TextView> labels = tabIndicator.getTextViews();
        for (int i = 0; i < labels.size(); i++) {
            labels.get(i).setSelected(i == position);
        }
    }

    public static View.OnClickListener getTabClickListener(ReaderPagerTabHost host) {
        return host.tabClickListener;
    }

    public static boolean accessAscendingSort(ReaderPagerTabHost host) {
        return host.ascendingSort;
    }

    /** Sets the sort order, then restyles the labels and tells the page change listener again. */
    public static void setAscendingSort(ReaderPagerTabHost host, boolean ascending) {
        host.ascendingSort = ascending;
        host.tabPageChangeListener.g(host.viewPager.getCurrentItem());
    }

    public static ViewPager.OnPageChangeListener getPageChangeListener(ReaderPagerTabHost host) {
        return host.pageChangeListener;
    }

    public static TabIndicator getTabIndicator(ReaderPagerTabHost host) {
        return host.tabIndicator;
    }

    public static boolean isAscendingSort(ReaderPagerTabHost host) {
        return host.ascendingSort;
    }

    /** The row of tab labels. */
    public static class TabIndicator extends LinearLayout {
        public final List<TextView> textViews = new ArrayList<>();

        public TabIndicator(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        public TextView addTab(int textId) {
            TextView label = new TextView(getContext());
            label.setText(textId);
            label.setGravity(Gravity.CENTER);
            textViews.add(label);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            return label;
        }

        public List<TextView> getTextViews() {
            return textViews;
        }
    }
}
