package com.lanmelor;

/** Written from its callers. */

public class TtsToneMenu {
    public static synchronized TtsToneMenu getInstance() {
        if (instance == null) {
            instance = new TtsToneMenu();
        }
        return instance;
    }

    public static TtsToneMenu instance;
    public Object updateLeftTime(int arg0, Object arg1) {
        return null;
    }

    /**
     * The stored speaker's role name (streaming: the role's second name), or the multi-role label
     * while the AI roles are on.
     */
    public static Object getCurrentToneName() {
        if (!TtsPlaybackManager.getInstance().isMultiRoleEnabled() || !TtsRoleConfig.getInstance().isAiCheckboxChecked() || !ChapterUtils.isNetworkAvailable(LayoutUtils.getContext())) {
            if (!TtsVoiceConfig.configLoaded) {
                TtsVoiceConfig.loadConfig();
            }
            int ttsType = Math.max(TtsVoiceConfig.getSpeakerType(), 0);
            int tone = TtsVoiceConfig.isStreamingType() ? ttsType + 4 : ttsType;
            java.util.List<DeviceInfo3> roles = org.geometerplus.fbreader.fbreader.VoicePlayManager.jPrlwųjPrlw୮ų();
            if (roles.size() < 4) {
                return "";
            }
            return tone < 4 ? roles.get(tone).displayName : roles.get(tone % 4).displayNameOff;
        }
        return "AI多角色";
    }

    public void restoreAiState() {
    }

    public void postDelayedRefresh() {
    }

    public boolean toneMenuEnabled;
    public boolean aiSwitchPending;
}
