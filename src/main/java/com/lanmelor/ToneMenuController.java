/*
 * Drives the reader's text-to-speech voice menu. It finds the menu views through the book reader,
 * attaches click handling to eight tone options and a multi-role switch, and keeps three things in
 * step: the highlighted option, the stored speaker setting and the AI multi-role state. Tone
 * indices 0-3 select the four speakers without streaming, and 4-7 select the same four with
 * streaming, so index = speaker + 4 when streaming is on. toneOptionViews is only built in
 * refreshToneMenu, so that call must come before clicks or selection updates that read it. The
 * singleton holds selectedToneLayout, the one highlighted option, which updateToneSelection,
 * setMultiRoleMode and onClick all read and replace.
 */
package com.lanmelor;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

import app.ad.model2.ReaderManager;
import app.reader.presenter.ReaderPresenter;

/**
 * Receives clicks from the tone options and the switch, and index and range callbacks once
 * bindTtsListener registers the singleton with TtsRoleConfig.
 */
public class ToneMenuController implements View.OnClickListener, IndexChangeListener  {
    public TextView subTitleText;
    public CheckBox multiRoleSwitch;
    public VoiceAnimView voiceAnim;
    public ViewGroup multiRoleView;
    public ViewGroup toneSelectView;
    /**
     * Eight option views in index order. Slot i and slot i + 4 share speaker i % 4.
     */
    public View[] toneOptionViews;
    public TextView tryListenText;
    /**
     * Set to true by restoreAiState when AI is already enabled.
     */
    public boolean aiSwitchPending = false;
    public boolean toneMenuEnabled = true;
    /**
     * getToneName needs at least four entries here to return anything but an empty label.
     */
    public List<DeviceInfo3> voiceRoles;
    public TtsCallbackAdapter ttsCallback;
    public View multiRoleContainer;
    public View toneMenuView;
    public ImageView vipTagImage;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * controller.
     */
    public static volatile ToneMenuController instance;
    /**
     * Null while AI multi-role mode is on, because setMultiRoleMode(true) clears it.
     */
    public ViewGroup selectedToneLayout;

    public String getCurrentToneName() {
        // The speaker name is shown unless multi-role is enabled, the AI checkbox is checked and
        // the network is up. All three must hold for the fixed multi-role label.
        if (!TtsPlaybackManager.getInstance().isMultiRoleEnabled() || !TtsRoleConfig.getInstance().isAiCheckboxChecked() || !ChapterUtils.isNetworkAvailable(LayoutUtils.getContext())) {
            int ttsType = TtsVoiceConfig.getSpeakerType();
            // -1 means no stored speaker, and it falls back to speaker 0. Example: stored 2 with
            // streaming gives index 6, which is the secondary name of role 2.
            if (ttsType == -1) {
                ttsType = 0;
            }
            return getToneName(TtsVoiceConfig.isStreamingType() ? ttsType + 4 : ttsType);
        }
        return "AI多角色";
    }

    // Indices 0-3 use the role's display name, 4-7 its secondary name.
    public final String getToneName(int tone) {
        // A negative index or fewer than four roles gives an empty label. Indices of 4 and above
        // wrap by modulo, so 9 reads the secondary name of role 1.
        if (tone < 0 || voiceRoles == null || voiceRoles.size() < 4) {
            return "";
        }

        return tone < 4
                ? voiceRoles.get(tone).displayName
                : voiceRoles.get(tone % 4).displayNameOff;
    }

    /**
     * Loads the voice config once, fetches the role list and creates the playback callback adapter
     * that selectRole reuses.
     */
    public ToneMenuController() {
        if (!TtsVoiceConfig.configLoaded) {
            LayoutUtils.getContext();
            TtsVoiceConfig.loadConfig();
        }
        voiceRoles = VoicePlayManager.jPrlwųjPrlw୮ų();
        ttsCallback = new TtsCallbackAdapter(this, null);
    }

