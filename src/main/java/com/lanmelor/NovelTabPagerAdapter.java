package com.lanmelor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.novel.shelf.tab.NovelTopTabFragment;
import com.baidu.searchbox.discovery.novel.tab.NovelTab;
import com.baidu.searchbox.discovery.novel.tab.NovelWebTab;

public class NovelTabPagerAdapter extends BasePagerAdapter {
    public final NovelTopTabFragment host;

    public NovelTabPagerAdapter(NovelTopTabFragment host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        return NovelTopTabFragment.getTabHost(host).getTabCount();
    }

    @Override
    public void onPageChanged(View view, int position) {

    }

    @Override
    public View createTabView(ViewGroup container, int position) {
        // Out-of-range positions return no view instead of throwing, so a page count that outlives
        // the tab list does not crash the pager.
        if (position < 0 || position >= NovelTopTabFragment.getTabs(host).size()) {
            return null;
        }
        NovelTab tab = (NovelTab) NovelTopTabFragment.getTabs(host).get(position);
        if (tab == null) {
            return null;
        }

        tab.attachActivity(host.getActivity());
        View view = tab.onCreateView(LayoutInflater.from(host.getActivity()), container, null);
        // A new web page view loads its store page (nothing else loads it but the error view's retry).
        if (tab instanceof NovelWebTab) {
            ((NovelWebTab) tab).refreshContent();
        }
        // Selection is reported only when the host has tabs. The page at the host's current index
        // is reported selected at once. Any other page schedules a TabPageSelectTask for its
        // position after 100 ms.
        if (this.host.tabs != null && this.host.tabs.size() > 0) {
            if (position == this.host.currentIndex) {
                this.host.tabs.get(this.host.currentIndex).onTabSelected();
            } else {
                CursorUtils.postMainOrDelayed(new TabPageSelectTask(this.host, position), 100);
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The bounds check comes after super.destroyItem, so the container is always cleaned up
        // even when the tab lookup is skipped.
        if (position < 0 || position >= NovelTopTabFragment.getTabs(host).size()) {
            return;
        }
        NovelTab tab = (NovelTab) NovelTopTabFragment.getTabs(host).get(position);
        if (tab == null) {
            return;
        }
        tab.onDestroy();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
