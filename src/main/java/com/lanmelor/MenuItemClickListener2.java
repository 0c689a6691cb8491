/*
 * Translates reader menu item positions into reader actions. Most branches fetch a named task from
 * the presenter's handlers map and run it only when it exists and reports itself enabled. They
 * then save preferences, pause the reader or dismiss the menu, and record a tracking event.
 * Positions 3 to 8 switch the background theme, 9 and 13 set orientation, 12 opens more settings
 * and resets preferences, and 14 prepares auto flip. Positions 15 to 19 change line spacing or
 * font size, after which a menu refresh is scheduled. Any other position does nothing.
 */
package com.lanmelor;

import app.reader.holder.ReaderEvent;
import app.reader.presenter.ReaderPresenter;
import app.reader.menu.settings.ReadSettingsMenuView;
import reader.model.ChapterComponent;
import reader.model.PageItem;

import com.baidu.searchbox.reader.view.BMenuView;

/**
 * Reader menu item click listener
 */

public class MenuItemClickListener2 implements BMenuView.ItemClickListener {

    /**
     * Host that supplies the presenter, the menu statistics listener, the page type code and the
     * menu operations; every branch works through it.
     */
    public final MenuHost reader;

    public MenuItemClickListener2(MenuHost readerMenuManager) {
        this.reader = readerMenuManager;
    }

