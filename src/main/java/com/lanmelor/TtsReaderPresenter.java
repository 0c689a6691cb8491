/*
 * Drives the text-to-speech reader screen: intents and taps become changes to the shared play
 * state in AccountManager.playState, which is mirrored onto the attached NovelReaderView along
 * with menus, dialogs and reader messages. Most state sits in singletons, not here: AccountManager
 * holds the play state, current book and shared reader view, ChapterView the shelfDialogShown
 * flag, HostContext the tabs. handleIntent is the main entry and, by the intent's source, leads
 * into refreshBookInfo, setRefreshing, stopReading, updateTabs and resumePlayback. UI updates are
 * skipped when view is null, but state changes still happen.
 */
package com.lanmelor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.searchbox.novel.reader.tts.widget.countdown.CountdownMenuView;

import java.util.List;

import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import core.core.reader.tts.player.core.PlayState;

public class TtsReaderPresenter implements PlaceholderMarker {

    /**
     * Menu views cached after first use by showCatalogMenu and showCountdownMenu; onViewDetached
     * clears the holders' references but not these fields, so a cached menu is reused afterwards.
     */
    public Dismissible catalogMenu;
    public Dismissible countdownMenu;
    public Dismissible freeTrialMenu;
    /**
     * Created lazily by getMessageHandler; read it through that getter, since this field stays
     * null until the first call.
     */
    public Handler handler;
    /**
     * Intent "type" values that handleIntent routes through the handler; it is dereferenced
     * without a null check, so it must be assigned before handleIntent reaches that branch.
     */
    public List<Integer> messageTypes;
    /**
     * Screen this presenter updates; may be null, and each UI call checks it first.
     */
    public NovelReaderView view;

    /**
     * Returns the chapter title of the ReaderManager bound to the application context; updateTitle
     * shows it alone or after the book name.
     */
    public final String getBookTitle() {
        ReaderManager fromContext = ReaderManager.getInstance(AppEnvironment.getContext());
        return fromContext.getChapterTitle();
    }

    /**
     * Builds the Handler with a MenuMessageHandler callback on the first call and then returns the
     * same one, so the hasMessages check in handleIntent and the later sendMessageDelayed use one
     * queue.
     */
    public final Handler getMessageHandler() {
        if (this.handler == null) {
            this.handler = new Handler(new MenuMessageHandler(this, null));
        }
        return this.handler;
    }

    /**
     * Fills the view from the current book's extraJson, then updates tabs and shows the current
     * play state. Without a book, a view or JSON text, only the last two steps run, and
     * showContent still needs a view.
     */
    public final void refreshBookInfo(boolean z) {
        BookInfo extras = AccountManager.getInstance().currentBook;
        if (extras != null && this.view != null) {
            String extraJson = extras.extraJson;
            if (!TextUtils.isEmpty(extraJson)) {
                try {
                    JSONObject jSONObject = new JSONObject(extraJson);
                    String title = extras.title;
                    String optString = jSONObject.optString("author");
                    String optString2 = jSONObject.optString("cover_image_url");
                    String cover = extras.cover;
                    // The plain cover is set first; a non-empty cover_image_url below calls
                    // setTitle again and replaces it.
                    if (!TextUtils.isEmpty(cover)) {
                        this.view.setTitle(cover);
                    }
                    // Runs when either part is present, so a missing part prints as empty: title X
                    // with an empty author gives 《X》·.
                    if (!TextUtils.isEmpty(optString) || !TextUtils.isEmpty(title)) {
                        this.view.showWarning(String.format("《%s》·%s", title, optString));
                    }
                    if (!TextUtils.isEmpty(optString2)) {
                        this.view.setTitle(optString2);
                        this.view.showHint(optString2);
                    }
                } catch (Exception e) {
                    // A malformed extraJson lands here after possibly partial view updates; the
                    // tab and play-state steps below still run.
                    e.printStackTrace();
                }
            }
        }
        updateTabs(z);
        if (this.view != null) {
            this.view.showContent(AccountManager.getInstance().playState);
        }
    }

