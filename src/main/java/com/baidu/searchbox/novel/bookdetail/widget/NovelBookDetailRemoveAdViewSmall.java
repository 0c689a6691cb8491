/*
 * Shows the remove-ad button on a book detail page. bindData sets the text from
 * removeAdButton.text, posts a RemoveAdClickBinder and, once per view, reports the first show to
 * the listener cast to AdDetailClickListener. updateTheme uses the same background drawable and
 * text colour as the add-to-shelf button.
 */
package com.baidu.searchbox.novel.bookdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdDetailClickListener;
import com.lanmelor.BookDetailInfo;
import com.lanmelor.ColorResolver;
import com.lanmelor.RemoveAdClickBinder;

public class NovelBookDetailRemoveAdViewSmall extends BaseNovelCustomView {
    public interface Listener2 {

    }

    public Listener2 listener;
    public TextView textView;
    /**
     * Set on the first bind that passes the null check, even when no listener is set yet, so a
     * listener set afterwards never gets onFirstShow.
     */
    public boolean listenerNotified = false;

    public NovelBookDetailRemoveAdViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(final BookDetailInfo bookDetailInfo) {
        // Either null returns before any view change or post, which keeps the previous text and
        // leaves listenerNotified false.
        if (bookDetailInfo == null || bookDetailInfo.removeAdButton == null) {
            return;
        }

        if (textView != null) {
            textView.setText(bookDetailInfo.removeAdButton.text);
        }

        // Posted on every successful bind, so rebinding queues another binder.
        post(new RemoveAdClickBinder(this, bookDetailInfo));

        if (!listenerNotified) {
            listenerNotified = true;
            if (listener != null) {
                ((AdDetailClickListener) listener).onFirstShow(bookDetailInfo);
            }
        }
    }

    @Override
    public void onDetach() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_book_detail_remove_ad_small;
    }

    @Override
    public void initViews() {
        textView = (TextView) findViewById(R.id.tv_text);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void updateTheme() {
        if (textView != null) {
            textView.setBackground(ColorResolver.getDrawableById(R.drawable.novel_shape_book_detail_add_to_shelf_bg));
            textView.setTextColor(ColorResolver.getColorById(R.color.NC1));
        }
    }

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }
}
