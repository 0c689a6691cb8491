/*
 * A header for the chapter detail list that shows the current book's cover, title, author, chapter
 * count and time since the last update. All data comes from the global presenter's current book.
 * Author, cover URL and update time are parsed from that book's JSON string. The constructor
 * inflates the layout, looks up the children and attaches the close-button and whole-header click
 * listeners, then binds the data. Local TXT books get a bundled cover and a fixed author string,
 * and their update lines are hidden. In dark theme they also get a cover overlay, and updateTheme
 * recolors the text and icons.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabBar;
import com.example.novelaarmerge.R;
import com.lanmelor.AppState;
import com.lanmelor.BookHelper;
import com.lanmelor.HeaderClickListener;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ReaderSettingsClickListener;
import com.lanmelor.ReaderUtility;
import com.lanmelor.TextModelList;

import java.text.DecimalFormat;

import org.geometerplus.fbreader.book.Book;
import org.json.JSONObject;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

import app.reader.presenter.ReaderPresenter;
import app.reader.book.model.state.ReadType;

/**
 * 章节详情页列表头部view<br>
 */
public class ChapterDetailHeaderView extends RelativeLayout {

    /**
     * bindData adds the cover view into this container, sized to match its parent.
     */
    public FrameLayout posterContainer;
    public TextView titleView;
    public TextView authorView;
    public TextView updateChapterView;
    public TextView updateTimeView;
    public ImageView closeButton;
    public View coverView;
    /**
     * Set through setCloseListener and exposed to other classes through the static
     * getCloseListener.
     */
    public ReaderPagerTabBar.CloseListener closeListener;


    public ChapterDetailHeaderView(Context context) {
        this(context, null);
    }

    public ChapterDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: the layout must be inflated before initViews can find the children, and
     * the fields must be set before the listeners are attached and bindData runs.
     */
    public ChapterDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater.from(context).inflate(R.layout.novel_chapter_detail_header, this, true);
        initViews();

        closeButton.setOnClickListener(new HeaderClickListener(this));

        setOnClickListener(new ReaderSettingsClickListener(this));

