/*
 * Two-button bottom bar for adding to the shelf and starting to read, the latter using the regular
 * large start-read view and StartReadListener. bindButtons attaches a new listener to each child
 * before binding the shared book info, and skips any child not found in the layout.
 */
package com.baidu.searchbox.novel.bookdetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelShelfAddListener2;
import com.lanmelor.BookDetailInfo;
import com.lanmelor.MarkerInterface2;
import com.lanmelor.StartReadListener;

public class NovelBookDetailBtn2View extends BaseNovelCustomView {

    public NovelBookDetailAddToShelfViewLarge addToShelfView;
    public NovelBookDetailStartReadViewLarge startReadView;

    public NovelBookDetailBtn2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateTheme() {

    }

    public void bindButtons(BookDetailInfo bookInfo, final MarkerInterface2 tagModel) {
        if (addToShelfView != null) {
            addToShelfView.setListener(new NovelShelfAddListener2(tagModel));
            addToShelfView.bindData(bookInfo);
        }

        if (startReadView != null) {
            // Order matters here: NovelBookDetailStartReadViewLarge calls onStartReadShow from
            // bindData only on its first successful bind, so the listener must already be set.
            startReadView.setListener(new StartReadListener());
            startReadView.bindData(bookInfo);
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_book_detail_bottom_btn_2;
    }

    @Override
    public void initViews() {
        addToShelfView = (NovelBookDetailAddToShelfViewLarge) findViewById(R.id.btn_add_to_shelf);
        // A NovelBookDetailStartReadViewSmall in the layout also passes this cast, because it is a
        // subclass.
        startReadView = (NovelBookDetailStartReadViewLarge) findViewById(R.id.btn_start_read);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initData() {

    }
}
