/*
 * Turns a reader menu item index into an action: several indexes open a panel through switchMenu,
 * and others toggle day/night, start text-to-speech, move by paragraph or exit. Each branch works
 * on the shared MenuHost, reading or updating its presenter, main menu and lastSyncTime. Several
 * branches report a click event that carries the index as a string and the page type code. Index 6
 * and any unlisted index do nothing.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.MainMenuView;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.geometerplus.zlibrary.ui.android.view.ShiftPageListView;
import org.json.JSONObject;

import java.util.Iterator;

import app.reader.holder.ReaderEvent;
import app.reader.menu.settings.ReadSettingsMenuView;
import app.reader.presenter.ReaderPresenter;
import reader.model.ChapterComponent;
import reader.model.PageItem;

public class MenuItemClickListener implements BMenuView.ItemClickListener {
    /**
     * The menu host that every branch acts on; it is set once, in the constructor.
     */
    public final MenuHost readerController;

    public MenuItemClickListener(MenuHost readerMenuView) {
        this.readerController = readerMenuView;
    }

    @Override // com.baidu.searchbox.reader.view.BMenuView.ItemClickListener
    public void onItemClick(int i) {
        switch (i) {
            // -1 is the exit request; it goes through the presenter's handler table rather than
            // through switchMenu.
            case -1: {
                MenuHost manager = this.readerController;
                // Auto-scroll is reset only when a presenter exists. If there is no "exit"
                // action, nothing more happens.
                if (manager.readerPresenter != null) {
                    AutoScroll.reset();
                    ReaderPresenter scheduler = manager.readerPresenter;
                    Object[] args = new Object[0];
                    // The handler is looked up under the key "exit"; if there is no entry, control
                    // falls to the plain return and exit does nothing.
                    BaseTask handler = scheduler.handlers.get("exit");
                    if (handler != null) {
                        handler.tryRun(args);
                        return;
                    }
                }
                return;
            }
            case 0: {
                // The panel code is not the menu index: index 0 opens 5, 1 opens 4, 3 opens 2,
                // 4 opens 3, 5 opens 1 and 7 opens 9 (see MenuHost.switchMenu). Keep this mapping
                // if items are reordered.
                this.readerController.switchMenu(5);
                MenuHost manager = this.readerController;
                // The payload is the clicked index as a string plus the current page type code;
                // cases 1 to 5 and case 8 send the same shape with their own index.
                MenuHost.reportEvent(manager, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[]{"0", manager.getPageTypeCode()});
                ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "catalog_bookmark");
                ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_SHOW, "catalog_bookmark", "catalog_page");
                ReaderHelper2.reportGidCidStat("novel", "show", "reader_setting", "menu_intro", "");
                return;
            }
            case 1: {
                this.readerController.switchMenu(4);
                MenuHost manager = this.readerController;
                MenuHost.reportEvent(manager, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[]{"1", manager.getPageTypeCode()});
                return;
            }
            case 2: {
                // Day/night toggle: the background click is recorded, the menu is dismissed, the
                // theme is switched on the book tail view and the speech control menu is then
                // hidden.
                ReadSettingsMenuView.reportBackgroundColorClick(-1);
                this.readerController.dismissMenu();
                BookTailView.getInstance().switchDayNight();
                this.readerController.hideSpeechControlMenu();
                MenuHost manager = this.readerController;
                MenuHost.reportEvent(manager, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[]{"2", manager.getPageTypeCode()});
                ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "day_night");
                return;
            }
            case 3: {
                this.readerController.switchMenu(2);
                MenuHost manager = this.readerController;
                MenuHost.reportEvent(manager, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[]{"3", manager.getPageTypeCode()});
                ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "setting");
                return;
            }
            case 4: {
                this.readerController.switchMenu(3);
                MenuHost manager = this.readerController;
                MenuHost.reportEvent(manager, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[]{"4", manager.getPageTypeCode()});
                return;
            }
            case 5: {
                this.readerController.switchMenu(1);
                MenuHost manager = this.readerController;
                MenuHost.reportEvent(manager, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[]{"5", manager.getPageTypeCode()});
                return;
            }
            // Index 6 and any unlisted index land here and do nothing. default sits in the middle
            // of the switch, but Java still matches cases 7 to 10 by value.
            case 6:
            default:
                return;
            case 7:
                // Opens panel 9 and records only a stat; unlike the panel cases above, it sends no
                // reportEvent.
                this.readerController.switchMenu(9);
                ReaderHelper2.reportGidCidStat("novel", "click", "reader_setting", "more", "");
                return;
            case 8: {
                // Debounce: a click within DELAY_MS of the last accepted click is
                // ignored. lastSyncTime is updated only for accepted clicks.
                if (System.currentTimeMillis() - this.readerController.lastSyncTime >= MenuHost.DELAY_MS) {
                    this.readerController.dismissMenu();
                    // The timestamp is taken after dismissMenu, so the next debounce window starts
                    // from this accepted click.
                    this.readerController.lastSyncTime = System.currentTimeMillis();
                    // Page-list cleanup runs only when the shift-page display is ready and the
                    // controller exists; the ad refresh and text-to-speech steps below run either
                    // way.
                    if (ShiftPageViewController.isDisplayReady()) {
                        ShiftPageViewController controller = ReaderUtility.getLayoutUtils();
                        if (controller != null) {
                            ShiftPageAdapter adapter = controller.adapter;
                            if (adapter != null) {
                                // Drop ad and chapter-end comment pages from the displayed list
                                Iterator it = adapter.displayList.iterator();
                                while (it.hasNext()) {
                                    PageItem item = (PageItem) it.next();
                                    ChapterComponent component = item.component;
                                    if (component == ChapterComponent.AD || component == ChapterComponent.CHAPTER_END_COMMENT) {
                                        adapter.displayList.remove(item);
                                    }
                                }
                                // notifyChanged(true) runs once after the loop, even when nothing
                                // was removed.
                                adapter.notifyChanged(true);
                            }
                            ShiftPageListView readerAdListView = controller.listView;
                            if (readerAdListView != null) {
                                readerAdListView.fjJQ4lĄfjJQ4lৌĄ();
                            }
                        }
                    }
                    // The ad refresh happens whether or not the page list was changed.
                    ReaderAdManager.getInstance().refreshAd();
                    ReaderPresenter turboReadActivityHelper = this.readerController.readerPresenter;
                    if (turboReadActivityHelper != null) {
                        // Text-to-speech starts only when both the presenter and its voice play
                        // manager exist; a check activity is then opened with readertype "nomal".
                        VoicePlayManager voicePlayManager = turboReadActivityHelper.voicePlayManager;
                        if (voicePlayManager != null) {
                            voicePlayManager.PfFYjĢPfFYjИĢ(VoicePlayManager.b.NORMAL_READER);
                            turboReadActivityHelper.voicePlayManager.RrEL3ĵRrEL3ݶĵ(true);
                            ReaderUtility.openActivity(AppConstants.recordStatusCheckMessage, turboReadActivityHelper.buildTtsCheckInfo(turboReadActivityHelper.buildJsonParam("readertype", "nomal")));
                        }
                    }
                    this.readerController.hideSpeechControlMenu();
                    MenuHost manager = this.readerController;
                    MenuHost.reportEvent(manager, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[]{"8", manager.getPageTypeCode()});
                    BookHelper bridge = ReaderUtility.getNovelBridge();
                    // Statistics go through the novel bridge only when one exists. Each JSON put
                    // has its own try, so a failure still lets the matching notifyEvent fire.
                    if (bridge != null) {
                        JSONObject ttsJson = new JSONObject();
                        try {
                            ttsJson.put("isLegal", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bridge.notifyEvent("NOTIFY_STAT_TTS_BTN_CLICK", ttsJson);
                        JSONObject yinseJson = new JSONObject();
                        try {
                            yinseJson.put("isLegal", true);
                            TtsManager ttsManager = TtsManager.getInstance();
                            String yinseValue;
                            // The voice value is "AIrole" in AI-role mode; otherwise it is the
                            // speaker icon name, which depends on whether the voice config is
                            // streaming.
                            if (ttsManager.aiRole) {
                                yinseValue = "AIrole";
                            } else {
                                yinseValue = StatisticsTracker.getSpeakerIconName(true, TtsVoiceConfig.isStreamingType());
                            }
                            yinseJson.put("yinseValue", yinseValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bridge.notifyEvent("NOTIFY_STAT_TTS_MULTI_ROLE_YINSE_USER_CLICK", yinseJson);
                        bridge.notifyEvent("NOTIFY_LEGAL_STOP_VIDEO_AD", null);
                    }
                    // The playback stat is reported for every accepted click, with or without a
                    // bridge.
                    ReaderHelper2.reportPlaybackStat();
                    return;
                }
                // A click inside the debounce window returns here with no effect.
                return;
            }
            case 9: {
                BMenuView baseMenuView = this.readerController.mainMenu;
                // If the main menu exists and its boolean check passes, a method on it runs
                // instead of paragraph navigation; a null menu always goes to navigation.
                if (baseMenuView == null || !((MainMenuView) baseMenuView).FMvfTłFMvfTѷł()) {
                    // The chapter load start time is stamped before the script action runs.
                    ReaderPerformance.chapterLoadStartTime = System.currentTimeMillis();
                    // Runs the last_paragraph script action through the host; case 10 does the
                    // same with next_paragraph.
                    MenuHost.runScriptAction(this.readerController, "last_paragraph");
                    BookHelper bridge = ReaderUtility.getNovelBridge();
                    if (bridge != null) {
                        // When a bridge exists it gets the stop-video-ad notice; without one, the
                        // navigation has still happened.
                        bridge.notifyEvent("NOTIFY_LEGAL_STOP_VIDEO_AD", null);
                        return;
                    }
                    return;
                }
                ((MainMenuView) this.readerController.mainMenu).l2jF0Ĵl2jF0ຝĴ();
                return;
            }
            case 10: {
                BMenuView baseMenuView2 = this.readerController.mainMenu;
                // Same menu check as case 9, here guarding the step forward by one paragraph.
                if (baseMenuView2 == null || !((MainMenuView) baseMenuView2).FMvfTłFMvfTѷł()) {
                    ReaderPerformance.chapterLoadStartTime = System.currentTimeMillis();
                    MenuHost.runScriptAction(this.readerController, "next_paragraph");
                    BookHelper bridge = ReaderUtility.getNovelBridge();
                    if (bridge != null) {
                        bridge.notifyEvent("NOTIFY_LEGAL_STOP_VIDEO_AD", null);
                        return;
                    }
                    return;
                }
                ((MainMenuView) this.readerController.mainMenu).l2jF0Ĵl2jF0ຝĴ();
                return;
            }
        }
    }
}