    /**
     * A book of type 4 returns at once. For a new book (z true) that is not yet loaded, playback
     * pauses, the state becomes REFRESHING, tab count and active tab reset to 0 and stopReading
     * opens the trial dialog or catalog; a loaded one only refreshes the title when the shelf
     * dialog is up and auto-turn is off. Without z the title refreshes when the shelf dialog is up
     * and the book is unloaded or auto-turn is off.
     */
    public final void resumePlayback(boolean z) {
        BookInfo position = AccountManager.getInstance().getActiveBook();
        if (position != null && position.type == 4) {
            return;
        }
        if (z) {
            if (!AccountManager.getInstance().isBookLoaded()) {
                ChapterView.getInstance().pausePlayback();
                setRefreshing();
                HostContext.getInstance().setTabCount(0);
                HostContext.getInstance().setActiveTab(0);
                stopReading();
            } else if (ChapterView.getInstance().shelfDialogShown && !AccountManager.getInstance().isAutoTurnEnabled()) {
                updateTitle();
            }
        } else if (ChapterView.getInstance().shelfDialogShown
                && (!AccountManager.getInstance().isBookLoaded() || !AccountManager.getInstance().isAutoTurnEnabled())) {
            updateTitle();
        }
    }

    /**
     * Writes REFRESHING into the shared state and shows it only when AccountManager does not
     * already report refreshing, so repeated calls neither rewrite the state nor redraw the view.
     */
    public final void setRefreshing() {
        if (!AccountManager.getInstance().isRefreshing()) {
            PlayState playState = AccountManager.getInstance().playState = PlayState.REFRESHING;
            if (this.view != null) {
                this.view.showContent(playState);
            }
        }
    }

    /**
     * Needs an attached view. When AccountManager.isVip() holds it shows the trial dialog; otherwise
     * it shows the chapter catalog.
     */
    public final void stopReading() {
        // Read once into a local so the null check and getActivity use the same reference.
        NovelReaderView currentView = this.view;
        if (currentView != null) {
            if (AccountManager.isVip()) {
                TtsTrialDialogs.showTrialDialog(currentView.getActivity(), new PlayResetObserver(this));
            } else {
                ChapterView.getInstance().showChapterCatalog();
            }
        }
    }

    /**
     * Resets ChapterView's tab count, then pushes AccountManager's count to HostContext only when
     * positive; tabs are hidden when there is a count and shown otherwise. With a count of 3:
     * setTabCount(3), setTabsVisible(false); with 0, only setTabsVisible(true).
     */
    public final void updateTabs(boolean z) {
        ChapterView.getInstance().resetTabCount();
        int tabCount = AccountManager.getInstance().getTabCount();
        if (tabCount > 0) {
            HostContext.getInstance().setTabCount(tabCount);
        }
        HostContext.getInstance().setTabsVisible(tabCount <= 0);
    }

    /**
     * Shows only the chapter title once the book is loaded; otherwise prefixes the book name in
     * 《》, so book A with chapter Ch1 gives 《A》Ch1. Nothing happens without a view.
     */
    public final void updateTitle() {
        String title;
        if (this.view != null) {
            if (AccountManager.getInstance().isBookLoaded()) {
                title = getBookTitle();
            } else {
                title = StringUtils3.startBuilder("《").append(AccountManager.getInstance().getBookName()).append("》").append(getBookTitle()).toString();
            }
            this.view.showMessage(title);
        }
    }

    /**
     * The shelf dialog flag is cleared before the close message is posted, then shared account
     * state is reset and the reader params are cleared.
     */
    public void exitReader() {
        ReaderTtsTracker.getInstance().reportNextChapter();
        AppEnvironment.getContext();
        NovelShelfUtils.noopTask();
        ChapterView.getInstance().shelfDialogShown = false;
        ReaderMessageCenter.getInstance().postMessage("READER_MEG_CLOSE_READER", null);
        AccountManager.getInstance().getAndRest();
        ReaderParams.getInstance().clear();
    }

    /**
     * Finishes the activity of the shared readerView from AccountManager, not this.view, when both
     * exist; the playback pause and tab clearing run even with no view.
     */
    public void finishReader() {
        NovelReaderView currentView = AccountManager.getInstance().readerView;
        if (!(currentView == null || currentView.getActivity() == null)) {
            currentView.getActivity().finish();
        }
        ChapterView.getInstance().pausePlayback();
        HostContext.getInstance().clearTabs();
    }

    /**
     * Lets ChapterView close the chapter, then refreshes the book info, tabs and state display for
     * the new one.
     */
    public void onChapterChanged() {
        ChapterView.getInstance().onChapterEnd();
        refreshBookInfo(false);
    }

