/*
 * Bottom bar holding an add-to-shelf button and an exit-top start-read button, both found by id in
 * initViews. bindButtons gives each child a fresh listener and then binds the same book info to
 * it. A child missing from the layout is skipped.
 */
package com.baidu.searchbox.novel.bookdetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelShelfAddListener2;
import com.lanmelor.BookDetailInfo;
import com.lanmelor.ExitTopStartReadListener;
import com.lanmelor.MarkerInterface2;

public class NovelBookDetailBtn2ExitTopView extends BaseNovelCustomView {

    public NovelBookDetailAddToShelfViewLarge addToShelfView;
    public NovelBookDetailStartReadViewLargeExitTop startReadView;

    public NovelBookDetailBtn2ExitTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateTheme() {

    }

    public void bindButtons(BookDetailInfo bookInfo, final MarkerInterface2 tagModel) {
        if (addToShelfView != null) {
            // The listener is set before bindData because bindData reports the first show to
            // whatever listener is present at that moment.
            addToShelfView.setListener(new NovelShelfAddListener2(tagModel));
            addToShelfView.bindData(bookInfo);
        }

        if (startReadView != null) {
            startReadView.setListener(new ExitTopStartReadListener());
            startReadView.bindData(bookInfo);
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_book_detail_bottom_btn_2_exit_top;
    }

    @Override
    public void initViews() {
        // The cast assumes btn_add_to_shelf is declared as the large add-to-shelf view or a
        // subclass such as the small one.
        addToShelfView = (NovelBookDetailAddToShelfViewLarge) findViewById(R.id.btn_add_to_shelf);
        startReadView = (NovelBookDetailStartReadViewLargeExitTop) findViewById(R.id.btn_start_read);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initData() {

    }
}
