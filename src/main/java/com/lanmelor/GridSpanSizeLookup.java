/*
 * Works out how many grid columns each adapter position takes. When the adapter's section counter
 * is enabled, the position's view type comes from one of three places: the header cache for header
 * positions, the footer cache for footer positions, or otherwise the wrapped adapter, shifted by
 * the header count. A view type found in either cache fills the whole row with the manager's span
 * count. Other types go to the fallback lookup, or get 1 when there is none. When the counter is
 * disabled, every position gets 1.
 */
package com.lanmelor;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.novel.sdk.ui.recycler.adapter.section.ShelfSectionCounter;

public final class GridSpanSizeLookup extends ArithmeticBase {
    public final SectionAdapter adapter;
    public final GridLayoutManager layoutManager;
    public final ArithmeticBase fallback;

    @Override
    public int getSpanSize(int position) {
        SectionAdapter adapter = this.adapter;
        GridLayoutManager manager = this.layoutManager;
        ArithmeticBase callback = this.fallback;

        int viewType;
        ShelfSectionCounter counter = adapter.sectionCounter;
        if (counter.enabled) {
            int headerCount = counter.getHeaderCount();
            boolean isHeader = position < headerCount;
            // The view type stays 0 when no cache or wrapped adapter supplies one.
            viewType = 0;
            IntKeyCache cache;
            if (isHeader && (cache = counter.headerCache) != null) {
                // The header cache's values array is indexed by position, so a dirty cache is
                // refreshed before it is read.
                if (cache.dirty) {
                    cache.refresh();
                }
                viewType = cache.values[position];
            } else {
                IntKeyCache<View> footerCache;
                if (counter.isFooter(position) && (footerCache = counter.footerCache) != null) {
                    // The footer index is the position minus the header count and the wrapped item
                    // count. For example, with 2 headers and 10 items, position 13 gives footer
                    // index 1, and the key at that index is used as the view type.
                    viewType = footerCache.keyAt((position - counter.getHeaderCount())
                            - (counter.wrappedAdapter != null ? counter.wrappedAdapter.getItemCount() : 0));
                } else {
                    RecyclerView.Adapter wrapped = counter.wrappedAdapter;
                    if (wrapped != null) {
                        // Wrapped-adapter positions start after the headers, so position 5 with 2
                        // headers asks the wrapped adapter for item 3.
                        viewType = wrapped.getItemViewType(position - counter.getHeaderCount());
                    }
                }
            }
            // Header and footer views take the whole row.
            return ShelfSectionCounter.getHeaderCache(adapter.sectionCounter) != null
                    && ShelfSectionCounter.getHeaderCache(adapter.sectionCounter).get(viewType, null) != null
                    || ShelfSectionCounter.getFooterCache(adapter.sectionCounter) != null
                    && ShelfSectionCounter.getFooterCache(adapter.sectionCounter).get(viewType, null) != null
                    ? manager.mSpanCount : callback != null ? callback.getSpanSize(position) : 1;
        }
        return 1;
    }

    public GridSpanSizeLookup(SectionAdapter sectionAdapter, GridLayoutManager gridLayoutManager, ArithmeticBase arithmeticBase) {
        super();
        this.adapter = sectionAdapter;
        this.layoutManager = gridLayoutManager;
        this.fallback = arithmeticBase;
    }
}
