package org.geometerplus.fbreader.fbreader;

/**
 * Stand-in for outside code that no registry serves (the text engine's voice part): only the members its callers use,
 * answering defaults; it makes no sound, but times the voice roles' trial and runs the engine's own pieces for it
 * (VoicePlaybackTask, VoiceTimeReportTask, PlaybackTimeReporter).
 */

public class VoicePlayManager {
    /** Flushes queued speech; the stand-in has no speech engine, so there is nothing to flush. */
    public void flush() {
    }

    /**
     * The engine's voice part hears the host's voice menu messages (ReaderMessageCenter): the tone
     * menu ("READER_MSG_SHOW_TONE_MENU") is the host's view, which shows itself when the reader's
     * tone menu controller asks for it and binds its speaker options, and the speed menu
     * ("READER_MSG_SHOW_TTS_SPEED_MENU") opens with the reader's speed bar in it.
     */
    public VoicePlayManager(android.content.Context arg0) {
        context = arg0;
        com.lanmelor.DataStore.unregister(VoicePlayManager.class);
        com.lanmelor.NovelShelfUtils.register(VoicePlayManager.class, com.lanmelor.ReaderMessageCenter.Message.class,
                new com.lanmelor.Callback3() {
                    @Override
                    public void onEvent(Object event) {
                        onReaderMessage((com.lanmelor.ReaderMessageCenter.Message) event);
                    }
                });
        if (context != null) {
            readerPrefs().registerOnSharedPreferenceChangeListener(aiRolesSwitch);
        }
    }

