/*
 * Static helpers for text-to-speech guide prompts, built around six fixed guide ids and a letter
 * count. isUnknownGuideId sorts ids and pauses playback for known ones; parseLetterCount reads the
 * count from JSON and refreshes the index in TtsIndexManager, which getPayTtsIndex also reads
 * from.
 */
package com.lanmelor;

import org.json.JSONObject;

import core.core.reader.tts.player.core.PlayState;

/**
 * tts配置
 */
public abstract class TtsGuideHelper {

    public static String payGuideId = "guide_tts_id_pay";
    public static String multiEndGuideId = "guide_tts_id_multi_end";
    public static String offShelfGuideId = "guide_tts_id_off_shelf";
    public static String jiliVideoGuideId = "guide_tts_id_jili_video";
    public static String mobileNetworkGuideId = "guide_tts_id_mobile_network";
    public static String networkDisconnectGuideId = "guide_tts_id_network_disconnect";


    public static int letterCount = 00000;

    public static int getPayTtsIndex(){
        return TtsIndexManager.getInstance().getTtsIndex(letterCount);
    }

    /**
     * A match on any of the six ids sets AccountManager's playState to PAUSE_PLAYING as a side
     * effect; null or other ids return true.
     */
    public static boolean isUnknownGuideId(String id){
        if (payGuideId.equals(id) || multiEndGuideId.equals(id) || offShelfGuideId.equals(id)
                || jiliVideoGuideId.equals(id) || mobileNetworkGuideId.equals(id) || networkDisconnectGuideId.equals(id)){
            AccountManager.getInstance().playState = PlayState.PAUSE_PLAYING;
            return false;
        }

        return true;
    }

    /**
     * Input without a "context" object throws inside the try and leaves letterCount unchanged; a
     * "context" without "letterCount" sets it to 0 through optInt. All exceptions are swallowed.
     */
    public static void parseLetterCount(String info){
        try {
            JSONObject context = new JSONObject(info);
            int count = context.optJSONObject("context").optInt("letterCount");
            letterCount = count;
            int ttsIndex = TtsIndexManager.getInstance().getTtsIndex(letterCount);
            // Only a positive index is saved, so an index of 0 or below leaves the stored one in
            // place.
            if (ttsIndex>0){
                TtsIndexManager.getInstance().updateTtsIndex(ttsIndex);
            }

        }catch (Exception e){

        }
    }
    public static void showVoiceGuide(String arg0) {
    }

    public static Object payTtsIndex;
    public static Object promptTag;
    public static int TRAIL_DIALOG_MESSAGE_KEY;
}
