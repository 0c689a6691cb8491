package com.lanmelor;

/** Written from its callers. */

public interface BookHelper extends com.lanmelor.BookReader {
    /** Answers a named request of the reader (e.g. "GET_NOVEL_DANMU_SHOW_VIEW"); null when unknown. */
    default Object handleCommand(String action, Object arg) {
        return null;
    }

    default void resetStartTime() {
    }

    /** Prepares the reader host with the application context (AdSwitch.initBookHelper). */
    default void initialize(android.content.Context context) {
    }

    /** Hands a named notice of the reader (e.g. "NOTIFY_SHOW_MID_TOAST") to the host. */
    default void handleNotification(String name, Object obj) {
    }

    default void logDebug(String arg0, String arg1) {
    }

    default com.lanmelor.SharedPrefs getPrefs(String arg0) {
        return null;
    }

    default void reset() {
    }

    default void clearState(String arg0, String arg1) {
    }

    default void reportStat(String arg0, String arg1) {
    }

    default void syncDelayedEvents() {
    }

    default BookHelper getInstance() {
        return null;
    }

    default CharSequence getChapterUrl() {
        return null;
    }

    default void logError(String arg0) {
    }

    default void updateLegal(boolean arg0) {
    }

    default void notifyEvent(String arg0, org.json.JSONObject arg1) {
    }

    default android.view.View getView(String arg0, android.view.View arg1) {
        return null;
    }

    default void setBookInfo(app.ad.model2.BookInfo arg0) {
    }

    /** Opens the book's detail (introduction) page. */
    default void openNovelDetail(app.ad.model2.BookInfo arg0) {
    }

    /** Shows the reading position of the book being read aloud. */
    default void showBookInfo(app.ad.model2.BookInfo arg0) {
    }

    default boolean isNightMode() {
        return false;
    }

    /** Shows the host's ad view for the page with the given key. */
    default void showAdView(String pageKey, android.view.View container) {
    }

    /** Updates the host's placeholder of the given kind. */
    default void updatePlaceholder(Object placeholder, int kind) {
    }

    /** Hands the pay state of a chapter (its ad info) to the host. */
    default void applyAdInfo(android.content.Context context, com.lanmelor.AdInfo4 adInfo) {
    }

    /** The host's text for a read-time value; the number itself by default. */
    default String formatReadTime(long value) {
        return String.valueOf(value);
    }

    /** The host's pay preview page for a chapter not yet bought (its pay info), or null. */
    default android.view.View getPayPreviewView(android.content.Context arg0, com.lanmelor.AdInfo4 arg1) {
        return null;
    }

    default android.view.View getView(String arg0, org.json.JSONObject arg1) {
        return null;
    }

    default boolean isReadyToShowPay() {
        return false;
    }

    default void sendNotification(String arg0, java.lang.Object arg1) {
    }

    default void prepareChapter(int arg0) {
    }

    default void notifyEvent(String arg0, java.lang.Object arg1) {
    }

    default void logEvent(String arg0, org.json.JSONObject arg1) {
    }

    default void addToBookShelf(Object arg0, com.lanmelor.NovelIdCallback arg1) {
    }

    default int getStartTime() {
        return 0;
    }

    default void updateBookInfo(app.ad.model2.BookInfo arg0) {
    }

    default void sendEvent(String arg0, org.json.JSONObject arg1) {
    }

    default android.view.View callHelper(String arg0, Object arg1) {
        return null;
    }

    default void notifyEvent(String arg0, String arg1, int arg2) {
    }

    default void setDarkMode(boolean arg0) {
    }

    default void selectChapter(int arg0) {
    }

    default void reportChapter(String arg0) {
    }

    default String getString(String arg0) {
        return null;
    }

    default String readLastLocation() {
        return null;
    }

    default CharSequence getTraceLog() {
        return null;
    }

    default void onEvent(android.content.Context arg0, String arg1, org.json.JSONObject arg2) {
    }

    default boolean hasCachedData() {
        return false;
    }

    default String getCachedToken() {
        return null;
    }

    default boolean isWifiOnly() {
        return false;
    }

    default void sendStat(String arg0, org.json.JSONObject arg1) {
    }

    /** A reader stat event (id, type, tab, from, page, ext and extra values) for the host to send. */
    default void sendStat(String eventId, String type, String tab, String from, String page, String extInfo,
                          java.util.Map<String, String> extMap) {
    }

    default void notifyTtsState(org.json.JSONObject arg0) {
    }

    default void reportVoiceTime(long arg0, long arg1, String arg2) {
    }

    default void openReader(android.content.Context arg0, android.content.Intent arg1, boolean arg2) {
    }

    default void record(String arg0, String arg1) {
    }

    default android.view.View getAdView(boolean arg0) {
        return null;
    }

    default void requestAd(String arg0) {
    }

    default boolean isChapterCached(String arg0, String arg1) {
        return false;
    }

    default app.ad.model2.BookInfo loadBookInfo(app.ad.model2.BookInfo arg0) {
        return null;
    }

    default void showBook(Object arg0) {
    }

    default String findNovelId(Object arg0, Object arg1) {
        return null;
    }

    default android.view.View requestAdView(String arg0, Object arg1, String arg2) {
        return null;
    }

    com.lanmelor.BookHelper.Guard guard = null;
    default Object logInfo(String arg0, String arg1) {
        return null;
    }

    default Object preloadChapter(long arg0, int arg1, String arg2, long arg3, java.lang.Object arg4) {
        return null;
    }

    Object localPath = null;
    /** The reader's config values (e.g. "GET_LEGAL_READER_TTS_CONFIG") are its named requests. */
    default Object getValue(String arg0, java.lang.Object arg1) {
        return handleCommand(arg0, arg1);
    }

    default Object callBridgeForResult(String arg0, java.lang.Object arg1) {
        return null;
    }

    default String query(String arg0, String arg1) {
        return null;
    }

    /** Seconds the host counts as read on top of the reader's own time (0 by default). */
    default long readTime() {
        return 0L;
    }

    default Object callBridgeForResult(String arg0, String arg1) {
        return null;
    }

    default Object getCurrentBook() {
        return null;
    }

    default Object getSwitchConfig() {
        return null;
    }

    default void recordTailView(String arg0, android.view.View arg1) {
    }

    /** The reader's danmu switch and page danmu come through here: handleNotification handles them. */
    default void callBridge(String name, Object value) {
        handleNotification(name, value);
    }

    /** The more menu's dismiss and comment badge and the add-to-shelf notice come through here. */
    default void notify(String name, Object value) {
        handleNotification(name, value);
    }

    String getFlag(String arg0);

    boolean isExternalNightMode();

    void onHijackRequest(core.core.reader.model.ReaderBook arg0, com.lanmelor.StatusCallback arg1);

    boolean shouldShowAd(int arg0, core.core.reader.model.ReaderBook arg1);

    void onBookClosed(core.core.reader.model.ReaderBook arg0);

    com.lanmelor.SwitchConfig buildSwitchConfig();

    void updateEnterDetailPageTime(core.core.reader.model.ReaderBook arg0);

    void recordContentEvent(String arg0, long arg1, String arg2);

    void onReaderBookChanged(core.core.reader.model.ReaderBook arg0);

    default boolean isPageAllowed(Object arg0) {
        return false;
    }

    public static class Guard {
    }

}
