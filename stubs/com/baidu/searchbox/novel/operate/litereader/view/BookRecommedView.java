package com.baidu.searchbox.novel.operate.litereader.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.core.recommend.feed.data.model.RecommendItem;

/**
 * Stand-in for the lite reader's book recommendation card (outside code): shows the recommended
 * book's title and author in two lines, in day or night colours.
 */
public class BookRecommedView extends LinearLayout {
    public final TextView titleView;
    public final TextView authorView;
    public String itemType;
    public boolean night;

    public BookRecommedView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        authorView = new TextView(context);
        addView(titleView);
        addView(authorView);
        applyColors();
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setNight(boolean night) {
        this.night = night;
        applyColors();
    }

    /** Binds the recommended book. */
    public void ymGUnwĆymGUnwОĆ(RecommendItem item) {
        if (item == null) {
            return;
        }
        titleView.setText(item.title);
        authorView.setText(item.author);
    }

    private void applyColors() {
        titleView.setTextColor(night ? Color.parseColor("#FF888888") : Color.parseColor("#FF222222"));
        authorView.setTextColor(night ? Color.parseColor("#FF555555") : Color.parseColor("#FF777777"));
    }
}
