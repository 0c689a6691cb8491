package org.geometerplus.fbreader.fbreader;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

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
        com.lanmelor.DataStore.unregister(VoicePlayManager.class);
        com.lanmelor.NovelShelfUtils.register(VoicePlayManager.class, com.lanmelor.ReaderMessageCenter.Message.class,
                new com.lanmelor.Callback3() {
                    @Override
                    public void onEvent(Object event) {
                        onReaderMessage((com.lanmelor.ReaderMessageCenter.Message) event);
                    }
                });
    }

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

    public static void handlePlaybackTask(org.geometerplus.fbreader.fbreader.VoicePlayManager arg0) {
    }

    /** Stops reading aloud (the reader's stopVoice): the play state goes back to STOP. */
    public void GynwYľGynwYشľ() {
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
        playState = state;
    }

    /** The speakers to choose from (null until the engine lists them). */
    public static java.util.List<com.lanmelor.SpeakerItem> kvH6iņkvH6iਜņ;
    public static long playStartTime;
    public static long Y00prňY00prطň;
    public static long ZThDsĽZThDsʃĽ;
    public static class d {
        public VoicePlayManager this$0;
    }

    /** How long the trial listening has run, in ms; the stand-in plays nothing. */
    public long mJnPŹmJnPדŹ() {
        return 0L;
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
