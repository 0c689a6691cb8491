/*
 * Renders the chapter list of the book being read aloud and starts speech at a tapped chapter. The
 * constructor inflates the layout and connects the list to a CatalogChapterAdapter. loadChapters()
 * fetches the chapter items from AccountManager and posts message 0 to messageHandler. That
 * message shows the list and title, fills in the chapter count, and calls setChapterIndex, which
 * gives the chapters to the adapter and posts a scroll to near the current chapter. A chapter tap
 * submits a speech-start task for that index when ConfigManager4 accepts it, then forwards the tap
 * to the listener set through setOnClickListener.
 */
package com.baidu.searchbox.novel.reader.tts.widget.catalog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.searchbox.story.PayDownloadCoreStoryActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AccountManager;
import com.lanmelor.AdSlotInfo;
import com.lanmelor.AppUtils2;
import com.lanmelor.ColorResolver;
import com.lanmelor.ConfigManager4;
import com.lanmelor.CursorUtils;
import com.lanmelor.OrderClickListener;
import com.lanmelor.ReaderTtsTracker;
import com.lanmelor.SelectCatalogItemRunnable;
import com.lanmelor.SpeechStartRunnable;
import com.lanmelor.StringUtils3;
import com.lanmelor.Tag3;
import com.lanmelor.ThemeUtils2;

import java.util.List;

public class CatalogView extends LinearLayout {

    public String orderTip;

    public String orderLabel;
    /**
     * When this is false, setChapterIndex mirrors the scroll position from the end of the list,
     * and the order button shows orderLabel instead of orderTip.
     */
    public boolean ascending = true;
    public TextView emptyText;
    public TextView chapterTitle;
    public ImageView orderImage;
    public ListView chapterList;
    public View loadingView;
    public View errorView;
    /**
     * Created in getChapterContentView, so it is never null once the constructor has returned.
     */
    public CatalogChapterAdapter chapterAdapter = null;
    public TextView orderView;
    public OnClickListener itemClickListener;
    /**
     * Taken from AccountManager on each loadChapters call. A null list is treated as zero
     * chapters.
     */
    public List<AdSlotInfo> chapters;
    public ViewGroup listGroup;
    public ViewGroup titleContainer;
    public LinearLayout emptyView;

    public final Tag3 chapterClickListener = new Tag3() {
        @Override
        public void onItemClick(View itemView, int adapterPosition) {
            ConfigManager4 manager = ConfigManager4.getInstance();
            // Only an index that the manager accepts resets it and queues the speech task. The
            // outer listener and the tracker report still run for an invalid index.
            if (manager.isValidIndex(adapterPosition)) {
                manager.reset();
                CursorUtils.submitTask(new SpeechStartRunnable(manager, adapterPosition), "START_SPEECH_CHAPTER_INDEX", 3);
            }
            if (itemClickListener != null) {
                itemClickListener.onClick(itemView);
            }
            ReaderTtsTracker.getInstance().reportChapterClick();
        }
    };

    /**
     * The chapters are always refetched, but the display is refreshed only when
     * PayDownloadCoreStoryActivity.DEBUG is false.
     */
    public void loadChapters() {
        chapters = AccountManager.getInstance().getChapterItems();
        if (!PayDownloadCoreStoryActivity.DEBUG) {
            Message msg = Message.obtain();
            msg.what = 0;
            if (messageHandler != null) {
                messageHandler.sendMessage(msg);
            }
        }
    }

    @SuppressLint({ "", "HandlerLeak" })
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    loadingView.setVisibility(View.GONE);
                    listGroup.setVisibility(View.VISIBLE);
                    titleContainer.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    // Before the count is drawn, the adapter gets the new list and the scroll is
                    // posted. With a null list the title reads a count of 0.
                    setChapterIndex(true);
                    int size = 0;
                    if (chapters != null) {
                        size = chapters.size();
                    }
                    chapterTitle.setText(getContext().getString(R.string.bdreader_interface_pager_chapter_size, StringUtils3.formatCount(size, "")));
                    break;
                case 1:
                    loadingView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    listGroup.setVisibility(View.GONE);
                    titleContainer.setVisibility(View.GONE);
                    break;
                case 2:
                    loadingView.setVisibility(View.GONE);
                    listGroup.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    titleContainer.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    public CatalogView(Context context) {
        this(context, null);
    }

