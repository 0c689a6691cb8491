/*
 * Shows an add-to-shelf button whose label and click result depend on whether the current book is
 * on the shelf. A click reads that state first and hands it, with the book, to the
 * ShelfActionListener. It then posts a ShelfResultRunnable with the same state, delayed by 1000 ms
 * for a book whose status is 4 and not delayed otherwise. While attached to a window, the view
 * registers two handlers built on itself and drops them on detach. setBook and setActionListener
 * return the view so calls can be chained.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.BookShelfActionListener;
import com.lanmelor.ActionBarShelfEventHandler;
import com.lanmelor.NoOpImplementation;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtils4;
import com.lanmelor.PlaceholderImpl;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.ShelfResultRunnable;

public class NovelAddToBookShelfActionBarView extends BaseNovelCustomView {
    public BookInfo book;

    public ShelfActionListener listener;
    public TextView actionTextView;


    /**
     * The label changes only once initViews has found actionTextView. A book set earlier is still
     * used by later clicks, but its label is not refreshed here.
     */
    public NovelAddToBookShelfActionBarView setBook(BookInfo book) {
        this.book = book;
        if(actionTextView != null) {
            actionTextView.setText(isInShelf(book)?"\u53bb\u4e66\u67b6":"\u52a0\u5165\u4e66\u67b6");
        }
        return this;
    }

    public NovelAddToBookShelfActionBarView setActionListener(ShelfActionListener listener) {
        this.listener = listener;
        if(listener != null ) {
            isInShelf(book);
            ShelfActionListener handler = listener;
        }
        return this;
    }

    public NovelAddToBookShelfActionBarView(Context context) {
        super(context, null);
    }

    public NovelAddToBookShelfActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static accessors used by the anonymous click listener below.
     */
    public static boolean checkBookInShelf(NovelAddToBookShelfActionBarView view, BookInfo book) {
        return view.isInShelf(book);
    }

    public static BookInfo getBook(NovelAddToBookShelfActionBarView view) {
        return view.book;
    }

    public static ShelfActionListener getListener(NovelAddToBookShelfActionBarView view) {
        return view.listener;
    }

    @Override
    public void bindListeners() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set.
                if (listener != null) {
                    // Read before the listener runs, so the listener and the delayed runnable both
                    // see the shelf state from before the click, even if the listener changes it.
                    boolean checked = checkBookInShelf(NovelAddToBookShelfActionBarView.this, getBook(NovelAddToBookShelfActionBarView.this));
                    getListener(NovelAddToBookShelfActionBarView.this).onShelfClick(checked,getBook(NovelAddToBookShelfActionBarView.this));
                    long waitTime = 0;
                    // A null book skips the status check and posts with zero delay.
                    if(getBook(NovelAddToBookShelfActionBarView.this) != null && getBook(NovelAddToBookShelfActionBarView.this).status == 4) {
                        waitTime = 1000;
                    }
                    // The Handler is created on the thread handling the click, so the runnable
                    // runs on that thread's looper.
                    new Handler().postDelayed(new ShelfResultRunnable(NovelAddToBookShelfActionBarView.this,checked),waitTime);
                }
            }
        });
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
    }

    @Override
    public void initViews() {
        actionTextView = (TextView) findViewById(R.id.novel_add_to_book_shelf_text_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_add_to_book_shelf_textview;
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void onRegisterEvents() {
    }

    public static final Object shelfAddEventKey = new Object();

    public static final Object shelfEventKey = new Object();

    /**
     * Compared by identity: a new Object equals only itself, so no two views share these keys.
     */
    private final Object instanceShelfAddEventKey = new Object();

    private final Object instanceShelfEventKey = new Object();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each instance registers with its own keys. onDetachedFromWindow unregisters the
        // same two keys.
        NovelShelfUtils.register(instanceShelfAddEventKey, PlaceholderImpl.class , new BookShelfActionListener(this));
        NovelShelfUtils.register(instanceShelfEventKey, NoOpImplementation.class , new ActionBarShelfEventHandler(this));
    }

    /**
     * A null book counts as not on the shelf and never reaches the shelf manager.
     */
    public final boolean isInShelf(BookInfo book) {
        return book != null && NovelBookShelfManager.getInstance(getContext()).isOnShelf(book.id);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceLocator2.getInstance().unregister(instanceShelfAddEventKey);
        ServiceLocator2.getInstance().unregister(instanceShelfEventKey);
    }

    @Override
    public void updateTheme() {
            // Needs initViews to have run first, because actionTextView is used here without a
            // null check.
            boolean isNightMode = isNightMode();
            actionTextView.setTextColor(isNightMode ? 0xFF666666 : 0xFF403730);
            actionTextView.setBackground(NovelUtils4.getDrawableById(R.drawable.bdreader_action_bar_shelf_bg));
    }

    /**
     * Told of a click on the shelf button, with whether the book was on the shelf before it.
     */
    public interface ShelfActionListener {
        void onShelfClick(boolean inShelf, BookInfo book);
    }
}
