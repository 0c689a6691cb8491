/*
 * Builds and maintains the chapter list panel of the reader menu: a ListView backed by a
 * ChapterListAdapter, an empty view, and an error panel with a retry button. onCreateView inflates
 * the layout with a day or night themed inflater, stores the views in fields and scrolls near the
 * current chapter. refreshChapterList later reloads the chapters, chooses between the error panel
 * and the list, and scrolls again. refreshTheme brings the menu's day/night mode in line with the
 * presenter's profile, then recolors the views with applyThemeColors and swaps the ListView with
 * replaceChapterList. The pieces share the presenter read from AppHolder.current, the ascending
 * flag that mirrors row positions, and an adapter that survives view recreation and list swaps.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.ChangeChapterMenuView;
import com.baidu.searchbox.reader.view.ChapterListAdapter;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.library.ZLibrary;

import app.reader.model.book.control.BookController;
import app.novel.data.book.type.BookType;
import app.core.model.view.page.PageDirection;
import app.reader.presenter.ReaderPresenter;

public class ListContainer extends BaseFragment2 {
    /**
     * Used as the ListView's empty view by setupListView. It is assigned in onCreateView before
     * setupListView runs, so the first list and every replacement list both get it.
     */
    public RelativeLayout emptyContainer;
    public TextView emptyText;
    public TextView detailTitle;
    public TextView reloadButton;
    /**
     * Only read through getReloadListener; the reload button itself gets a ReloadClickListener in
     * onCreateView.
     */
    public View.OnClickListener reloadListener;
    public ImageView emptyIcon;
    /**
     * Retry panel that refreshChapterList shows in place of the list while an online book's cache
     * is incomplete or still loading.
     */
    public View errorView;

    /**
     * Source of the day/night mode. When it is null, onCreateView falls back to Day, and
     * refreshTheme only updates the sort view.
     */
    public ChangeChapterMenuView menuView;
    /**
     * replaceChapterList replaces this instance on a theme change, so other code should read the
     * field again rather than keep the old list.
     */
    public ListView chapterListView;
    public ChapterSortHolder sortView;

    /**
     * Created once and reused across onCreateView calls and list swaps, so chapter data and colors
     * carry over to each new ListView.
     */
    public ChapterListAdapter chapterAdapter;

    /**
     * Chooses between direct and mirrored row positions in the scroll math, and picks the sort
     * icon in updateSortView.
     */
    public boolean ascending = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 根据模式创建主题化 Inflater。
        BMenuView.AlphaMode mode = menuView != null
                ? menuView.getAlphaMode()
                : BMenuView.AlphaMode.Day;
        // A null themed inflater leaves the framework's inflater in use.
        LayoutInflater themedInflater = StatisticsTracker.createThemedInflater(getActivity(), mode);
        if (themedInflater != null) {
            inflater = themedInflater;
        }

        Context context = inflater.getContext();
        // The adapter is still null on the first creation, so only a reused adapter gets its
        // colors reset here; they are set again further down in any case.
        applyColorResources(context);

        View root;
        LinearLayout container2;
        {
            // The layout is inflated into this horizontal LinearLayout with attachToRoot true, so
            // inflate returns this same view, and it is what the method returns.
            LinearLayout localRoot = new LinearLayout(context);
            localRoot.setOrientation(LinearLayout.HORIZONTAL);
            root = localRoot;
            container2 = localRoot;
        }
        View contentRoot = inflater.inflate(com.example.novelaarmerge.R.layout.bdreader_chapter_menu, container2, true);
        Resources resources = requireHostContext().getResources();

        int selectedIndex = 0;
        int totalChapters = 0;
        BookType currentType = null;

        // If there is no presenter, setChapters is skipped and the selection falls back to row 0.
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.current;
        if (presenter != null) {
            ChapterInfo chapterInfo = presenter.getChapterInfo();
            if (chapterInfo != null) {
                totalChapters = chapterInfo.chapters.size();
            }
            Book book = presenter.book;
            if (book != null) {
                currentType = book.getReadType();
            }
        }

        emptyContainer = (RelativeLayout) contentRoot.findViewById(com.example.novelaarmerge.R.id.chapter_empty);
        emptyText = (TextView) contentRoot.findViewById(com.example.novelaarmerge.R.id.chapter_empty_text);

        Drawable emptyImage = requireHostContext().getResources().getDrawable(com.example.novelaarmerge.R.drawable.bdreader_chapter_empty);
        // setCompoundDrawables needs explicit bounds, so the icon is sized to a dimen_69dp square
        // before it is placed above the text.
        emptyImage.setBounds(0, 0,
                requireHostContext().getResources().getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_69dp),
                requireHostContext().getResources().getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_69dp));
        emptyText.setCompoundDrawables(null, emptyImage, null, null);

        LinearLayout listContainer = (LinearLayout) contentRoot.findViewById(com.example.novelaarmerge.R.id.chapter_list_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        listContainer.setLayoutParams(layoutParams);

        errorView = contentRoot.findViewById(com.example.novelaarmerge.R.id.chapter_error);
        errorView.setBackgroundResource(com.example.novelaarmerge.R.color.ffffff);
        // A clickable error panel takes the touches itself, so they do not fall through to the
        // list under it.
        errorView.setClickable(true);

        reloadButton = (TextView) errorView.findViewById(com.example.novelaarmerge.R.id.empty_btn_reload);
        reloadButton.setText(ChapterUtils.getString("actionRetry"));
        reloadButton.setTextColor(resources.getColor(com.example.novelaarmerge.R.color.ff666666));
        reloadButton.setBackgroundResource(com.example.novelaarmerge.R.drawable.bdreader_action_button_selector);
        reloadButton.setOnClickListener(new ReloadClickListener(this));

        emptyIcon = (ImageView) errorView.findViewById(com.example.novelaarmerge.R.id.empty_icon);
        emptyIcon.setBackgroundResource(com.example.novelaarmerge.R.drawable.novel_no_wifi_day);

        detailTitle = (TextView) errorView.findViewById(com.example.novelaarmerge.R.id.detail_title);
        detailTitle.setText(ChapterUtils.getString("dataError"));
        detailTitle.setTextColor(resources.getColor(com.example.novelaarmerge.R.color.ff666666));

        ListView chapterList;
        chapterList = (ListView) contentRoot.findViewById(com.example.novelaarmerge.R.id.chapterList);
        this.chapterListView = chapterList;
        // This call must come after emptyContainer is looked up, because setupListView attaches
        // the empty view only when that field is already set.
        setupListView(chapterList);

        if (chapterAdapter == null) {
            // adapter 仅在尚未创建时新建，重建视图时复用。
            chapterAdapter = new ChapterListAdapter(context);
        }
        // Order, background and colors are pushed on every creation, because the adapter may be
        // one reused from an earlier view.
        chapterAdapter.setAscending(ascending);
        chapterAdapter.setBackgroundRes(com.example.novelaarmerge.R.drawable.bdreader_list_item_day_selector);
        chapterAdapter.setFreeTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.NC1));
        chapterAdapter.setLockedTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC5));
        chapterAdapter.setDisabledTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC5));
        chapterAdapter.setNormalTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC1));
        chapterAdapter.setCurrentTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.NC1));
        chapterList.setAdapter(chapterAdapter);

        if (presenter != null) {
            Book book = presenter.book;
            if (book != null &&
                    book.getReadType() == BookType.LOCAL_TXT) {
                chapterAdapter.setChapters(null);
            } else {
                chapterAdapter.setChapters(presenter.getChapterInfo());
            }

            ChapterLocator bdChapterInfo = presenter.chapterInfo;
            if (bdChapterInfo != null) {
                // The selected row comes from the chapter locator's index for the current page,
                // not from the chapter info used for the adapter data.
                selectedIndex = bdChapterInfo.findIndex(PageDirection.current);
            }
        }

        // 选中项上方预留的行数，横屏时少一行。
        int displayWindowSize = 3;
        ZLibrary library = ZLibrary.Instance();
        if ("landscape".equals(library != null ? library.getOrientationOption().getValue() : null)) {
            displayWindowSize = 2;
        }
        // Descending order mirrors the row: with 50 chapters and index 10, the row is 50 - 10 - 1
        // = 39. max keeps the row at 0 or above when the index is past the total.
        int selectedIndex2 = ascending ? selectedIndex : Math.max(0, totalChapters - selectedIndex - 1);
        // Rows above the window size are moved up by it so a few earlier rows stay visible. In
        // portrait, row 39 becomes 36, while row 3 stays 3 because it is not greater than 3.
        if (selectedIndex2 > displayWindowSize) {
            selectedIndex2 = selectedIndex2 - displayWindowSize;
        }
        chapterList.setSelection(selectedIndex2);
        chapterList.postInvalidate();
        return root;
    }
    /**
     * Replaces the ListView with one inflated by a themed inflater for the given mode, keeping its
     * slot in the parent and its adapter. The lambda runs at once on the calling thread.
     */
    public final void replaceChapterList(BMenuView.AlphaMode mode, Context context) {
        ((Runnable) () -> {
            ViewParent parent;
            ListView oldList;
            {
                oldList = chapterListView;
                // Each early return happens before the old list is detached, so a missing list,
                // parent, index or inflater leaves the current list untouched.
                if (oldList == null) {
                    return;
                }
                parent = oldList.getParent();
            }

            if (parent == null || !(parent instanceof ViewGroup)) {
                return;
            }
            ViewGroup group = (ViewGroup) parent;
            int oldIndex = group.indexOfChild(oldList);
            if (oldIndex < 0) {
                return;
            }

            // 切换日夜模式只替换列表本体，adapter 保持不变。
            LayoutInflater themedInflater = StatisticsTracker.createThemedInflater(context, mode);
            if (themedInflater == null) {
                return;
            }

            // The slot index was read before removal, so the new list can be put back at the same
            // position among its siblings.
            group.removeView(oldList);
            ListAdapter oldAdapter = oldList.getAdapter();
            // The adapter is taken from the old list and then cleared from it, before the same
            // adapter is handed to the new list.
            oldList.setAdapter(null);

            LinearLayout container2;
            {
                LinearLayout localRoot = new LinearLayout(context);
                localRoot.setOrientation(LinearLayout.HORIZONTAL);
                container2 = localRoot;
            }
            // The whole menu layout is inflated only to get a ListView styled by the themed
            // inflater; the rest of that layout is discarded.
            View contentRoot = themedInflater.inflate(com.example.novelaarmerge.R.layout.bdreader_chapter_menu, container2, true);

            ListView newList = (ListView) contentRoot.findViewById(com.example.novelaarmerge.R.id.chapterList);
            ViewParent newParent = newList.getParent();
            // addView throws if the child already has a parent, so the new list is first pulled
            // out of the throwaway layout.
            if (newParent != null && newParent instanceof ViewGroup) {
                ((ViewGroup) newParent).removeView(newList);
            }

            group.addView(newList, oldIndex);
            // The divider, selector and empty view live on the ListView, not the adapter, so they
            // must be set again on the new instance.
            setupListView(newList);
            newList.setAdapter(oldAdapter);
            newList.postInvalidate();
            // The field is updated last, so later refresh and theme calls act on the new list.
            chapterListView = newList;
        }).run();
    }
    public final void applyColorResources(Context context) {
        requireHostContext().getResources().getColor(com.example.novelaarmerge.R.color.FF1F1F1F);
        requireHostContext().getResources().getColor(com.example.novelaarmerge.R.color.ff666666);
        requireHostContext().getResources().getColor(com.example.novelaarmerge.R.color.FFFF824A);
        requireHostContext().getResources().getColor(com.example.novelaarmerge.R.color.ff76310f);
        requireHostContext().getResources().getString(com.example.novelaarmerge.R.string.bdreader_pager_tab_order_tip);
        requireHostContext().getResources().getColor(com.example.novelaarmerge.R.color.ff999999);
        // The adapter is null before the first onCreateView, and then only the resource lookups
        // above take place.
        if (chapterAdapter != null) {
            chapterAdapter.setNormalTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC1));
            chapterAdapter.setCurrentTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.NC1));
        }
    }
    /**
     * When a presenter exists, this calls chapterAdapter.setChapters without a null check, so it
     * expects onCreateView to have created the adapter already.
     */
    public void refreshChapterList() {
        boolean shouldLoadWaterfall = false;
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.current;
        BookController controller;
        BookCache cache;
        // The error panel is considered only for books organized online whose controller has a
        // cache. Any missing link leaves shouldLoadWaterfall false, and the list is shown.
        if (presenter != null && presenter.isOrganizedOnline() &&
                (controller = presenter.getBookController()) != null &&
                (cache = controller.bookCache) != null) {
            // The panel is chosen when the cache is not completely cached, or while it is still
            // loading even if the completeness check passes.
            shouldLoadWaterfall = !cache.isCompletelyCached();
            if (cache.loading) {
                shouldLoadWaterfall = true;
            }
        }

        // The list's parent is reset to fill its own parent, using LinearLayout params.
        if (chapterListView != null &&
                chapterListView.getParent() != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            ((ViewGroup) chapterListView.getParent()).setLayoutParams(layoutParams);
        }
        if (shouldLoadWaterfall) {
            // Visibility is switched only when both views exist; otherwise it stays as it was.
            if (errorView != null && chapterListView != null) {
                errorView.setVisibility(View.VISIBLE);
                chapterListView.setVisibility(View.GONE);
            }
        } else if (errorView != null && chapterListView != null) {
            errorView.setVisibility(View.GONE);
            chapterListView.setVisibility(View.VISIBLE);
        }
        int selectedIndex = 0;
        int totalChapters = 0;
        if (presenter != null) {
            // Without a book the adapter is given null chapters, and the total stays 0.
            ChapterInfo bdChapterInfo = presenter.book != null ? presenter.getChapterInfo() : null;
            this.chapterAdapter.setChapters(bdChapterInfo);
            if (bdChapterInfo != null) {
                totalChapters = bdChapterInfo.chapters.size();
            }
            // The current row comes from the presenter's page index here, whereas onCreateView
            // uses the chapter locator.
            selectedIndex = presenter.getCurrentPageIndex();
        }
        int displayWindowSize = 3;
        ZLibrary library = ZLibrary.Instance();
        if ("landscape".equals(library != null ? library.getOrientationOption().getValue() : null)) {
            displayWindowSize = 2;
        }
        // The window is subtracted before clamping. In portrait, ascending index 10 gives 7 and
        // index 2 gives -1, which is clamped to 0. Descending with 50 chapters and index 10 gives
        // 50 - 10 - 1 - 3 = 36.
        int selectedIndex2 = ascending ? selectedIndex - displayWindowSize : totalChapters - selectedIndex - 1 - displayWindowSize;
        if (selectedIndex2 < 0) {
            selectedIndex2 = 0;
        }
        if (chapterListView != null && this.chapterAdapter != null) {
            chapterListView.setSelection(selectedIndex2);
            // The adapter gets the unmirrored index to mark the current chapter, while the scroll
            // uses the adjusted row.
            this.chapterAdapter.setCurrentIndex(selectedIndex);
            this.chapterAdapter.notifyDataSetChanged();
            // The scroll is posted as well, so it runs after the data change has been laid out.
            chapterListView.post(new ScrollRunnable(this, selectedIndex2));
        }
    }
    public void refreshTheme(Context context) {
        boolean useNightColors = false;
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.current;
        // The mode is toggled only when the menu disagrees with the profile: a "defaultDark"
        // profile with Day mode, or any other profile with Night mode.
        if (presenter != null && presenter.currentProfileName() != null &&
                menuView != null &&
                ((presenter.currentProfileName().equals("defaultDark") &&
                        menuView.getAlphaMode() == BMenuView.AlphaMode.Day) ||
                (!presenter.currentProfileName().equals("defaultDark") &&
                        menuView.getAlphaMode() == BMenuView.AlphaMode.Night))) {
            useNightColors = true;
            menuView.toggleAlphaMode();
        }
        // If nothing was toggled, colors and the list are left alone; the sort view is refreshed
        // either way.
        if (useNightColors && menuView != null) {
            applyThemeColors(menuView.getAlphaMode(), context);
            replaceChapterList(menuView.getAlphaMode(), context);
        }
        updateSortView(sortView);
    }
    public final void applyThemeColors(BMenuView.AlphaMode mode, Context context) {
        // The view fields used below are assigned in onCreateView, so nothing is done until
        // isViewCreated reports a view.
        if (!isViewCreated()) {
            return;
        }

        chapterAdapter.setFreeTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.NC1));
        chapterAdapter.setLockedTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC5));
        chapterAdapter.setDisabledTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC5));
        chapterAdapter.setNormalTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC1));
        chapterAdapter.setCurrentTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.NC1));

        Resources resources = requireHostContext().getResources();
        // Any mode other than Day takes the night branch; text colors are the same in both
        // branches, and only backgrounds and icons differ.
        if (mode == BMenuView.AlphaMode.Day) {
            chapterAdapter.setBackgroundRes(com.example.novelaarmerge.R.drawable.bdreader_list_item_day_selector);
            reloadButton.setTextColor(resources.getColor(com.example.novelaarmerge.R.color.ff666666));
            emptyText.setTextColor(resources.getColor(com.example.novelaarmerge.R.color.ff666666));
            Drawable emptyImage = resources.getDrawable(com.example.novelaarmerge.R.drawable.bdreader_chapter_empty);
            emptyImage.setBounds(0, 0,
                    requireHostContext().getResources().getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_69dp),
                    requireHostContext().getResources().getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_69dp));
            emptyText.setCompoundDrawables(null, emptyImage, null, null);
            errorView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            emptyContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
            emptyIcon.setBackgroundResource(com.example.novelaarmerge.R.drawable.novel_no_wifi_day);
            detailTitle.setTextColor(resources.getColor(com.example.novelaarmerge.R.color.ff666666));
            reloadButton.setBackgroundResource(com.example.novelaarmerge.R.drawable.bdreader_action_button_selector);
        } else {
            chapterAdapter.setBackgroundRes(com.example.novelaarmerge.R.drawable.bdreader_list_item_night_selector);
            reloadButton.setTextColor(resources.getColor(com.example.novelaarmerge.R.color.ff666666));
            emptyText.setTextColor(resources.getColor(com.example.novelaarmerge.R.color.ff666666));
            Drawable emptyImage = resources.getDrawable(com.example.novelaarmerge.R.drawable.bdreader_chapter_empty_night);
            emptyImage.setBounds(0, 0,
                    requireHostContext().getResources().getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_69dp),
                    requireHostContext().getResources().getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.dimen_69dp));
            emptyText.setCompoundDrawables(null, emptyImage, null, null);
            errorView.setBackgroundColor(Color.parseColor("#191919"));
            emptyContainer.setBackgroundColor(Color.parseColor("#191919"));
            emptyIcon.setBackgroundResource(com.example.novelaarmerge.R.drawable.bdreader_no_wifi_night);
            detailTitle.setTextColor(resources.getColor(com.example.novelaarmerge.R.color.ff666666));
            reloadButton.setBackgroundResource(com.example.novelaarmerge.R.drawable.bdreader_action_button_selector);
        }

        // The adapter is told about the change so rows rebind with the new colors and selector
        // background.
        chapterAdapter.notifyDataSetChanged();
        chapterListView.postInvalidate();
    }
    public final void updateSortView(ChapterSortHolder holder) {
        // A missing holder or label is ignored, so this can be called before the sort header
        // exists.
        if (holder == null) {
            return;
        }
        TextView sortLabel = holder.sortLabel;
        if (sortLabel == null) {
            return;
        }
        // The icon follows the current ascending flag and goes on the right side at its intrinsic
        // size.
        Drawable drawable = ReaderUtility.getNovelResDrawable(ascending ? "novel_chapter_sort_icon" : "novel_chapter_sort_inverse_icon");
        sortLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        sortLabel.setTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.NC1));
    }

    /**
     * Static helpers that take the fragment as an argument and read or write its fields directly.
     */
    public static boolean isAscending(ListContainer v) {
        return v.ascending;
    }

    /**
     * This only stores the flag and returns it; nothing here updates the adapter order or the sort
     * icon.
     */
    public static boolean setAscending(ListContainer v, boolean z) {
        v.ascending = z;
        return z;
    }

    public static void refreshSortView(ListContainer v, ChapterSortHolder holder) {
        v.updateSortView(holder);
    }

    public static ChapterListAdapter getChapterAdapter(ListContainer v) {
        return v.chapterAdapter;
    }

    public static View.OnClickListener getReloadListener(ListContainer v) {
        return v.reloadListener;
    }

    public static ListView getChapterListView(ListContainer v) {
        return v.chapterListView;
    }

    /**
     * Null-tolerant. The divider and selector are set even when emptyContainer is still null, and
     * the selector always uses the day drawable whatever the mode.
     */
    public final void setupListView(ListView listView) {
        if (listView == null) {
            return;
        }
        listView.setDivider(null);
        listView.setSelector(com.example.novelaarmerge.R.drawable.bdreader_list_item_day_selector);
        if (emptyContainer == null) {
            return;
        }
        listView.setEmptyView(emptyContainer);
    }
}