    /**
     * The AI roles chosen or dropped while the voice plays (the tone menu's multi-role switch
     * stores it): their trial starts, or stops and keeps what is left.
     */
    private final android.content.SharedPreferences.OnSharedPreferenceChangeListener aiRolesSwitch =
            new android.content.SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(android.content.SharedPreferences prefs, String key) {
                    if (!"key_tts_ai_checkbox_checked".equals(key) || playState != C.PLAYING) {
                        return;
                    }
                    if (!prefs.getBoolean(key, false)) {
                        stopTrial();
                    } else if (trialEnd == null) {
                        startTrial();
                    }
                }
            };

    static void onReaderMessage(com.lanmelor.ReaderMessageCenter.Message message) {
        if ("READER_MSG_SHOW_TONE_MENU".equals(message.key)) {
            com.lanmelor.ToneMenuController.getInstance().refreshToneMenu(false);
        } else if ("READER_MSG_SHOW_TTS_SPEED_MENU".equals(message.key)) {
            com.lanmelor.SpeedController.getInstance().showSpeedMenu();
        }
    }

    /** Plays a voice role's sample for the tone menu; the stand-in has no speech engine, so nothing plays. */
    public void playWithCallback(int role, com.lanmelor.TtsCallbackAdapter callback, boolean silent) {
    }

    public static void kvH6iņkvH6iਜņ(org.geometerplus.fbreader.fbreader.VoicePlayManager arg0) {
    }

    public static com.lanmelor.SpeakerItem RHEflŭRHEflৠŭ() {
        return null;
    }

    /** The voice roles the reader's TTS config lists, kept for the process. */
    public static final java.util.List<com.lanmelor.DeviceInfo3> roles = new java.util.ArrayList<>();

    public static java.util.List<com.lanmelor.DeviceInfo3> jPrlwųjPrlw୮ų() {
        return roles;
    }

    /**
     * The voice roles' trial runs out (VoicePlaybackTask, posted for the trial time left when the
     * voice started): while the voice still plays with the roles on, the trial's left time is
     * used up and the host is told (VoiceTimeReportTask, with the time listened).
     */
    public static void handlePlaybackTask(org.geometerplus.fbreader.fbreader.VoicePlayManager arg0) {
        if (arg0.trialEnd == null || arg0.playState != C.PLAYING) {
            return;
        }
        arg0.trialListened = arg0.mJnPŹmJnPדŹ();
        arg0.trialEnd = null;
        arg0.saveTrialLeft(0);
        arg0.trialHandler.post(new com.lanmelor.VoiceTimeReportTask(new d(arg0), arg0.reporter()));
    }

    /** Stops reading aloud (the reader's stopVoice): the play state goes back to STOP. */
    public void GynwYľGynwYشľ() {
        stopTrial();
        playState = C.STOP;
    }

    public void apIObıapIObݛı() {
    }

    /**
     * Starts reading the open book aloud (the reader menu's Listen): the engine plays from now and
     * hands the open book to the reader's read-aloud side, which loads its chapter, and tells the
     * host that voice started, then asks the host to open its listening screen; the stand-in makes
     * no sound.
     */
    public void RrEL3ĵRrEL3ݶĵ(boolean arg0) {
        playState = C.PLAYING;
        playStartTime = System.currentTimeMillis();
        app.reader.presenter.ReaderPresenter presenter = com.lanmelor.ReaderUtility.getReaderController();
        if (presenter != null && presenter.currentBook != null) {
            com.lanmelor.ReaderAdManager.getInstance().setCallback(presenter.currentBook.createBookInfo());
        }
        com.lanmelor.NovelMessenger.getInstance().startVoiceToToast("");
        com.lanmelor.ReaderAdManager.getInstance().flushConfig();
        startTrial();
    }

    private final android.content.Context context;
    private final android.os.Handler trialHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /** The timer of the voice roles' trial end (null while no trial is timed), and the trial's seconds left at the start. */
    private com.lanmelor.VoicePlaybackTask trialEnd;
    private long trialLeft;
    private long trialStart;
    private boolean freeTrial;
    /** The ms listened in the last trial, kept when it stops. */
    private long trialListened;

    private android.content.SharedPreferences readerPrefs() {
        return context.getSharedPreferences("NOVEL_SP_READER", android.content.Context.MODE_PRIVATE);
    }

    private com.lanmelor.BookHelper reporter() {
        return app.ad.model2.ReaderManager.getInstance(context).readerCallback;
    }

    /**
     * With the voice roles (AI multi-role) chosen, the engine times their trial from the voice's
     * start: the day's free seconds left, else those a reward video gave; none left, the host is
     * told at once (PlaybackTimeReporter).
     */
    private void startTrial() {
        stopTrial();
        trialListened = 0L;
        if (context == null || !readerPrefs().getBoolean("key_tts_ai_checkbox_checked", false)) {
            return;
        }
        int free = readerPrefs().getInt("key_tts_multi_roles_free_total_left_time",
                (int) readerPrefs().getLong("key_tts_multi_free_total_left_time", 300));
        freeTrial = free > 0;
        trialLeft = freeTrial ? free : Math.max(readerPrefs().getInt("key_tts_multi_roles_reward_total_left_time", -1), 0);
        if (trialLeft <= 0) {
            trialHandler.post(new com.lanmelor.PlaybackTimeReporter(new d(this), reporter()));
            return;
        }
        trialStart = android.os.SystemClock.uptimeMillis();
        trialEnd = new com.lanmelor.VoicePlaybackTask(this);
        trialHandler.postDelayed(trialEnd, trialLeft * 1000L);
    }

    /** The voice stops: the trial's time listened comes off the seconds it had left. */
    private void stopTrial() {
        if (trialEnd == null) {
            return;
        }
        trialHandler.removeCallbacks(trialEnd);
        trialEnd = null;
        trialListened = mJnPŹmJnPדŹ();
        saveTrialLeft(Math.max(trialLeft - trialListened / 1000L, 0L));
    }

    private void saveTrialLeft(long seconds) {
        readerPrefs().edit().putInt(freeTrial ? "key_tts_multi_roles_free_total_left_time"
                : "key_tts_multi_roles_reward_total_left_time", (int) seconds).apply();
    }

    /** The voice settings, key to value, kept for this manager's life. */
    public final java.util.Map<String, String> settings = new java.util.HashMap<>();

    /** Stores a voice setting. */
    public void l2jF0Ĵl2jF0ຝĴ(String arg0, String arg1) {
        settings.put(arg0, arg1);
    }

    public static org.geometerplus.fbreader.fbreader.VoicePlayManager.C c;
    public static org.geometerplus.fbreader.fbreader.VoicePlayManager.B b = new B();
    /** Voice volume, pitch and speed: the stored "volume"/"pitch"/"speed" setting, else 2, 5 and 4. */
    public int XLjJźXLjJۈź() {
        return intSetting("volume", 2);
    }

    public int vLOK8űvLOK8ങű() {
        return intSetting("pitch", 5);
    }

    public int JM5JFŷJM5JFދŷ() {
        return intSetting("speed", 4);
    }

    private int intSetting(String key, int defaultValue) {
        try {
            return Integer.parseInt(tiapRėtiapRೞė(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Object mV6QDŇmV6QD႔Ň;
    public static org.geometerplus.fbreader.fbreader.VoicePlayManager.G5belŶG5belझŶ G5belŶG5belझŶ() {
        return null;
    }

    /** A voice setting, or the default when none is stored. */
    public String tiapRėtiapRೞė(String arg0, String arg1) {
        String value = settings.get(arg0);
        return value != null ? value : arg1;
    }

    public void PfFYjĢPfFYjИĢ(int arg0) {
    }

    /** The play state: STOP until a caller sets another. */
    public org.geometerplus.fbreader.fbreader.VoicePlayManager.C playState = C.STOP;

    public org.geometerplus.fbreader.fbreader.VoicePlayManager.C evxXZūevxXZȮū() {
        return playState;
    }

    public void R8hx8ģR8hx8ೈģ(org.geometerplus.fbreader.fbreader.VoicePlayManager.C state) {
        if (state == C.STOP) {
            stopTrial();
        }
        playState = state;
    }

    /** The speakers to choose from (null until the engine lists them). */
    public static java.util.List<com.lanmelor.SpeakerItem> kvH6iņkvH6iਜņ;
    public static long playStartTime;
    public static long Y00prňY00prطň;
    public static long ZThDsĽZThDsʃĽ;
    public static class d {
        public VoicePlayManager this$0;

        public d(VoicePlayManager manager) {
            this$0 = manager;
        }
    }

    /** How long the voice roles' trial listening has run, in ms: from the voice's start while timed, else the last trial's. */
    public long mJnPŹmJnPדŹ() {
        return trialEnd != null ? android.os.SystemClock.uptimeMillis() - trialStart : trialListened;
    }

    public static class B {
        public int NORMAL_READER;
    }

    public enum C {
        STOP,
        PAUSE,
        PLAYING,
        BLOCK
    }

    public static class G5belŶG5belझŶ {
        public static void add(com.lanmelor.DeviceInfo3 arg0) {
        }

    }


    public static void nY6UDŘnY6UDࣖŘ(org.geometerplus.fbreader.fbreader.VoicePlayManager arg0) {
    }

    public void ho8mkĉho8mk͜ĉ() {
    }

    /** Ends playback after a stop; the stand-in plays nothing, so there is nothing to release. */
    public void dxrGvĝdxrGvَĝ() {
    }

}
