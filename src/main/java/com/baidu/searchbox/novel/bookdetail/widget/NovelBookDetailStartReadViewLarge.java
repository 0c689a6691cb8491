/*
 * Shows the start-reading button of a book detail page, taking its text and tag visibility from
 * the info's tertiaryButton record. bindData also posts a StartReadClickBinder and reports the
 * first show through Listener2.onStartReadShow; this is the one listener here called through its
 * own declared method rather than a cast. updateTheme applies the start-read background and the
 * GC84 text colour.
 */
package com.baidu.searchbox.novel.bookdetail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.BookDetailInfo;
import com.lanmelor.ColorResolver;
import com.lanmelor.MetadataRecord;
import com.lanmelor.StartReadClickBinder;
import com.lanmelor.StartReadListener;

public class NovelBookDetailStartReadViewLarge extends BaseNovelCustomView {

    public Listener2 listener;
    /**
     * Stays false for as long as bindData keeps returning early on a null record.
     */
    public boolean listenerNotified = false;
    public TextView textView;
    public View shuquanTagView;

    public NovelBookDetailStartReadViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("PrivateResource")
    public void updateTheme() {
        if (textView != null) {
            textView.setBackground(ColorResolver.getDrawableById(R.drawable.novel_shape_book_detail_start_read_bg));
            textView.setTextColor(ColorResolver.getColorById(R.color.GC84));
        }
    }

    /**
     * Returns early, leaving the views as they were, when the info or its start-read record (tertiaryButton) is null.
     */
    public void bindData(final BookDetailInfo bookDetailInfo) {
        final MetadataRecord button = bookDetailInfo == null ? null : (MetadataRecord) bookDetailInfo.tertiaryButton;
        if (button == null) {
            return;
        }
        if (textView != null) {
            textView.setText((CharSequence) button.btnContent);
        }

        if (shuquanTagView != null) {
            // When showTip is null or false the tag is GONE; only Boolean.TRUE shows it.
            shuquanTagView.setVisibility(Boolean.TRUE.equals(button.showTip) ? VISIBLE : GONE);
        }

        // The click binder is queued with View.post, so it runs on the UI thread after bindData
        // returns, once for each bind.
        post(new StartReadClickBinder(this,bookDetailInfo));

        // The flag is set before the null check, so a bind with no listener uses up the single
        // show report.
        if (!listenerNotified) {
            listenerNotified = true;
            if (listener != null) {
                listener.onStartReadShow(bookDetailInfo);
            }
        }
    }

    @Override
    public void onDetach() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_book_detail_start_read_large;
    }

    @Override
    public void initViews() {
        textView = (TextView) findViewById(R.id.tv_text);
        shuquanTagView = findViewById(R.id.iv_shuquan_tag);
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

    public interface Listener2 {
        /**
         * Not called in this class itself; bindData only calls onStartReadShow.
         */
        void onStartReadClick(BookDetailInfo info);

        /**
         * Called at most once per view instance, from the first bindData whose tertiaryButton is
         * non-null.
         */
        void onStartReadShow(BookDetailInfo info);
    }

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }

}