    @Override
    public void onItemClick(int position) {
        // Shared across branches: action holds the looked-up task, args the values for the menu
        // click report, and listener the reporter, which may be absent.
        BaseTask action;
        String[] args;
        StatsReporter listener;
        switch (position) {
            case 1:
                // Tasks are looked up by name, and a missing or disabled task is skipped silently
                // while the rest of the branch still runs. The brightness items pass no arguments.
                action = this.reader.readerPresenter.handlers.get("increaseBrightness");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[0]);
                }
                break;
            case 2:
                action = this.reader.readerPresenter.handlers.get("decreaseBrightness");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[0]);
                }
                break;
            case 3:
                action = this.reader.readerPresenter.handlers.get("simple");
                if (action != null && action.isEnabled()) {
                    // The background themes pass a single true argument to their task.
                    action.run(new Object[]{true});
                }
                // For this item the preferences are saved after the theme task runs, while
                // positions 4 to 8 save before running it.
                ReaderPreferences.getInstance().save();
                this.reader.onReaderPaused();
                ReaderHelper2.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK,
                        "reader_setting", "background_color");
                // Each background item reports its own position number, 3 through 8, so the report
                // tells the themes apart even though the tracking event is the same.
                ReadSettingsMenuView.reportBackgroundColorClick(3);
                break;
            case 4:
                ReaderPreferences.getInstance().save();
                action = this.reader.readerPresenter.handlers.get("eye_friendly");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[]{true});
                }
                this.reader.onReaderPaused();
                ReaderHelper2.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK,
                        "reader_setting", "background_color");
                ReadSettingsMenuView.reportBackgroundColorClick(4);
                break;
            case 5:
                ReaderPreferences.getInstance().save();
                action = this.reader.readerPresenter.handlers.get("parchment");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[]{true});
                }
                this.reader.onReaderPaused();
                ReaderHelper2.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK,
                        "reader_setting", "background_color");
                ReadSettingsMenuView.reportBackgroundColorClick(5);
                break;
            case 6:
                ReaderPreferences.getInstance().save();
                action = this.reader.readerPresenter.handlers.get("memory");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[]{true});
                }
                this.reader.onReaderPaused();
                ReaderHelper2.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK,
                        "reader_setting", "background_color");
                ReadSettingsMenuView.reportBackgroundColorClick(6);
                break;
            case 7:
                ReaderPreferences.getInstance().save();
                action = this.reader.readerPresenter.handlers.get("darkyellow");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[]{true});
                }
                this.reader.onReaderPaused();
                ReaderHelper2.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK,
                        "reader_setting", "background_color");
                ReadSettingsMenuView.reportBackgroundColorClick(7);
                break;
            case 8:
                ReaderPreferences.getInstance().save();
                action = this.reader.readerPresenter.handlers.get("gray");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[]{true});
                }
                this.reader.onReaderPaused();
                ReaderHelper2.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK,
                        "reader_setting", "background_color");
                ReadSettingsMenuView.reportBackgroundColorClick(8);
                break;
            case 9:
                // Portrait here and landscape at position 13 both report code "6" plus the current
                // page type code, so the report does not say which orientation was chosen.
                this.reader.setOrientation("portrait");
                args = new String[]{"6", this.reader.getPageTypeCode()};
                listener = this.reader.menuListener;
                // With no listener set, the orientation change still happens and only the report
                // is skipped.
                if (listener != null) {
                    listener.report(ReaderEvent.EVENT_CLICK_MENU_ITEM, args);
                }
                break;
            case 12:
                // more settings
                this.reader.hideSpeechControlMenu();
                // This is the only branch that checks the presenter for null before looking up an
                // action.
                ReaderPresenter plugin = this.reader.readerPresenter;
                if (plugin != null) {
                    action = plugin.handlers.get("preferences");
                    if (action != null && action.isEnabled()) {
                        action.run(new Object[0]);
                    }
                }
                // Reset runs after the preferences task, and then the cached typeface and line
                // space are cleared on the instance fetched afterwards.
                ReaderPreferences.getInstance().reset();
                ReaderPreferences preferences = ReaderPreferences.getInstance();
                preferences.cachedTypeface = null;
                preferences.cachedLineSpace = null;
                // More settings reports code "7" with the page type code.
                args = new String[]{"7", this.reader.getPageTypeCode()};
                listener = this.reader.menuListener;
                if (listener != null) {
                    listener.report(ReaderEvent.EVENT_CLICK_MENU_ITEM, args);
                }
                ReaderHelper2.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK,
                        "reader_setting", "more_setting");
                break;
            case 13:
                this.reader.setOrientation("landscape");
                args = new String[]{"6", this.reader.getPageTypeCode()};
                listener = this.reader.menuListener;
                if (listener != null) {
                    listener.report(ReaderEvent.EVENT_CLICK_MENU_ITEM, args);
                }
                break;
            case 14:
                // auto flip: drop chapter-end comment pages before starting
                int delayTime = 0;
                // The reader is frozen and the start delayed by 500 only when a current chapter
                // exists and is available; otherwise the auto flip task is posted with no delay.
                if (ReaderUtility.getCurrentChapter() != null && ReaderUtility.getCurrentChapter().isAvailable()) {
                    ReaderUtility.setFrozen(true);
                    delayTime = 500;
                }
                // The page removal is skipped when there is no shift page view or it has no
                // adapter, but the auto flip task is still posted.
                ShiftPageViewController spvc = ReaderUtility.getShiftPageView();
                if (spvc != null && spvc.adapter != null) {
                    ShiftPageAdapter adapter = spvc.adapter;
                    // Every page entry of type CHAPTER_END_COMMENT is removed from the adapter's
                    // display list, then refreshData(true) redraws the remaining pages.
                    for (PageItem item : adapter.displayList) {
                        if (item.type == ChapterComponent.CHAPTER_END_COMMENT) {
                            adapter.displayList.remove(item);
                        }
                    }
                    adapter.refreshData(true);
                }
                // The auto flip task receives this listener and runs after the chosen delay of 0
                // or 500.
                UiScheduler.postDelayed(new AutoFlipMenuItemRunnable(this), delayTime);
                break;
            case 15:
                // Positions 15 to 17 differ only in the task name: each dismisses the menu first,
                // runs the line space task with no arguments, saves and tracks "line_space".
                this.reader.dismissMenu();
                action = this.reader.readerPresenter.handlers.get("lineSpaceClose");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[0]);
                }
                ReaderPreferences.getInstance().save();
                ReaderHelper2
                        .trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting",
                                "line_space");
                break;
            case 16:
                this.reader.dismissMenu();
                action = this.reader.readerPresenter.handlers.get("lineSpaceMiddle");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[0]);
                }
                ReaderPreferences.getInstance().save();
                ReaderHelper2
                        .trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting",
                                "line_space");
                break;
            case 17:
                this.reader.dismissMenu();
                action = this.reader.readerPresenter.handlers.get("lineSpaceLoose");
                if (action != null && action.isEnabled()) {
                    action.run(new Object[0]);
                }
                ReaderPreferences.getInstance().save();
                ReaderHelper2
                        .trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting",
                                "line_space");
                break;
            case 18:
                // font size down
                this.reader.prepareFontMenu();
                MenuHost.adjustFontSize(this.reader, false);
                ReaderPreferences.getInstance().save();
                ReaderHelper2
                        .trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting",
                                "font_size");
                break;
            case 19:
                // font size up
                this.reader.prepareFontMenu();
                MenuHost.adjustFontSize(this.reader, true);
                ReaderPreferences.getInstance().save();
                ReaderHelper2
                        .trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting",
                                "font_size");
                break;
            default:
                // Positions 10 and 11, and any other unlisted value, take no action and get no
                // refresh.
                break;
        }
        // line space and font size items
        if (position >= 15 && position <= 19) {
            // The refresh runs after the branch's own steps for the three line space items and
            // both font size items; other positions skip it.
            this.reader.scheduleMenuRefresh();
        }
    }
}