    public void onDestroyView() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Reports the previous-chapter event and has ChapterView react to the chapter change.
     */
    public void updateUi() {
        ReaderTtsTracker.getInstance().reportPreviousChapter();
        ChapterView.getInstance().notifyChapterChanged();
    }

    /**
     * Reports the panel show before and the click after showing; the menu is taken from
     * CatalogMenuHolder on first use only.
     */
    public void showCatalogMenu() {
        ReaderTtsTracker.getInstance().reportCatalogPanelShow();
        if (this.catalogMenu == null) {
            this.catalogMenu = CatalogMenuHolder.getInstance().getCatalogMenuView();
        }
        this.catalogMenu.show();
        ReaderTtsTracker.getInstance().reportLogonClick();
    }

    /**
     * The countdown menu is built on first use with the application context, then reused.
     */
    public void showCountdownMenu() {
        ReaderTtsTracker.getInstance().reportTimingClick();
        if (this.countdownMenu == null) {
            // The menu is also kept in the shared holder so it can be released on detach.
            this.countdownMenu = CountdownHolder.countdownMenuView = new CountdownMenuView(AppEnvironment.getContext());
        }
        this.countdownMenu.show();
        ReaderTtsTracker.getInstance().reportCatalogShow();
    }

    /**
     * Needs no view: the speed menu is requested through ReaderMessageCenter, with both events
     * reported around it.
     */
    public void showSpeedPanel() {
        ReaderTtsTracker.getInstance().reportSpeedClick();
        ReaderMessageCenter.getInstance().postMessage("READER_MSG_SHOW_TTS_SPEED_MENU", null);
        ReaderTtsTracker.getInstance().reportSpeedPanelShow();
    }

    /**
     * Requests the tone menu through ReaderMessageCenter with the text "false" as its payload.
     */
    public void showToneMenu() {
        ReaderTtsTracker.getInstance().reportToneMenuShow();
        ReaderMessageCenter.getInstance().postMessage("READER_MSG_SHOW_TONE_MENU", "false");
        ReaderTtsTracker.getInstance().reportToneMenuClose();
    }

    /**
     * Prepares the reader before scheduling ResultCheckTask on the same ChapterView through
     * StatsReporter2 under the name TtsSyncProgress.
     */
    public void startTtsSync() {
        ChapterView chapterView = ChapterView.getInstance();
        chapterView.prepareReader();
        StatsReporter2.executeTask(new ResultCheckTask(chapterView), "TtsSyncProgress", 3, 0L);
    }

    /**
     * Advances the shared play state by one tap: PLAYING goes to PAUSE, and PAUSE, PAUSE_PLAYING,
     * STOP and STOP_WITH_CHAPTER_END all go to PLAYING; any other state, such as REFRESHING, is
     * left as is. The state is written before the view check, so it changes even with no view,
     * while the view and ChapterView follow-ups need one.
     */
    public void togglePlayPause() {
        PlayState playState = AccountManager.getInstance().playState;
        if (playState == PlayState.PLAYING) {
            ReaderTtsTracker.getInstance().pauseClick();
            PlayState pause = AccountManager.getInstance().playState = PlayState.PAUSE;
            if (this.view != null) {
                this.view.onPageLoaded(pause);
                ChapterView.getInstance().resumeTtsCountdown();
            }
        } else if (playState == PlayState.PAUSE) {
            ReaderTtsTracker.getInstance().reportPlayClick();
            PlayState stateForChange = PlayState.PLAYING;
            AccountManager.getInstance().playState = stateForChange;
            if (this.view != null) this.view.onPageLoaded(stateForChange);
            if (this.view != null) {
                // After resuming from PAUSE one follow-up is chosen: the trial dialog for VIP
                // accounts, else the reward when available, else the unavailable dialog.
                if (AccountManager.isVip()) {
                    TtsTrialDialogs.showTrialDialog(this.view.getActivity(), new FreeTrialCallback(this));
                } else if (TtsRewardManager.getInstance().isRewardAvailable(true)) {
                    TtsRewardManager.getInstance().showReward(this.view.getActivity());
                } else {
                    ChapterView.getInstance().showUnavailableDialog();
                }
            }
        } else if (playState == PlayState.PAUSE_PLAYING) {
            ReaderTtsTracker.getInstance().reportPlayClick();
            AnalyticsTracker.getInstance().flush();
            PlayState stateForChange = PlayState.PLAYING;
            AccountManager.getInstance().playState = stateForChange;
            if (this.view != null) {
                ChapterView.getInstance().pauseAutoPlay();
                // The shared state is already PLAYING while the view is shown as REFRESHING and
                // auto-play is paused.
                this.view.showContent(PlayState.REFRESHING);
            }
        } else if (playState == PlayState.STOP) {
            ReaderTtsTracker.getInstance().reportPlayClick();
            PlayState stateForChange = PlayState.PLAYING;
            AccountManager.getInstance().playState = stateForChange;
            if (this.view != null) {
                this.view.onPageLoaded(stateForChange);
                // From STOP the view shows PLAYING first, then stopReading opens the trial dialog
                // or chapter catalog.
                stopReading();
            }
        } else if (playState == PlayState.STOP_WITH_CHAPTER_END) {
            ReaderTtsTracker.getInstance().reportPlayClick();
            PlayState stateForChange = PlayState.PLAYING;
            AccountManager.getInstance().playState = stateForChange;
            if (this.view != null) {
                this.view.onPageLoaded(stateForChange);
                ChapterView.getInstance().notifyChapterChanged();
            }
        }
    }

