package com.lanmelor;

/** Written from its callers. */

public interface AdProvider {
    default void startIntent(android.content.Context arg0, android.content.Intent arg1) {
    }

    default void clearPendingTask() {
    }

    default boolean isBlurEnabled() {
        return false;
    }

    default void releaseAdResources() {
    }

    default void clearBlurCache() {
    }

    default void sendEvent(String arg0, java.lang.Object arg1) {
    }

    default boolean isEnabled(android.content.Context arg0) {
        return false;
    }

    default Object getResourcePackage(boolean arg0) {
        return null;
    }

    default String getDefaultRomName() {
        return null;
    }

    default Object getResourceDrawable(String arg0) {
        return null;
    }

    default void addListener(com.lanmelor.ReaderCallbackAdapter2 arg0) {
    }

    default void updateBookState(app.ad.model2.BookInfo arg0, int arg1) {
    }

    default AdProvider getInstance() {
        return null;
    }

    default void hideDetail(boolean arg0) {
    }

    default void toggleVideoPlayback(boolean arg0) {
    }

    default void putInt(String arg0, int arg1) {
    }

    default void stopAndReport(boolean arg0, boolean arg1) {
    }

    default void stopVideo(boolean arg0, boolean arg1) {
    }

    default void putBoolean(String arg0, boolean arg1) {
    }

    default void report(String arg0, String arg1, String arg2, String arg3, org.json.JSONObject arg4) {
    }

    default String getTtsOnlyModelConfig() {
        return null;
    }

    default String getTtsModelConfig() {
        return null;
    }

    default android.view.View createChapterTailAdView(boolean arg0, String arg1, String arg2) {
        return null;
    }

    default void createShowView() {
    }

    default void logMessage(String arg0) {
    }

    default Object updatePageDanmu(boolean arg0, String arg1, int arg2, int arg3) {
        return null;
    }

    default void showShelfDialog(boolean arg0, java.lang.Object arg1, String arg2, java.lang.Object arg3, String arg4, String arg5) {
    }

    default void startActivity(android.content.Intent arg0) {
    }

    default com.lanmelor.AdProvider.AppContext getAppContext() {
        return null;
    }

    default void updateVoiceNotification(app.ad.model2.BookInfo arg0, int arg1) {
    }

    default boolean isEnabled() {
        return false;
    }

    default void stopTiming(long arg0) {
    }

    default void removeRecord(long arg0) {
    }

    default void commit() {
    }

    default android.view.View createAdView(String arg0, String arg1, String arg2) {
        return null;
    }

    default void notifyChapterEvent(Object arg0, String arg1, String arg2, int arg3) {
    }

    default void clearCache() {
    }

    default void clearAll() {
    }

    default boolean containsBook(app.ad.model2.BookInfo arg0) {
        return false;
    }

    default app.ad.model2.BookInfo prepareBookInfo(app.ad.model2.BookInfo arg0) {
        return null;
    }

    default boolean addBookToShelf(android.content.Context arg0, app.ad.model2.BookInfo arg1, boolean arg2) {
        return false;
    }

    default void initReader(android.content.Context arg0, android.os.Bundle arg1) {
    }

    default void onReaderDestroy(android.content.Context arg0) {
    }

    Object flowRunning = null;
    default void openReader(android.content.Context arg0, android.content.Intent arg1, boolean arg2) {
    }

    Object context = null;
    default Object handleCommand(String arg0, Object arg1) {
        return null;
    }

    String romName = null;
    Object romVersion = null;
    AdProvider instance = null;
    default void reportError(app.ad.model2.BookInfo arg0, com.lanmelor.AdInfo4 arg1) {
    }

    default void onContentReady(int arg0, com.lanmelor.IntPairListener arg1, boolean arg2) {
    }

    default org.json.JSONObject getReadFlowInfo() {
        return null;
    }

    default void saveReadProgress(app.ad.model2.BookInfo arg0) {
    }

    default void openBook(long arg0, app.ad.model2.BookInfo arg1, String arg2, String arg3) {
    }

    default void onDownloadComplete(app.ad.model2.BookInfo arg0) {
    }

    default void onViewAction(android.view.View arg0, int arg1) {
    }

    default String getChapterName(long arg0) {
        return null;
    }

    default String handleCommand(String arg0, String arg1) {
        return null;
    }

    Object blurEnabled = null;
    com.lanmelor.AdProvider.ChapterTailAd chapterTailAd = null;
    default void showTtsMultiRolesGuide(int arg0, com.lanmelor.IntPairListener arg1) {
    }

    default void onBookLoaded(app.ad.model2.BookInfo arg0) {
    }

    com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer videoPlayer = null;
    CharSequence adData = null;
    Object sourceId = null;
    com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer player = null;
    Object videoSourceId = null;
    Object slotId = null;
    default android.view.View getPayPreviewView(android.content.Context arg0, com.lanmelor.AdInfo4 arg1) {
        return null;
    }

    default void handleAdStatus(boolean arg0, app.ad.model2.BookInfo arg1) {
    }

    default void attachTransReader(android.content.Context arg0, app.ad.model2.BookInfo arg1, android.widget.LinearLayout arg2) {
    }