    /**
     * Double-checked locking: the synchronized block runs only while instance is still null, and
     * the second check stops two threads from each building a controller.
     */
    public static ToneMenuController getInstance() {
        if (instance == null) {
            synchronized (ToneMenuController.class) {
                if (instance == null) {
                    instance = new ToneMenuController();
                }
            }
        }
        return instance;
    }

    // Static accessors taking the controller instance.
    public static CheckBox getMultiRoleSwitch(ToneMenuController controller) {
        return controller.multiRoleSwitch;
    }

    public static void callBindTtsListener(ToneMenuController controller, int time, int ttsCode) {
        controller.bindTtsListener(time, ttsCode);
    }

    public static void callSetAiEnabled(ToneMenuController controller, boolean enabled) {
        controller.setAiEnabled(enabled);
    }

    public static void callRefreshMultiRoleView(ToneMenuController controller) {
        controller.refreshMultiRoleView();
    }

    /**
     * If the view is already bound and needRefresh is true, only the multi-role area is redrawn,
     * without rebinding or reselecting. Otherwise the views are looked up again, labelled, and the
     * stored speaker is highlighted.
     */
    public void refreshToneMenu(boolean needRefresh) {
        // Reloads config and roles if either is missing, so the option labels below can be filled.
        if (!TtsVoiceConfig.configLoaded || voiceRoles == null) {
            LayoutUtils.getContext();
            TtsVoiceConfig.loadConfig();
            voiceRoles = VoicePlayManager.jPrlwųjPrlw୮ų();
        }
        if (toneMenuView != null && needRefresh) {
            refreshMultiRoleView();
            return;
        }
        BookReader bookReader = ReaderManager.getInstance(LayoutUtils.getContext()).readerCallback;
        if (bookReader != null) {
            View menuView = bookReader.findView("GET_TONE_MENU_VIEW", (Object) null);
            toneMenuView = menuView;
            // The menu view's tag holds a view whose own tag is the multi-role container. The tone
            // and multi-role groups are found under that inner view.
            if (menuView.getTag() instanceof View) {
                View toneTagView = (View) menuView.getTag();
                if (toneTagView.getTag() instanceof ViewGroup) {
                    multiRoleContainer = (ViewGroup) toneTagView.getTag();
                }
                toneSelectView = toneTagView.findViewWithTag("tone_select_view");
                multiRoleView = toneTagView.findViewWithTag("multi_role_view");
                // The tag order fixes the index mapping: the four base tones first, then their
                // "_low" variants in the same order.
                toneOptionViews = new View[8];
                int i = 0;
                toneOptionViews[0] = toneSelectView.findViewWithTag("rl_tone_high_male");
                toneOptionViews[1] = this.toneSelectView.findViewWithTag("rl_tone_high_female");
                toneOptionViews[2] = this.toneSelectView.findViewWithTag("rl_tone_normal_male");
                toneOptionViews[3] = this.toneSelectView.findViewWithTag("rl_tone_normal_female");
                toneOptionViews[4] = this.toneSelectView.findViewWithTag("rl_tone_high_male_low");
                toneOptionViews[5] = this.toneSelectView.findViewWithTag("rl_tone_high_female_low");
                toneOptionViews[6] = this.toneSelectView.findViewWithTag("rl_tone_normal_male_low");
                toneOptionViews[7] = this.toneSelectView.findViewWithTag("rl_tone_normal_female_low");

                // Every option routes clicks to this controller, and each of its TextView children
                // gets the label for its index.
                while (i < toneOptionViews.length) {
                    View option = toneOptionViews[i];
                    option.setOnClickListener(this);
                    if (option instanceof RelativeLayout) {
                        RelativeLayout rl = (RelativeLayout) option;
                        for (int j = 0; j < rl.getChildCount(); j++) {
                            View child = rl.getChildAt(j);
                            if (child instanceof TextView) {
                                TextView tvTone = (TextView) child;
                                tvTone.setText(getToneName(i));
                            }
                        }
                    }
                    i++;
                }
                multiRoleView.findViewWithTag("layoutMRTRoot");
                multiRoleView.findViewWithTag("viewLine");
                TextView textTitle = multiRoleView.findViewWithTag("textTitle");
                voiceAnim = (VoiceAnimView) multiRoleView.findViewWithTag("image_voice_anim");
                multiRoleSwitch = multiRoleView.findViewWithTag("checkbox_muti_role_switch");
                subTitleText = multiRoleView.findViewWithTag("text_sub_title");
                vipTagImage = multiRoleView.findViewWithTag("image_user_vip_tag");
                tryListenText = multiRoleView.findViewWithTag("text_try_listen");
                // Switch clicks go into onClick's first branch.
                multiRoleSwitch.setOnClickListener(this);
            }
        }

        // Clamps -1 to 0. With streaming on, the index is moved into 4-7: a stored 1 becomes 5,
        // and % 4 keeps even a stored 6 in range, giving 6.
        int savedType = Math.max(TtsVoiceConfig.getSpeakerType(), 0);

        if (TtsVoiceConfig.isStreamingType()) {
            savedType = (savedType % 4) + 4;
        }

        // Passing null makes updateToneSelection take the layout from toneOptionViews[savedType].
        updateToneSelection(savedType, null);
    }

