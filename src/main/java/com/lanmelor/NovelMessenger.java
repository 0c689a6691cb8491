/*
 * Sends reader events and queries to a host through ReaderUtility.queryBridge, each method passing
 * a fixed message name and an optional string payload and returning the bridge's answer where it
 * has one. A lazily created shared instance, reached through getInstance, serves both the instance
 * methods and the static wrappers near the end, which forward to them and drop the answer.
 */
package com.lanmelor;

import org.json.JSONObject;

/**
 * 阅读器给外界发的消息
 */
public class NovelMessenger {
    public static NovelMessenger instance;

    /**
     * The bridge's reply is dropped here, unlike the query methods below that return it.
     */
    public void startOpenPlayer(){
        ReaderUtility.queryBridge("NOVEL_MSG_START_TO_OPEN_PLAYER", null);
    }

    public void updateToneText(String data){
        ReaderUtility.queryBridge("NOVEL_MSG_UPDATE_TONE_TEXT", data);
    }

    /**
     * Checks for null, then checks again under the class lock, so concurrent first calls settle on
     * one instance.
     */
    public static NovelMessenger getInstance(){
        if (instance == null){
            synchronized (NovelMessenger.class){
                if (instance == null){
                    instance = new NovelMessenger();
                }
            }
        }
        return instance;
    }

    /**
     * Though an instance method, it clears the static field, so the next getInstance call creates
     * a new messenger; references already handed out still work.
     */
    public void clearInstance(){
        instance = null;
    }

    public void showChargeMenu() {
        ReaderUtility.queryBridge("NOVEL_MSG_SHOW_CHARGE_MENU", null);
    }

    public String isInBackMessage() {
        return ReaderUtility.queryBridge("NOVEL_MSG_IS_IN_BACK", null);
    }

    public String isVoicePlaying() {
        return ReaderUtility.queryBridge("NOVEL_MSG_IS_VOICE_PLAYING", null);
    }

    public String progressChanged(String params) {
        return ReaderUtility.queryBridge("NOVEL_MSG_TYPE_PROGRESS_CHANGED", params);
    }

    public String maxProgressChanged(String params) {
        return ReaderUtility.queryBridge("NOVEL_MSG_TYPE_MAX_PROGRESS_CHANGED", params);
    }

    /**
     * The flag travels as the text "true" or "false".
     */
    public String getNextEnableMessage(boolean isNextEnable) {
        return ReaderUtility.queryBridge("NOVEL_MSG_TYPE_IS_NEXT_ENABLE", String.valueOf(isNextEnable));
    }

    public String getPreviousEnableMessage(boolean isPreviousEnable) {
        return ReaderUtility.queryBridge("NOVEL_MSG_TYPE_IS_PREVIOUS_ENABLE", String.valueOf(isPreviousEnable));
    }

    public String getIsPlayingMessage() {
        return ReaderUtility.queryBridge("NOVEL_MSG_TYPE_IS_PLAYING", null);
    }

    public String getDismissHoverMessage() {
        return ReaderUtility.queryBridge("NOVEL_MSG_DISSMIS_HOVER", null);
    }

    public String startVoiceToToast(String params) {
        return ReaderUtility.queryBridge("NOVEL_MSG_TYPE_START_VOICE_TO_TOAST", params);
    }

    public String dismissTingFloatMenu() {
        return ReaderUtility.queryBridge("NOVEL_MSG_DISMISS_TING_FLOAT_MENU", null);
    }

    public String startVoiceToTts(String content) {
        return ReaderUtility.queryBridge("NOVEL_MSG_TYPE_START_VOICE_TO_TTS", content);
    }

    public String getLoadChapterFailMessage() {
        return ReaderUtility.queryBridge("NOVEL_MSG_LOAD_CHAPTER_FAIL", null);
    }

    public String exitVoice() {
        return ReaderUtility.queryBridge("NOVEL_MSG_EXIT_VOICE", null);
    }

    public String getVoiceSettingsChangeMessage(String params) {
        return ReaderUtility.queryBridge("NOVEL_MSG_VOICE_SETTINGS_CHANGE", params);
    }

    public String getSupportTtsMultiRolesMessage(String isSupportedCurrentFont) {
        return ReaderUtility.queryBridge("NOVEL_MSG_TYPE_IS_SUPPORT_TTS_MULTIROLES",isSupportedCurrentFont);
    }

    public String getClickMultiRolesMessage(String quality) {
        return ReaderUtility.queryBridge("NOVEL_MSG_CLICK_MULTI_ROLES",quality);
    }

    public String getSelectedMultiRolesMessage(String quality,String option) {
        // Packs both values into a JSON object under the keys "quality" and "choose"; a failure
        // while putting is printed and the object is still sent, possibly partial.
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("quality",quality);
            jsonObject.put("choose",option);
        }catch (Exception e){
            e.printStackTrace();
        }

        return ReaderUtility.queryBridge("NOVEL_MSG_SELECTED_MULTI_ROLES",jsonObject.toString());
    }
    public static void setTtsPlaying(boolean arg0) {
    }

    public static void showSentence(String arg0) {
    }

    /** As getPreviousEnableMessage. */
    public static void getPrevEnableMessage(boolean arg0) {
        // Discards the reply that the instance method returns.
        getInstance().getPreviousEnableMessage(arg0);
    }

    /** As updateToneText: the speaker's name for the listening screen's tone label. */
    public static void setToneName(Object arg0) {
        // String.valueOf turns a null argument into the text "null" rather than failing.
        getInstance().updateToneText(String.valueOf(arg0));
    }

    public static String getPremiumFlag() {
        return null;
    }

    /** As getClickMultiRolesMessage: the roles' switch turned on ("true") or off. */
    public static void sendSwitchState(String arg0) {
        getInstance().getClickMultiRolesMessage(arg0);
    }

    /** As getSelectedMultiRolesMessage: the speaker chosen in the tone menu (quality, choose). */
    public static void reportSpeakerChange(String arg0, String arg1) {
        getInstance().getSelectedMultiRolesMessage(arg0, arg1);
    }

    /** As updateToneText: the tone menu's current speaker (or the multi-role label). */
    public static void sendTextMessage(String arg0) {
        // Unlike setToneName, passes the argument through unchanged, so null reaches the bridge as
        // null.
        getInstance().updateToneText(arg0);
    }

    public static String getPreference(String arg0) {
        return null;
    }
}