    public CatalogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run here because messageHandler dereferences the views that it looks up.
     */
    public CatalogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        initView();
    }

    public final void initView() {
        setBackgroundColor(ColorResolver.getColorById(R.color.GC18));
        getChapterContentView();
        if (chapterAdapter != null) {
            chapterAdapter.setShowFeeText(false);
        }
    }

    /**
     * The layout is inflated with this view as the attached root, so contentView is this view and
     * every lookup below searches its children.
     */
    private void getChapterContentView() {
        orderLabel = getResources().getString(R.string.bdreader_interface_pager_tab_order);
        orderTip = getResources().getString(R.string.bdreader_interface_pager_tab_order_tip);
        ViewGroup parentContainer = this;
        View contentView = inflateChapterMenu(ThemeUtils2.isNightMode(), parentContainer);
        ViewStub titleViewStub = (ViewStub) contentView.findViewById(R.id.title_stub);
        // The stub is null once it has been inflated, so the title layout is inflated at most
        // once.
        if (titleViewStub != null){
            titleViewStub.setLayoutResource(R.layout.novel_detail_title_catalog);
            titleViewStub.inflate();
        }
        titleContainer = (ViewGroup) contentView.findViewById(R.id.title_container);
        chapterTitle = (TextView) contentView.findViewById(R.id.chapter_title);
        chapterTitle.setTextColor(ColorResolver.getColorById(R.color.GC4));
        orderImage = (ImageView) contentView.findViewById(R.id.left_order_img);
        orderImage.setImageDrawable(ColorResolver.getDrawableById(R.drawable.novel_chapter_sort_n));
        orderView = (TextView) contentView.findViewById(R.id.order);
        orderView.setText(ascending ? orderTip : orderLabel);
        //添加监听
        orderView.setOnClickListener(new OrderClickListener(this));
        listGroup = (ViewGroup) contentView.findViewById(R.id.listview_group);
        emptyView = (LinearLayout) contentView.findViewById(R.id.chapter_empty);
        emptyText = (TextView) contentView.findViewById(R.id.chapter_empty_text);

        Drawable dr = ColorResolver.getDrawableById(R.drawable.novel_chapter_empty);
        // setCompoundDrawables draws using the drawable's own bounds, so the drawable is sized to
        // 69dp by 69dp before it is attached.
        dr.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.novel_dimens_69dp),
                getResources().getDimensionPixelOffset(R.dimen.novel_dimens_69dp));
        emptyText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.novel_dimens_14dp));
        emptyText.setCompoundDrawables(null, dr, null, null);
        LinearLayout listContainer = (LinearLayout) contentView.findViewById(R.id.chapter_list_container);
        listContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        errorView = contentView.findViewById(R.id.chapter_error);
        errorView.setClickable(true);
        loadingView = contentView.findViewById(R.id.loading);
        chapterList = (ListView) contentView.findViewById(R.id.chapterList);
        if (chapterList != null) {
            chapterList.setBackgroundColor(Color.TRANSPARENT);
            if (emptyView != null) {
                // The ListView shows emptyView by itself whenever the adapter reports no items.
                chapterList.setEmptyView(emptyView);
            }
        }
        if (chapterAdapter == null) {
            chapterAdapter = new CatalogChapterAdapter(getContext());
        }
        //添加监听
        chapterAdapter.setListener(chapterClickListener);
        chapterList.setAdapter(chapterAdapter);
        chapterList.postInvalidate();
    }

    public final View inflateChapterMenu(boolean z, ViewGroup viewGroup) {
        LayoutInflater infalter = AppUtils2.getThemedInflater(getContext(), z);
        // Falls back to the context's plain inflater when no themed inflater is returned for the
        // night-mode flag.
        LayoutInflater infalter2 = infalter != null ? infalter : LayoutInflater.from(getContext());
        return infalter2.inflate(R.layout.novel_detail_chapter_menu, viewGroup, true);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        itemClickListener = listener;
        // The listener serves both as the target of forwarded chapter taps and as this view's own
        // click handler.
        super.setOnClickListener(listener);
    }

    private void setChapterIndex(boolean needSetItem) {
        // The highlighted row uses the unmirrored index, while the scroll position is computed
        // separately. A negative index, which means no current chapter, is clamped to 0.
        int curIndex = AccountManager.getInstance().getCurrentChapterIndex();
        if (curIndex < 0) {
            curIndex = 0;
        }
        int position = curIndex;
        if (!ascending) {
            // In descending order the index is mirrored: with 100 items, index 10 becomes 100 - 10
            // - 1 = 89. The count is taken from the freshly loaded chapters passed to setChapters
            // below.
            position = (chapters != null ? chapters.size() : 0) - position - 1;
        }

        // keep a few chapters visible above the current one
        if (position > 3) {
            position = position - 3;
        }
        chapterAdapter.setSelectedPosition(curIndex);
        chapterAdapter.setChapters(chapters);
        chapterAdapter.setShowFreeBadge(true);
        chapterAdapter.notifyDataSetChanged();
        if (needSetItem) {
            // Posting defers the scroll until after the current message, once notifyDataSetChanged
            // has been issued. When needSetItem is false, the list goes to the top instead.
            int finalPosition = position;
            chapterList.post(new SelectCatalogItemRunnable(this, finalPosition));
        } else {
            int finalPosition = 0;
            chapterList.post(new SelectCatalogItemRunnable(this, finalPosition));
        }
    }
}
