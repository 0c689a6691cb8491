/*
 * Dispatches string-typed messages to the reader's player, menu, progress and settings state.
 * handleMessage switches on the message type, updates state shared through AccountManager,
 * ConfigManager4 and HostContext, and triggers UI actions. Most cases echo the message type back,
 * query cases return a computed string, and unknown types return null. The static handle method is
 * the entry point and routes each call through the lazily created shared instance.
 */
package com.lanmelor;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import core.core.reader.tts.player.core.PlayState;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;

public class NovelMessageHandler {
    public static NovelMessageHandler instance;

    /**
     * Creates the shared instance on first use; the second null check inside the lock keeps two
     * racing threads from each creating one.
     */
    public static NovelMessageHandler getInstance() {
        if (instance == null) {
            synchronized (NovelMessageHandler.class) {
                if (instance == null) {
                    instance = new NovelMessageHandler();
                }
            }
        }
        return instance;
    }

    public String handleMessage(String msgType, String str) {
        // Read once up front and may be null, so every case that touches the reader view checks it
        // first.
        NovelReaderView novelReaderView = AccountManager.getInstance().readerView;
        String result;

        switch (msgType){
            case "NOVEL_MSG_TYPE_IS_PREVIOUS_ENABLE":
                try {
                    // parseBoolean does not throw; any text other than "true", ignoring case,
                    // gives false.
                    boolean isPreviousEnable = Boolean.parseBoolean(str);
                    AccountManager.getInstance().previousEnabled = isPreviousEnable;
                    boolean isNextEnable = AccountManager.getInstance().nextEnabled;
                    // updateEnableState takes both flags at once, so the stored next flag is read
                    // back to pair with the new previous flag.
                    HostContext.getInstance().updateEnableState(isPreviousEnable, isNextEnable);
                    if(novelReaderView != null){
                        novelReaderView.setLoading(isPreviousEnable);
                    }
                } catch (Exception unused) {
                }
                return "NOVEL_MSG_TYPE_IS_PREVIOUS_ENABLE";

            case "NOVEL_MSG_TYPE_IS_NEXT_ENABLE":
                try {
                    boolean isNextEnable = Boolean.parseBoolean(str);
                    AccountManager.getInstance().nextEnabled = isNextEnable;
                    // Mirrors the previous-enable case: the stored previous flag is read back so
                    // both flags reach updateEnableState together.
                    boolean isPreviousEnable = AccountManager.getInstance().previousEnabled;
                    HostContext.getInstance().updateEnableState(isPreviousEnable, isNextEnable);
                    if(novelReaderView != null){
                        novelReaderView.setNextEnabled(isNextEnable);
                    }
                } catch (Exception unused) {
                }
                return "NOVEL_MSG_TYPE_IS_NEXT_ENABLE";

            case "NOVEL_MSG_START_TO_OPEN_PLAYER":
                ConfigManager4.getInstance().openPlayer();
                return "NOVEL_MSG_START_TO_OPEN_PLAYER";

            // Accepted with no side effect; only the type is echoed.
            case "NOVEL_MSG_SELECTED_SPEED":
                return "NOVEL_MSG_SELECTED_SPEED";

            case "NOVEL_MSG_EXIT_VOICE":
                // Unlike the plain dismiss case below, exiting voice also clears the voice flag
                // before dismissing the hover.
                ConfigManager4.getInstance().voiceEnabled = false;
                ConfigManager4.getInstance().dismissHover();
                return "NOVEL_MSG_EXIT_VOICE";

            case "NOVEL_MSG_DISSMIS_HOVER":
                ConfigManager4.getInstance().dismissHover();
                return "NOVEL_MSG_DISSMIS_HOVER";

            case "NOVEL_MSG_SHOW_CHARGE_MENU":
                PageLauncher.showChargeMenu();
                return "NOVEL_MSG_SHOW_CHARGE_MENU";

            case "NOVEL_MSG_SHOW_TING_FLOAT_MENU":
                try {
                    JSONObject json = new JSONObject(str);
                    // optInt gives 0 for a missing or non-numeric key, so absent bounds read as 0.
                    int left = json.optInt("left");
                    int top = json.optInt("top");
                    int right = json.optInt("right");
                    int bottom = json.optInt("bottom");
                    ConfigManager4 configManager = ConfigManager4.getInstance();
                    // New bounds are stored only when top is positive, e.g.
                    // {"left":10,"top":200,"right":300,"bottom":400} replaces the saved bounds,
                    // while {} keeps the earlier ones.
                    if (top > 0) {
                        configManager.menuLeft = left;
                        configManager.menuTop = top;
                        configManager.menuRight = right;
                        configManager.menuBottom = bottom;
                    }
                    // Reuse the last known menu bounds when none were passed
                    if (configManager.menuTop > 0) {
                        HostContext floatMenuHost = HostContext.getInstance();
                        int menuLeft = configManager.menuLeft;
                        int menuTop = configManager.menuTop;
                        int menuRight = configManager.menuRight;
                        int menuBottom = configManager.menuBottom;
                        // The activity is held weakly and may have been collected; with no
                        // reference or a cleared one, showFloatMenu gets null.
                        WeakReference<Activity> weakReference = configManager.menuActivity;
                        floatMenuHost.showFloatMenu(menuLeft, menuTop, menuRight, menuBottom, weakReference != null ? weakReference.get() : null);
                    }
                } catch (Exception e) {
                    // A malformed JSON string lands here and skips showing the menu, but the type
                    // is still returned.
                    e.printStackTrace();
                }
                return "NOVEL_MSG_SHOW_TING_FLOAT_MENU";

            case "NOVEL_MSG_DISMISS_TING_FLOAT_MENU":
                ConfigManager4.getInstance().dismissFloatMenu();
                return "NOVEL_MSG_DISMISS_TING_FLOAT_MENU";

            case "NOVEL_MSG_IS_VOICE_PLAYING":
                // Query cases break out of the switch so the computed string is returned instead
                // of the type.
                result = String.valueOf(AccountManager.isPlaying());
                break;

            case "NOVEL_MSG_IS_OPEN":
                result = String.valueOf(ConfigManager4.getInstance().isOpen());
                break;

            case "NOVEL_MSG_IS_IN_BACK":
                result = String.valueOf(ConfigManager4.getInstance().inBackground);
                break;

            case "NOVEL_MSG_GET_TOP_ACTIVITY":
                // Gives the current activity's class name, or echoes the type when there is no
                // current activity.
                Activity currentActivity = NovelShelfUtils.getCurrentActivity();
                if(currentActivity != null){
                    result = currentActivity.getClass().getName();
                }else{
                    result = "NOVEL_MSG_GET_TOP_ACTIVITY";
                }
                break;

            case "NOVEL_MSG_TYPE_START_VOICE_TO_TOAST":
                HostContext.getInstance().showVoiceToast(str);
                TtsGuideHelper.showVoiceGuide(str);
                // Marks playback paused before posting the delayed start task with a 500 delay;
                // the task holds this handler.
                AccountManager.getInstance().playState = PlayState.PAUSE_PLAYING;
                NovelShelfUtils.postMainOrDelayed(new DelayedStartTask(this), 500);
                return "NOVEL_MSG_TYPE_START_VOICE_TO_TOAST";

            case "NOVEL_MSG_TYPE_START_VOICE_TO_TTS":
                // When TTS may start and an item is current, requestType and callback are stored
                // on PageLauncher before page 1001 opens with the item under "entity"; otherwise
                // the view is refreshed before and after the toast.
                if (TtsRewardManager.getInstance().canStartTts(true)) {
                    TtsRewardManager rewardManager = TtsRewardManager.getInstance();
                    if (rewardManager.currentTtsItem != null) {
                        PageLauncher.requestType = 1;
                        PageLauncher.callback = new TtsRewardCallback(rewardManager.currentTtsItem);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", rewardManager.currentTtsItem);
                        PageLauncher.openPage(1001, bundle);
                    }
                } else {
                    ConfigManager4.getInstance().refreshView();
                    HostContext.getInstance().showVoiceToast(str);
                    ConfigManager4.getInstance().refreshView();
                }
                // Runs on both branches, including when TTS may start but no current item exists.
                ReaderParams.getInstance().clearTtsMode();
                return "NOVEL_MSG_TYPE_START_VOICE_TO_TTS";

            case "NOVEL_MSG_TYPE_IS_PLAYING":
                // Returns "true" or "false" directly rather than echoing the type.
                return Boolean.valueOf(AccountManager.getInstance().isPlaying()).toString();

            case "NOVEL_MSG_TYPE_MAX_PROGRESS_CHANGED":
                HostContext.getInstance().setMaxProgress(str);
                return "NOVEL_MSG_TYPE_MAX_PROGRESS_CHANGED";

            case "NOVEL_MSG_TYPE_PROGRESS_CHANGED":
                HostContext hostContext = HostContext.getInstance();
                // Progress is applied only while the host is visible, and -1 marks an unparsable
                // string, e.g. "42" sets 42 while "abc" leaves progress unchanged; a literal "-1"
                // is skipped as well.
                if (hostContext.visible) {
                    int progress = -1;
                    try {
                        progress = Integer.parseInt(str);
                    } catch (Exception unused2) {
                    }
                    if (progress != -1) {
                        hostContext.setProgress(progress);
                    }
                }
                return "NOVEL_MSG_TYPE_PROGRESS_CHANGED";

            case "NOVEL_MSG_VOICE_SETTINGS_CHANGE":
                HostContext.getInstance().applyVoiceSettings(str);
                ConfigManager4.getInstance().refreshView();
                return "NOVEL_MSG_VOICE_SETTINGS_CHANGE";

            case "NOVEL_MSG_UPDATE_TONE_TEXT":
                if(novelReaderView != null){
                    novelReaderView.showLabel(str);
                }
                return "NOVEL_MSG_UPDATE_TONE_TEXT";

            case "NOVEL_MSG_TYPE_IS_SUPPORT_TTS_MULTIROLES":
                MultiRoleInfo multiRoleInfo = ProviderRegistry.findProvider(str);
                // Yields "true" only when a provider is found for the key and reports support; a
                // missing provider gives "false".
                result = String.valueOf((multiRoleInfo != null && multiRoleInfo.supported == true));
                break;

            case "NOVEL_MSG_SELECTED_MULTI_ROLES":
                try {
                    JSONObject json = new JSONObject(str);
                    String quality = json.optString("quality");
                    String choose = json.optString("choose");
                    ReaderTtsTracker tracker = ReaderTtsTracker.getInstance();
                    // Reports event "753" with the tone selection mapped from quality and choose;
                    // a parse failure skips both this report and the refresh.
                    NovelShelfUtils.reportEvent("753", "click", "reader_setting",
                            tracker.mapToneSelection(quality, choose), "novel", null, null);
                    ReaderParams.getInstance().refresh();
                } catch (Exception ignore) {

                }
                return "NOVEL_MSG_SELECTED_MULTI_ROLES";

            case "NOVEL_MSG_CLICK_MULTI_ROLES":
                ReaderTtsTracker.getInstance().reportMultiRoleClick(str);
                ReaderParams.getInstance().refresh();
                return "NOVEL_MSG_CLICK_MULTI_ROLES";

            case "NOVEL_MSG_LOAD_CHAPTER_FAIL":
                // A failed chapter load resets the player, switches voice off, hides the panel,
                // hover and loading views, then shows a toast.
                ConfigManager4.getInstance().resetPlayer();
                ConfigManager4.getInstance().voiceEnabled = false;
                ConfigManager4.getInstance().hidePanel();
                ConfigManager4.getInstance().dismissHover();
                ConfigManager4.getInstance().hideLoading();
                ToastHelper.makeText(AppEnvironment.getContext(), "内容获取失败").show(false);
                return "NOVEL_MSG_LOAD_CHAPTER_FAIL";

            default:
                // Unknown types return null, so callers can tell them apart from handled ones.
                result =  null;
        }

        return result;
    }

    /**
     * Forwards both arguments to the shared instance, creating it if needed.
     */
    public static String handle(String arg0, String arg1) {
        return getInstance().handleMessage(arg0, arg1);
    }
}