    /**
     * Only "true" (any case) turns streaming on. Any other text, or null, gives false. Example:
     * stored speaker 2 with "true" gives index 6.
     */
    public void onSwitchChanged(String switchContent) {
        boolean newState = Boolean.parseBoolean(switchContent);

        int index = Math.max(0, TtsVoiceConfig.getSpeakerType()) % 4;

        if (newState) {
            index += 4;
        }
        selectSpeaker(index);

        // index is always below 8 here, but toneOptionViews must already be built by
        // refreshToneMenu.
        if (index < toneOptionViews.length) {
            View tvTone = toneOptionViews[index];
            if (tvTone instanceof ViewGroup) {
                ViewGroup toneLayout = (ViewGroup) tvTone;
                // Manual tone choice turns AI multi-role off before the highlight moves.
                if (TtsRoleConfig.getInstance().isAiCheckboxChecked()) {
                    setAiEnabled(false);
                    postDelayedRefresh();
                }
                updateToneSelection(index, toneLayout);
            }
        }
    }

    /**
     * Any index change clears the AI checkbox flag. Code 102 replays role 1 and 103 replays role
     * 2, both not silent. Every code then redraws the multi-role area.
     */
    @Override
    public void onIndexChanged(int index) {
        TtsRoleConfig.getInstance().putBoolean("key_tts_ai_checkbox_checked", false);
        if (index == 102) {
            selectRole(1, false);
        } else if (index == 103) {
            selectRole(2, false);
        }
        refreshMultiRoleView();
    }

    @Override
    public void onRangeChanged(int status, int time) {
        updateTimeText(time);
    }

    /**
     * Does nothing until refreshToneMenu has bound the subtitle. Example: 125 seconds becomes 2
     * minutes 5 seconds. The day flag is the opposite of the dark theme.
     */
    public void updateTimeText(int seconds) {
        if (subTitleText == null) {
            return;
        }
        int minutes = seconds / 60;
        seconds = seconds % 60;
        boolean isDay = !ReaderUtility.isDefaultDark();
        CharSequence timePart = StatisticsTracker.buildCountdownText(minutes, seconds, isDay);
        subTitleText.setText(timePart);
    }

