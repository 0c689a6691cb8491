/*
 * Builds the reader's bookmark list screen and recolors it for day or night profiles.
 * onCreateContentView inflates the chapter menu layout into a horizontal LinearLayout, binds the
 * ListView to a BookMarkAdapter with an empty-state view, and attaches a click listener.
 * refreshTheme reads the current profile from AppState.current, brings chapterMenuView's alpha
 * mode in line with it, then calls applyTheme. applyTheme recolors the root, the empty state and
 * the adapter. It uses rootView, emptyLayout, emptyTextView and listView, which
 * onCreateContentView assigns, so it has to run after the view is created.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.reader.presenter.ReaderPresenter;

import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.ChangeChapterMenuView;
import com.example.novelaarmerge.R;

import org.geometerplus.fbreader.bookmark.BookMarkAdapter;

public class ChapterMenuFragment extends BaseFragment2 {
    /**
     * Optional holder whose titleView refreshTheme recolors; when it or its titleView is null that
     * step is skipped.
     */
    public ToastStyle chapterTitleHolder;
    public BookMarkAdapter bookmarkAdapter;
    /**
     * Read from R.color.FFFF824A in initColors and handed to the adapter as its primary color.
     */
    public int accentColor;
    /**
     * Menu view whose alpha mode refreshTheme keeps matched to the profile; while null, no
     * toggling happens.
     */
    public ChangeChapterMenuView chapterMenuView;
    public RelativeLayout emptyLayout;
    public TextView emptyTextView;

    public View rootView;

    public ListView listView;


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // An adapter assigned before the view is created is kept, so recreating the view reuses
        // the same adapter and its data.
        if (bookmarkAdapter == null) {
            bookmarkAdapter = new BookMarkAdapter(context);
        }
        // Runs after the adapter exists so the accent color reaches it as the primary color.
        initColors(context);

        LinearLayout container2 = new LinearLayout(context);
        container2.setOrientation(LinearLayout.HORIZONTAL);
        // With attachToRoot true, inflate returns container2 itself, so contentView and rootView
        // are the horizontal wrapper, and the lookups below search its inflated children.
        View contentView = inflater.inflate(R.layout.bdreader_chapter_menu, container2, true);
        contentView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        this.rootView = contentView;
        Resources resources = getHostActivity().getResources();

        RelativeLayout bookmarkEmptyLayout = (RelativeLayout) contentView.findViewById(R.id.chapter_empty);
        bookmarkEmptyLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

        this.emptyLayout = bookmarkEmptyLayout;
        this.emptyTextView = (TextView) contentView.findViewById(R.id.chapter_empty_text);
        getContext();
        this.emptyTextView.setTextColor(NovelUtils4.getColorById(R.color.GC1));
        TextView emptyTextViewRemind = (TextView) contentView.findViewById(R.id.chapter_empty_text_remind);
        String emptyText = getHostActivity().getResources().getString(R.string.bdreader_empty_bookmark_text);
        this.emptyTextView.setText(emptyText);
        Drawable drawable = getHostActivity().getResources().getDrawable(R.drawable.bdreader_bookmark_empty);
        this.emptyTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);

        LinearLayout listContainer = (LinearLayout) contentView.findViewById(R.id.chapter_list_container);
        listContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.listView = (ListView) contentView.findViewById(R.id.chapterList);
        // While the adapter has no items, the list hides and the empty layout with the
        // bookmark-empty text shows instead.
        listView.setEmptyView(this.emptyLayout);
        bookmarkAdapter.setItemBackground(R.drawable.bdreader_list_item_day_selector);

        listView.setAdapter(this.bookmarkAdapter);
        listView.postInvalidate();

        listView.setOnItemClickListener(new BookmarkMenuClickListener(this));

        return container2;
    }


    /**
     * The alpha mode flips only on a mismatch: profile "defaultDark" with Day mode, or any other
     * profile with Night mode, e.g. "defaultDark" plus Night is left alone.
     */
    public void refreshTheme(Context context) {
        ReaderPresenter service = (ReaderPresenter) AppState.current;
        if (service != null && service.currentProfileName() != null && this.chapterMenuView != null &&
                ((service.currentProfileName().equals("defaultDark")) && this.chapterMenuView.getAlphaMode() == BMenuView.AlphaMode.Day ||
                        !service.currentProfileName().equals("defaultDark") && this.chapterMenuView.getAlphaMode() == BMenuView.AlphaMode.Night)) {
            this.chapterMenuView.toggleAlphaMode();
        }

        // A null profile name skips applyTheme, whose equals call would otherwise fail on null.
        if (service != null && service.currentProfileName() != null) {
            applyTheme(service.currentProfileName());
        }

        if (this.chapterTitleHolder != null && this.chapterTitleHolder.titleView != null) {
            getContext();
            this.chapterTitleHolder.titleView.setTextColor(NovelUtils4.getColorById(R.color.GC1));
        }

    }

    public final void applyTheme(String theme) {
        if (bookmarkAdapter == null) {
            return;
        }
        // Exact, case-sensitive match; every other profile name gets the day colors.
        if (theme.equals("defaultDark")) {
            this.rootView.setBackgroundColor(Color.parseColor("#191919"));
            this.bookmarkAdapter.setItemBackground(R.drawable.bdreader_list_item_night_selector);
            this.bookmarkAdapter.setPrimaryColor(Color.parseColor("#666666"));
            this.bookmarkAdapter.setSecondaryColor(Color.parseColor("#494949"));

            this.emptyLayout.setBackgroundColor(Color.parseColor("#191919"));

            getContext();
            this.emptyTextView.setTextColor(NovelUtils4.getColorById(R.color.GC1));
            Drawable drawable = getHostActivity().getResources().getDrawable(R.drawable.bdreader_bookmark_empty_night);
            this.emptyTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);
        } else {
            this.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            this.bookmarkAdapter.setItemBackground(R.drawable.bdreader_list_item_day_selector);
            this.bookmarkAdapter.setPrimaryColor(getHostActivity().getResources().getColor(R.color.FFFF824A));
            this.bookmarkAdapter.setSecondaryColor(getHostActivity().getResources().getColor(R.color.FF1F1F1F));
            this.bookmarkAdapter.setTertiaryColor(getHostActivity().getResources().getColor(R.color.FF858585));

            this.emptyLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

            getContext();
            this.emptyTextView.setTextColor(NovelUtils4.getColorById(R.color.GC1));
            Drawable drawable = getHostActivity().getResources().getDrawable(R.drawable.bdreader_bookmark_empty);
            this.emptyTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);
        }

        // Notifying the adapter rebinds visible rows so the new item background and colors take
        // effect without reloading data.
        this.bookmarkAdapter.notifyDataSetChanged();
        this.listView.postInvalidate();
    }


    /**
     * Reads the accent from the fragment's resources; it reaches the adapter only if one already
     * exists.
     */
    public final void initColors(Context context) {
        this.accentColor = getResources().getColor(R.color.FFFF824A);
        getResources().getColor(R.color.ffffff);
        getResources().getColor(R.color.ff999999);
        getResources().getColor(R.color.ff666666);
        if (this.bookmarkAdapter != null) {
            this.bookmarkAdapter.setPrimaryColor(this.accentColor);
        }

    }
}
