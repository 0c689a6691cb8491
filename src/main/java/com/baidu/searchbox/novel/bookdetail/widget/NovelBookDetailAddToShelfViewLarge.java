/*
 * Shows the add-to-shelf button of a book detail page. bindData fills the text and tag views found
 * by initViews from the info's primaryButton record, posts an AddToShelfClickBinder and registers
 * an AddToShelfEventHandler. The first successful bind also reports onFirstShow to the listener.
 * Detaching from the window unregisters the view from ServiceLocator2.
 */
package com.baidu.searchbox.novel.bookdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.AddToShelfClickBinder;
import com.lanmelor.AddToShelfEventHandler;
import com.lanmelor.AddToShelfListener;
import com.lanmelor.BookDetailInfo;
import com.lanmelor.ColorResolver;
import com.lanmelor.MetadataRecord;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NullListener;
import com.lanmelor.ServiceLocator2;

public class NovelBookDetailAddToShelfViewLarge extends BaseNovelCustomView {
    /**
     * Set through setListener; bindData casts it to AddToShelfListener when it reports the first
     * show.
     */
    public Listener2 listener;
    /**
     * Turns true on the first bindData that gets past the null check and is never reset here, so
     * binding twice still reports the show once.
     */
    public boolean listenerNotified = false;
    public TextView textView;
    public View shuquanTagView;

    public NovelBookDetailAddToShelfViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateTheme() {
        // textView is null until initViews assigns it, or if the layout lacks tv_text; theming is
        // then skipped.
        if (textView != null) {
            textView.setBackground(ColorResolver.getDrawableById(R.drawable.novel_shape_book_detail_add_to_shelf_bg));
            textView.setTextColor(ColorResolver.getColorById(R.color.NC1));
        }
    }

    /**
     * A null info or a null add-to-shelf record (primaryButton) returns before any view changes,
     * so the previous binding stays shown.
     */
    public void bindData(final BookDetailInfo bookDetailInfo) {
        final MetadataRecord button = bookDetailInfo == null ? null : (MetadataRecord) bookDetailInfo.primaryButton;
        if (button == null) {
            return;
        }
        if (textView != null) {
            textView.setText((CharSequence) button.btnContent);
        }

        if (shuquanTagView != null) {
            // A null showTip counts as false, because Boolean.TRUE.equals(null) is false, so the
            // tag becomes GONE.
            shuquanTagView.setVisibility(Boolean.TRUE.equals(button.showTip) ? VISIBLE : GONE);
        }

        // View.post queues the binder on the UI thread instead of running it inside bindData, and
        // each bind posts a new binder.
        post(new AddToShelfClickBinder(this, bookDetailInfo));

        if (!listenerNotified) {
            listenerNotified = true;
            if (listener != null) {
                ((AddToShelfListener) listener).onFirstShow(bookDetailInfo);
            }
        }
        // Subscribe to shelf events for this book
        NovelShelfUtils.register(this, NullListener.class, new AddToShelfEventHandler(this, bookDetailInfo));
    }

    @Override
    public void onDetach() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_book_detail_add_to_shelf_large;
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

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceLocator2.getInstance().unregister(this);
    }

    public interface Listener2 {
    }

    public void setListener(Listener2 listener){
        this.listener = listener;
    }
}