    /**
     * With a null layout, the view is taken from the index. Nothing happens if no layout is found
     * or it is already the selected one.
     */
    public final void updateToneSelection(int index, ViewGroup toneLayout) {
        if (toneLayout == null && index >= 0 && toneOptionViews != null) {
            if (index < toneOptionViews.length) {
                View view = toneOptionViews[index];
                if (view instanceof ViewGroup) {
                    ViewGroup selectedLayout = (ViewGroup) view;
                    toneLayout = selectedLayout;
                }
            }
        }
        if (toneLayout != null && this.selectedToneLayout != toneLayout) {
            // True for the streaming indices 4-7. The old option's background is only reset in
            // that case.
            boolean newType = index > 3;
            ViewGroup lastLayout = this.selectedToneLayout;
            this.selectedToneLayout = toneLayout;
            // The previous option's second child is hidden. Its TextViews from child 4 onward
            // return to the NC3 colour.
            if (lastLayout != null && lastLayout.getChildAt(1) != null) {
                lastLayout.getChildAt(1).setVisibility(View.GONE);
                int start = 4;
                while (start < lastLayout.getChildCount()) {
                    View child = lastLayout.getChildAt(start);
                    if (child instanceof TextView) {
                        TextView tvName = (TextView) child;
                        LayoutUtils.getContext();
                        tvName.setTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.NC3));
                        if (newType) {
                            tvName.setBackground(ReaderUtility.getNovelResDrawable(ReaderUtility.isDefaultDark() ? "novel_tts_tone_background_night_unselect" : "novel_tts_tone_background"));
                        }
                    }
                    start++;
                }
            }
            // Restyling happens before the multi-role redraw, which may itself clear or restore
            // selectedToneLayout.
            applyToneStyles(newType);
            refreshMultiRoleView();
        }
    }

    // Resets options 4-7 to the unselected style, then highlights the selected one if requested.
    public final void applyToneStyles(boolean newType) {
        int i = 4;
        while (i < toneOptionViews.length) {
            View rl = toneOptionViews[i];
            if (rl instanceof RelativeLayout) {
                RelativeLayout rl2 = (RelativeLayout) rl;
                for (int j = 0; j < rl2.getChildCount(); j++) {
                    View child = rl2.getChildAt(j);
                    if (child instanceof TextView) {
                        TextView textName = (TextView) child;
                        LayoutUtils.getContext();
                        textName.setTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.NC3));
                        textName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textName.setBackground(ReaderUtility.getNovelResDrawable(ReaderUtility.isDefaultDark() ? "novel_tts_tone_background_night_unselect" : "novel_tts_tone_background"));
                    }
                }
            }
            i++;
        }
        // The highlight applies only for indices 4-7. Choosing 0-3 leaves every streaming option
        // in the reset style.
        if (this.selectedToneLayout != null && newType && this.selectedToneLayout instanceof RelativeLayout) {
            for (int i2 = 0; i2 < this.selectedToneLayout.getChildCount(); i2++) {
                View childAt = this.selectedToneLayout.getChildAt(i2);
                if (childAt instanceof TextView) {
                    TextView viewById = (TextView) childAt;
                    LayoutUtils.getContext();
                    viewById.setTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.NC1));
                    viewById.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    viewById.setBackground(ReaderUtility.getNovelResDrawable(ReaderUtility.isDefaultDark() ? "novel_tts_tone_background_night_select" : "novel_tts_tone_background"));
                }
            }
        }
    }

    /**
     * Three paths: the multi-role switch, a different tone option, or the option already selected,
     * which is ignored.
     */
    @Override
    public void onClick(View view) {
        int index;
        boolean is4To7 = false;
        if (view == multiRoleSwitch) {
            // Takes the enabled flag from the playback manager first. When the config is not
            // dirty, the click is undone by unchecking the switch at the else branch.
            SwitchConfig switchConfig = TtsRoleConfig.getInstance().getSwitchConfig();
            boolean newState = TtsPlaybackManager.getInstance().isMultiRoleEnabled();
            switchConfig.multiRoleEnabled = newState;
            if (switchConfig.dirty) {
                // A checked AI box means this click turns AI off. It reports false, clears AI,
                // restores the saved streaming type and then restyles.
                if (TtsRoleConfig.getInstance().isAiCheckboxChecked()) {
                    NovelMessenger.getInstance().sendSwitchState(String.valueOf(false));
                    setAiEnabled(false);
                    postDelayedRefresh();
                    TtsRoleConfig.getInstance().setAiSwitchOn(false);
                    TtsVoiceConfig.setStreamingType(TtsVoiceConfig.getStreamingTypeValue());
                    refreshMultiRoleView();

                    // Checks whether the selected layout is one of options 4-7, so applyToneStyles
                    // re-highlights it only in that case.
                    if (this.selectedToneLayout != null) {
                        int i = 4;
                        while (true) {
                            if (i >= toneOptionViews.length) {
                                break;
                            }
                            if (toneOptionViews[i] == this.selectedToneLayout) {
                                is4To7 = true;
                                break;
                            }
                            i++;
                        }
                    }
                    applyToneStyles(is4To7);
                    ReadSettings.getInstance().refreshSettings();
                } else {
                    // Turning on depends on the status code. 0 leaves AI off. 1 to 100 replays
                    // that role silently. 101 and above switch AI on, and 102 or 103 also bind the
                    // listener with the matching remaining time.
                    NovelMessenger.getInstance().sendSwitchState(String.valueOf(true));
                    int fromSwitch = TtsRoleConfig.getInstance().getTtsStatus(false);
                    applyToneStyles(false);
                    if (fromSwitch == 0) {
                        setAiEnabled(false);
                        refreshMultiRoleView();
                        ReadSettings.getInstance().refreshSettings();
                    } else if (fromSwitch < 101) {
                        selectRole(fromSwitch, true);
                    } else {
                        // Records the current streaming flag before setAiEnabled(true) forces
                        // streaming off.
                        TtsVoiceConfig.saveStreamingType(TtsVoiceConfig.isStreamingType());
                        TtsRoleConfig.getInstance().setAiSwitchOn(true);
                        setAiEnabled(true);
                        int leftTime = 0;
                        if (fromSwitch == 102) {
                            leftTime = TtsRoleConfig.getInstance().getLeftTime(true);
                            bindTtsListener(leftTime, fromSwitch);
                        } else if (fromSwitch == 103) {
                            leftTime = TtsRoleConfig.getInstance().getLeftTime(false);
                            bindTtsListener(leftTime, fromSwitch);
                        }
                        refreshMultiRoleView();
                        ReadSettings.getInstance().refreshSettings();
                    }
                }
                // Stored after any click that got past the dirty check. Reverted clicks skip it.
                TtsRoleConfig.getInstance().putBoolean("key_tts_isSwitchClickOpen", true);
            } else {
                multiRoleSwitch.setChecked(false);
            }
        } else if (selectedToneLayout != view) {
            for (index = 0; index < toneOptionViews.length; index++) {
                View toneLayout = toneOptionViews[index];
                if (toneLayout instanceof ViewGroup) {
                    ViewGroup toneRootLayout = (ViewGroup) toneLayout;
                    if (view == toneLayout) {
                        if (TtsRoleConfig.getInstance().isAiCheckboxChecked()) {
                            setAiEnabled(false);
                            postDelayedRefresh();
                        }

                        selectSpeaker(index);
                        updateToneSelection(index, toneRootLayout);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Indices 0-3 turn streaming off and report status "0", and when the network type code is 0
     * the reader is set to mode 1. Indices 4-7 clear the last hand-selected type and are reduced
     * to 0-3 with streaming on. Example: 6 stores speaker "2" with status "1".
     */
    public final void selectSpeaker(int index) {
        String switchStatus;
        if (index <= 3) {
            if (ChapterUtils.getNetworkTypeCode(LayoutUtils.getContext()) == 0) {
                BookReader reader = ReaderManager.getInstance(LayoutUtils.getContext()).readerCallback;
                if (reader != null) {
                    reader.setMode(1);
                }
            }
            TtsVoiceConfig.setStreamingType(false);
            switchStatus = "0";
        } else {
            TtsRoleConfig.getInstance().clearLastHandSelectType();
            index %= 4;
            TtsVoiceConfig.setStreamingType(true);
            switchStatus = "1";
        }
        NovelMessenger.getInstance().reportSpeakerChange(switchStatus, String.valueOf(index));
        // Every manual speaker choice also switches the AI switch flag off before the settings
        // refresh.
        TtsRoleConfig.getInstance().setAiSwitchOn(false);
        TtsVoiceConfig.putConfig("speaker", "" + index);
        ReadSettings.getInstance().refreshSettings();
    }

    /**
     * Schedules a refresh and marks the switch as pending only when AI was left enabled.
     */
    public void restoreAiState() {
        if (TtsRoleConfig.getInstance().aiEnabled) {
            postDelayedRefresh();
            aiSwitchPending = true;
        }
    }

    /**
     * A zero delay still posts the task to run later, not inline within the current call.
     */
    public final void postDelayedRefresh() {
        ThreadHelper.postDelayed(new TaskSyncRunnable(this), 0L);
    }

    /**
     * Loads the saved settings state and turns AI off, then plays the role through the presenter's
     * voice manager. The callback adapter is recreated if it was cleared. Nothing plays when there
     * is no voice manager.
     */
    public void selectRole(int code, boolean silent) {
        ReadSettings.getInstance().loadState();
        setAiEnabled(false);
        ReaderPresenter readerPresenter = (ReaderPresenter) AppHolder.instance;
        if (readerPresenter.voicePlayManager != null) {
            if (ttsCallback == null) {
                ttsCallback = new TtsCallbackAdapter(this, null);
            }
            readerPresenter.voicePlayManager.playWithCallback(code, ttsCallback, silent);
        }
    }

    /**
     * The in-memory flag and the persisted checkbox key always change together. Enabling also
     * turns streaming off.
     */
    public final void setAiEnabled(boolean enabled) {
        TtsRoleConfig.getInstance().aiEnabled = enabled;
        if (enabled) {
            TtsVoiceConfig.setStreamingType(false);
        }
        TtsRoleConfig.getInstance().putBoolean("key_tts_ai_checkbox_checked", enabled);
    }

    /**
     * Removes any listener of this class first, so registering again never adds a duplicate. When
     * the switch config is enabled it returns after the removal and leaves no listener bound.
     */
    public final void bindTtsListener(int time, int ttsCode) {
        TtsRoleConfig.getInstance().removeListener(instance.getClass());
        SwitchConfig switchConfig = TtsRoleConfig.getInstance().getSwitchConfig();
        if (switchConfig.enabled) {
            return;
        }
        TtsRoleConfig.getInstance().addListener(instance);
        TtsRoleConfig.getInstance().setTtsRole(time, ttsCode);
    }

    /**
     * Does nothing before the menu is bound. Multi-role off hides both areas. On but not dirty
     * shows the default unchecked state. With the enabled flag, the try-listen text is hidden and
     * the remaining count shown. Otherwise a countdown is shown only for status 1, 102 or 103 with
     * the AI box checked.
     */
    public final void refreshMultiRoleView() {
        int i;
        if (toneMenuView == null) {
            return;
        }
        SwitchConfig switchConfig = TtsRoleConfig.getInstance().getSwitchConfig();
        boolean newState = TtsPlaybackManager.getInstance().isMultiRoleEnabled();
        switchConfig.multiRoleEnabled = newState;
        if (!switchConfig.multiRoleEnabled) {
            multiRoleView.setVisibility(View.GONE);
            multiRoleContainer.setVisibility(View.GONE);
        } else {
            multiRoleView.setVisibility(View.VISIBLE);
            multiRoleContainer.setVisibility(View.VISIBLE);
            if (!switchConfig.dirty) {
                multiRoleSwitch.setChecked(false);
                setMultiRoleMode(false);
                subTitleText.setText("智能识别小说角色，会员专享特权");
                return;
            }
            multiRoleSwitch.setChecked(true);
            if (switchConfig.enabled) {
                tryListenText.setVisibility(View.GONE);
                vipTagImage.setSelected(true);
                postDelayedRefresh();
                // Builds the subtitle by appending the remaining count to the fixed prefix.
                subTitleText.setText(SqlBuilder.newBuilder("会员专享AI多角色朗读特权，还剩下").append(switchConfig.remainingCount).toString());
                if (TtsRoleConfig.getInstance().isAiCheckboxChecked()) {
                    setMultiRoleMode(true);
                    return;
                } else {
                    setMultiRoleMode(false);
                    return;
                }
            }
            vipTagImage.setSelected(false);
            tryListenText.setVisibility(View.VISIBLE);
            int newType = TtsRoleConfig.getInstance().getTtsStatus(false);
            if (newType == 102 || newType == 1 || newType == 103) {
                if (TtsRoleConfig.getInstance().isAiCheckboxChecked()) {
                    setMultiRoleMode(true);
                    // A positive pending count wins over the per-code left time. Example: 90 shows
                    // 1 minute 30 seconds. Status 1 with no pending count shows zero.
                    int leftTime = TtsRoleConfig.getInstance().pendingCount;
                    if (leftTime > 0) {
                        i = leftTime;
                    } else if (newType == 102) {
                        i = TtsRoleConfig.getInstance().getLeftTime(true);
                    } else if (newType == 103) {
                        i = TtsRoleConfig.getInstance().getLeftTime(false);
                    } else {
                        i = leftTime;
                    }
                    updateTimeText(i);
                    return;
                } else {
                    // Unchecked AI here clears the stored flag and falls through to the final
                    // setMultiRoleMode(false).
                    TtsRoleConfig.getInstance().putBoolean("key_tts_ai_checkbox_checked", false);
                    subTitleText.setText("智能识别小说角色，会员专享特权");
                }
            } else {
                tryListenText.setVisibility(View.INVISIBLE);
                multiRoleSwitch.setChecked(false);
                setMultiRoleMode(false);
                subTitleText.setText("智能识别小说角色，会员专享特权");
                return;
            }
        }
        setMultiRoleMode(false);
    }

    /**
     * Enabling shows the container, plays the themed animation, hides the tone mark and clears
     * selectedToneLayout so no option stays highlighted. Disabling derives the index the same way
     * as getCurrentToneName, sends that tone's name and restores the option's mark.
     */
    public void setMultiRoleMode(boolean enable) {
        int ttsType;
        boolean z = true;
        if (enable) {
            TtsRoleConfig.getInstance().getSwitchConfig().multiRoleEnabled = TtsPlaybackManager.getInstance().isMultiRoleEnabled();
            multiRoleContainer.setVisibility(View.VISIBLE);
            voiceAnim.playAnimation(ReaderUtility.isDefaultDark() ? 1 : 0);
            multiRoleSwitch.setChecked(true);

            if (this.selectedToneLayout != null && this.selectedToneLayout.getChildAt(1) != null) {
                this.selectedToneLayout.getChildAt(1).setVisibility(View.GONE);
            }
            this.selectedToneLayout = null;
            NovelMessenger.getInstance().sendTextMessage("AI多角色");
            return;
        }
        voiceAnim.applyTheme(ReaderUtility.isDefaultDark() ? 1 : 0);
        multiRoleContainer.setVisibility(View.GONE);
        multiRoleSwitch.setChecked(false);
        int ttsType2 = TtsVoiceConfig.getSpeakerType();
        if (ttsType2 == -1) {
            ttsType = 0;
        } else {
            ttsType = ttsType2;
        }
        if (!TtsVoiceConfig.isStreamingType()) {
            z = false;
        }
        int index = z ? ttsType + 4 : ttsType;
        NovelMessenger.getInstance().sendTextMessage(getToneName(index));
        // Re-adopts the option for the stored speaker only when nothing is selected. The index
        // must lie in 0-7.
        if (this.selectedToneLayout == null && (toneOptionViews[index] instanceof ViewGroup)) {
            this.selectedToneLayout = (ViewGroup) toneOptionViews[index];
        }
        if (this.selectedToneLayout != null && this.selectedToneLayout.getChildAt(1) != null) {
            this.selectedToneLayout.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }
    /** The multi-role trial's remaining time (as the AI checkbox's countdown shows it). */
    public void updateLeftTime(int leftTime, Object pendingText) {
        updateTimeText(leftTime);
    }
}
