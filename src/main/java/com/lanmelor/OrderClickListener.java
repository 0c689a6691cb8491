package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.catalog.CatalogView;

/**
 * Flips the TTS catalog between ascending and descending chapter order, then refreshes the list,
 * the order label and its icon.
 */
public class OrderClickListener implements View.OnClickListener {
    public final CatalogView catalogView;

    public OrderClickListener(CatalogView catalogView) {
        this.catalogView = catalogView;
    }

    @Override
    public void onClick(View view) {
        CatalogView catalog = this.catalogView;
        catalog.ascending = !catalog.ascending;
        if (catalog.chapterAdapter != null) {
            catalog.chapterAdapter.setAscending(catalog.ascending);
            catalog.chapterAdapter.notifyDataSetChanged();
        }
        catalog.orderView.setText(catalog.ascending ? catalog.orderTip : catalog.orderLabel);
        catalog.orderImage.setImageDrawable(ColorResolver.getDrawableById(catalog.ascending
                ? com.example.novelaarmerge.R.drawable.novel_chapter_sort_n
                : com.example.novelaarmerge.R.drawable.novel_chapter_sort_inverse));
    }
}
