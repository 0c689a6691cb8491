/*
 * Coordinates the reader's overlay panels: main, read settings, chapter change, source change,
 * speech control, auto scroll and bookmark-more. Each panel is built on first use, wired to its
 * listeners, added full-size to menuContainer and then reused. showMenu picks activeMenu from the
 * voice-playback and auto-scroll state, updateSpeechMenu and hideSpeechControlMenu act on that
 * choice, and switchMenu records a requested panel in currentMenuView before calling activeMenu.
 * Reader actions such as font size, brightness and orientation are looked up by name in
 * readerPresenter.handlers. Opening the source panel runs checkCurrentChapter, whose
 * ChapterLoadTask fills menuItems and currentChapterId, the cache that later checks read before
 * loading again.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.searchbox.reader.view.AutoScrollMenuView;
import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.ChangeChapterMenuView;
import com.baidu.searchbox.reader.view.ChangeSrcAdapter;
import com.baidu.searchbox.reader.view.ChangeSrcMenuView;
import com.baidu.searchbox.reader.view.MainMenuView;
import com.baidu.searchbox.reader.view.ReaderMarkMoreView;
import com.baidu.searchbox.reader.view.SpeechControlMenuView;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.json.JSONObject;

import app.ad.model2.ReaderManager;
import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;
import app.reader.menu.settings.PayPanel;
import app.reader.menu.settings.ReadSettingsMenuView;
import app.core.model.model.view.core.AndroidZLibrary;
import com.lanmelor.ChapterInfo;
import app.reader.book.model.state.ReadType;
import app.reader.presenter.ReaderPresenter;

/**
 * The reader's menu host. Callers also hold it as ReaderMenuManager, whose reader, menuItems,
 * autoScrollMenu and currentMenuView fields it shares.
 */
public class MenuHost extends ReaderMenuManager {

    /**
     * Built once by showMenu. Several methods cast it to MainMenuView, so it must only ever hold
     * that type.
     */
    public BMenuView mainMenu;
    /**
     * Created by switchMenu(2). adjustFontSize casts it to ReadSettingsMenuView and calls it with
     * no null check, so the settings panel has to exist before that method runs.
     */
    public BMenuView readSettingsMenu;
    /**
     * Created by switchMenu(9). It is not added to menuContainer here; the container is only
     * handed to it through setFallbackView.
     */
    public ReaderMarkMoreView readerMarkMoreMenu;
    /**
     * Built by ensureSpeechControlMenu. setOrientation detaches it and sets it to null, so the
     * next ensure call builds a fresh panel.
     */
    public SpeechControlMenuView speechControlMenu;
    public ChangeChapterMenuView changeChapterMenu;
    /**
     * The panel chosen by showMenu or showChangeSrcMenu; null until then. updateSpeechMenu clears
     * it when it no longer matches the voice-playback state, and then calls showMenu to choose
     * again.
     */
    public BMenuView activeMenu;

    public ViewGroup menuContainer;
    public RelativeLayout overlayLayout;

    public ReaderPresenter readerPresenter;
    public StatsReporter menuListener;
    public Context context;

    /**
     * Gate for updateSpeechMenu. It starts false, so that method returns at once until something
     * sets this flag.
     */
    public boolean speechEnabled = false;
    /**
     * One-shot flag: when hideSpeechControlMenu finds it set, that method clears it and returns
     * without acting.
     */
    public boolean speechDismissed;

    public static int DELAY_MS = 500;

    public BMenuView.MenuHiddenListener internalAnimationListener;
    public BMenuView.MenuAnimationCallback menuAnimationListener;

    public long lastSyncTime = 0;
    public LoadingController controller;
    /**
     * Read from AppState.current once, when the host is constructed. It is kept apart from the
     * readerPresenter parameter; checkCurrentChapter and refreshMenuState use this field.
     */
    public final ReaderPresenter presenter = (ReaderPresenter) AppState.current;
    public boolean pendingShow = false;

    /**
     * Id of the chapter whose sources are in menuItems. Only ChapterLoadTask.onSuccess sets it,
     * and checkCurrentChapter clears it when the current chapter differs.
     */
    public String currentChapterId;
    /** The running load of the current chapter's source list, if any (checkCurrentChapter). */
    public ChapterLoadTask sourceLoadTask;

    /**
     * Looked up lazily by initShiftViewController and kept once found.
     */
    public ShiftPageViewController shiftViewController;

    public MenuHost(Context context, ViewGroup container, ReaderPresenter readerPresenter, FBReader reader) {
        // Keeps the application context rather than the given one, so toasts and resources do not
        // depend on the lifetime of the caller's context.
        this.context = context.getApplicationContext();
        this.menuContainer = container;
        this.readerPresenter = readerPresenter;
        this.reader = reader;

        internalAnimationListener = new InternalAnimationListener(this);
        // May be null; reportEvent checks for that before it reports.
        menuListener = ServiceHolder.sInstance.service;
    }

