/*
 * Exit-top variant of the start-read button, with its own layout, click binder and listener type.
 * bindData takes text and tag visibility from tertiaryButton, posts an ExitTopStartReadClickBinder
 * and reports the first show by casting the listener to ExitTopStartReadListener. Theming matches
 * the regular start-read button.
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
import com.lanmelor.ExitTopStartReadClickBinder;
import com.lanmelor.ExitTopStartReadListener;

public class NovelBookDetailStartReadViewLargeExitTop extends BaseNovelCustomView {

    /**
     * Listener2 declares no methods, so the show report relies on the cast in bindData.
     */
    public Listener2 listener;
    /**
     * Flipped on the first bind that gets past the null check, whether or not a listener is set,
     * so only one show report is ever attempted.
     */
    public boolean listenerNotified = false;
    public TextView textView;
    public View shuquanTagView;

    public NovelBookDetailStartReadViewLargeExitTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("PrivateResource")
    public void updateTheme() {
        // Skipped while textView is null, for example before initViews has found tv_text.
        if (textView != null) {
            textView.setBackground(ColorResolver.getDrawableById(R.drawable.novel_shape_book_detail_start_read_bg));
            textView.setTextColor(ColorResolver.getColorById(R.color.GC84));
        }
    }

    /**
     * A null info or a null start-read record (tertiaryButton) returns before any view changes.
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
            // For example, showTip true shows the tag, while false or null sets it GONE and
            // removes it from the layout.
            shuquanTagView.setVisibility(Boolean.TRUE.equals(button.showTip) ? VISIBLE : GONE);
        }

        // Queued on the view's message queue; each bind posts another binder.
        post(new ExitTopStartReadClickBinder(this,bookDetailInfo));

        if (!listenerNotified) {
            listenerNotified = true;
            if (listener != null) {
                ((ExitTopStartReadListener) listener).onFirstShow(bookDetailInfo);
            }
        }
    }

    @Override
    public void onDetach() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_book_detail_start_read_large_exit_top;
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

    }

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }

}