    /**
     * Reports the next-chapter click and lets ChapterView update the player state.
     */
    public void resetPlayer() {
        ReaderTtsTracker.getInstance().reportNextChapterClick();
        ChapterView.getInstance().updatePlayerState();
    }

    /**
     * Always refreshes book info with the key_open_new_book flag, shows whether the book is on the
     * shelf, sets the tone label and attaches the view to ChapterView. Then one of three paths
     * runs: a shelf book load, a delayed handler message, or the refresh and resume logic below.
     */
    public void handleIntent(Intent intent) {
        boolean booleanExtra = intent.getBooleanExtra("key_open_new_book", false);
        String stringExtra = intent.getStringExtra("key_from_page");
        ChapterView.getInstance().resetSelection();
        refreshBookInfo(booleanExtra);
        if (this.view != null) {
            this.view.setLoading(DownloadTaskManager.getInstance().isBookOnShelf(AccountManager.getInstance().currentBook));
        }
        if (this.view != null) {
            Object obj = SettingsReader.getInstance().get("READER_GET_MSG_TONE_TEXT", null);
            // A setting that is missing or not a String falls back to the built-in label.
            this.view.showLabel(obj instanceof String ? (String) obj : "精品男声");
        }
        ChapterView.getInstance().attachView(this.view);
        boolean z = true;
        // The shelf path runs only when the book is not loaded, the source tag is
        // value_from_book_shelf and the book id is valid; it pauses playback and loads the book
        // asynchronously, skipping everything below.
        if (AccountManager.getInstance().isBookLoaded() || !"value_from_book_shelf".equals(AccountManager.getInstance().getSourceTag()) || !BlurUtils.isValidBookId(AccountManager.getInstance().getBookId())) {
            z = false;
        } else {
            ChapterView.getInstance().pausePlayback();
            loadCover(AccountManager.getInstance().getBookId(), new ChapterLoadCallback(this));
        }
        if (!z) {
            // A missing type extra reads as 0, which is routed only when messageTypes contains 0.
            int intValue = intent.getIntExtra("type", 0);
            boolean handled = this.messageTypes.contains(intValue);
            if (handled) {
                // Known message types are handled by the handler after a short delay, once per type.
                if (!getMessageHandler().hasMessages(intValue)) {
                    // hasMessages sees only messages still pending, so the same type can be posted
                    // again once the earlier one has run; the intent rides along as obj for the
                    // handler.
                    Message obtainMessage = getMessageHandler().obtainMessage();
                    obtainMessage.what = intValue;
                    obtainMessage.obj = intent;
                    getMessageHandler().sendMessageDelayed(obtainMessage, 100);
                }
                handled = true;
            }
            // When not already refreshing, any source other than value_from_tts_float_menu sets
            // REFRESHING, opens the trial dialog or catalog and returns without resuming; the
            // float menu source updates tabs first. An intent arriving while refreshing goes
            // straight to resumePlayback.
            if (!handled) {
                if (!AccountManager.getInstance().isRefreshing()) {
                    if (!"value_from_tts_float_menu".equals(stringExtra)) {
                        setRefreshing();
                        stopReading();
                        return;
                    }
                    updateTabs(booleanExtra);
                }
                resumePlayback(booleanExtra);
            }
        }
    }

