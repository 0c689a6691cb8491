package com.lanmelor;

import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.view.NovelTemplateImageCover;
import com.example.novelaarmerge.R;

public class BookRecommendViewHolder extends ViewHolderBase {
    public NovelTemplateImageCover coverView;
    public TextView bookNameView;
    public TextView bookSubTitleView;
    public TextView bookDescriptionView;

    public BookRecommendViewHolder() {
    }

    /**
     * Binds the child views of parent. A null parent or a parent without a context leaves every
     * view and container untouched and marks the holder uninitialized.
     */
    public void bind(ViewGroup parent) {
        boolean bound;
        if (parent != null && parent.getContext() != null) {
            this.container = parent;
            this.coverView = parent.findViewById(R.id.recommend_pic);
            this.bookNameView = (TextView)parent.findViewById(R.id.book_name);
            this.bookSubTitleView = (TextView)parent.findViewById(R.id.book_sub_title);
            this.bookDescriptionView = (TextView)parent.findViewById(R.id.book_description);
            bound = true;
        } else {
            bound = false;
        }
        // Callers can read enabled to know whether the view lookups ran.
        this.enabled = bound;
    }
}
