/*
 * Runs the bookshelf tab of the novel home screen. It builds a pull-to-refresh RecyclerView of
 * books and groups, an empty-shelf layout with category entries, a head view and a cloud-sync
 * login guide, and it routes taps to readers, group screens or the edit screen. Shelf rows are
 * read from the local database by a background task in loadShelfData, while a pull or onRefresh
 * calls refreshShelf, which collects the shelf's gids and asks the network for updates.
 * OfflineUpdateThread polls download progress and posts it to RefreshHandler, so row updates run
 * on the handler's thread; network results arrive through MessageHandler. attachActivity stores
 * the activity and registers the download receiver and event observers, which onDeactivate and
 * onDestroy undo, and the static isTabActive flag, shared by every instance, gates toasts, the
 * economic dialog and several stat reports.
 */
package com.baidu.searchbox.discovery.novel.tab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity;
import com.baidu.searchbox.novel.common.ui.bdview.customs.BdBaseImageView;
import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.FooterLoadingLayout;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.HeaderRefreshIndicator;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.LoadingLayout;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;
import com.baidu.searchbox.novel.shelf.widget.NovelShelfListHeadView;
import com.baidu.searchbox.novel.shelf.widget.base.AbsNovelBookShelfItemView;
import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;
import com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfItemView;
import com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfLianmengADContainer;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AdEventHandler;
import com.lanmelor.AdSlotHolder;
import com.lanmelor.AdStateManager;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BaseBookInfo;
import com.lanmelor.BookDatabase;
import com.lanmelor.BookDatabase2;
import com.lanmelor.BookInfo2;
import com.lanmelor.BookKey;
import com.lanmelor.BookRecord;
import com.lanmelor.BookShelfCallback;
import com.lanmelor.BookShelfItemInfo;
import com.lanmelor.BookShelfManager;
import com.lanmelor.BookShelfRefreshTask;
import com.lanmelor.BookShelfRefreshTask4;
import com.lanmelor.ChapterShelfCallback;
import com.lanmelor.ChapterTaskRunner;
import com.lanmelor.ClickThrottle;
import com.lanmelor.CloudSyncGuideConfig;
import com.lanmelor.ConstantsHolder;
import com.lanmelor.CoverUpdater;
import com.lanmelor.DimenResolver;
import com.lanmelor.DurationTip;
import com.lanmelor.EconomicDialogListener;
import com.lanmelor.EmptyAdListener;
import com.lanmelor.EventEncoder;
import com.lanmelor.EventTracker;
import com.lanmelor.FemaleEntryClickListener;
import com.lanmelor.FileNameHelper;
import com.lanmelor.HijackHelper;
import com.lanmelor.LocalBook;
import com.lanmelor.LogUtil;
import com.lanmelor.LoginSuccessEvent;
import com.lanmelor.BookShelfTabClickListener;
import com.lanmelor.NetworkTask;
import com.lanmelor.NewUserTask;
import com.lanmelor.NovelEventLogger;
import com.lanmelor.NovelLogger;
import com.lanmelor.NovelNewUserManager;
import com.lanmelor.NovelRedirectTask2;
import com.lanmelor.NovelResources;
import com.lanmelor.NovelSharedPrefHelper;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.NovelShelfRouter;
import com.lanmelor.NovelShelfSync;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.MenuItemData;
import com.lanmelor.NovelAdHelper;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils2;
import com.lanmelor.NovelUtils3;
import com.lanmelor.OnlineBookInfo;
import com.lanmelor.BookShelfTabClickListener4;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.RedPointListener;
import com.lanmelor.SdkManager;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.SharedPrefs;
import com.lanmelor.ShelfBookItemView;
import com.lanmelor.ShelfChangedEvent;
import com.lanmelor.ShelfChangedHandler;
import com.lanmelor.ShelfData;
import com.lanmelor.ShelfDataCallback;
import com.lanmelor.ShelfDbLoadTask;
import com.lanmelor.ShelfEmptyListener;
import com.lanmelor.ShelfGroup;
import com.lanmelor.ShelfItemData;
import com.lanmelor.ShelfListController;
import com.lanmelor.ShelfLoadCallback;
import com.lanmelor.ShelfLoadTask;
import com.lanmelor.ShelfManager;
import com.lanmelor.ShelfPostTask;
import com.lanmelor.ShelfRefreshFailCallback;
import com.lanmelor.ShelfSyncTask;
import com.lanmelor.SortEntryClickListener;
import com.lanmelor.StatsReporter2;
import com.lanmelor.StringUtils3;
import com.lanmelor.TaskBuilder;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.Toggleable;
import com.lanmelor.UserRelatedData;
import com.lanmelor.ViewArray;
import com.lanmelor.WelfareInfo;
import com.lanmelor.WelfareRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;
import app.ad.model2.BookInfo;
import app.novel.shelf.tab.ListCategory;
import novel.novel.core.data.common.BookShelfStore;
import novel.novel.core.data.common.core.ReadingState;
import novel.novel.core.data.common.download.DownloadReceiver;
import novel.novel.core.data.common.download.common.ShelfNotice;
import novel.novel.core.pirated.PiratedBookInfo;
import app.core.ad.state.model.AdDisplayState;
import app.novel.shelf.sync.economic.popup.model.EconomicData;
import novel.core.shelf.ui.home.bookshelf.ShelfAdapter;
import novel.novel.core.ui.shelf.common.common.BaseShelfAdapter;
import novel.novel.core.ui.shelf.common.common.ShelfAdapterHelper;
import novel.novel.core.ui.shelf.view.ShelfPullRefreshView;
import novel.novel.core.ui.toast.view.ToastMaker;
import novel.novel.core.ui.widget.dialog.EconomicDialog;

/**
 * Acts as its own listener for red points, item taps and edits, view clicks, pull-refresh
 * progress, the night-mode toggle and header-area clicks, so the adapters, refresh view and head
 * view all call back into this one object.
 */