    /**
     * A book already on the shelf opens the novel tab through a deep link and resets the reader
     * state; otherwise the book is saved as a new record, blur is enabled and the view shows
     * loading.
     */
    public void openTtsTab() {
        boolean isDownloaded = DownloadTaskManager.getInstance().isBookOnShelf(AccountManager.getInstance().currentBook);
        BookInfo extras = AccountManager.getInstance().currentBook;
        if (isDownloaded) {
            NovelUtils4.openUrl("baiduboxapp://novel/openNovelTab?param=%7B%22fromaction%22%3A%22global_tts%22%2C%22tab%22%3A1000%7D");
            AccountManager.getInstance().getAndRest();
            ReaderTtsTracker.getInstance().reportBookshelfClick();
            ReaderParams.getInstance().clear();
            return;
        }
        DownloadTaskManager.getInstance().saveNewRecord(extras);
        BlurUtils.setBlur(true);
        if (this.view != null) {
            this.view.setLoading(true);
        }
        ReaderTtsTracker.getInstance().reportCatalogOpen();
    }

    /**
     * Reads the shelf book of the id on a worker thread and hands it to the callback on the main
     * thread.
     */
    public static void loadCover(final Object bookId, final ChapterLoadCallback callback) {
        // Each call starts its own thread named tts-cover.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // bookId must print as a number: a value like "abc" makes parseLong throw on this
                // worker thread, and the callback never runs.
                final OnlineBookInfo book = SearchBoxDownloadDao.getBookProgress(Long.parseLong(String.valueOf(bookId)));
                MainHandlerHolder.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(book);
                    }
                });
            }
        }, "tts-cover").start();
    }

    /**
     * Reports the release, sets the shared ReaderFlags.ttsReady flag to true and tells
     * ActivityTracker the reader closed.
     */
    public void releaseResources() {
        ReaderTtsTracker.getInstance().reportRelease();
        ReaderFlags.ttsReady = true;
        ActivityTracker.onReaderClosed();
    }

    /**
     * The shared readerView is cleared only when it is this detaching view, so a view attached
     * later is kept. The other holders drop their view references unconditionally.
     */
    public void onViewDetached(NovelReaderView detachedView) {
        AccountManager accountManager = AccountManager.getInstance();
        if (detachedView == accountManager.readerView) {
            accountManager.readerView = null;
        }
        BlurUtils.listener = null;
        SleepTimerHolder.getInstance().view = null;
        CountdownHolder.countdownMenuView = null;
        // The countdown presenter may be absent, so its view is cleared only when one is held.
        CountdownPresenter countdownPresenter = CountdownHolder.ttsMenu;
        if (countdownPresenter != null) {
            countdownPresenter.view = null;
        }
        SpeedMenuHolder.getInstance().speedMenuView = null;
        CatalogMenuHolder.getInstance().catalogMenuView = null;
    }

    /**
     * A speech request is submitted only when the book is not loaded or the shelf dialog is not
     * shown, a current book exists, and AccountManager has non-empty TTS text; the text and voice
     * id are copied onto the book first.
     */
    public void startPlayback() {
        if ((!AccountManager.getInstance().isBookLoaded() || !ChapterView.getInstance().shelfDialogShown) && AccountManager.getInstance().currentBook != null) {
            ChapterView.getInstance().prepareReader();
            BookInfo bookInfo = AccountManager.getInstance().currentBook;
            if (bookInfo != null) {
                String firstChapterContent = AccountManager.getInstance().getTtsText();
                if (!TextUtils.isEmpty(firstChapterContent)) {
                    bookInfo.ttsText = firstChapterContent;
                    bookInfo.ttsVoiceId = AccountManager.getInstance().getTtsVoiceId();
                    SdkManager.getInstance().submitRequest(AppEnvironment.getContext(), bookInfo, false);
                }
            }
        }
        // The start time is captured here and passed to StartupWaitTask on a new thread, which
        // starts whether or not a request was sent; the state reset and start report also run in
        // every case.
        new Thread(new StartupWaitTask(this, System.currentTimeMillis())).start();
        AccountManager.getInstance().getAndRest();
        ReaderTtsTracker.getInstance().reportPlayStart();
    }

    /**
     * Only reports a TTS state change; the play state itself is not touched.
     */
    public void reportTtsPause() {
        ReaderTtsTracker.getInstance().reportTtsStateChange();
    }
    public TtsPayPopup payPopup;
    public static void syncReadPosition() {
    }

    public static void openBookDetail() {
    }

    public static void openBookCover() {
    }

    public static void onHostPause() {
    }
}