        bindData();

    }

    /**
     * A null listener is ignored, so the current one is kept.
     */
    public void setCloseListener(ReaderPagerTabBar.CloseListener listener) {
        if (listener != null)
            closeListener = listener;
    }

    public final void initViews() {

        posterContainer = (FrameLayout) findViewById(R.id.novel_chapter_detail_riv_poster);
        titleView = (TextView) findViewById(R.id.novel_chapter_detail_tv_title);
        authorView = (TextView) findViewById(R.id.novel_chapter_detail_tv_author);
        updateChapterView = (TextView) findViewById(R.id.novel_chapter_detail_tv_update_chapter);
        updateTimeView = (TextView) findViewById(R.id.novel_chapter_detail_tv_update_time);
        closeButton = (ImageView) findViewById(R.id.novel_detail_iv_close);
        coverView = findViewById(R.id.novel_chapter_detail_view_cover);

        // The overlay starts hidden and is shown only for a local TXT book while the dark profile
        // is active.
        coverView.setVisibility(View.GONE);


        Drawable drawable;
        // Local TXT books show no trailing icon on the title; other books get the skip icon on the
        // title's right side.
        if (isLocalTxt()) {
            drawable = null;
            coverView.setVisibility(isDarkTheme() ? View.VISIBLE : View.GONE);
        } else {
            drawable = ReaderUtility.getNovelResDrawable("bdreader_chapter_detail_skip_icon");
        }
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * The close icon follows the isDarkTheme argument, while the cover overlay follows the
     * presenter's current profile through isDarkTheme().
     */
    public void updateTheme(boolean isDarkTheme) {
        int titleColor = NovelUtils4.getColorById(R.color.GC1);
        int infoColor = NovelUtils4.getColorById(R.color.GC4);
        titleView.setTextColor(titleColor);
        authorView.setTextColor(infoColor);
        updateChapterView.setTextColor(infoColor);
        updateTimeView.setTextColor(infoColor);

        int resId = isDarkTheme ? R.drawable.bdreader_chapter_menu_close_night : R.drawable.bdreader_chapter_menu_close_day;
        closeButton.setImageResource(resId);

        Drawable drawable;
        if (isLocalTxt()) {
            coverView.setVisibility(isDarkTheme() ? View.VISIBLE : View.GONE);
            drawable = null;
        } else {
            drawable = ReaderUtility.getNovelResDrawable("bdreader_chapter_detail_skip_icon");
        }
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

    }

    /**
     * Returns true only when a presenter exists and its profile name equals "defaultDark"; without
     * a presenter it returns false.
     */
    public final boolean isDarkTheme() {
        ReaderPresenter pres = (ReaderPresenter) AppState.presenter;
        if (pres != null) {
            String themeName = pres.currentProfileName();
            return themeName.equals("defaultDark");
        }
        return false;
    }

    /**
     * Fills the text views first. It then asks the reader helper for a cover view, or substitutes
     * the bundled TXT cover, and adds it to the poster container.
     */
    public void bindData() {
        BookInfo info = getBookInfo();

        titleView.setText(info.title);
        authorView.setText(getAuthor(info));
        // Shows "0" for local TXT books, but those hide this line further down.
        updateChapterView.setText(String.format("连载至%s章", getChapterSize()));
        long lastUpdateTime = getLastUpdateTime(info);
        String formatTime;

        // last_update_time is read as seconds and scaled to milliseconds; 0 (missing or
        // unparsable) gives an empty string. For example, a stamp 7200 s ago gives a delta of
        // 7,200,000 ms, which formats as "2" plus the hour suffix.
        formatTime = lastUpdateTime == 0 ? "" :
                formatUpdateTime(getContext(), System.currentTimeMillis() - (lastUpdateTime * 1000));

        // The prefix is added only to a non-empty result, so a missing time leaves the line blank.
        formatTime = TextUtils.isEmpty(formatTime) ? formatTime : String.format("更新于%s", formatTime);
        updateTimeView.setText(formatTime);

        // With no helper the method returns here: no cover is added, and for a local TXT book the
        // author and update lines are not switched either.
        BookHelper readerCallback = ReaderManager.getInstance(getContext()).readerCallback;
        if (readerCallback == null)
            return;

        // The cover URL may be null when the JSON lacks it or fails to parse.
        View loadImageViewableView = readerCallback.callHelper("GET_ROUND_IMAGE_VIEW", (Object) getCoverUrl(info));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        if (isLocalTxt()) {
            Drawable drawable = getResources().getDrawable(R.drawable.bdreader_txt_cover);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(drawable);
            loadImageViewableView = imageView;
            authorView.setText(R.string.bdreader_txt_author);
            updateChapterView.setVisibility(View.GONE);
            updateTimeView.setVisibility(View.GONE);
            coverView.setVisibility(isDarkTheme() ? View.VISIBLE : View.GONE);
        }
        // Each call adds another child, so calling bindData again stacks cover views.
        if (loadImageViewableView != null)
            posterContainer.addView(loadImageViewableView, params);
    }

    public static boolean isLocalTxtOf(ChapterDetailHeaderView view) {
        return view.isLocalTxt();
    }

    /**
     * Exposes the private getBookInfo to code holding only a reference to this view.
     */
    public static BookInfo getCurrentBook(ChapterDetailHeaderView view) {
        return view.getBookInfo();
    }

    public static ReaderPagerTabBar.CloseListener getCloseListener(ChapterDetailHeaderView view) {
        return view.closeListener;
    }

    /**
     * Never returns null: without a presenter or a current book, an empty BookInfo is returned.
     */
    private BookInfo getBookInfo() {
        BookInfo bookInfo = new BookInfo();
        ReaderPresenter pres = (ReaderPresenter) AppState.presenter;
        if (pres != null && pres.currentBook != null) {
            bookInfo = pres.currentBook.createBookInfo();
        }
        return bookInfo;
    }

    public final boolean isLocalTxt() {
        ReaderPresenter pres = (ReaderPresenter) AppState.presenter;
        if (pres != null && pres.currentBook != null) {
            return pres.currentBook.getReadType() == ReadType.LOCAL_TXT;
        }
        return false;
    }

    /**
     * The count is 0 when there is no presenter or text model list, or when the book is a local
     * TXT file.
     */
    public String getChapterSize() {
        int size = 0;
        ReaderPresenter pres = (ReaderPresenter) AppState.presenter;
        if (pres != null) {
            TextModelList tml = pres.getTextModelList();
            size = tml == null ? 0 : tml.chapters.size();

            if (pres.currentBook != null && pres.currentBook.getReadType() == ReadType.LOCAL_TXT) {
                size = 0;
            }
        }
        return String.valueOf(size);
    }

    /**
     * The JSON is parsed again on each call. Any failure, including a missing key, is caught and
     * yields null.
     */
    public String getCoverUrl(BookInfo bookInfo) {
        if (bookInfo == null) {
            return null;
        }
        String url = null;
        try {
            JSONObject json = new JSONObject((String) bookInfo.json);
            url = json.getString("cover_image_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public String getAuthor(BookInfo bookInfo) {
        if (bookInfo == null) {
            return null;
        }

        String author = null;
        try {
            JSONObject json = new JSONObject((String) bookInfo.json);
            author = json.getString("author");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return author;
    }

    /**
     * A missing or non-numeric key is caught and gives 0, which bindData treats as "no update
     * time".
     */
    public long getLastUpdateTime(BookInfo bookInfo) {
        if (bookInfo == null) {
            return 0;
        }

        long lastUpdateTime = 0;
        try {
            JSONObject json = new JSONObject((String) bookInfo.json);
            lastUpdateTime = json.getLong("last_update_time");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastUpdateTime;
    }

    /**
     * Buckets a millisecond delta using integer division: delta ≤ 0 gives an empty string, under 1
     * minute gives the "now" string, then whole minutes, hours, or days below 30 days, and
     * anything longer gives the month string. For example, 90,000 ms gives "1" plus the minute
     * suffix.
     */
    public String formatUpdateTime(Context context, long delta) {
        String count;
        DecimalFormat format = new DecimalFormat("#");

        if (delta <= 0) {
            count = "";
        } else if (delta < 60 * 1000) {
            count = context.getString(R.string.bdreader_update_now);
        } else if (delta >= 60 * 1000 && delta < 60 * 60 * 1000) {
            long time = delta / (60 * 1000);
            count = format.format(time) + context.getString(R.string.bdreader_update_minute);
        } else if (delta >= 60 * 60 * 1000 && delta < (long) 24 * 60 * 60 * 1000) {
            long time = delta / (60 * 60 * 1000);
            count = format.format(time) + context.getString(R.string.bdreader_update_hour);
        } else if (delta >= (long) 24 * 60 * 60 * 1000 && delta < (long) 30 * 24 * 60 * 60 * 1000) {
            long time = delta / ((long) 24 * 60 * 60 * 1000);
            count = format.format(time) + context.getString(R.string.bdreader_update_day);
        } else {
            count = context.getString(R.string.bdreader_update_month);
        }
        return count;
    }

}