    default void onShelfDataChanged(String arg0, String arg1) {
    }

    default void openNovelDetail(app.ad.model2.BookInfo arg0) {
    }

    default int getContentType(int arg0) {
        return 0;
    }

    default String buildPiratedKey(String arg0, String arg1) {
        return null;
    }

    default void resetTtsState() {
    }

    Object isShowing = null;
    com.lanmelor.AdProvider.CurrentAd currentAd = null;
    default String getNextSegmentFromRequest() {
        return null;
    }

    default void onBookLoadFinished(boolean arg0, boolean arg1, String arg2, app.ad.model2.BookInfo arg3) {
    }

    default void checkTtsLib(boolean arg0, Runnable arg1) {
    }

    default android.view.View createCustomView(String arg0, Object arg1) {
        return null;
    }

    default void reportEvent(String arg0) {
    }

    default void onTtsStateChanged(boolean arg0, boolean arg1) {
    }

    default void handleNotification(String arg0, Object arg1) {
    }

    default void showToast(String arg0, String arg1) {
    }

    default void setNightMode(boolean arg0) {
    }

    default String getSourcePage() {
        return null;
    }

    default boolean shouldShowGuide(android.content.Context arg0, app.ad.model2.BookInfo arg1) {
        return false;
    }

    default String getUserId() {
        return null;
    }

    default long getReadStartTime() {
        return 0;
    }

    default boolean checkFileReady(String arg0, String arg1) {
        return false;
    }

    default void onStatEvent(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, java.util.HashMap<String, String> arg6) {
    }

    default boolean onPageStart() {
        return false;
    }

    default void onBookChanged() {
    }

    default com.baidu.searchbox.reader.view.ReaderMenu buildReaderMenu(app.ad.model2.BookInfo arg0) {
        return null;
    }

    default void updateViewAsync(String arg0, android.view.View arg1) {
    }

    default boolean isAutoPlay() {
        return false;
    }

    default int getFontLevel() {
        return 0;
    }

    default boolean interceptTouch(float arg0, float arg1) {
        return false;
    }

    default void onAdShow(String arg0) {
    }

    default void refreshNotification() {
    }

    default boolean shouldShowShelfGuide(android.content.Context arg0, app.ad.model2.BookInfo arg1) {
        return false;
    }

    default void requestFile(String arg0, com.lanmelor.MenuListener arg1) {
    }

    default boolean isShelfEnabled() {
        return false;
    }

    default int getCurrentMode() {
        return 0;
    }

    default boolean isInShelf(app.ad.model2.BookInfo arg0) {
        return false;
    }

    default void refreshViewAsync(String arg0, android.view.View arg1) {
    }

    default void onReaderExit() {
    }

    default android.widget.ImageView createImageView(android.content.Context arg0) {
        return null;
    }

    default void setBookId(long arg0) {
    }

    default void updateReadTime(long arg0, long arg1) {
    }

    default void setBookFlag(long arg0, boolean arg1) {
    }

    default void openShareMenu(android.content.Context arg0, String arg1) {
    }

    default void onChapterEvent(String arg0, String arg1, int arg2) {
    }

    default boolean isReadFlowEnabled() {
        return false;
    }

    default void openHome(android.content.Context arg0) {
    }

    default void dispatchEvent(Object arg0) {
    }

    default void onAdClick(String arg0) {
    }

    default boolean isBookInShelf(long arg0) {
        return false;
    }

    default void showRewardSuccessDialog(android.content.Context arg0) {
    }

    default void notifyTtsState(boolean arg0) {
    }

    default android.view.View getAdView(String arg0, String arg1) {
        return null;
    }

    default boolean onRewardCheck(String arg0) {
        return false;
    }

    default android.view.View.OnClickListener createBuyClickListener(android.content.Context arg0, com.lanmelor.PayState arg1, app.ad.model2.BookInfo arg2, com.lanmelor.AdSourceConfig arg3) {
        return null;
    }

    default boolean handleScheme(String arg0) {
        return false;
    }

    default void dismissVoiceNotification() {
    }

    default void showTtsMessage(int arg0) {
    }

    default void reportStat(String arg0, String arg1, String arg2) {
    }

    default void openLink(android.content.Context arg0, String arg1, org.json.JSONObject arg2) {
    }

    default void onPageLeave() {
    }

    default android.view.View createBottomBanner(boolean arg0) {
        return null;
    }

    default void onChapterRead(long arg0, boolean arg1, String arg2) {
    }

    default String getStatPage() {
        return null;
    }

    default int clearPriority() {
        return 0;
    }

    default void loadAds(String arg0, String arg1) {
    }

    com.lanmelor.AdLoader2 adLoader = null;
    default long getReadTime() {
        return 0L;
    }

    default boolean onTailEvent(String arg0) {
        return false;
    }

    default boolean isFetching() {
        return false;
    }

    android.content.SharedPreferences preferences = null;
    android.content.SharedPreferences sharedPrefs = null;
    android.content.SharedPreferences sharedPreferences = null;
    public static class AppContext {
    }

    public static class ChapterTailAd {
    }

    public static class CurrentAd {
    }

    public static class Player {
    }

    public static class VideoPlayer {
    }

}
