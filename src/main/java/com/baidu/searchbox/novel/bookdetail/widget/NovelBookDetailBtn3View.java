/*
 * Three-button bottom bar that adds a remove-ad button to the add-to-shelf and start-read pair.
 * bindButtons walks the children in a fixed order, setting each one's listener and then binding
 * the same info. Each child returns early when its own record is missing, so one absent button
 * leaves the others bound.
 */
package com.baidu.searchbox.novel.bookdetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelShelfAddListener2;
import com.lanmelor.AdDetailClickListener;
import com.lanmelor.BookDetailInfo;
import com.lanmelor.MarkerInterface2;
import com.lanmelor.StartReadListener;

public class NovelBookDetailBtn3View extends BaseNovelCustomView {

    public NovelBookDetailAddToShelfViewLarge addToShelfView;
    public NovelBookDetailStartReadViewLarge startReadView;
    public NovelBookDetailRemoveAdViewSmall removeAdView;

    public NovelBookDetailBtn3View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateTheme() {

    }

    public void bindButtons(BookDetailInfo bookInfo, final MarkerInterface2 tagModel) {
        // Each call builds a new NovelShelfAddListener2, replacing the previous one.
        if (addToShelfView != null) {
            addToShelfView.setListener(new NovelShelfAddListener2(tagModel));
            addToShelfView.bindData(bookInfo);
        }

        if (startReadView != null) {
            startReadView.setListener(new StartReadListener());
            startReadView.bindData(bookInfo);
        }

        // The remove-ad child reads bookInfo.removeAdButton rather than a button record, and stays
        // unchanged when that is null.
        if (removeAdView != null) {
            removeAdView.setListener(new AdDetailClickListener());
            removeAdView.bindData(bookInfo);
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_book_detail_bottom_btn_3;
    }

    @Override
    public void initViews() {
        addToShelfView = (NovelBookDetailAddToShelfViewLarge) findViewById(R.id.btn_add_to_shelf);
        startReadView = (NovelBookDetailStartReadViewLarge) findViewById(R.id.btn_start_read);
        // Any id missing from the layout leaves its field null, and bindButtons then skips that
        // field.
        removeAdView = (NovelBookDetailRemoveAdViewSmall) findViewById(R.id.btn_remove_ad);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initData() {

    }
}