public class NovelBookShelfTab extends NovelTab implements RedPointListener,
        NovelBaseShelfItemView.OnShelfItemClickListener, View.OnClickListener,
        ShelfPullRefreshView.RefreshListener, Toggleable, NovelShelfListHeadView.OnAreaClickListener {

    /**
     * Time the last pull refresh ended, set by onRefreshEnd. It is -1 until then, so onTabResume
     * skips its catch-up refresh before any refresh has finished; onCreateView resets it to -1.
     */
    public static long lastShownTime = -1L;
    /**
     * Gates the stack trace printed when buildGidJson fails; the & true leaves it equal to the
     * debug flag.
     */
    public static final boolean debugLog = AppEnvironment.isDebug & true;
    /**
     * Static and volatile, so it is shared by every tab instance and read across threads.
     * onTabSelected sets it and onTabUnSelected, onDeactivate and onDestroy clear it;
     * showEconomicDialog, updateRefreshTip, onTabResume and updateListHeaderLayout check it.
     */
    public static volatile boolean isTabActive = false;
    public static volatile long lastLoadTime = 0L;
    public String cpSource;
    public ImageView noBookIcon;
    public FrameLayout rootLayout;
    public TextView followYourHeartText;
    public BdBaseImageView femaleIcon;
    public boolean isResumed;
    public ShelfScrollListener scrollListener;
    public TextView boyLoveText;
    public BdBaseImageView maleIcon;
    public BdBaseImageView rankIcon;
    public NovelShelfListHeadView signInHeadView;
    public NovelContainerImageView bgImageView;
    public LinearLayout cloudSyncGuide;
    public BdBaseImageView sortIcon;
    public TextView categoryTopText;
    /**
     * Download store opened in onCreateView from the application content resolver.
     * onDownloadStatus and updateDownloadState use it to remove, resume or retry downloads, so it
     * must exist before download messages arrive.
     */
    public BookDatabase shelfProvider;
    /**
     * The adapter attached to shelfList. setShelfMode replaces it with the controller's current
     * adapter whenever the list or grid mode changes, and openEditActivity hands it to
     * NovelShelfManager.
     */
    public ShelfAdapter shelfAdapter;
    public TextView newRankText;
    /**
     * Ad tip fetched by loadShelfAdTip when the tab is selected and released on pause or
     * unselection.
     */
    public DurationTip shelfAdTip;
    public View cloudSyncLayout;
    /**
     * Controller that owns the list, grid and current adapters. The first setShelfMode call
     * creates it and onDestroy drops it.
     */
    public ShelfListController shelfManager;
    /**
     * 展示书架loading的刷新view
     */
    public ShelfPullRefreshView refreshView;
    public TextView noBookText;
    /**
     * Download polling thread. startOfflineUpdate replaces it, while stopUpdateThread and tab
     * unselection only clear its run flag.
     */
    public OfflineUpdateThread updateThread;
    public NovelShelfListHeadView listHeadView;
    public TextView girlLoveText;
    public RecyclerView shelfList;
    public BdPagerTabHost pagerTabHost;
    /**
     * Set when attachActivity registers downloadReceiver, so onDestroy unregisters it only after a
     * registration. Unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    public boolean receiverRegistered;
    public LinearLayout noBookLayout;
    public ViewGroup adContainer;
    /**
     * Context captured in onCreateView and used for toasts, intents, the edit screen and the
     * network and preference helpers.
     */
    public Context context2;
    /**
     * onTabResume sets it when the tab resumes while not active, and the next onTabSelected clears
     * it.
     */
    public boolean pendingRefresh = false;
    /**
     * Maps each shelf gid to its update time. refreshShelf rebuilds it, and onRefreshNovelSuccess
     * creates it when it is null.
     */
    public HashMap<Long, Long> bookTypeMap = new HashMap<>();
    /**
     * Set at the end of onCreateView. onTabSelected and onTabUnSelected return early until then,
     * because their work needs the views.
     */
    public boolean isViewCreated = false;
    /**
     * Number of counted downloads on the polling thread's previous pass. A change in this number
     * triggers a full reload.
     */
    public int lastBookCount = 0;
    /**
     * Makes reportRecommendShow fire once per tab instance.
     */
    public boolean hasReportedRecommend = false;
    /**
     * Receives network results (shelf data, economic data, header refreshes) on the looper of the
     * thread that created the tab; see MessageHandler.
     */
    public Handler messageHandler = new MessageHandler(this);
    /**
     * Last applied theme: 1 for night, 0 for day and -1 for none yet, so the first setChecked call
     * always applies the colours.
     */
    public int themeState = -1;
    /**
     * Receives progress messages from OfflineUpdateThread on the looper of the thread that created
     * the tab; see RefreshHandler.
     */
    public Handler refreshHandler = new RefreshHandler(this);
    /**
     * Registered in attachActivity for the download begin and complete broadcasts.
     */
    public BroadcastReceiver downloadReceiver = new DownloadReceiver(this);

    /**
     * Shows the dialog only when the data is non-null, ConstantsHolder's flag is off, the current
     * activity is NovelHomeActivity and the shelf tab is active. The shown counter and timestamp
     * are stored before show is tried, so a show that throws still counts; the exception is only
     * printed.
     */
    public static void showEconomicDialog(EconomicData economicData) {
        if (economicData != null && !ConstantsHolder.INSTANCE.isEnabled()) {
            Activity currentActivity = ActivityTracker.getCurrentActivity();
            if (currentActivity instanceof NovelHomeActivity && isTabActive) {
                // Both keys live in the NOVEL_SP_BOOK_SHELF store. The count reads 0 when absent,
                // so the first show stores 1.
                SharedPrefs prefs = SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF");
                if (prefs != null) {
                    int timesShow = prefs.getInt(NovelShelfUtils.getDialogTimesKey(), 0);
                    prefs.putInt(NovelShelfUtils.getDialogTimesKey(), timesShow + 1);
                    prefs.putLong(NovelShelfUtils.getShelfServerTimeStampKey(), System.currentTimeMillis());
                }
                if (currentActivity != null) {
                    EconomicDialog fragment = new EconomicDialog();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("bookshelfEconomicData", economicData);
                    fragment.setArguments(bundle2);
                    fragment.dialogListener = new EconomicDialogListener(currentActivity, economicData);
                    try {
                        fragment.show(currentActivity.getFragmentManager(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Switches on the action's ordinal, so reordering the action enum changes which branch runs.
     * Ordinal 0 opens the edit screen with nothing preselected, 3 adds a desktop shortcut and 4
     * opens the create-group dialog; other ordinals do nothing.
     */
    @Override
    public void accept(MenuItemData value) {
        switch (value.action.ordinal()) {
            case 0:
                AdStateManager.instance.adaptAdState();
                openEditActivity(false, -1L, 0);
                NovelEventLogger.logShelfEvent("click", "edit");
                NovelShelfUtils.reportComeFromEvent(getStatSource(), "click", "shelf", "shelf_edit", null, null, null);
                break;
            case 3:
                NovelAdHelper.addShortcutToDesktop(getContext());
                NovelEventLogger.logShelfEvent("click", "popmenushortcut");
                break;
            case 4:
                AdStateManager.instance.adaptAdState();
                StatsReporter2.showCreateGroupDialog(context2, 0);
                NovelShelfUtils.reportComeFromEvent(getStatSource(), "click", "shelf", "create_group_menu",
                        null, null, null);
                break;
        }
    }

    /**
     * Scans the download rows for gid to get its downloadId, which is -1 when there is none. The
     * book is then removed, the deletion is logged with the last chapter of its download record,
     * and the shelf is reloaded from the database before pull refresh is re-evaluated.
     */
    public void deleteBook(long gid) {
        OnlineBookInfo tempItem = null;
        for (OnlineBookInfo feed : downloadsOf(BookDatabase2.getInstance().queryDownloads())) {
            if (gid == feed.id) {
                tempItem = feed;
                break;
            }
        }
        long downloadId = tempItem != null ? tempItem.downloadId : -1L;
        // The source file goes too when the book has a download record.
        BookDatabase2.getInstance().markDeleted(gid, true, downloadId > 0L);
        BookDatabase2.getInstance().removeBooks(gid, gid);
        BookRecord feed = BookDatabase2.getInstance().loadDownloadRecord(gid);
        NovelUtility.logDeleted(String.valueOf(gid), feed.lastCid);
        loadShelfData();
        updatePullEnabled();
    }

    /**
     * In tab mode 2, page-show events go out only while resumed, as two events (come-from and stat
     * 420). In any other mode, one shelf_page event is sent whatever the resume state.
     */
    public void reportShelfShow() {
        if (getTabMode() == 2) {
            if (isResumed) {
                NovelShelfUtils.reportComeFromEvent(getStatSource(), "show", "shelf", "page", null, null, null);
                StatsReporter2.sendStatEvent("420", "show", "shelf", "page", NovelHomeActivity.PAGE_SOURCE, "", null);
            }
        } else {
            NovelShelfUtils.reportComeFromEvent(getStatSource(), "show", "shelf", "shelf_page", null, null, null);
        }
    }

    /**
     * Taps are ignored for null items and when ClickThrottle reports a tap within the last 1000
     * ms. Type 0 is a book and type 1 a group; other types do nothing.
     */
    @Override
    public void onItemClick(NovelBaseShelfItemView itemView, ShelfItemData item) {
        if (item == null) {
            return;
        }
        if (ClickThrottle.isThrottled(1000L)) {
            return;
        }

        switch (item.getType()) {
            case 0:
                // Opening a book brings ads back: a removed or frozen ad state is set to show.
                AdStateManager adStateManager = AdStateManager.instance;
                AdDisplayState adState = adStateManager.state;
                if (adState == AdDisplayState.AD_REMOVE || adState == AdDisplayState.AD_FREEZE) {
                    adStateManager.state = AdDisplayState.AD_SHOW;
                }
                if (item instanceof BookShelfItemInfo) {
                    BookShelfItemInfo book = (BookShelfItemInfo) item;
                    ShelfBookItemView bookShelfItemView = null;
                    if (itemView instanceof ShelfBookItemView) {
                        bookShelfItemView = (ShelfBookItemView) itemView;
                    }
                    // A non-empty bookKey forces read type 4, so such books always take the txt-id
                    // branch below.
                    if (!TextUtils.isEmpty(book.bookKey)) {
                        book.mReadType = 4;
                    }
                    // Read types 4 and 5 look up the book by txt id and only pass its cpSource and
                    // the read type to CoverUpdater. This branch opens no reader itself.
                    if ((book.mReadType == 4 || book.mReadType == 5)) {
                        BookInfo2 txtBook = BookDatabase2.getInstance().findByTxtId(String.valueOf(book.bookKey));
                        OnlineBookInfo onlineBook = txtBook instanceof OnlineBookInfo ? (OnlineBookInfo) txtBook : null;
                        if (onlineBook != null) {
                            CoverUpdater.update(onlineBook.cpSource, book.mReadType);
                        }
                    } else if (TextUtils.isEmpty(NovelSharedPrefHelper.getBookType("" + book.mGid))) {
                        if (2 == book.mContentType) {
                            requestRedirect(book.mGid);
                        } else {
                            LocalBook feed = BookDatabase2.getInstance().findBookByGid("" + book.mGid);
                            if (!(feed instanceof BookRecord)) {
                                openNovelReader(feed);
                            } else {
                                BookRecord record = (BookRecord) feed;
                                record.mOfflinePath = NovelShelfManager.getInstance().findBookPath(record.id);
                                openLocalBook(record);
                            }
                        }
                    } else {
                        // With a stored type, the paid-chapter check is tried first. Then legal
                        // with content 1 opens like the untyped case, legal with content 2
                        // redirects, pirated goes to the SDK or hijack flow, and hijack goes to
                        // the hijack flow. Unknown types open nothing but still run the
                        // bookkeeping below.
                        String jsonStr = NovelSharedPrefHelper.getBookType("" + book.mGid);
                        if (NovelUtils2.isPaidChapterShow(book)) {
                            ChapterTaskRunner.run(new ChapterShelfCallback(this, book), true);
                        } else if ("legal".equals(jsonStr) && 1 == book.mContentType) {
                            LocalBook feed = BookDatabase2.getInstance().findBookByGid("" + book.mGid);
                            if (!(feed instanceof BookRecord)) {
                                openNovelReader(feed);
                            } else {
                                BookRecord record = (BookRecord) feed;
                                record.mOfflinePath = NovelShelfManager.getInstance().findBookPath(record.id);
                                openLocalBook(record);
                            }
                        } else if ("legal".equals(jsonStr) && 2 == book.mContentType) {
                            requestRedirect(book.mGid);
                        } else if ("pirated".equals(jsonStr)) {
                            // Pirated books other than content type 3 open through the SDK with a
                            // PiratedBookInfo built from the database record. Content type 3 goes
                            // to the hijack flow instead.
                            if (book.mContentType != 3) {
                                long gid = book.mGid;
                                LocalBook localBookInfo = BookDatabase2.getInstance().findBookByGid(String.valueOf(gid));
                                if (localBookInfo instanceof OnlineBookInfo) {
                                    OnlineBookInfo onlineBookInfo = (OnlineBookInfo) localBookInfo;
                                    String filePath = FileNameHelper.sanitizeName(onlineBookInfo.title);
                                    // Extra JSON for the reader. The from values are read before
                                    // setFromSource("shelf") overwrites the tracker, so they carry
                                    // the previous source.
                                    JSONObject jSONArray = new JSONObject();
                                    try {
                                        jSONArray.put("author", onlineBookInfo.author);
                                        jSONArray.put("image", onlineBookInfo.coverUrl);
                                        jSONArray.put("cpsrc", onlineBookInfo.cpSource);
                                        jSONArray.put("from", EventTracker.getFromSource());
                                        JSONObject slogJSON = new JSONObject();
                                        slogJSON.put("page", EventTracker.getFromSource());
                                        jSONArray.put("slog", slogJSON);
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                    EventTracker.setFromSource("shelf");
                                    PiratedBookInfo bookInfo = new PiratedBookInfo(String.valueOf(onlineBookInfo.id),
                                            filePath, 1, onlineBookInfo.getType(),
                                            -1, "", onlineBookInfo.progress,
                                            onlineBookInfo.readChapter, jSONArray.toString());
                                    bookInfo.readChapter = onlineBookInfo.readChapter;
                                    bookInfo.readState = onlineBookInfo.readState;
                                    String jumpUrl = onlineBookInfo.cacheKey;
                                    int chapterIndex = -1;
                                    if (!TextUtils.isEmpty(jumpUrl)) {
                                        // Only "rps:" links carry a start chapter. After the
                                        // 4-character prefix the rest must split on "_" into
                                        // exactly two parts, and the first part is the index. For
                                        // example, "rps:12_abc" gives 12. A non-numeric first part
                                        // leaves -1, and chapterIndex then keeps its constructor
                                        // value.
                                        if (jumpUrl.startsWith("rps:")) {
                                            String chapterId = jumpUrl.substring(4);
                                            String[] contents = chapterId.split("_");
                                            if (contents != null && contents.length == 2) {
                                                try {
                                                    chapterIndex = Integer.valueOf(contents[0]);
                                                } catch (NumberFormatException e1) {
                                                    LogUtil.logException(e1);
                                                    chapterIndex = -1;
                                                }
                                            }
                                        }
                                    }
                                    // A parsed index replaces the constructor value only when it
                                    // is 0 or more.
                                    if (chapterIndex >= 0) {
                                        bookInfo.chapterIndex = chapterIndex;
                                    }
                                    bookInfo.chapterTitle = (CharSequence) NovelUtility.getChapterTitle(gid);
                                    SdkManager.getInstance().sendRequest(getContext(), bookInfo, false);
                                }
                            } else {
                                HijackHelper.startHijackFromShelf(book.mGid, textOf(book.mTagText), textOf(book.mCoverUrl), textOf(book.mOperateTime), textOf(book.mDownloadStatus));
                            }
                        } else if ("hijack".equals(jsonStr)) {
                            // A fixed tag value adds a shelf_yellow stat event carrying the gid
                            // before the hijack flow starts.
                            if ("******".equals(book.mTagText)) {
                                NovelShelfUtils.reportComeFromEvent("novel_hijack", "click", "shelf", "shelf_yellow", null,
                                        StringUtils3.appendLong(new StringBuilder(), book.mGid, ""), null);
                            }
                            HijackHelper.startHijackFromShelf(book.mGid, textOf(book.mTagText), textOf(book.mCoverUrl), textOf(book.mOperateTime), textOf(book.mDownloadStatus));
                        }
                    }
                    // Bookkeeping for every tapped book, whatever the branch above did.
                    if (bookShelfItemView != null && bookShelfItemView.isRecommend()) {
                        NovelEventLogger.logEvent("click", "shelf_recommend_book",
                                StringUtils3.appendLong(new StringBuilder(), book.mGid, ""));
                    }
                    List<BookShelfItemInfo> list = null;
                    if (shelfAdapter != null) {
                        list = shelfAdapter.getItems();
                    }
                    long gid = book.mGid;
                    int position = -1;
                    // Finds the tapped book's row by gid. A null adapter throws here and is
                    // caught, which leaves position at -1 so the checked-mark step is skipped.
                    try {
                        List<BookShelfItemInfo> bookShelfItemInfos = shelfAdapter.getItems();
                        for (int i = 0; i < bookShelfItemInfos.size(); i++) {
                            if (bookShelfItemInfos.get(i).mGid == gid) {
                                position = i;
                                break;
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    ShelfItemData theItemData = null;
                    if (list != null && position >= 0 && position < list.size()) {
                        theItemData = list.get(position);
                    }
                    // A row whose isChecked is TRUE has the flag cleared in memory and the adapter
                    // refreshed. A record with update state 0 is then written for the gid, and the
                    // tip for that id is saved.
                    if (theItemData != null && Boolean.TRUE.equals(theItemData.isChecked)) {
                        theItemData.isChecked = false;
                        if (shelfAdapter != null) {
                            if (shelfAdapter.helper != null) {
                                shelfAdapter.helper.notifyHelper(true, true);
                            }
                            shelfAdapter.notifyDataSetChanged();
                        }
                        OnlineBookInfo onlineBook = new OnlineBookInfo();
                        onlineBook.updateState = 0;
                        onlineBook.id = book.mGid;
                        onlineBook.contentType = book.mContentType;
                        BookDatabase2.getInstance().addOrUpdate(onlineBook, true, false);
                        NovelShelfManager.getInstance().saveTipForId(getContext(), book.mGid);
                    }
                    // A recommended book loses that flag once it is opened, and its view clears
                    // the mark.
                    if (NovelShelfManager.getInstance().isRecommended(book.mGid)) {
                        NovelShelfManager.getInstance().setRecommended(book.mGid, false);
                        if (bookShelfItemView != null) {
                            bookShelfItemView.clearMark();
                        }
                    }
                    NovelShelfUtils.reportComeFromEvent(getStatSource(), "click", "shelf", "book_cell", null, null, null);
                }
                break;
            // Groups open the group screen with the group's name and id.
            case 1:
                AdStateManager.instance.adaptAdState();
                if (!(item instanceof ShelfGroup)) {
                    return;
                }
                ShelfGroup group = (ShelfGroup) item;
                StatsReporter2.startGroupActivity(context2, group.name, group.id, false, 0, 0);
                NovelShelfUtils.reportComeFromEvent(getStatSource(), "click", "shelf", "group_cell", null, null, null);
                break;
        }
    }

    /**
     * A toast appears only when the view is not mid-refresh, the tab is active, a preset novel
     * exists and msg is non-empty. The refresh view always gets the result, and the header's
     * result indicator is restyled with an 11 dp result drawable on each call.
     */
    public final void updateRefreshTip(boolean isRefreshSuccess, String msg) {
        if (refreshView != null) {
            if (!refreshView.isRefreshing() && isTabActive
                    && NovelSharedPrefHelper.hasPresetNovel() && !TextUtils.isEmpty(msg)) {
                ToastMaker.makeTextToast(context2, msg).show(false);
            }
            refreshView.setRefreshResult(isRefreshSuccess, msg);
            FrameLayout headerLayout = refreshView.getHeaderLoadingLayout();
            if (headerLayout != null) {
                HeaderRefreshIndicator indicator = (HeaderRefreshIndicator) headerLayout.findViewById(R.id.refresh_over_tip);
                if (indicator != null && getContext() != null) {
                    indicator.setBackground(getContext().getResources().getDrawable(R.drawable.novel_feed_refresh_indicator_bg));
                    indicator.setTextColor(NovelResources.getColor(R.color.feed_header_refresh_result_text_color));
                    Drawable resultDrawable = getContext().getResources().getDrawable(R.drawable.feed_header_refresh_result);
                    getContext();
                    int size = DimenResolver.dpToPx(11.0F);
                    getContext();
                    indicator.setResultDrawable(resultDrawable, 0, size, DimenResolver.dpToPx(11.0F));
                }
            }
        }
    }

    /**
     * Marks the row with the matching downloadId as state 2 and refreshes the adapter. The stored
     * download is removed unless changeType is 193, and the polling thread always passes 195, so
     * statuses 194 to 196 remove it. An id of 0 or less, no matching row or no adapter leaves the
     * store untouched.
     */
    public final void updateDownloadState(OnlineBookInfo feed, int changeType) {
        long pike = feed.downloadId;
        if (pike > 0L) {
            int position = findBookPosition(pike);
            if (position == -1) return;
            if (shelfAdapter == null) return;
            BookShelfItemInfo book = shelfAdapter.getItems().get(position);
            book.downloadState = 2;
            shelfAdapter.notifyAdapter(true);
            if (changeType != 193) {
                shelfProvider.removeDownload(pike);
            }
        }
    }

    /**
     * Returns at once when there is no list. The first call builds the controller, wires this tab
     * as the item and helper listener and the empty listener, and reports the mode once (1 as
     * sudoku, anything else as list). Every call then applies the mode and re-reads
     * currentAdapter, so shelfAdapter follows the mode. One ad container is created and given to
     * each adapter helper the mode switches to.
     */
    public final void setShelfMode(int mode) {
        if (shelfList == null) return;
        if (shelfManager == null) {
            shelfManager = new ShelfListController(getContext(), (androidx.novel.recyclerview.widget.RecyclerView) shelfList);
            shelfManager.itemViewCallback = this;
            ShelfAdapter listAdapter = shelfManager.listAdapter;
            if (listAdapter != null) {
                ShelfAdapterHelper helper = listAdapter.helper;
                if (helper != null) {
                    helper.shelfListener = this;
                }
            }
            shelfManager.setEmptyListener(new ShelfEmptyListener(this));
            int reportMode = mode == 1 ? 1 : 0;
            NovelShelfUtils.reportComeFromEvent(getStatSource(), "show", "shelf_mode", reportMode != 0 ? "sudoku" : "list", null, null, null);
        }
        if (shelfManager != null) {
            shelfManager.setLayoutMode(mode);
            shelfAdapter = shelfManager.currentAdapter;
            if (shelfAdapter != null) {
                if (adContainer == null) {
                    adContainer = new NovelLinearBookShelfLianmengADContainer(getContext());
                }
                ShelfAdapterHelper helper = shelfAdapter.helper;
                if (helper != null) {
                    helper.adContainer = adContainer;
                }
            }
        }
    }

    /**
     * Joins the recommended gids with commas and drops the trailing one, so gids 5 and 9 are sent
     * as "5,9". The flag is set even when the list is empty, so this instance never reports a list
     * that fills later; any Throwable is printed and swallowed.
     */
    public void reportRecommendShow() {
        try {
            if (!hasReportedRecommend) {
                List<BookShelfItemInfo> recommendBooks = NovelShelfManager.getInstance().recommendBooks;
                StringBuilder showIds = new StringBuilder();
                if (recommendBooks != null && recommendBooks.size() > 0) {
                    for (BookShelfItemInfo book : recommendBooks) {
                        showIds.append(book.mGid);
                        showIds.append(",");
                    }
                    showIds.deleteCharAt(showIds.length() - 1);
                    NovelEventLogger.logEvent("show", "shelf_recommend_book", showIds.toString());
                }
                hasReportedRecommend = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * newUser can be true only when nothing is pending, or the one pending gid equals the current
     * positive reading position, and the has_preset_novel flag is not yet set. For example,
     * pending [42] with readPosition 42 and no flag gives true. needGid stays true while no
     * economic value is stored.
     */
    public void loadShelfUpdateData() {
        LogUtil.debug("NovelBookShelfTab", "loadShelfUpdateData()");
        ArrayList<Long> onlineGid = new ArrayList<>(BookDatabase2.getInstance().getPendingGids());
        boolean newUser = false;
        if (onlineGid.size() == 0 ||
                (onlineGid.size() == 1 &&
                        ReadingState.readPosition > 0L &&
                        ReadingState.readPosition == onlineGid.get(0).longValue())) {
            newUser = !AppEnvironment.getContext()
                    .getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE)
                    .getBoolean("has_preset_novel", false);
        }
        boolean needGid = TextUtils.isEmpty(SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF")
                .getString(NovelShelfUtils.getEconomicXKey(), ""));
        ShelfLoadCallback dataCallback = new ShelfLoadCallback(this);
        BookShelfCallback listener = new BookShelfCallback(this, needGid);
        // The refresh time is stored and shown before the network check, so an offline attempt
        // still updates the label. Offline, the pull completes as a failure and no request is
        // sent.
        String sessionId = ClickThrottle.formatTime(System.currentTimeMillis());
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext()).edit();
        editor.putString("novel_last_refresh_time", sessionId);
        editor.apply();
        if (refreshView != null) {
            refreshView.setLastUpdatedLabel(sessionId);
        }
        if (!NovelShelfUtils.isNetworkConnected(context2)) {
            refreshView.onRefreshComplete(false);
            return;
        }
        NovelShelfSync.requestBookShelf(context2, dataCallback, listener, newUser, needGid, "");
    }

    /**
     * Finds the download row with this id; with no break, the last match in gid order wins. A
     * status of 0 or below does nothing. Status 192 marks the row as state 2, removes the download
     * and stops polling; 193 and 195 need the network and resume the download; other statuses
     * retry it. Resume and retry mark the row as 1 and restart polling, and findBookPosition needs
     * shelfAdapter to be set.
     */
    public void onDownloadStatus(long downloadId) {
        OnlineBookInfo tempItem = null;
        for (OnlineBookInfo feed : downloadsOf(BookDatabase2.getInstance().queryDownloads())) {
            if (downloadId == feed.id) {
                tempItem = feed;
            }
        }
        if (tempItem == null)
            return;
        int status = tempItem.status;
        if (status <= 0)
            return;
        long downloadId2 = tempItem.downloadId;
        AdStateManager.instance.adaptAdState();
        switch (status) {
            case 192:
                if (downloadId2 > 0L) {
                    int position = findBookPosition(downloadId2);
                    if (position != -1) {
                        BookShelfItemInfo book = shelfAdapter.getItems().get(position);
                        book.downloadState = 2;
                        shelfAdapter.notifyAdapter(true);
                    }
                    shelfProvider.removeDownload(downloadId2);
                    if (updateThread != null) {
                        OfflineUpdateThread.requestStop(updateThread);
                    }
                }
                return;
            case 193:
            case 195:
                // Offline, only the toast is shown: the row is not marked and polling is not
                // restarted.
                if (!NovelUtils3.isNetworkAvailable()) {
                    ToastMaker.makeResToast(context2,
                            R.string.novel_common_net_error).show(false);
                    return;
                }
                if (downloadId2 > 0L) {
                    int position = findBookPosition(downloadId2);
                    if (position != -1) {
                        BookShelfItemInfo book = shelfAdapter.getItems().get(position);
                        book.downloadState = 1;
                        shelfAdapter.notifyAdapter(true);
                    }
                    shelfProvider.resumeDownload(downloadId2);
                }
                break;
            default:
                if (downloadId2 > 0L) {
                    int position = findBookPosition(downloadId2);
                    if (position != -1) {
                        BookShelfItemInfo book = shelfAdapter.getItems().get(position);
                        book.downloadState = 1;
                        shelfAdapter.notifyAdapter(true);
                    }
                    shelfProvider.retryDownload(context2, downloadId2);
                }
                break;
        }
        startOfflineUpdate();
    }

    /**
     * Builds a percent text from downloaded and total size; a total of 0 keeps the 0.0 text. If
     * that text does not parse as an int, the method returns with nothing changed. The matching
     * adapter row is updated first, then any attached item view for the same gid, so the visible
     * row changes without waiting for a rebind.
     */
    public final void updateItemProgress(OnlineBookInfo feed, int state) {
        if (feed == null) return;
        String progessStrMetric = StatsReporter2.formatPercent(0.0);
        long totalSize = feed.fileSize;
        if (totalSize != 0L) {
            progessStrMetric = StatsReporter2.formatPercent((double) feed.downloadedSize / totalSize);
        }

        int process;
        try {
            process = Integer.parseInt(progessStrMetric);
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
            return;
        }

        String stateDesc = StringUtils3.builderOf(progessStrMetric)
                .append(context2.getResources().getString(R.string.novel_percent)).toString();
        String progressDesc = NovelShelfManager.getInstance().calcSpeedText(
                feed.id, feed.downloadedSize, state);
        if (shelfAdapter != null) {
            List<BookShelfItemInfo> books = shelfAdapter.getItems();
            for (BookShelfItemInfo book : books) {
                if (book.mGid != feed.id) continue;

                // State 200 switches the row to the processing text at 100 percent with no update
                // info.
                if (state == 200) {
                    int downloadStatus = feed.downloadStatus;
                    if (downloadStatus == 4 && downloadStatus == -1) {
                        break;
                    }
                    book.downloadState = 0;
                    book.itemState = getContext().getResources().getString(R.string.novel_processing);
                    book.updateInfo = null;
                    book.progress = 100;
                    book.downloadState = 0;
                    break;
                }
                book.itemState = stateDesc;
                book.updateInfo = progressDesc;
                book.progress = process;
                break;
            }
        }

        // 立即刷新列表
        RecyclerView.Adapter adapter = shelfList.getAdapter();
        // Loops up to the adapter's item count, but getChildAt returns null past the attached
        // children, and the instanceof check skips those.
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                View child = shelfList.getChildAt(i);
                if (child instanceof NovelLinearBookShelfItemView) {
                    NovelLinearBookShelfItemView itemView = (NovelLinearBookShelfItemView) child;
                    if (itemView.getGid() == feed.id) {
                        // On state 200 the view is redrawn only for download statuses 1 to 3.
                        // Other states copy in the percent text, the speed text and the progress.
                        if (state == 200) {
                            int downloadStatus = feed.downloadStatus;
                            if (downloadStatus == 3 || downloadStatus == 1 || downloadStatus == 2) {
                                NovelLogger.log("NovelBookShelfTab", "updateData",
                                        StringUtils3.builderOf("update Item UI State ").append(feed.downloadStatus)
                                                .toString());
                                itemView.refreshState(0, feed.downloadStatus);
                            }
                        } else {
                            itemView.setItemState(stateDesc);
                            itemView.setItemUpdateInfo(progressDesc);
                            itemView.setProgress(process);
                        }
                    }
                }
            }
        }
    }

    /**
     * Book items preselect their gid, type 2 preselects the ad with id -2, and anything else
     * passes -1. The from value is 1 here, while the menu path in accept passes 0.
     */
    @Override
    public void onItemEdit(NovelBaseShelfItemView itemView, ShelfItemData item) {
        int type = item.getType();
        boolean enterFromAD = false;
        long reportId;
        if (type == 0) {
            reportId = ((BookShelfItemInfo) item).mGid;
        } else if (item.getType() == 2) {
            reportId = -2L;
            enterFromAD = true;
        } else {
            reportId = -1L;
        }
        AdStateManager.instance.adaptAdState();
        openEditActivity(enterFromAD, reportId, 1);
    }

    /**
     * Only a positive update time whose key (built from gid and update time) is missing from
     * detectedUpdateSet qualifies. The result is then whether the book's read task is done, and
     * updateState is set to 1 either way. The set is only read, never added to; null input, no
     * adapter items or any exception give false.
     */
    public final boolean isUpdatable(OnlineBookInfo onlineBookInfo, Set<String> detectedUpdateSet) {
        if (onlineBookInfo != null && shelfAdapter != null && shelfAdapter.getItems() != null) {
            long gid = onlineBookInfo.id;
            try {
                String taskKey = NovelSharedPrefHelper.buildUpdateKey(String.valueOf(gid), String.valueOf(onlineBookInfo.updateTime));
                if (onlineBookInfo.updateTime > 0L && !detectedUpdateSet.contains(taskKey)) {
                    boolean result = NovelShelfManager.getInstance().isReadTaskDone(onlineBookInfo);
                    onlineBookInfo.updateState = 1;
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 云同步提示
     */
    public final void refreshCloudSyncGuide() {
        if (rootLayout == null || cloudSyncGuide == null) {
            return;
        }
        boolean lastLoggedIn = AppEnvironment.getContext()
                .getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE)
                .getBoolean("cloud_sync_guide_last_logged_in", false);
        if (lastLoggedIn) {
            SharedPreferences.Editor editor = AppEnvironment.getContext()
                    .getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE)
                    .edit();
            editor.putBoolean("cloud_sync_guide_closed", false);
            editor.apply();
        }
        getContext();
        StatsReporter2.checkLoginState();
        if (NovelShelfManager.getInstance().countUnrecommended() > 0
                && !AppEnvironment.getContext()
                .getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE)
                .getBoolean("cloud_sync_guide_closed", false)) {
            getContext();
            new CloudSyncGuideConfig();
            // Removing before adding keeps the guide from being added twice, which addView rejects
            // for a child that already has a parent, and puts it on top. The layout params set in
            // inflateCloudSyncGuide stay on the view.
            rootLayout.removeView(cloudSyncGuide);
            rootLayout.addView(cloudSyncGuide);
        } else {
            rootLayout.removeView(cloudSyncGuide);
        }
        SharedPreferences.Editor editor = AppEnvironment.getContext()
                .getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE).edit();
        editor.putBoolean("cloud_sync_guide_last_logged_in", false);
        editor.apply();
    }

    /**
     * Builds a reader BookInfo from the online record that resumes at its latest chapter, marks
     * the source as shelf and opens it through the SDK. getContext must be an Activity, because
     * the opening transition is then turned off with overridePendingTransition(0, 0).
     */
    public final void openNovelReader(OnlineBookInfo onlineBookInfo) {
        if (onlineBookInfo == null)
            return;
        String gid = String.valueOf(onlineBookInfo.id);
        String name = FileNameHelper.sanitizeName(onlineBookInfo.title);
        String downloadUrl = onlineBookInfo.downloadUrl;
        String cpSource = onlineBookInfo.cpSource;
        String author = onlineBookInfo.author;
        String cover = onlineBookInfo.coverUrl;
        String resumeChapterId = onlineBookInfo.latestChapter;
        long updateTimeStamp = onlineBookInfo.updateTime;
        app.novel.download.BookInfo theBook = new app.novel.download.BookInfo(gid, name, 1, downloadUrl,
                null, cpSource, null, null, author, cover, resumeChapterId, updateTimeStamp);
        theBook.extraData = onlineBookInfo.extraData;
        theBook.bookType = onlineBookInfo.getType();
        theBook.readKey = theBook.buildReadKey();
        EventTracker.setFromSource("shelf");
        SdkManager.getInstance().openUrl(context2, theBook, false);
        ((Activity) getContext()).overridePendingTransition(0, 0);
    }

    /**
     * Builds the views in a fixed order: the refresh view first, since setRefreshEnabled needs it,
     * then the root frame with the background image beneath it, the list, the adapter for the
     * stored mode (default 2), the empty layout, the head view and the scroll listener. The data
     * steps run last, after isViewCreated is set.
     */
    @Override
    @SuppressLint("PrivateResource")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NovelLogger.log("", "", "onCreateView");
        lastShownTime = -1L;
        context2 = getContext();
        refreshView = new ShelfPullRefreshView(getContext(), this);
        refreshView.setPullLoadEnabled(false);
        setRefreshEnabled(true);
        // Pull down while offline toasts, refreshes the header and shows a failure tip without
        // touching the network; online it reports and runs refreshShelf. Pull-up loading is off,
        // so its callback does nothing.
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> base) {
                if (!NovelUtils3.isNetworkAvailable()) {
                    ToastMaker.makeResToast(context2, R.string.novel_common_net_error).show(false);
                    updateListHeaderLayout(false);
                    updateRefreshTip(false, null);
                } else {
                    NovelShelfUtils.reportComeFromEvent(getStatSource(), "show", "shelf", "shuaxin", null, null, null);
                    refreshShelf();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> base) {
            }
        });
        rootLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bgImageView = new NovelContainerImageView(getContext());
        // The background starts with a height of 0, and ShelfScrollListener moves it along with
        // the list.
        FrameLayout.LayoutParams bglp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        bgImageView.setBackgroundColor(NovelResources.getColor(R.color.GC14));
        bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        rootLayout.addView(bgImageView, bglp);
        rootLayout.addView(refreshView, lp);
        NovelShelfUtils.postOnLayout(refreshView);
        if (refreshView != null) {
            LoadingLayout loadingLayout = refreshView.getFooterLoadingLayout();
            if (loadingLayout instanceof FooterLoadingLayout) {
                ((FooterLoadingLayout) loadingLayout).setHasMore(true);
            }
        }

        if (refreshView != null) {
            refreshView.post(new ShelfPostTask(this));
        }

        shelfList = refreshView.getRefreshableView();

        SharedPreferences prefs = SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF").preferences;
        setShelfMode(prefs == null ? 2 : prefs.getInt("key_book_shelf_mode", 2));

        // The empty layout is detached from any earlier parent first, since a view can have only
        // one parent.
        initNoBookLayout();
        try {
            if (noBookLayout != null) {
                ViewGroup parent = (ViewGroup) noBookLayout.getParent();
                if (parent != null) {
                    parent.removeView(noBookLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshView.setEmptyView(noBookLayout);

        // The same empty view goes to the current, list and grid adapter helpers, so switching
        // mode keeps it.
        if (shelfManager != null) {
            LinearLayout emptyView = noBookLayout;
            ShelfAdapter currentAdapter = shelfManager.currentAdapter;
            if (currentAdapter != null && currentAdapter.helper != null) {
                currentAdapter.helper.emptyView = emptyView;
            }
            ShelfAdapter listAdapter = shelfManager.listAdapter;
            if (listAdapter != null && listAdapter.helper != null) {
                listAdapter.helper.emptyView = emptyView;
            }
            ShelfAdapter gridAdapter = shelfManager.gridAdapter;
            if (gridAdapter != null && gridAdapter.helper != null) {
                gridAdapter.helper.emptyView = emptyView;
            }
        }

        listHeadView = new NovelShelfListHeadView(getContext(), bgImageView, refreshView, getStatSource());
        listHeadView.setOnAreaClickListener(this);

        // The head view is appended to the controller's extra views, and the current adapter's
        // extras are cleared and then reset from that list.
        if (shelfManager != null) {
            if (shelfManager.extraViews == null) {
                shelfManager.extraViews = new ArrayList<>();
            }
            shelfManager.extraViews.add(listHeadView);
            shelfManager.currentAdapter.clearExtraViews();
            shelfManager.currentAdapter.setExtraViews(shelfManager.extraViews);
        }

        shelfList.setAdapter(shelfAdapter);

        // The listener is removed before it is added, so a repeated onCreateView does not register
        // it twice.
        if (scrollListener == null) {
            scrollListener = new ShelfScrollListener(this);
        }
        shelfList.removeOnScrollListener(scrollListener);
        shelfList.addOnScrollListener(scrollListener);
        shelfList.setVerticalFadingEdgeEnabled(false);
        shelfList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        shelfProvider = new BookDatabase(
                context2.getApplicationContext().getContentResolver(),
                context2.getPackageName());

        // The refreshed time is rewritten when it is unset or older than 10 minutes (600000 ms). A
        // time 11 minutes old is replaced, and one 5 minutes old is kept.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context2);
        long refreshedTime = preferences.getLong("key_bookshelf_refreshed_time", 0L);
        if (refreshedTime == 0L || System.currentTimeMillis() - refreshedTime > 10 * 60 * 1000) {
            preferences.edit()
                    .putLong("key_bookshelf_refreshed_time",
                            System.currentTimeMillis()).apply();
        }

        // Set before the refresh steps below, so tab callbacks arriving from here on do their
        // work.
        isViewCreated = true;

        if (refreshView != null) {
            refreshIfNeeded();
            refreshPullState();
            NovelShelfUtils.postMainOrDelayed(new ShelfLoadTask(this), 1000L);
        }
        // themeState starts at -1, so this first call always applies the colours.
        setChecked(ThemeUtils2.isNightMode());
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued handler messages are dropped first, so no progress or network message reaches the
        // tab during teardown.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        // Reports the group count, the book count and an ungrouped count equal to base count plus
        // headers plus footers minus groups. For example, 10 base items, 1 header, 0 footers and 2
        // groups give 9.
        HashMap logMap = new HashMap<>();
        int gridNum = ShelfManager.getShelfCount();
        int bookNum;
        int recommendNum;
        if (shelfAdapter != null) {
            if (shelfAdapter.getItems() != null) {
                bookNum = shelfAdapter.getItems().size();
            } else {
                bookNum = 0;
            }
            BaseShelfAdapter adapter = shelfAdapter;
            int baseCount = adapter.getBaseCount();
            ViewArray<View> header = adapter.headers;
            int i = baseCount + (header != null ? header.size() : 0);
            recommendNum = adapter.getFooterCount() + i - gridNum;
        } else {
            bookNum = 0;
            recommendNum = 0;
        }
        logMap.put("group_quantity", "" + gridNum);
        NovelShelfUtils.reportComeFromEvent(getStatSource(), "click", "shelf", "group_quantity",
                StringUtils3.joinInt(gridNum, ""), null, null);
        logMap.clear();

        logMap.put("book_quantity", "" + bookNum);
        NovelShelfUtils.reportComeFromEvent(getStatSource(), "click", "shelf", "book_quantity",
                StringUtils3.joinInt(bookNum, ""), null, null);
        logMap.clear();

        logMap.put("ungrouped_book_quantity", "" + recommendNum);
        NovelShelfUtils.reportComeFromEvent(getStatSource(), "click", "shelf", "ungrouped_book_quantity",
                StringUtils3.joinInt(recommendNum, ""), null, null);

        // Unregisters only after a registration and only while a context exists, then clears the
        // flag.
        if (receiverRegistered && getContext() != null) {
            getContext().unregisterReceiver(downloadReceiver);
            receiverRegistered = false;
        }
        noBookLayout = null;
        isTabActive = false;
        stopUpdateThread();

        // Empties both adapters and drops their item callbacks before the controller itself is
        // released.
        if (shelfManager != null) {
            if (shelfManager.listAdapter != null) {
                shelfManager.listAdapter.setItems((List) null);
                shelfManager.listAdapter.setItemViewCallback(null);
                shelfManager.listAdapter.notifyDataSetChanged();
                shelfManager.listAdapter = null;
            }
            if (shelfManager.gridAdapter != null) {
                shelfManager.gridAdapter.setItems((List) null);
                shelfManager.gridAdapter.setItemViewCallback(null);
                shelfManager.gridAdapter.notifyDataSetChanged();
                shelfManager.gridAdapter = null;
            }
            shelfManager.currentAdapter = null;
        }
        rootLayout = null;
        ServiceLocator2.getInstance().unregister(this);
        ServiceLocator2.getInstance().unregister(this);
        if (shelfManager != null) {
            shelfManager.setEmptyListener(null);
            shelfManager = null;
        }
        ReaderHelper2.unregisterObserver(this);
    }

    /**
     * Writes the tip's current text into its view before release, then clears the field so that
     * loadShelfAdTip fetches a new one.
     */
    public final void releaseAdTip() {
        if (shelfAdTip != null) {
            if (shelfAdTip.view != null) {
                String content = shelfAdTip.getText("");
                shelfAdTip.view.setValueWithDuration(content);
            }
            shelfAdTip.release();
            shelfAdTip = null;
        }
    }

    /**
     * Clears both active flags and unregisters this tab from ServiceLocator2 and the reader
     * observer. The download receiver stays registered until onDestroy.
     */
    @Override
    public void onDeactivate() {
        isTabActive = false;
        ServiceLocator2.getInstance().unregister(this);
        ServiceLocator2.getInstance().unregister(this);
        ReaderHelper2.unregisterObserver(this);
        active = false;
    }

    /**
     * Starts the welfare request asynchronously. The flag is passed to ShelfDataCallback, and the
     * loadAsync result is only logged.
     */
    public final void loadWelfareData(boolean isRefreshWelfare) {
        LogUtil.debug("NovelBookShelfTab", "loadWelfareData()");
        NetworkTask task = new WelfareRequest();
        task.callback = new ShelfDataCallback(this, isRefreshWelfare);
        LogUtil.debug("NovelBookShelfTab", "isRefreshWelfare=" + task.loadAsync());
    }

    /**
     * Restarts polling only while NovelShelfManager reports active downloads.
     */
    public final void refreshIfNeeded() {
        if (NovelShelfManager.getInstance().hasDownloading) {
            startOfflineUpdate();
        }
    }

    /**
     * Marks the tab active even before the view exists, then returns until onCreateView has
     * finished.
     */
    @Override
    public void onTabSelected() {
        super.onTabSelected();
        LogUtil.debug("NovelBookShelfTab", "onTabSelected");
        isTabActive = true;
        if (!isViewCreated) {
            return;
        }

        updateListHeaderLayout(false);
        updatePullEnabled();
        refreshIfNeeded();

        if (pendingRefresh) {
            pendingRefresh = false;
        }
        // A show event is sent for the welfare book-key URL and for the user-data URL, each only
        // when non-empty.
        WelfareInfo welfare = NovelShelfManager.getInstance().loadWelfareInfo(context2);
        if (welfare != null) {
            BookKey notice = welfare.bookKey;
            if (!TextUtils.isEmpty(notice != null ? BookKey.getUrl(notice) : "")) {
                BookKey notice2 = welfare.bookKey;
                NovelEventLogger.logShelfEvent("show", notice2 != null ? BookKey.getUrl(notice2) : "");
            }
            UserRelatedData userRelatedData = welfare.userRelatedData;
            if (!TextUtils.isEmpty(userRelatedData != null ? UserRelatedData.getUrl(userRelatedData) : "")) {
                UserRelatedData userRelatedData2 = welfare.userRelatedData;
                NovelEventLogger.logShelfEvent("show",
                        userRelatedData2 != null ? UserRelatedData.getUrl(userRelatedData2) : "");
            }
        }
        loadShelfAdTip();
        // Runs BookShelfRefreshTask one second later on the calling thread's looper.
        new Handler().postDelayed(new BookShelfRefreshTask(this), 1000L);

        // A stored new-user sync result is parsed as JSON and handed to handleNewUser. When none
        // is stored, or it fails to parse, pending tasks are synced instead.
        String syncResultKey = AppEnvironment.getContext()
                .getSharedPreferences("pref_new_user", Context.MODE_PRIVATE)
                .getString("sync_result", "");
        JSONObject jSONObject = null;
        if (!TextUtils.isEmpty(syncResultKey)) {
            try {
                jSONObject = new JSONObject(syncResultKey);
            } catch (Exception e) {
                LogUtil.error("NovelSharedPrefHelper", e.getMessage());
                jSONObject = null;
            }
        }
        if (jSONObject != null) {
            NovelNewUserManager.getInstance().handleNewUser(NewUserTask.fromJson(jSONObject));
        } else {
            NovelNewUserManager.getInstance().syncPendingTasks();
        }

        reportRecommendShow();
        reportShelfShow();

        // While resumed, reports the login prompt under the same condition refreshCloudSyncGuide
        // uses to show it.
        if (isResumed) {
            getContext();
            StatsReporter2.checkLoginState();
            if (NovelShelfManager.getInstance().countUnrecommended() > 0
                    && !AppEnvironment.getContext()
                    .getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE)
                    .getBoolean("cloud_sync_guide_closed", false)) {
                NovelShelfUtils.reportComeFromEvent(getStatSource(), "show", "shelf", "shelf_login", null, null, null);
            }
        }
    }

    /**
     * Loads shelf data on every resume. The catch-up refresh runs only once a pull refresh has
     * ended, and only when that was more than one second ago.
     */
    @Override
    public void onTabResume() {
        isResumed = true;
        if (!isTabActive) {
            pendingRefresh = true;
        }
        AdSlotHolder adSlotHolder = ReaderHelper2.adSlotHolder;
        if (adSlotHolder != null && adContainer != null) {
            adSlotHolder.attach(adContainer);
        }
        loadShelfData();
        if (lastShownTime > 0L && System.currentTimeMillis() - lastShownTime > 1000L && refreshView != null) {
            refreshIfNeeded();
            refreshPullState();
            NovelShelfUtils.postMainOrDelayed(new ShelfLoadTask(this), 1000L);
        }
        // BookShelfManager's trigger callback, stat source and limit-check skip are reset before
        // each refresh(false) call.
        BookShelfManager n1 = BookShelfManager.getInstance();
        n1.triggeredCallback = null;
        n1.statSource = null;
        n1.skipLimitCheck = false;
        n1.refresh(false);
        if (getTabMode() == 2 && isTabActive) {
            NovelShelfUtils.reportComeFromEvent("bottom_bar_novel", "show", "shelf", "shelf_page", null, null, null);
            StatsReporter2.sendStatEvent("420", "show", "shelf", "shelf_page", "bottom_bar_novel", "", null);
        }
        // The guide is re-inflated and positioned on every resume, and it ends hidden.
        inflateCloudSyncGuide();
        NovelShelfUtils.reportComeFromEvent("all", "show", "shelf", "shelf_page", null, null, null);
    }

    /**
     * Login and hint open the login screen with request code 1004 and source novel_yuntongbu;
     * close stores the closed flag and refreshes the guide. The shelf_login click stat is sent for
     * every click, including other views.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.novel_cloud_sync_login && v.getId() != R.id.novel_cloud_sync_hint) {
            if (v.getId() == R.id.novel_cloud_sync_close) {
                SharedPreferences.Editor editor = AppEnvironment.getContext()
                        .getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE)
                        .edit();
                editor.putBoolean("cloud_sync_guide_closed", true);
                editor.apply();
                refreshCloudSyncGuide();
            }
        } else {
            Intent intent = new Intent(getContext(), ReaderLoginActivity.class);
            intent.putExtra("LOGIN_REQUEST_CODE", 1004);
            intent.putExtra("LOGIN_SOURCE", "novel_yuntongbu");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NovelUtils3.startActivitySafely(getContext(), intent);
        }
        NovelShelfUtils.reportComeFromEvent(getStatSource(), "click", "shelf", "shelf_login", null, null, null);
    }

    /**
     * Needs a non-null offline path and mounted external storage, and a missing, non-file or
     * unreadable path shows the init-fail toast. The reader gets the path from a file Uri along
     * with the record's download id, and the Activity cast turns off the transition.
     */
    public final void openLocalBook(BookRecord feed) {
        if (feed == null) {
            return;
        }
        String path = feed.mOfflinePath;
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastMaker.makeResToast(context2, R.string.novel_common_no_sdcard).show(false);
        } else {
            if (!file.exists() || !file.isFile() || !file.canRead()) {
                ToastMaker.makeResToast(context2, R.string.novel_init_fail).show(false);
                return;
            }
            String gid = String.valueOf(feed.id);
            String name = FileNameHelper.sanitizeName(feed.title);
            int type = feed.type;
            String downloadUrl = feed.downloadUrl;
            String filePath = Uri.fromFile(file).getPath();
            long fileSize = feed.downloadedTime;
            long downloadId = feed.downloadId;
            String extraData = feed.extraData;
            app.novel.download.BookInfo theBook = new app.novel.download.BookInfo(gid, name, type, downloadUrl,
                    null, filePath, fileSize, downloadId);
            theBook.bookType = feed.getType();
            theBook.extraData = extraData;
            theBook.readKey = theBook.buildReadKey();
            SdkManager.getInstance().openUrl(getContext(), theBook, false);
            ((Activity) getContext()).overridePendingTransition(0, 0);
        }
    }

    /**
     * Collects every gid on the shelf: online downloads first, then local txt books whose gid is
     * not already listed. bookTypeMap is rebuilt from them before the welfare and update requests
     * start. For online gids 1 and 2 and local gids 2 and 3, the map holds 1, 2 and 3, with the
     * time for 2 taken from the online record.
     */
    public final void refreshShelf() {
        LogUtil.debug("NovelBookShelfTab", "refresh()");

        ArrayList<OnlineBookInfo> onlineBooks = BookDatabase2.getInstance().getAllDownloads2();
        List<LocalBook> localBooks = BookDatabase2.getInstance().getBooksWithTxtId();
        List<ShelfOrderItem> list = new ArrayList<>();
        List<Long> idList = new ArrayList<>();
        // online books
        for (int i = 0; i < onlineBooks.size(); i++) {
            OnlineBookInfo onlineBookInfo = onlineBooks.get(i);
            ShelfOrderItem orderItem = new ShelfOrderItem(null);
            orderItem.gid = onlineBookInfo.id;
            orderItem.updateTime = onlineBookInfo.updateTime;
            list.add(orderItem);
            idList.add(Long.valueOf(onlineBookInfo.id));
        }
        // local books
        for (int i = 0; i < localBooks.size(); i++) {
            LocalBook localBook = localBooks.get(i);
            // idList holds only online gids, so local books are checked against online ones, not
            // against each other.
            if (!idList.contains(localBook.id)) {
                ShelfOrderItem orderItem = new ShelfOrderItem(null);
                orderItem.gid = localBook.id;
                orderItem.updateTime = localBook.updateTime;
                list.add(orderItem);
            }
        }

        long[] index = new long[list.size()];
        if (bookTypeMap != null) {
            bookTypeMap.clear();
        } else {
            bookTypeMap = new HashMap<>();
        }
        for (int i = 0; i < list.size(); i++) {
            index[i] = list.get(i).gid;
            bookTypeMap.put(list.get(i).gid, list.get(i).updateTime);
        }

        loadWelfareData(false);
        loadShelfUpdateData();
    }

    /**
     * Pull refresh is on when either the adapter items or the helper's items are non-empty, and
     * off when there is no adapter.
     */
    public final void updatePullEnabled() {
        if (shelfAdapter == null) {
            setRefreshEnabled(false);
            return;
        }

        List<BookShelfItemInfo> dataList = shelfAdapter.getItems();
        List<ShelfItemData> gridData = null;
        if (shelfAdapter.helper != null) {
            gridData = shelfAdapter.helper.items;
        }

        if (refreshView != null) {
            if ((dataList != null && !dataList.isEmpty())
                    || (gridData != null && !gridData.isEmpty())) {
                setRefreshEnabled(true);
            } else {
                setRefreshEnabled(false);
            }
        }
    }

    /**
     * Returns when the requested theme is already applied. Otherwise it recolours each view that
     * exists and refreshes the adapter and the head view.
     */
    @Override
    @SuppressLint("PrivateResource")
    public void setChecked(boolean checked) {
        if (themeState == (checked ? 1 : 0)) {
            return;
        }
        themeState = checked ? 1 : 0;
        updateListHeaderLayout(false);
        Resources resources = getContext().getResources();
        if (noBookLayout != null) {
            noBookLayout.setBackgroundColor(NovelResources.getColor(
                    R.color.novel_color_transparent));
        }
        if (bgImageView != null) {
            bgImageView.setBackgroundColor(NovelResources.getColor(R.color.GC14));
        }
        if (noBookIcon != null) {
            noBookIcon.setImageDrawable(resources.getDrawable(R.drawable.novel_nobook_icon));
        }
        if (noBookText != null) {
            noBookText.setTextColor(resources.getColor(R.color.novel_color_666666_line));
        }
        if (followYourHeartText != null) {
            followYourHeartText.setTextColor(resources.getColor(R.color.novel_color_666666_line));
        }
        if (boyLoveText != null) {
            boyLoveText.setTextColor(resources.getColor(R.color.novel_color_999999_nobook_icontv));
        }
        if (girlLoveText != null) {
            girlLoveText.setTextColor(resources.getColor(R.color.novel_color_999999_nobook_icontv));
        }
        if (categoryTopText != null) {
            categoryTopText.setTextColor(resources.getColor(R.color.novel_color_999999_nobook_icontv));
        }
        if (newRankText != null) {
            newRankText.setTextColor(resources.getColor(R.color.novel_color_999999_nobook_icontv));
        }
        if (maleIcon != null) {
            maleIcon.setImageDrawable(resources.getDrawable(R.drawable.novel_icon_male));
        }
        if (femaleIcon != null) {
            femaleIcon.setImageDrawable(resources.getDrawable(R.drawable.novel_icon_female));
        }
        if (rankIcon != null) {
            rankIcon.setImageDrawable(resources.getDrawable(R.drawable.novel_icon_ranking));
        }
        if (sortIcon != null) {
            sortIcon.setImageDrawable(resources.getDrawable(R.drawable.novel_icon_sort));
        }
        if (rootLayout != null) {
            rootLayout.setBackgroundColor(NovelResources.getColor(R.color.GC9));
        }
        if (cloudSyncGuide != null) {
            if (cloudSyncLayout != null) {
                GradientDrawable bg = (GradientDrawable) NovelResources.getDrawable(
                        R.drawable.novel_bg_shelf_login_remind);
                bg.setColor(NovelResources.getColor(R.color.GC24));
                cloudSyncLayout.setBackground(bg);
            }
            TextView loginTextView = (TextView) cloudSyncGuide.findViewById(R.id.novel_cloud_sync_login);
            loginTextView.setTextColor(NovelResources.getColor(R.color.GC84));
            TextView cloudSyncHintText = (TextView) cloudSyncGuide.findViewById(R.id.novel_cloud_sync_hint);
            cloudSyncHintText.setTextColor(NovelResources.getColor(R.color.GC6));
        }

        if (shelfAdapter != null) {
            shelfAdapter.notifyAdapter(true);
        }
        if (listHeadView != null) {
            listHeadView.setChecked();
        }
    }

    /**
     * Marks the gid for redirect in the database before the request. Offline adds only a toast:
     * the request is still sent, and NovelShelfRouter handles the answer.
     */
    public final void requestRedirect(long gid) {
        BookDatabase2.getInstance().markRedirect(gid);
        if (!NovelUtils3.isNetworkAvailable()) {
            Context context = this.context2;
            ToastMaker.makeTextToast(context, context.getResources().getString(R.string.novel_net_error)).show(false);
        }
        NetworkTask task = new NovelRedirectTask2(gid);
        task.callback = new NovelShelfRouter(this);
        task.loadAsync();
    }

    /**
     * Scrolls to the top, then runs the same refresh as a pull.
     */
    public void onRefresh() {
        if (NovelTab.DEBUG) {
            Log.d("NovelTab", NovelBookShelfTab.class.getSimpleName() + " onRefresh ");
        }
        if (shelfList != null) {
            shelfList.scrollToPosition(0);
        }
        refreshShelf();
    }

    /**
     * Returns without an adapter, list or item list, or when there are no books and no groups. The
     * adapter is shared through NovelShelfManager.editAdapter for the edit screen.
     */
    public final void openEditActivity(boolean fromAD, long gid, int fromType) {
        if (shelfAdapter == null) return;
        if (shelfList == null) {
            return;
        }
        if (shelfAdapter.getItems() == null) {
            return;
        }
        if (shelfAdapter.getItems().isEmpty()
                && ShelfManager.getShelfCount() == 0) {
            return;
        }

        NovelShelfManager.getInstance().editAdapter = shelfAdapter;

        Intent intent = new Intent(context2, NovelShelfEditActivity.class);

        // First visible adapter position mapped through findPosition; it stays 0 without a linear
        // layout manager.
        int firstGroupPos = 0;
        if (shelfList != null && shelfAdapter != null) {
            RecyclerView.LayoutManager layoutManager = shelfList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                firstGroupPos = shelfAdapter.findPosition(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
            }
        }
        intent.putExtra("first_visible_view_pos", firstGroupPos);

        // If the first child is a shelf item, its top and the list's window position are passed;
        // otherwise the second child's window position is used and no top is sent. list_offset_y
        // stays 0 when neither is measured.
        int[] locations = new int[2];
        View firstView = shelfList.getChildAt(0);
        if (firstView instanceof AbsNovelBookShelfItemView) {
            shelfList.getLocationInWindow(locations);
            intent.putExtra("first_visible_view_top", firstView.getTop());
        } else {
            firstView = shelfList.getChildAt(1);
            if (firstView != null) {
                firstView.getLocationInWindow(locations);
            }
        }
        intent.putExtra("from", fromType);
        intent.putExtra("list_offset_y", locations[1]);
        intent.putExtra("default_select_ad", fromAD);
        intent.putExtra("default_select_gid", gid);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context2.startActivity(intent);
    }

    /**
     * Stores the activity as the context and marks the tab active. It then registers the download
     * receiver for the begin and complete actions, the shelf-change and empty-ad handlers and the
     * reader observer; receiverRegistered lets onDestroy unregister the receiver.
     */
    @Override
    public void attachActivity(Activity activity) {
        this.context = activity;
        active = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.baidu.searchbox.download.novel.BEGIN");
        filter.addAction("com.baidu.searchbox.download.COMPLETE");
        getContext().registerReceiver(downloadReceiver, filter);
        receiverRegistered = true;
        NovelShelfUtils.register(this, ShelfChangedEvent.class, new ShelfChangedHandler(this));
        NovelShelfUtils.register(this, EmptyAdListener.class, new AdEventHandler(this));
        ReaderHelper2.registerObserver(this, this);
    }

    /**
     * Synchronized on this tab. When the preset's id is not in list, the book is marked
     * recommended, stored with content type 1, and the has_preset_novel flag is set. addBooks runs
     * either way, with an empty gid list when the book already existed.
     */
    public final synchronized void addPresetBook(OnlineBookInfo presetBook, ArrayList<OnlineBookInfo> list) {
        boolean exists = false;
        if (list != null && list.size() > 0) {
            for (OnlineBookInfo book : list) {
                if (book.id == presetBook.id) {
                    exists = true;
                    break;
                }
            }
        }
        List<String> gids = new ArrayList<>();
        if (!exists) {
            ShelfManager.getInstance().prepare();
            NovelShelfManager.getInstance().setRecommended(presetBook.id, true);
            gids.add(String.valueOf(presetBook.id));
            presetBook.contentType = 1;
            BookShelfStore.getInstance(AppEnvironment.getContext()).addBook(presetBook, false);
            SharedPreferences.Editor editor = AppEnvironment.getContext()
                    .getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE).edit();
            editor.putBoolean("has_preset_novel", true);
            editor.apply();
        }
        ShelfManager.getInstance().addBooks(gids);
    }

    public NovelBookShelfTab(Context context) {
        super(context);
    }

    /**
     * The empty shelf's male/female/rank/sort entries: the home page opens on that category's tab
     * (the home tabs list the categories first, in the same order).
     */
    public static void selectCategory(NovelBookShelfTab tab, ListCategory category) {
        // An ordinal past the end of HomeTab.values() throws ArrayIndexOutOfBoundsException.
        NovelHomeActivity.start(tab.getContext(), "shelf", NovelHomeActivity.HomeTab.values()[category.ordinal()]);
    }

    /** The shelf's download rows, in gid order. */
    public static List<OnlineBookInfo> downloadsOf(LongSparseArray<OnlineBookInfo> downloads) {
        List<OnlineBookInfo> list = new ArrayList<>();
        for (int i = 0; i < downloads.size(); i++) {
            list.add(downloads.valueAt(i));
        }
        return list;
    }

    /**
     * Keeps null as null instead of turning it into the text null.
     */
    public static String textOf(Object value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Static pass-throughs to this tab's members; the setters return the value they store.
     */
    public static void refreshPullStateOf(NovelBookShelfTab tab) {
        tab.refreshPullState();
    }

    public static void addPresetBookOf(NovelBookShelfTab tab, OnlineBookInfo book, ArrayList list) {
        tab.addPresetBook(book, list);
    }

    public static void openEditActivityOf(NovelBookShelfTab tab, boolean fromAD, long gid, int fromType) {
        tab.openEditActivity(fromAD, gid, fromType);
    }

    public static String setCpSource(NovelBookShelfTab tab, String cpSource) {
        tab.cpSource = cpSource;
        return cpSource;
    }

    public static int setLastBookCount(NovelBookShelfTab tab, int lastBookCount) {
        tab.lastBookCount = lastBookCount;
        return lastBookCount;
    }

    public static ShelfAdapter getShelfAdapter(NovelBookShelfTab tab) {
        return tab.shelfAdapter;
    }

    public static void setShelfModeOf(NovelBookShelfTab tab, int mode) {
        tab.setShelfMode(mode);
    }

    public static void refreshCloudSyncGuideOf(NovelBookShelfTab tab) {
        tab.refreshCloudSyncGuide();
    }

    public static String buildUpdateTextOf(NovelBookShelfTab tab, int count) {
        return tab.buildUpdateText(count);
    }

    public static void updateRefreshTipOf(NovelBookShelfTab tab, boolean isRefreshSuccess, String msg) {
        tab.updateRefreshTip(isRefreshSuccess, msg);
    }

    public static void openNovelReaderOf(NovelBookShelfTab tab, OnlineBookInfo onlineBookInfo) {
        tab.openNovelReader(onlineBookInfo);
    }

    public static void updateDownloadStateOf(NovelBookShelfTab tab, OnlineBookInfo feed, int changeType) {
        tab.updateDownloadState(feed, changeType);
    }

    public static void updateItemProgressOf(NovelBookShelfTab tab, OnlineBookInfo feed, int state) {
        tab.updateItemProgress(feed, state);
    }

    public static void openLocalBookOf(NovelBookShelfTab tab, BookRecord feed) {
        tab.openLocalBook(feed);
    }

    public static void refreshListHeaderOf(NovelBookShelfTab tab) {
        tab.updateListHeaderLayout(false);
    }

    public static Handler getMessageHandler(NovelBookShelfTab tab) {
        return tab.messageHandler;
    }

    public static String buildGidJsonOf(NovelBookShelfTab tab, long gid) {
        return tab.buildGidJson(gid);
    }

    public static Handler getRefreshHandler(NovelBookShelfTab tab) {
        return tab.refreshHandler;
    }

    public static String getCpSource(NovelBookShelfTab tab) {
        return tab.cpSource;
    }

    public static ShelfListController getShelfManager(NovelBookShelfTab tab) {
        return tab.shelfManager;
    }

    public static HashMap getBookTypeMap(NovelBookShelfTab tab) {
        return tab.bookTypeMap;
    }

    public static RecyclerView getShelfList(NovelBookShelfTab tab) {
        return tab.shelfList;
    }

    public static int getLastBookCount(NovelBookShelfTab tab) {
        return tab.lastBookCount;
    }

    public static void updateListHeaderLayoutOf(NovelBookShelfTab tab, boolean isRefresh) {
        tab.updateListHeaderLayout(isRefresh);
    }

    public static ShelfPullRefreshView getRefreshView(NovelBookShelfTab tab) {
        return tab.refreshView;
    }

    public static String getStatSourceOf(NovelBookShelfTab tab) {
        return tab.getStatSource();
    }

    public static Context getContext2(NovelBookShelfTab tab) {
        return tab.context2;
    }

    public static void loadShelfDataOf(NovelBookShelfTab tab) {
        tab.loadShelfData();
    }

    /**
     * Builds the event JSON, encodes it with the shared manager and sends it under id 420 only
     * when the manager has a client. A JSON error is printed, and the partly filled object is
     * still sent.
     */
    public static void sendShelfEvent(String show, String source) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", show);
            jSONObject.put("page", "shelf");
            jSONObject.put("from", "novel");
            jSONObject.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoder = NovelShelfUtils.getManagerInstance();
        String encode = eventEncoder.encode(jSONObject.toString());
        if (eventEncoder.getClient() != null) {
            eventEncoder.getClient().onEvent("420", encode);
        }
    }

    public static ShelfAdapter setShelfAdapter(NovelBookShelfTab tab, ShelfAdapter adapter) {
        tab.shelfAdapter = adapter;
        return adapter;
    }

    public static void updateAllDataOf(NovelBookShelfTab tab) {
        tab.updateAllData();
    }

    public static void showNoticeOf(NovelBookShelfTab tab, ShelfNotice notice) {
        tab.showNotice(notice);
    }

    public static NovelContainerImageView getBgImageView(NovelBookShelfTab tab) {
        return tab.bgImageView;
    }

    public static void onRefreshNovelSuccessOf(NovelBookShelfTab tab, ShelfData data, boolean forceUpdate) {
        tab.onRefreshNovelSuccess(data, forceUpdate);
    }

    public static boolean isUpdatableOf(NovelBookShelfTab tab, OnlineBookInfo onlineBookInfo, Set set) {
        return tab.isUpdatable(onlineBookInfo, set);
    }

    public static void refreshShelfOf(NovelBookShelfTab tab) {
        tab.refreshShelf();
    }

    public static void refreshIfNeededOf(NovelBookShelfTab tab) {
        tab.refreshIfNeeded();
    }

    /**
     * Puts the gid and a fixed fromaction label into JSON. Errors are printed only when debugLog
     * is set.
     */
    public final String buildGidJson(long gid) {
        JSONObject object = new JSONObject();
        try {
            object.put("gid", gid);
            object.put("fromaction", "\u5c0f\u8bf4\u4e66\u67b6");
        } catch (JSONException e) {
            if (debugLog) {
                e.printStackTrace();
            }
        }
        return object.toString();
    }

    /**
     * Reads the shelf from the database on a background task named load_feeds_from_DB, passing 1.
     * A failure to submit is printed and swallowed.
     */
    public final void loadShelfData() {
        NovelLogger.log("NovelBookShelfTab", "initDataAndRefreshListView",
                "initDataAndRefreshListView");
        try {
            NovelShelfUtils.submitTask(new ShelfDbLoadTask(this), "load_feeds_from_DB", 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the view exists, stops polling by clearing the thread's run flag and releases the ad
     * tip.
     */
    @Override
    public void onTabUnSelected() {
        super.onTabUnSelected();
        LogUtil.debug("NovelBookShelfTab", "onTabUnSelected");
        if (!isViewCreated) {
            return;
        }
        isTabActive = false;
        if (updateThread != null) {
            OfflineUpdateThread.requestStop(updateThread);
        }
        releaseAdTip();
    }

    public void postRefresh() {
        NovelShelfUtils.postRefreshTask(new BookShelfRefreshTask4(this));
    }

    /**
     * Synchronized on the tab. The sync task is added first and ShelfRefreshFailCallback second,
     * then the builder starts; bookTypeMap is made non-null before they are queued.
     */
    public final synchronized void onRefreshNovelSuccess(ShelfData data, boolean forceUpdate) {
        LogUtil.debug("NovelBookShelfTab", "onRefreshNovelSuccess()");
        TaskBuilder taskBuilder = new TaskBuilder("refresh_novel_shelf");
        if (bookTypeMap == null) {
            bookTypeMap = new HashMap<>();
        }

        taskBuilder
                .addTask(false, new ShelfSyncTask(this, data, forceUpdate))
                .addTask(true, new ShelfRefreshFailCallback(this)).start();
    }

    /**
     * Loads the shelf tip.
     */
    public void loadShelfAdTip() {
        shelfAdTip = NovelShelfUtils.getManagerInstance().getAdTip("16");
    }

    /**
     * Formats the have-update string with the count, so 3 fills the resource with 3; a count of 0
     * or less gives null.
     */
    public final String buildUpdateText(int count) {
        if (count > 0) {
            return String.format(getContext().getResources().getString(R.string.novel_have_update),
                    Integer.valueOf(count));
        }
        return null;
    }

    public void reloadWelfare() {
        loadWelfareData(false);
    }

    @Override
    public void onTabPause() {
        LogUtil.debug("NovelBookShelfTab", "onPause");
        isResumed = false;
        releaseAdTip();
    }

    /**
     * Clears the old thread's run flag and starts a fresh thread. The old one can run until its
     * current pass and 500 ms sleep end, so two pollers can overlap briefly.
     */
    public final void startOfflineUpdate() {
        if (updateThread != null) {
            OfflineUpdateThread.requestStop(updateThread);
            updateThread = new OfflineUpdateThread();
        } else {
            updateThread = new OfflineUpdateThread();
        }
        updateThread.start();
    }

    public void onDetach() {
    }

    /**
     * When the empty layout is visible, the sign-in header inside it decides; otherwise the list
     * head view does. A visible header sends both the notice and the sign show events.
     */
    public void reportSignAndNoticeShow() {
        boolean isShow;
        if (noBookLayout != null && noBookLayout.getVisibility() == View.VISIBLE) {
            isShow = signInHeadView != null && signInHeadView.getVisibility() == View.VISIBLE;
        } else {
            isShow = listHeadView != null && listHeadView.getVisibility() == View.VISIBLE;
        }
        if (isShow) {
            sendShelfEvent("show", "notice");
            sendShelfEvent("show", "sign");
        }
    }

    /**
     * Linear search by download id that returns -1 when the id is absent; shelfAdapter must be
     * non-null.
     */
    public final int findBookPosition(long downloadId) {
        List<BookShelfItemInfo> books = shelfAdapter.getItems();
        int count = books.size();
        for (int i = 0; i < count; i++) {
            if (books.get(i).downloadId == downloadId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks only at the adapter items, unlike updatePullEnabled, which also counts the helper's
     * items.
     */
    public final void refreshPullState() {
        if (shelfAdapter != null && refreshView != null) {
            setRefreshEnabled(!shelfAdapter.getItems().isEmpty());
        }
    }

    /**
     * Forwards a non-null notice when the tab is hosted by NovelHomeActivity; other hosts ignore
     * it.
     */
    public final void showNotice(ShelfNotice notice) {
        if (notice != null) {
            Context context = getContext();
            if (context instanceof NovelHomeActivity) {
                ((NovelHomeActivity) context).showNotice(notice);
            }
        }
    }

    @Override
    public void onRefreshStart() {
    }

    /**
     * Stamps the time that onTabResume compares against.
     */
    @Override
    public void onRefreshEnd() {
        lastShownTime = System.currentTimeMillis();
    }

    @Override
    public void onRefreshCancel() {
    }

    /**
     * A login reloads the shelf and re-evaluates the guide; a null event does nothing.
     */
    public void onLoginEvent(LoginSuccessEvent event) {
        LogUtil.debug("NovelBookShelfTab", "onLoginEvent()");
        if (event != null) {
            loadShelfData();
            refreshCloudSyncGuide();
        }
    }

    /**
     * Only a pull-down overscroll moves the head view: scrollY -40 becomes offset 40, and positive
     * scrolls are ignored.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (listHeadView != null && scrollY <= 0) {
            listHeadView.setScrollOffset(-scrollY);
        }
    }

    /**
     * Inflates the guide once, then on each call re-applies the background, colours and click
     * listeners. It places the guide at the bottom centre with a 28 dp bottom margin and leaves it
     * GONE.
     */
    @SuppressLint("PrivateResource")
    public final void inflateCloudSyncGuide() {
        if (rootLayout == null) {
            return;
        }
        getContext();
        StatsReporter2.checkLoginState();
        if (cloudSyncGuide == null) {
            cloudSyncGuide = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                    R.layout.novel_view_shelf_cloud_sync_guide, rootLayout, false);
        }
        cloudSyncLayout = cloudSyncGuide.findViewById(R.id.novel_shelf_cloud_sync_layout);
        if (cloudSyncLayout != null) {
            GradientDrawable bg = (GradientDrawable) NovelResources.getDrawable(
                    R.drawable.novel_bg_shelf_login_remind);
            bg.setColor(NovelResources.getColor(R.color.GC24));
            cloudSyncLayout.setBackground(bg);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        int margin = getContext().getResources()
                .getDimensionPixelSize(R.dimen.novel_dimens_28dp);
        params.setMargins(0, 0, 0, margin);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        rootLayout.removeView(cloudSyncGuide);
        rootLayout.addView(cloudSyncGuide, params);

        TextView loginTextView = (TextView) cloudSyncGuide.findViewById(R.id.novel_cloud_sync_login);
        loginTextView.setTextColor(NovelResources.getColor(R.color.GC84));
        loginTextView.setBackground(NovelResources.getDrawable(
                R.drawable.novel_bg_shelf_login_remind_button));
        TextView cloudSyncHintText = (TextView) cloudSyncGuide.findViewById(R.id.novel_cloud_sync_hint);
        cloudSyncHintText.setTextColor(NovelResources.getColor(R.color.GC6));
        View closeButton = cloudSyncGuide.findViewById(R.id.novel_cloud_sync_close);

        loginTextView.setOnClickListener(this);
        cloudSyncHintText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        cloudSyncGuide.setVisibility(View.GONE);
    }

    /**
     * The stat source is the home page's source when the tab is hosted by NovelHomeActivity and
     * novel otherwise.
     */
    public final String getStatSource() {
        if (getContext() instanceof NovelHomeActivity) {
            return NovelHomeActivity.PAGE_SOURCE;
        }
        return "novel";
    }

    /**
     * Inflated once against refreshView to get layout params, without attaching it; the lookups
     * and listeners are redone on each call. The four category entries each get their own click
     * listener, and the button list is hidden.
     */
    public final void initNoBookLayout() {
        if (noBookLayout == null) {
            noBookLayout = (LinearLayout) LayoutInflater.from(context2).inflate(
                    R.layout.novel_bookshelf_no_book, refreshView, false);
        }
        noBookIcon = (ImageView) noBookLayout.findViewById(R.id.icon_nobook);
        noBookText = (TextView) noBookLayout.findViewById(R.id.tv_nobook);
        followYourHeartText = (TextView) noBookLayout.findViewById(R.id.novel_followyourheart);
        boyLoveText = (TextView) noBookLayout.findViewById(R.id.novel_boylove);
        girlLoveText = (TextView) noBookLayout.findViewById(R.id.novel_girllove);
        categoryTopText = (TextView) noBookLayout.findViewById(R.id.novel_categorytop);
        newRankText = (TextView) noBookLayout.findViewById(R.id.novel_newrank);
        LinearLayout buttonList = (LinearLayout) noBookLayout.findViewById(R.id.button_list);
        signInHeadView = (NovelShelfListHeadView) noBookLayout.findViewById(R.id.novel_sign_in_root_container);
        maleIcon = (BdBaseImageView) noBookLayout.findViewById(R.id.icon_male);
        femaleIcon = (BdBaseImageView) noBookLayout.findViewById(R.id.icon_female);
        rankIcon = (BdBaseImageView) noBookLayout.findViewById(R.id.icon_rank);
        sortIcon = (BdBaseImageView) noBookLayout.findViewById(R.id.icon_sort);

        LinearLayout maleLayout = (LinearLayout) noBookLayout.findViewById(R.id.novel_male);
        maleLayout.setOnClickListener(new BookShelfTabClickListener(this));
        LinearLayout femaleLayout = (LinearLayout) noBookLayout.findViewById(R.id.novel_female);
        femaleLayout.setOnClickListener(new FemaleEntryClickListener(this));
        LinearLayout rankLayout = (LinearLayout) noBookLayout.findViewById(R.id.novel_rank);
        rankLayout.setOnClickListener(new BookShelfTabClickListener4(this));
        LinearLayout sortLayout = (LinearLayout) noBookLayout.findViewById(R.id.novel_sort);
        sortLayout.setOnClickListener(new SortEntryClickListener(this));
        buttonList.setVisibility(View.GONE);
    }

    /**
     * Full reload, reached from RefreshHandler message 2.
     */
    public final void updateAllData() {
        NovelLogger.log("NovelBookShelfTab", "updateAllData", "updateAllData");
        loadShelfData();
    }

    /**
     * Only clears the run flag; the thread stops at its next loop check.
     */
    public void stopUpdateThread() {
        if (updateThread != null) {
            OfflineUpdateThread.requestStop(updateThread);
        }
    }

    public void onDataChanged() {
        loadShelfData();
    }

    public final void setRefreshEnabled(boolean enabled) {
        if (refreshView != null) {
            refreshView.setPullRefreshEnabled(enabled);
        }
    }

    /**
     * Needs the head view, list and adapter, and it returns before any other work when no welfare
     * info is stored, which leaves the guide and pull state as they are. While the empty layout
     * shows, its sign-in header is updated; otherwise the list head view is.
     */
    public final void updateListHeaderLayout(boolean isRefresh) {
        if (listHeadView == null || shelfList == null || shelfAdapter == null) {
            return;
        }
        LogUtil.debug("NovelBookShelfTab", "updateListHeaderLayout()");

        WelfareInfo welfare = NovelShelfManager.getInstance().loadWelfareInfo(context2);
        if (welfare == null) {
            return;
        }
        if (noBookLayout != null && noBookLayout.getVisibility() == View.VISIBLE) {
            if (signInHeadView != null) {
                signInHeadView.updateHeader(welfare, isRefresh);
            }
        } else {
            if (listHeadView != null) {
                listHeadView.updateHeader(welfare, isRefresh);
            }
            // Reports sign and notice shows while the tab flag is off but the pager already shows
            // the bookshelf page.
            if (!isTabActive
                    && pagerTabHost != null
                    && (pagerTabHost.getCurrentItem() == NovelHomeActivity.Tab.BOOKSHELF.ordinal())) {
                reportSignAndNoticeShow();
            }
        }
        refreshCloudSyncGuide();
        refreshPullState();
        Context context = getContext();
        if (context instanceof NovelHomeActivity) {
            ((NovelHomeActivity) context).refreshHeaderState();
        }
    }

    /**
     * Holds the tab weakly so the list does not keep it alive. It moves the background image up by
     * the list's total scroll offset, so 120 px scrolled gives a translation of -120, and passes
     * the absolute offset to the home activity's header.
     */
    public static class ShelfScrollListener extends RecyclerView.OnScrollListener {
        public WeakReference<NovelBookShelfTab> tabRef = null;

        public ShelfScrollListener(NovelBookShelfTab tab) {
            tabRef = new WeakReference<>(tab);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            NovelBookShelfTab tab = tabRef.get();
            if (tab != null) {
                View bgView = NovelBookShelfTab.getBgImageView(tab);
                int offset = recyclerView.computeVerticalScrollOffset();
                if (bgView != null) {
                    bgView.setTranslationY(-offset);
                }
                Context context = tab.getContext();
                if (context instanceof NovelHomeActivity) {
                    ((NovelHomeActivity) context).setHeaderScroll(Math.abs(offset), true);
                }
            }
        }
    }

    /**
     * Gid and update time used while refreshShelf merges online and local books; the constructor
     * argument is ignored.
     */
    public static class ShelfOrderItem {
        public long gid;
        public long updateTime;

        public ShelfOrderItem(DownloadReceiver receiver) {
        }
    }

    /**
     * Polls the offline downloads and posts their progress to the refresh handler.
     */
    public class OfflineUpdateThread extends Thread {
        public volatile boolean isRunning = true;
        /**
         * Starts true so the first pass always runs; each pass resets it.
         */
        public boolean hasPendingUpdate = true;

        @Override
        public void run() {
            super.run();
            List<OnlineBookInfo> feeds = new ArrayList<>();
            while (hasPendingUpdate && isRunning) {
                feeds = downloadsOf(BookDatabase2.getInstance().queryDownloads());
                int count = 0;
                hasPendingUpdate = false;
                if (feeds.size() <= 0) {
                    break;
                }

                // break leaves the switch and counts the download, while continue skips the count.
                // So statuses 190, 192 and 193 are counted, and 200 and 194 to 196 are not. 190
                // and 192 keep polling going, 200 does so only for download statuses 1 to 3, and
                // 193 by itself does not.
                for (OnlineBookInfo feed : feeds) {
                    switch (feed.status) {
                        case 190:
                            hasPendingUpdate = true;
                            refreshHandler.obtainMessage(1, 190, -1, feed).sendToTarget();
                            break;
                        case 200:
                            if (feed.downloadStatus == 3
                                    || feed.downloadStatus == 2
                                    || feed.downloadStatus == 1) {
                                hasPendingUpdate = true;
                                refreshHandler.obtainMessage(1, 200, -1, feed).sendToTarget();
                            }
                            continue;
                        case 192:
                            hasPendingUpdate = true;
                            refreshHandler.obtainMessage(1, 192, -1, feed).sendToTarget();
                            break;
                        case 193:
                            refreshHandler.obtainMessage(1, 193, -1, feed).sendToTarget();
                            break;
                        case 194:
                        case 195:
                        case 196:
                            // Statuses 194 to 196 all go to updateDownloadState with 195 as the
                            // change type.
                            refreshHandler.obtainMessage(3, 195, -1, feed).sendToTarget();
                            continue;
                        default:
                            continue;
                    }
                    count++;
                }
                // A pass with nothing in progress asks for a full reload before the loop ends.
                if (!hasPendingUpdate) {
                    Message message = new Message();
                    message.what = 2;
                    refreshHandler.sendMessage(message);
                }

                // The first count is only recorded; after that, a changed count triggers a reload,
                // so 3 counted and then 2 sends message 2 and stores 2. A count of 0 stores 0, so
                // the next count is again only recorded.
                if (lastBookCount != 0) {
                    if (lastBookCount != count) {
                        Message message = new Message();
                        message.what = 2;
                        refreshHandler.sendMessage(message);
                        lastBookCount = count;
                    }
                } else {
                    lastBookCount = count;
                }

                // An interrupt is printed and the loop goes on; requestStop does not interrupt the
                // thread.
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public OfflineUpdateThread() {
            setName(NovelShelfUtils.prefixRxDeprecateKey("updateOfflineDowningNovel"));
        }

        /**
         * Only clears the flag; the thread notices it at the next loop check, after any sleep in
         * progress.
         */
        public static void requestStop(OfflineUpdateThread updateThread) {
            updateThread.isRunning = false;
        }
    }

    /**
     * Holds the tab weakly and runs on the looper of the thread that created the tab. what 1
     * updates row progress with arg1 as the state, 2 reloads all data, 3 updates the download
     * state with arg1 as the change type, and 4 shows a network-error toast.
     */
    public static class RefreshHandler extends Handler {
        public WeakReference<NovelBookShelfTab> tabRef;

        public RefreshHandler(NovelBookShelfTab tab) {
            this.tabRef = new WeakReference<>(tab);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tabRef == null) return;
            NovelBookShelfTab tab = tabRef.get();
            if (tab == null) return;
            switch (msg.what) {
                case 1:
                    tab.updateItemProgress((OnlineBookInfo) msg.obj, msg.arg1);
                    break;
                case 2:
                    tab.updateAllData();
                    break;
                case 3:
                    tab.updateDownloadState((OnlineBookInfo) msg.obj, msg.arg1);
                    break;
                case 4:
                    ToastMaker.makeResToast(tab.context2, R.string.novel_common_net_error).show(true);
                    break;
            }
        }
    }

    /**
     * Holds the tab weakly. what 1 applies shelf data while the tab still has a context, with arg1
     * equal to 1 forcing an update; 4 shows the economic dialog; 3 refreshes the header as a
     * refresh; any other what shows a failure refresh tip.
     */
    public static class MessageHandler extends Handler {
        public WeakReference<NovelBookShelfTab> tabRef;

        public MessageHandler(NovelBookShelfTab tab) {
            this.tabRef = new WeakReference<>(tab);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tabRef == null) {
                return;
            }
            NovelBookShelfTab tab = tabRef.get();
            if (tab == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (tab.getContext() == null) {
                        return;
                    }
                    if (msg.obj instanceof ShelfData) {
                        tab.onRefreshNovelSuccess(
                                (ShelfData) msg.obj, msg.arg1 == 1);
                    }
                    break;
                case 4:
                    if (msg.obj instanceof EconomicData) {
                        NovelBookShelfTab.showEconomicDialog((EconomicData) msg.obj);
                    }
                    break;
                case 3:
                    tab.updateListHeaderLayout(true);
                    break;
                default:
                    tab.updateRefreshTip(false, null);
                    break;
            }
        }
    }
}