    /**
     * Only picks activeMenu; it does not show it. Voice playback wins, then auto scroll (active or
     * hint shown), else the main menu. The main menu is built once and fills the container.
     */
    public void showMenu() {
        // Voice playback is checked first, so the speech panel wins even while auto scroll is
        // running.
        if (this.readerPresenter.isVoicePlaying()) {
            ensureSpeechControlMenu();
            this.activeMenu = speechControlMenu;
            return;
        }
        if (!AutoScroll.scrollActive && !AutoScroll.hintShown) {
            if (this.mainMenu == null) {
                // Listeners and the controller are set before addView, so the panel is fully wired
                // when it first enters the layout.
                this.mainMenu = new MainMenuView(this.reader.n());
                ((MainMenuView) this.mainMenu).setMenuViewController(this);
                ((MainMenuView) this.mainMenu).rcKveŗrcKveԥŗ();
                this.mainMenu.setMenuClickListener(new MenuItemClickListener(this));
                this.menuContainer.addView(this.mainMenu, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
            this.activeMenu = this.mainMenu;
        } else {
            ensureAutoScrollMenu();
            this.activeMenu = autoScrollMenu;
            // On the auto-scroll path, an existing main menu gets the same call that switchMenu
            // and hideSpeechControlMenu make on activeMenu.
            if (this.mainMenu != null) {
                this.mainMenu.DolxnĖDolxnෆĖ();
            }
        }
    }

    /**
     * Loads the sources of the current chapter unless the cached source list already belongs to it.
     */
    public final void checkCurrentChapter() {
      // When the presenter, book controller or model manager is missing, control falls through to
      // the end and HostRunnable is still posted.
      ReaderPresenter q1 = presenter;
      if (q1 != null && q1.getBookController() != null) {
        ReaderView info = presenter.getBookController();
        if (info != null) {
          ModelManager model1 = info.modelManager;
          if (model1 != null) {
            // Chapter index taken from the page state. The cache check below compares the chapter
            // at this index, and the same index goes to ChapterLoadTask.
            int index = info.pageState.pageIndex;

            // Loading is skipped only when a chapter id is already cached, menuItems is non-empty
            // and the chapter at the locator index has that same id. The cached id is cleared here
            // when that chapter differs, until its own load succeeds.
            if (!TextUtils.isEmpty(this.currentChapterId)) {
              List<MenuItem3> list = this.menuItems;
              if (list != null && list.size() > 0) {
                TextModelList textModelList2 = model1.textModelList;
                if (textModelList2 != null && index >= 0 && index < textModelList2.chapters.size()) {
                  Chapter k1 = textModelList2.getChapterAt(index);
                  if (k1 != null && this.currentChapterId.equals(k1.chapterId)) {
                    if (this.reader != null) {
                      // Cache hit: with currentChapterId "c7", three cached items and the chapter
                      // at the index also having id "c7", HostRunnable is posted to the UI thread
                      // and nothing is loaded. If that chapter's id is "c8" instead, the cached id
                      // is cleared and a load starts below.
                      this.reader.n().runOnUiThread(new HostRunnable(this));
                    }
                    return;
                  }
                  if (k1 != null) {
                    this.currentChapterId = null;
                  }
                }
              }
            }

            // Without an audio config no load is started and ScheduleTask is posted to the UI
            // thread instead. buildSourceItems also needs this config before it builds any rows.
            ServiceLocator3 serviceLocator3 = StatisticsTracker.getAudioConfig(reader.n());
            if (serviceLocator3 == null) {
              if (this.reader != null) {
                  this.reader.n().runOnUiThread(new ScheduleTask(this));
              }
              return;
            }

            Book book = presenter.currentBook;
            ReaderRefreshTask3 readerRefreshTask3 = new ReaderRefreshTask3(this);

            // ChapterLoadTask.cancel only sets a flag. The earlier request keeps running, but its
            // onSuccess drops the answer, so only the newest load writes menuItems.
            if (this.sourceLoadTask != null) {
              this.sourceLoadTask.cancel();
            }

            this.sourceLoadTask =
                new ChapterLoadTask(book, model1, index, readerRefreshTask3);
            this.sourceLoadTask.start();
            return;
          }
        }
      }

      // Reached only when the presenter, book controller or model manager is missing.
      if (this.reader != null) {
          this.reader.n().runOnUiThread(new HostRunnable(this));
      }
    }

    /**
     * Turns source items into adapter rows: url goes to chapterName and name goes to srcName. Null
     * entries are skipped, so three items with one null give two rows. A null list, or a missing
     * audio config or provider, gives an empty list rather than null.
     */
    public static ArrayList<ChangeSrcAdapter.ChapterItem> buildSourceItems(MenuHost menuHost, List<MenuItem3> menuItem3s) {

        ServiceLocator3 configB = StatisticsTracker.getAudioConfig(menuHost.reader.n());
        ArrayList<ChangeSrcAdapter.ChapterItem> targetList = new ArrayList<ChangeSrcAdapter.ChapterItem>();
        if (menuItem3s == null || configB == null || configB.provider == null) {
            return targetList;
        }
        for (MenuItem3 menuItem3 : menuItem3s) {
            if (menuItem3 == null) {
                continue;
            }
            ChangeSrcAdapter.ChapterItem chapterItem = new ChangeSrcAdapter.ChapterItem();
            chapterItem.chapterName = menuItem3.url;
            chapterItem.srcName = menuItem3.name;
            targetList.add(chapterItem);
        }
        return targetList;
    }

    /**
     * A true argument runs the "increaseFont" handler and false runs "decreaseFont"; a handler
     * that is not registered is skipped silently. Unless ReaderUtility.isLocked(), the shift-page
     * controller is looked up and its chapter position reset. The settings panel is then passed
     * the text style value plus one, so style 2 becomes 3.
     */
    public static void adjustFontSize(MenuHost menuHost, boolean z) {
        Object[] args;
        BaseTask action;
        if (z) {
            ReaderPresenter registry = menuHost.readerPresenter;
            args = new Object[0];
            action = registry.handlers.get("increaseFont");
            if (action != null) {
                action.tryRun(args);
            }
        } else {
            ReaderPresenter registry = menuHost.readerPresenter;
            args = new Object[0];
            action = registry.handlers.get("decreaseFont");
            if (action != null) {
                action.tryRun(args);
            }
        }
        if (!ReaderUtility.isLocked()) {
            menuHost.initShiftViewController();
            if (menuHost.shiftViewController != null) {
                menuHost.shiftViewController.resetChapterPosition();
            }
        }
        ((ReadSettingsMenuView) menuHost.readSettingsMenu).onColorSelected(StyleManager.getInstance().textStyle.getValue() + 1);
    }

    /**
     * Runs the handler registered under the given name with no arguments. It does nothing when the
     * presenter or the handler is missing, and it uses tryRun, while setOrientation checks
     * isEnabled and then calls run.
     */
    public static void runScriptAction(MenuHost menuHost, String str) {
        ReaderPresenter registry = menuHost.readerPresenter;
        if (registry != null) {
            Object[] args = new Object[0];
            BaseTask action = registry.handlers.get(str);
            if (action != null) {
                action.tryRun(args);
            }
        }
    }

    /**
     * Acts only when ShiftPageViewController.isDisplayReady() is false. The ad manager then gets
     * mode 3 and is disabled, and the overlay's tail-ad state is set with 3 and its data reset;
     * refreshAdState uses the same mode value.
     */
    public void dismissMenu() {
        if (!ShiftPageViewController.isDisplayReady()) {
            AdManager2 adManager2 = AdManager2.getInstance();
            adManager2.setMode(3);
            adManager2.setEnabled(false);
            OverlayController controller2 = OverlayController.getInstance();
            controller2.handleTailAdState(3);
            controller2.resetTailAdData();
        }
    }

    /**
     * Returns early when there is no presenter, context or ZLibrary, or when the requested value
     * equals the current orientation option value.
     */
    public void setOrientation(String str) {
        if (this.readerPresenter != null) {
            Context applicationContext = this.context;
            if (applicationContext != null) {
                ReaderManager h1 = ReaderManager.getInstance(applicationContext);
                ZLibrary library = ZLibrary.Instance();
                if (library == null) {
                    return;
                }
                if (library.getOrientationOption().ymGUnwĆymGUnwОĆ().equals(str)) {
                    return;
                }
                // A handler runs only if it is registered and enabled. When turnDirection is
                // non-zero, landscape sets it to 1 and portrait to 2, and ads are disabled and
                // tail-ad data reset. Any other string runs no handler but still reaches the
                // speech-panel teardown below.
                if ("landscape".equals(str)) {
                    ReaderPresenter registry = this.readerPresenter;
                    Object[] args = new Object[0];
                    BaseTask action = registry.handlers.get("screenOrientationLandscape");
                    if (action != null && action.isEnabled()) {
                        action.run(args);
                    }
                    if (h1.turnDirection != 0) {
                        h1.setTurnDirection(1);
                        AdManager2 adManager2 = AdManager2.getInstance();
                        if (adManager2 != null) {
                            adManager2.setEnabled(false);
                        }
                        OverlayController.getInstance().resetTailAdData();
                    }
                } else if ("portrait".equals(str)) {
                    ReaderPresenter registry = this.readerPresenter;
                    Object[] args = new Object[0];
                    BaseTask action = registry.handlers.get("screenOrientationPortrait");
                    if (action != null && action.isEnabled()) {
                        action.run(args);
                    }
                    if (h1.turnDirection != 0) {
                        h1.setTurnDirection(2);
                        AdManager2 adManager22 = AdManager2.getInstance();
                        if (adManager22 != null) {
                            adManager22.setEnabled(false);
                        }
                        OverlayController.getInstance().resetTailAdData();
                    }
                }
                // The speech panel is removed from its parent and set to null, so
                // ensureSpeechControlMenu builds a new one after the orientation change.
                hideSpeechControlMenu();
                BMenuView d1 = this.speechControlMenu;
                if (d1 != null && (d1.getParent() instanceof ViewGroup)) {
                    ((ViewGroup) this.speechControlMenu.getParent()).removeView(this.speechControlMenu);
                    this.speechControlMenu = null;
                }
            }
        }
    }

    public void refreshMenuState() {
        boolean b1;
        boolean z;
        // In shift-page mode z is true when the page manager has a model for the current chapter
        // index, and b1 is always false. Otherwise z reports whether the pay preview is showing
        // and b1 comes from the widget; both are false when the widget chain is missing.
        if (ShiftPageViewController.isDisplayReady()) {
            z = false;
            b1 = false;
            ShiftPageViewController shiftPageViewController = ReaderUtility.getCurrentShiftView();
            if (shiftPageViewController != null) {
                int i = shiftPageViewController.getCurrentChapterIndex();
                ModelManager adapter = ShiftPageAdapter.getPageManager();
                if (adapter != null && adapter.getModel(i) != null) {
                    z = true;
                }
            }
        } else {
            AndroidZLibrary androidZLibrary = (AndroidZLibrary) ZLibrary.Instance();
            ZLAndroidWidget widget;
            PayPanel payPreviewController;
            if (androidZLibrary != null && androidZLibrary.getView() != null
                    && (widget = androidZLibrary.getWidget()) instanceof ZLAndroidWidget
                    && (payPreviewController = widget.getPayPreviewController()) != null) {
                z = payPreviewController.isShowing();
                b1 = widget.pbXxVŦpbXxVȠŦ();
            } else {
                b1 = false;
                z = false;
            }
        }
        ReaderPresenter q1 = presenter;
        // The result has two outcomes: a paid chapter, or z or b1 being true, leads to the same
        // main-menu call, and anything else leads to the other call. When mainMenu is null nothing
        // happens. buildCurrentPageInfo is called twice on the paid-chapter check.
        if ((q1 == null || q1.buildCurrentPageInfo() == null) ? false : AdPolicy.isPaidChapter(presenter.buildCurrentPageInfo().adId)) {
            BMenuView bMenuView = mainMenu;
            if (bMenuView != null) {
                ((MainMenuView) bMenuView).kYeFŉkYeFၥŉ();
                return;
            }
            return;
        } else if (z || b1) {
            BMenuView bMenuView2 = mainMenu;
            if (bMenuView2 != null) {
                ((MainMenuView) bMenuView2).kYeFŉkYeFၥŉ();
                return;
            }
            return;
        } else {
            BMenuView bMenuView3 = mainMenu;
            if (bMenuView3 != null) {
                ((MainMenuView) bMenuView3).J2bveŊJ2bveྨŊ();
                return;
            }
            return;
        }
    }

    /**
     * Flips night mode, and z1 is the new state: true when night mode was just turned on.
     * Brightness is then applied again, the bridge is told the new state, and the first click is
     * recorded once in the "sp_novel" preferences.
     */
    public final void toggleNightMode() {
        ReaderPresenter q1 = (ReaderPresenter) AppState.current;
        if (q1 != null) {
            boolean z1;
            if (q1.isNightModeOn()) {
                q1.applyDarkThemeFallback();
                z1 = false;
            } else {
                q1.onNightModeChanged();
                z1 = true;
            }
            adjustBrightness();
            BookHelper bookHelper = ReaderUtility.getNovelBridge();
            if (bookHelper != null) {
                bookHelper.updateLegal(z1);
            }
            if (!ReaderUtility.isNovelDayNightClicked()) {
                SharedPreferences sharedPreferences = ReaderUtility.getReaderController().context
                        .getSharedPreferences("sp_novel", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        editor.putBoolean("KEY_NOVEL_LEGAL_DAYNIGHT_ISCLICKF", true);
                        editor.apply();
                    }
                }
            }
        }
    }

    /**
     * TO SHOW THE CHAPTER SOURCE SWITCH UI
     */
    public void showChangeSrcMenu() {

      ReaderPresenter q1 = (ReaderPresenter) AppState.current;
      // The source panel opens only for books the presenter reports as organized online; otherwise
      // nothing changes, and switchMenu(1) then stores whatever changeSourceMenu already holds.
      if (q1 == null || !q1.isOrganizedOnline()) {
        return;
      }

      if (changeSourceMenu == null) {
        if (changeSourceMenu == null) {
          changeSourceMenu = new ChangeSrcMenuView(reader.n());
          MenuSelectListener vx = new MenuSelectListener(this);
          changeSourceMenu.setMenuClickListener(vx);
          MenuStateChangeListener a1 = new MenuStateChangeListener(this);
          changeSourceMenu.setMenuStateChangeListener(a1);
          ClickDispatcher2 x = new ClickDispatcher2(this);
          changeSourceMenu.setReloadListener(x);
          menuContainer.addView(changeSourceMenu, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
      }

      // The speech panel is handled first, then the source panel becomes activeMenu before
      // updateSpeechMenu runs; that call does nothing while speechEnabled is false.
      hideSpeechControlMenu();
      activeMenu = changeSourceMenu;
      updateSpeechMenu();
      changeSourceMenu.l2jF0Ĵl2jF0ຝĴ();

      // set title
      ReaderView a1 = q1.getBookController();
      if (a1 != null) {
        int i1 = a1.pageState.pageIndex;
        ModelManager cd = a1.modelManager;
        if (cd != null) {
          TextModelList textModelList = cd.textModelList;
          if (textModelList != null && i1 >= 0 && i1 < textModelList.chapters.size()) {
            Chapter k1 = textModelList.getChapterAt(i1);
            if (k1 != null) {
              // The title comes from the chapter's source. A null source or empty title becomes
              // "", and the result is trimmed before display.
              String s = k1.source != null ? k1.source.title : null;
              String s1 = TextUtils.isEmpty(s) ? "" : s;
              changeSourceMenu.setChapterTitle(s1.trim());
            }
          }
        }
      }

      // The source list is loaded only after the panel is shown, so the panel appears before its
      // items arrive.
      checkCurrentChapter();
    }

    /**
     * Same ad reset as dismissMenu, except the mode change and disable happen only when the ad
     * manager is visible; tail-ad data is reset either way.
     */
    public void refreshAdState() {
        if (!ShiftPageViewController.isDisplayReady()) {
            AdManager2 q1 = AdManager2.getInstance();
            if (q1.isVisible()) {
                q1.setMode(3);
                q1.setEnabled(false);
            }
            OverlayController.getInstance().resetTailAdData();
        }
    }

    /**
     * Maps the book to a code string, checked in this order: PLAIN_OFFLINE gives "0",
     * ORGANIZED_OFFLINE "2", ORGANIZED_MIXTURE "3", a local txt "4", and anything else "1". A null
     * current book falls through to the local-txt check, and a missing presenter returns null.
     */
    public final String getPageTypeCode() {
        String str = null;
        ReaderPresenter q1 = (ReaderPresenter) AppState.current;
        if (q1 != null) {
            Book wVar = q1.currentBook;
            int i = 0;
            if (wVar != null && wVar.getReadType() == ReadType.PLAIN_OFFLINE) {
                i = 1;
            }
            if (i != 0) {
                str = String.valueOf(0);
            } else {
                Book wVar2 = q1.currentBook;
                if (wVar2 != null && wVar2.getReadType() == ReadType.ORGANIZED_OFFLINE) {
                    i = 1;
                }
                if (i != 0) {
                    str = String.valueOf(2);
                } else {
                    Book wVar3 = q1.currentBook;
                    boolean z = false;
                    if (wVar3 != null && wVar3.getReadType() == ReadType.ORGANIZED_MIXTURE) {
                        z = true;
                    }
                    if (z) {
                        str = String.valueOf(3);
                    } else if (q1.isLocalTxt()) {
                        str = String.valueOf(4);
                    } else {
                        str = String.valueOf(1);
                    }
                }
            }
        }
        return str;
    }

    /**
     * Does nothing while activeMenu is null. Code 1 opens the source panel, 2 settings, 5 chapter
     * change, 7 speech control, 8 auto scroll and 9 bookmark-more. Any other code sets
     * currentMenuView to null.
     */
    public void switchMenu(int i) {
        if (this.activeMenu != null) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 5) {
                        if (i != 7) {
                            if (i != 8) {
                                BMenuView bMenuView = null;
                                if (i == 9) {
                                    if (this.readerMarkMoreMenu == null) {
                                        this.readerMarkMoreMenu = new ReaderMarkMoreView(this.reader.n());
                                        if (this.mainMenu instanceof MainMenuView) {
                                            this.readerMarkMoreMenu.setMainMenuView((MainMenuView) this.mainMenu);
                                        }
                                        this.readerMarkMoreMenu.setFallbackView(this.menuContainer);
                                        this.readerMarkMoreMenu.setCommentSource(getListUrl());
                                    }
                                    // Code 9 refreshes the panel's comment badge, theme icons,
                                    // bookmark state and barrage state, then anchors the guide to
                                    // its barrage button. It returns before the listener setup
                                    // below and leaves currentMenuView unchanged.
                                    this.readerMarkMoreMenu.bindMenuView();
                                    this.readerMarkMoreMenu.updateCommentBadge(getCommentCount());
                                    this.readerMarkMoreMenu.refreshThemeIcons();
                                    this.readerMarkMoreMenu.refreshBookmarkState();
                                    this.readerMarkMoreMenu.updateBarrageState();
                                    DanmuGuideManager.getInstance().showSettingGuide(this.readerMarkMoreMenu.barrageButton);
                                    return;
                                }
                                this.currentMenuView = bMenuView;
                            } else {
                                ensureAutoScrollMenu();
                                this.currentMenuView = this.autoScrollMenu;
                            }
                        } else {
                            ensureSpeechControlMenu();
                            this.currentMenuView = this.speechControlMenu;
                        }
                    } else {
                        if (this.changeChapterMenu == null) {
                            this.changeChapterMenu = new ChangeChapterMenuView(this.reader.n());
                            MenuItemClickListener2 ik = new MenuItemClickListener2(this);
                            this.changeChapterMenu.setMenuClickListener(ik);
                            ReaderClickListener iVar = new ReaderClickListener(this);
                            this.changeChapterMenu.setReloadListener(iVar);
                            this.changeChapterMenu.setChapterSelectListener(new CatalogChapterSelectListener(this));
                            this.menuContainer.addView(this.changeChapterMenu, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        }
                        this.currentMenuView = this.changeChapterMenu;
                    }
                } else {
                    if (this.readSettingsMenu == null) {
                        this.readSettingsMenu = new ReadSettingsMenuView(this.reader.n(), this.reader);
                        ((ReadSettingsMenuView) this.readSettingsMenu).setMenuViewController(this);
                        this.readSettingsMenu.setMenuClickListener(new MenuItemClickListener2(this));
                        ((ReadSettingsMenuView)this.readSettingsMenu).setBrightSeekBarListener(new BrightnessSeekListener(this));
                        this.menuContainer.addView(this.readSettingsMenu, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    }
                    BMenuView bMenuView2 = this.readSettingsMenu;
                    this.currentMenuView = bMenuView2;
                }
            } else {
                showChangeSrcMenu();
                this.currentMenuView = this.changeSourceMenu;
            }
            // activeMenu is still the previously chosen panel here, except for code 1, where
            // showChangeSrcMenu may have replaced it with the source panel.
            BMenuView bMenuView3 = this.activeMenu;
            if (bMenuView3 != null) {
                bMenuView3.setMenuAnimationListener(this.menuAnimationListener);
                this.activeMenu.setMenuInternalAnimationListener(this.internalAnimationListener);
                this.activeMenu.DolxnĖDolxnෆĖ();
            }
        }
    }

    /**
     * Forwards the event to the stats reporter and drops it when there is none.
     */
    public static void reportEvent(MenuHost menuHost, ReaderEvent readerEvent, String[] strArr) {
        StatsReporter bd = menuHost.menuListener;
        if (bd != null) {
            bd.report(readerEvent, strArr);
        }
    }

    public void increaseAutoScrollSpeed() {
        // The stored speed defaults to 4, and one step up is capped at 9. The toast shows the
        // value plus one, so the user sees 1 to 10: stored 4 becomes 5 and the toast says "6". The
        // computed value is stored only when there is no auto-scroll panel; otherwise the panel's
        // own method handles the change.
        int intPref = AutoScroll.getIntPref("auto_scroll_speed", 4) + 1;
        if (intPref >= 9) {
            intPref = 9;
        }
        Context applicationContext = this.context;
        if (applicationContext != null) {
            ReaderUtility.showToast(applicationContext.getResources()
                    .getString(com.example.novelaarmerge.R.string.bdreader_speed_tip, String.valueOf(intPref + 1)));
        }
        AutoScrollMenuView bVar = this.autoScrollMenu;
        if (bVar != null) {
            bVar.Xrf33ĬXrf33ࡂĬ();
        } else {
            AutoScroll.setScrollSpeed(intPref);
        }
    }

    /**
     * Returns false when no panel has been chosen.
     */
    public boolean isCurrentMenuAnimating() {
        BMenuView bMenuView = this.activeMenu;
        if (bMenuView != null) {
            return bMenuView.isAnimating();
        }
        return false;
    }

    public String getCommentCount() {
        ReaderPresenter q1 = this.readerPresenter;
        // Returns "" when there is no presenter; ReaderMarkMoreView shows this as its comment
        // badge.
        return q1 == null ? "" : q1.commentCount;
    }

    public void unregisterNetworkReceiver() {
        TtsManager sr = TtsManager.getInstance();
        Context receiverContext = sr.context;
        // The flag is cleared before unregistering, so a second call is a no-op, and nothing
        // happens when the TTS manager has no context.
        if (receiverContext != null && sr.receiverRegistered) {
            sr.receiverRegistered = false;
            receiverContext.unregisterReceiver(sr.networkReceiver);
        }
    }

    public void onReaderPaused() {
        // Clears the shift-page cache, looking up the controller first if needed.
        initShiftViewController();
        if (shiftViewController != null) {
            shiftViewController.clearCache();
        }
    }

    public final void initShiftViewController() {
        // Once a lookup succeeds the controller is kept. A missing view or widget leaves it null,
        // and the next call tries again.
        if (shiftViewController == null) {
            AndroidZLibrary androidZLibrary = (AndroidZLibrary) ZLibrary.Instance();
            if (androidZLibrary != null && androidZLibrary.getView() != null) {
                ZLAndroidWidget androidWidget = androidZLibrary.getWidget();
                if (androidWidget instanceof ZLAndroidWidget) {
                    shiftViewController = androidWidget.getShiftViewController();
                }
            }
        }
    }

    public void scheduleMenuRefresh() {
        // Posts ResumeRunnable to run 200 ms later.
        UiScheduler.postDelayed(new ResumeRunnable(this), 200L);
    }

    /**
     * Returns true when no panel has been chosen, so callers treat "no menu" as hidden.
     */
    public boolean isCurrentMenuHidden() {
        BMenuView bMenuView = this.activeMenu;
        if (bMenuView != null) {
            return bMenuView.isMenuHidden();
        }
        return true;
    }

    public void decreaseAutoScrollSpeed() {
        // Mirror of increaseAutoScrollSpeed with a floor of 0: stored 4 becomes 3 and the toast
        // says "4", while stored 0 stays 0 and the toast says "1".
        int intPref = AutoScroll.getIntPref("auto_scroll_speed", 4) - 1;
        if (intPref <= 0) {
            intPref = 0;
        }
        Context applicationContext = this.context;
        if (applicationContext != null) {
            ReaderUtility.showToast(applicationContext.getResources()
                    .getString(com.example.novelaarmerge.R.string.bdreader_speed_tip, String.valueOf(intPref + 1)));
        }
        AutoScrollMenuView bVar = this.autoScrollMenu;
        if (bVar != null) {
            bVar.l2jF0Ĵl2jF0ຝĴ();
        } else {
            AutoScroll.setScrollSpeed(intPref);
        }
    }

    public void updateSpeechMenu() {
        if (!this.speechEnabled) {
            return;
        }
        // The speech panel belongs only to voice playback; drop a menu that no longer fits the state
        if (!this.readerPresenter.isVoicePlaying() && (this.activeMenu instanceof SpeechControlMenuView) || this.readerPresenter.isVoicePlaying() && !(this.activeMenu instanceof SpeechControlMenuView)) {
            this.activeMenu = null;
        }
        // Every branch of showMenu assigns activeMenu, so it is set before the hidden check below.
        if (this.activeMenu == null) {
            showMenu();
        }
        // A panel that is already visible is left alone, and no stats are sent.
        if (!this.activeMenu.isMenuHidden()) {
            return;
        }
        BMenuView bMenuView = this.activeMenu;
        if (bMenuView != null) {
            bMenuView.setMenuAnimationListener(this.menuAnimationListener);
            this.activeMenu.R8hx8ģR8hx8ೈģ();
            this.activeMenu.s5lwnĦs5lwnཽĦ();
            BMenuView bMenuView2 = this.activeMenu;
            BookHelper bookHelper = ReaderUtility.getNovelBridge();
            if (bookHelper != null) {
                // The payload is always {"isLegal": true}. The main menu sends the TTS button
                // event and the speech panel the TTS panel event; the settings panel sends only a
                // UBC toolbar event; any other panel sends nothing. All of these need the novel
                // bridge.
                JSONObject object = new JSONObject();
                try {
                    object.put("isLegal", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String statTtsEvent;
                if (bMenuView2 instanceof MainMenuView) {
                    statTtsEvent = "NOTIFY_STAT_TTS_BTN_SHOW";
                } else if (bMenuView2 instanceof SpeechControlMenuView) {
                    statTtsEvent = "NOTIFY_STAT_TTS_PANEL_SHOW";
                } else {
                    if (bMenuView2 instanceof ReadSettingsMenuView) {
                        ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_SHOW, "reader_setting", "setting_panel");
                    }
                    return;
                }
                bookHelper.notifyEvent(statTtsEvent, object);
            }
        }
    }

    /**
     * Built once and added full-size to the container. Click code 1 hides the panel, unregisters
     * the network receiver and clears payEnabled, and every click then calls onMenuClosed.
     */
    public final void ensureSpeechControlMenu() {
        if (this.speechControlMenu == null) {
            this.speechControlMenu = new SpeechControlMenuView(this.reader.n());
            speechControlMenu.setMenuClickListener(new BMenuView.ItemClickListener() {
                @Override
                public void onItemClick(final int n) {
                    if (n == 1) {
                        hideSpeechControlMenu();
                        MenuHost.this.unregisterNetworkReceiver();
                        PayState.state.payEnabled = false;
                    }
                    MenuHost.this.readerPresenter.onMenuClosed();
                }
            });
            this.speechControlMenu.setSpeechTimerListener(new BMenuView.SpeechTimerListener() {
                @Override
                public void a(final boolean b) {
                    // A false timer callback ends speech the same way a close click does, minus
                    // unregistering the receiver.
                    if (!b) {
                        hideSpeechControlMenu();
                        MenuHost.this.readerPresenter.onMenuClosed();
                        PayState.state.payEnabled = false;
                    }
                }
            });
            this.menuContainer.addView(this.speechControlMenu, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void hideSpeechControlMenu() {
        // Proceeds only when a panel is chosen, it is animating, and speechDismissed is not set. A
        // set flag is consumed here and the call returns.
        if (this.activeMenu == null) {
            return;
        }
        if (!this.activeMenu.isAnimating() || this.speechDismissed) {
            this.speechDismissed = false;
            return;
        }
        // A main menu for which this check returns true is left as it is.
        if(activeMenu instanceof MainMenuView && ((MainMenuView) activeMenu).ZThDsĽZThDsʃĽ()) {
            return;
        }
        if (this.activeMenu != null) {
            this.activeMenu.setMenuAnimationListener(this.menuAnimationListener);
            this.activeMenu.R8hx8ģR8hx8ೈģ();
            this.activeMenu.DolxnĖDolxnෆĖ();
            // After the two calls on the current panel, showMenu chooses activeMenu again from the
            // voice and auto-scroll state.
            showMenu();
        }
    }

    public final void ensureAutoScrollMenu() {
        if (autoScrollMenu == null) {
            autoScrollMenu = new AutoScrollMenuView(reader.n());
            autoScrollMenu.setMenuClickListener(new BMenuView.ItemClickListener() {
                @Override
                public void onItemClick(final int n) {
                    // Code 1 resets auto scroll, shows the exit hint, posts the open guide and
                    // reports item "10", with the label "autostart_" plus the stored speed plus
                    // one, so speed 4 gives "autostart_5". Codes 2 and 3 change the speed through
                    // the panel and both report item "11". Other codes are ignored.
                    switch (n) {
                        case 1 :
                            AutoScroll.resetState();
                            AutoScroll.showExitHint();
                            hideSpeechControlMenu();
                            DanmuGuideManager.getInstance().postOpenGuide(true);
                            reportEvent(MenuHost.this, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[] { "10", null });
                            ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "autostart_" + (AutoScroll.getIntPref("auto_scroll_speed", 4) + 1));
                            break;
                        case 2 :
                            autoScrollMenu.Xrf33ĬXrf33ࡂĬ();
                            reportEvent(MenuHost.this, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[] { "11", null });
                            ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader", "autospeed");
                            break;
                        case 3 :
                            autoScrollMenu.l2jF0Ĵl2jF0ຝĴ();
                            reportEvent(MenuHost.this, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[] { "11", null });
                            ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader", "autospeed");
                            break;
                    }
                }
            });
            menuContainer.addView(autoScrollMenu, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Returns "" when there is no presenter; switchMenu passes this to the bookmark-more panel as
     * its comment source.
     */
    public String getListUrl() {
        ReaderPresenter q1 = this.readerPresenter;
        return q1 == null ? "" : q1.listUrl;
    }

    public void adjustBrightness() {
        ReaderPresenter q1 = this.readerPresenter;
        // Skipped while the reader follows the system brightness. Otherwise the current
        // level goes to the "increaseBrightness" action as its only argument.
        if (q1 != null && q1.isSystemBrightness()) {
            return;
        }
        AndroidZLibrary androidZLibrary = (AndroidZLibrary) ZLibrary.Instance();
        if (androidZLibrary != null) {
            int brightnessLevel = androidZLibrary.getBrightnessLevel();
            ReaderPresenter registry = this.readerPresenter;
            if (registry != null) {
                Object[] args = {brightnessLevel};
                BaseTask action = registry.handlers.get("increaseBrightness");
                if (action != null) {
                    action.tryRun(args);
                }
            }
        }
    }
    /**
     * Same as refreshMenuState, under the name callers use.
     */
    public void refreshMenu() {
        refreshMenuState();
    }

    public void onMenuStateChanged() {
    }

    public static Object closePending;
    public static Object cancelled;
    public ReaderApplication readerPlugin;

    /**
     * Loads the source list of one chapter (ChangeSourceTask) into the host's menuItems, keyed by
     * the chapter's id, then has the reader refreshed; a cancelled load drops its answer.
     */
    public static class ChapterLoadTask implements Callback6<List<NovelSource>> {
        public final Book book;
        public final ModelManager model;
        public final int index;
        public final ReaderRefreshTask3 refreshTask;
        /**
         * Volatile, so a cancel is seen by whichever thread runs onSuccess.
         */
        public volatile boolean cancelled;
        /**
         * Set in start and read in onSuccess to tag the results with the chapter's id.
         */
        public Chapter chapter;

        public ChapterLoadTask(Book book, ModelManager model, int index, ReaderRefreshTask3 refreshTask) {
            this.book = book;
            this.model = model;
            this.index = index;
            this.refreshTask = refreshTask;
        }

        /**
         * No request is sent when there is no text model list, no chapter at the index, or no
         * book. The task then never calls back, and currentChapterId stays as checkCurrentChapter
         * left it.
         */
        public void start() {
            TextModelList list = model.textModelList;
            chapter = list == null ? null : list.getChapterAt(index);
            if (chapter == null || book == null) {
                return;
            }
            // The request carries the gid parsed from the book's novel id, plus the chapter's name
            // and id, and this task as its callback.
            ChangeSourceTask request = new ChangeSourceTask(NovelUtility.parseGid(book.getNovelId()), chapter.chapterName, chapter.chapterId);
            request.callback = this;
            request.start();
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void onSuccess(Object result) {
            // The answer is dropped when the task was cancelled, the result is not a List, or the
            // refresh task's manager is not a MenuHost.
            if (cancelled || !(result instanceof List) || !(refreshTask.manager instanceof MenuHost)) {
                return;
            }
            List<MenuItem3> items = new ArrayList<>();
            // Entries that are not NovelSource are skipped. Each one kept becomes a MenuItem3
            // built from the source's url, book name and title, so three sources give three items.
            for (Object item : (List<?>) result) {
                if (item instanceof NovelSource) {
                    NovelSource source = (NovelSource) item;
                    items.add(new MenuItem3(source.getUrl(), source.getBookName(), source.title));
                }
            }
            MenuHost host = (MenuHost) refreshTask.manager;
            // The items and the chapter id are written together, so the next checkCurrentChapter
            // finds a matching cache and skips the load.
            host.menuItems = items;
            host.currentChapterId = chapter.chapterId;
            refreshTask.clearAndRefresh();
        }

        @Override
        public void onFailure() {
        }
    }
}
