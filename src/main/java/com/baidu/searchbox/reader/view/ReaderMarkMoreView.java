/*
 * Builds and drives the reader's "more" menu, which holds bookmark, barrage, comment and detail
 * buttons. bindMenuView asks the reader callback for the menu view and finds the four TextViews by
 * their child positions inside the container stored in that view's tag. It then sets their
 * visibility from the current book's read type and attaches click listeners. The refresh methods
 * later repaint text, color and icons from the theme alpha mode, the bookmark position and the
 * barrage setting. Call setFallbackView, setCommentSource and setMainMenuView before bindMenuView,
 * and call bindMenuView before any refresh method, since those read the button fields without null
 * checks.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.BarrageToggleListener;
import com.lanmelor.AdManager2;
import com.lanmelor.AppState;
import com.lanmelor.BookHelper;
import com.lanmelor.BookmarkClickTask;
import com.lanmelor.MarkMoreClickListener;
import com.lanmelor.MoreViewClickListener;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.ReaderUtility;
import com.lanmelor.BaseTask;
import com.lanmelor.StatsReporter;
import com.lanmelor.TitleItem;

import org.geometerplus.fbreader.book.Book;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;

import app.reader.presenter.ReaderPresenter;
import app.reader.book.model.state.ReadType;

public class ReaderMarkMoreView {
    public Context context;
    public BookHelper bookReader;
    public View menuView;
    public ViewGroup menuContainer;
    /**
     * Read only when bindCommentClick runs, so calling setCommentSource after bindMenuView does
     * not change the listener already attached.
     */
    public String commentSource;
    public TextView detailButton;
    public TextView bookmarkButton;
    public TextView commentButton;
    public TextView barrageButton;
    public MainMenuView mainMenuView;
    /**
     * Guards the barrage "show" statistic so each instance reports it at most once, even when
     * bindMenuView runs again.
     */
    public boolean barrageReported;
    public TitleItem titleItem;
    /**
     * Starts from a default-constructed BookInfo and replaces it only when the presenter exists
     * and has a current book, so callers get a BookInfo object even when no book is open.
     */
    public final BookInfo getBookInfo(){
        BookInfo bookInfo = new BookInfo();
        if (AppState.instance != null && ((ReaderPresenter)AppState.instance).currentBook != null) {
            Book book = ((ReaderPresenter)AppState.instance).currentBook;
            bookInfo = book.createBookInfo();
        }
        return bookInfo;
    }
    /**
     * With animation enabled, looks up the presenter's "menu_hide" handler and runs it with no
     * arguments. The bridge notification runs in either case, but only once commentButton has been
     * found by bindMenuView.
     */
    public final void dismissMenu(boolean isAnimationEnabled) {
        if (isAnimationEnabled) {
            ReaderPresenter scheduler = (ReaderPresenter) AppState.instance;
            if (scheduler != null) {
                Object[] args = new Object[0];
                BaseTask listener = scheduler.handlers.get("menu_hide");
                if (listener != null) {
                    listener.run(args);
                }
            }
        }
        BookHelper bookHelper = ReaderUtility.getNovelBridge();
        if (bookHelper != null && this.commentButton != null) {
            bookHelper.notify("NOTIFY_MENU_MORE_DISMISS",menuView);
        }
    }

    /**
     * Resets the bookmark button to the "add" icon whatever the bookmark state is, so
     * refreshBookmarkState must follow to show the real state. The barrage button is repainted
     * separately in updateBarrageState.
     */
    public void refreshThemeIcons() {
        this.bookmarkButton.setTextColor(NovelUtils4.getColorById(R.color.GC1));
        this.detailButton.setTextColor(NovelUtils4.getColorById(R.color.GC1));
        this.commentButton.setTextColor(NovelUtils4.getColorById(R.color.GC1));

        Drawable shoucang_n = ReaderUtility.getNovelResDrawable("bdreader_bookmark_add");
        this.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, shoucang_n, null, null);

        Drawable pinlun = ReaderUtility.getNovelResDrawable("bdreader_actionbar_comment_icon");
        this.commentButton.setCompoundDrawablesWithIntrinsicBounds(null, pinlun, null, null);

        Drawable detail_n = ReaderUtility.getNovelResDrawable("bdreader_actionbar_detail");
        this.detailButton.setCompoundDrawablesWithIntrinsicBounds(null, detail_n, null, null);
    }

    /**
     * The Day branch and the other alpha-mode branch set the same drawables and texts; only the
     * alpha mode is checked. While an ad is showing, the button is disabled with the neutral icon.
     * Otherwise it is enabled and shows remove or add depending on whether the page is already
     * bookmarked.
     */
    public void refreshBookmarkState() {
        this.bookmarkButton.setTextColor(NovelUtils4.getColorById(R.color.GC1));
        Drawable shoucang_n;

        BMenuView.AlphaMode alphaMode = this.mainMenuView.getAlphaMode();
        ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
        if (alphaMode == BMenuView.AlphaMode.Day) {
            if(!AdManager2.getInstance().isAdShowing()) {
                bookmarkButton.setEnabled(true);
                // With no presenter the button is enabled but keeps whatever icon and text it had
                // before.
                if (presenter == null) {
                    return;
                }
                if (presenter.isSameBookmarkPosition()) {
                    shoucang_n = ReaderUtility.getNovelResDrawable("bdreader_bookmark_remove");
                    this.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, shoucang_n, null, null);
                    this.bookmarkButton.setText("已加书签");
                } else {
                    shoucang_n = ReaderUtility.getNovelResDrawable("bdreader_bookmark_add");
                    this.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, shoucang_n, null, null);
                    this.bookmarkButton.setText("添加书签");
                }
            }else{
                shoucang_n = ReaderUtility.getNovelResDrawable("bdreader_bookmark_add_null");
                this.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, shoucang_n, null, null);
                this.bookmarkButton.setEnabled( false);
                this.bookmarkButton.setText("书签");
            }
        } else {
            if(!AdManager2.getInstance().isAdShowing()) {
                bookmarkButton.setEnabled(true);
                if (presenter == null) {
                    return;
                }
                if (presenter.isSameBookmarkPosition()) {
                    shoucang_n = ReaderUtility.getNovelResDrawable("bdreader_bookmark_remove");
                    this.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, shoucang_n, null, null);
                    this.bookmarkButton.setText("已加书签");
                } else {
                    shoucang_n = ReaderUtility.getNovelResDrawable("bdreader_bookmark_add");
                    this.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, shoucang_n, null, null);
                    this.bookmarkButton.setText("添加书签");
                }
            }else{
                shoucang_n = ReaderUtility.getNovelResDrawable("bdreader_bookmark_add_null");
                this.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, shoucang_n, null, null);
                this.bookmarkButton.setEnabled( false);
                this.bookmarkButton.setText("书签");

            }
        }



    }

    /**
     * Turns the count into a badge label: "0" becomes "抢沙发", "1500" becomes "999+", and "42" stays
     * "42". The label travels to the bridge through the button's tag. Because bindMenuView hides
     * the comment button, the badge is skipped unless something makes the button visible again.
     */
    public void updateCommentBadge(String val) {

        BookHelper bookHelper = ReaderUtility.getNovelBridge();
        if (bookHelper != null && this.commentButton != null
                && this.commentButton.getVisibility() == View.VISIBLE) {

            String text = val;
            try {

                long num = ReaderUtility.parseLongOrDefault(val);
                if (num == 0 ){
                    text = "抢沙发";
                } else if (num >= 1000){
                    text = "999+";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            this.commentButton.setTag(text);
            bookHelper.notify("NOTIFY_SHOW_COMMENT_BADGE",this.commentButton);
        }
    }


    /**
     * Passed to the callback's getView as the view to use for the "GET_MORE_MENU_VIEW" request.
     */
    public View fallbackView;

    public void setFallbackView(View fallbackView) {
        this.fallbackView = fallbackView;
    }

    public void bindMenuView() {
        BookHelper helper = ReaderManager.getInstance(this.context).readerCallback;
        // Without a callback, nothing is bound and all button fields stay unset.
        if(helper==null){
            return;
        }
        this.menuView = helper.getView("GET_MORE_MENU_VIEW", this.fallbackView);
        // The callback hands back the button container through the view's tag; if the tag is not a
        // ViewGroup, menuContainer keeps its previous value.
        if (this.menuView.getTag() instanceof ViewGroup) {
            this.menuContainer = (ViewGroup) this.menuView.getTag();
        }
        this.bookReader =  ReaderManager.getInstance
                (this.context).readerCallback;
        // Assumes a fixed layout: the container's first child is a row with bookmark at index 0,
        // barrage at 1, a group at 2 whose first child is the comment button, and detail at 3.
        bookmarkButton = (TextView)((ViewGroup) menuContainer.getChildAt(0)).getChildAt(0);
        barrageButton = (TextView) ((ViewGroup) menuContainer.getChildAt(0)).getChildAt(1);
        commentButton = (TextView)((ViewGroup)(((ViewGroup)menuContainer.getChildAt(0))).getChildAt(2)).getChildAt(0);
        detailButton = (TextView) ((ViewGroup) menuContainer.getChildAt(0)).getChildAt(3);

        ReaderPresenter presenter = (ReaderPresenter) AppState.instance;
        if (presenter != null) {
            Book book = presenter.currentBook;
            // Local TXT books get only the bookmark button; online books show comment and detail,
            // plus barrage when barrage is supported.
            if (book != null && book.getReadType() == ReadType.LOCAL_TXT) {
                commentButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.GONE);
                barrageButton.setVisibility(View.GONE);
            } else {
                commentButton.setVisibility(View.VISIBLE);
                detailButton.setVisibility(View.VISIBLE);
                if (ReaderUtility.isBarrageSupported()) {
                    barrageButton.setVisibility(View.VISIBLE);

                    if (!barrageReported) {
                        barrageReported = true;
                        // Records whether the user currently has barrage open or closed, at the
                        // moment the button is first shown.
                        ReaderHelper2.reportGidCidStat("novel", "show", "readpage", "barrage"
                                , ReaderUtility.isDanmuUserOpen() ? "openbarrage" : "closebarrage");
                    }
                } else {
                    barrageButton.setVisibility(View.GONE);
                }
            }
        }
        //去掉评论按钮
        commentButton.setVisibility(View.GONE);

        // The detail button sits in a LinearLayout and takes the comment button's left margin,
        // which comes from RelativeLayout params. This keeps the spacing when the comment slot is
        // hidden.
        LinearLayout.LayoutParams newLayoutParams = (LinearLayout.LayoutParams) detailButton.getLayoutParams();
        RelativeLayout.LayoutParams oldLayoutParams = (RelativeLayout.LayoutParams) commentButton.getLayoutParams();
        newLayoutParams.leftMargin = oldLayoutParams.leftMargin;
        detailButton.setLayoutParams(newLayoutParams);

        //去掉作品详情按钮
        detailButton.setVisibility(View.GONE);

        // Listeners are attached only after the lookups above; each bind method skips a button
        // that is still null.
        bindBookmarkClick();
        bindBarrageClick();
        bindCommentClick();
        bindDetailClick();
    }

    public ReaderMarkMoreView(Context context) {
        super();
        this.context = context;
    }

    public void bindBookmarkClick() {

        if(bookmarkButton==null){
            return;
        }
        // Tapping while an ad is showing or within 500 ms of a previous throttled action does
        // nothing.
        bookmarkButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(AdManager2.getInstance().isAdShowing() || ReaderUtility.isThrottled(500L)){
                            return;
                        }
                        ReaderPresenter  bookReader1 = (ReaderPresenter)AppState.instance;
                        if(bookReader1!=null){
                            StatsReporter statsReporter = ServiceHolder.sInstance.service;
                            String bookmarkAction = "0";
                            BMenuView.AlphaMode alphaMode;
                            Drawable drawable;
                            BMenuView.AlphaMode dayMode;
                            // When the page is not yet bookmarked, the button switches to "已加书签"
                            // before saveCurrentRecord runs and the action stays "0". Otherwise
                            // the action becomes "1", the button goes back to "添加书签" and the
                            // record is cleared. Both alpha-mode branches set the same drawable.
                            if (!bookReader1.isSameBookmarkPosition()) {
                                alphaMode = mainMenuView.getAlphaMode();
                                dayMode = BMenuView.AlphaMode.Day;
                                if ( alphaMode == dayMode) {
                                    drawable = ReaderUtility.getNovelResDrawable
                                            ("bdreader_bookmark_remove");
                                    bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    bookmarkButton.setText("已加书签");
                                } else {
                                    drawable = ReaderUtility.getNovelResDrawable("bdreader_bookmark_remove");
                                    bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    bookmarkButton.setText("已加书签");
                                }
                                bookReader1.saveCurrentRecord();

                            } else {
                                bookmarkAction = "1";
                                alphaMode = mainMenuView.getAlphaMode();
                                dayMode = BMenuView.AlphaMode.Day;
                                if (alphaMode == dayMode) {
                                    drawable = ReaderUtility.getNovelResDrawable("bdreader_bookmark_add");
                                    bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    bookmarkButton.setText("添加书签");
                                } else {
                                    drawable = ReaderUtility.getNovelResDrawable("bdreader_bookmark_add");
                                    bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    bookmarkButton.setText("添加书签");
                                }
                                bookReader1.clearCurrentRecord();
                            }
                            // The statistic with the add ("0") or remove ("1") action is posted
                            // 500 ms later, while the reader view is refreshed right away.
                            view.postDelayed(new BookmarkClickTask(ReaderMarkMoreView.this, statsReporter, bookmarkAction), 500L);
                            bookReader1.refreshReaderView();
                        }
                        // This toolbar click event is reported even when no presenter exists.
                        ReaderHelper2.reportEvent
                                (ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "add_bookmark");
                    }
                });
    }

    public void bindCommentClick() {
        final String source = commentSource;

        if (commentButton != null) {
            // The source captured at bind time is passed to the listener along with this view.
            this.commentButton.setOnClickListener(new MarkMoreClickListener(this, source));
        }
    }

    public void bindDetailClick() {
        if (this.detailButton != null) {
            this.detailButton.setOnClickListener(new MoreViewClickListener(this));
        }
    }

    public void bindBarrageClick() {
        if (this.barrageButton != null) {
            this.barrageButton.setOnClickListener(new BarrageToggleListener(this));
        }
    }

    /**
     * Repaints the barrage button from the user's barrage setting: "已开弹幕" with the open icon when
     * on, "开启弹幕" with the close icon when off.
     */
    public void updateBarrageState() {
        barrageButton.setTextColor(NovelUtils4.getColorById(R.color.GC1));
        if (ReaderUtility.isDanmuUserOpen()) {
            Drawable openDrawable = ReaderUtility.getNovelResDrawable("bdreader_actionbar_danmu_open");
            barrageButton.setCompoundDrawablesWithIntrinsicBounds(null, openDrawable, null, null);
            barrageButton.setText("已开弹幕");
        } else {
            Drawable closeDrawable = ReaderUtility.getNovelResDrawable("bdreader_actionbar_danmu_close");
            barrageButton.setCompoundDrawablesWithIntrinsicBounds(null, closeDrawable, null, null);
            barrageButton.setText("开启弹幕");
        }
    }

    public void setCommentSource(String source) {
        this.commentSource = source;
    }

    /**
     * Must be set before refreshBookmarkState runs or the bookmark button is tapped, since both
     * call getAlphaMode on it.
     */
    public void setMainMenuView( MainMenuView menu) {
        this.mainMenuView = menu;
    }

}
