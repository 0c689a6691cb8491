package com.lanmelor;

/** Written from its callers. */

public class ReaderHelper2 {
    /** dp to whole pixels by the context's display density (the system's when context is null). */
    public static int dpToPx(android.content.Context context, float dp) {
        android.content.res.Resources res = context == null ? android.content.res.Resources.getSystem() : context.getResources();
        return Math.round(dp * res.getDisplayMetrics().density);
    }

    public static com.lanmelor.ServiceLocator3 getAudioConfig(android.content.Context arg0) {
        return null;
    }

    /** Hands a reader event (page, button) to the reader's statistics service; reportEvent and trackEvent too. */
    public static void reportUbcEvent(app.reader.holder.ReaderEvent arg0, String arg1, String arg2) {
        StatisticsTracker.reportReaderEvent(arg0, arg1, arg2);
    }

    /** The reader's event 753 (from, type, page, source, value) with the open book and chapter. */
    public static void reportGidCidStat(String arg0, String arg1, String arg2, String arg3, java.lang.Object arg4) {
        CursorUtils.reportCommonEvent(arg0, arg1, arg2, arg3, arg4 == null ? null : arg4.toString());
    }

    public static String reportEvent(app.reader.holder.ReaderEvent arg0, String arg1, String arg2) {
        StatisticsTracker.reportReaderEvent(arg0, arg1, arg2);
        return null;
    }

    public static com.lanmelor.EventBridge getTtsEngine(android.content.Context arg0) {
        return StatisticsTracker.getTtsEngine(arg0);
    }

    public static Object cacheKeyword;
    /** The reader's event 753 (from, type, page, source, value) with the open book and chapter. */
    public static void reportGidCidStat(String arg0, String arg1, String arg2, String arg3, String arg4) {
        CursorUtils.reportCommonEvent(arg0, arg1, arg2, arg3, arg4);
    }

    public static com.lanmelor.SerializableMessage buildProto(com.lanmelor.ModelManager arg0) {
        return null;
    }

    public static com.lanmelor.ModelManager fromProto(store.cache.proto.model.list.ModelListProto arg0) {
        return null;
    }

    public static int bytesToInt(char[] arg0) {
        return 0;
    }

    public static com.lanmelor.TextModelList parseReaderProto(app.model.remote.RecordBatch arg0) {
        return null;
    }

    public static com.lanmelor.SerializableMessage toSerializableMessage(com.lanmelor.TextModelList arg0) {
        return null;
    }

    public static int charsToInt(char[] arg0) {
        return 0;
    }

    public static String addStatParams(String arg0) {
        return arg0;
    }

    public static void trackEvent(app.reader.holder.ReaderEvent arg0, String arg1, String arg2) {
        StatisticsTracker.reportReaderEvent(arg0, arg1, arg2);
    }

    public static void reportPlaybackStat() {
    }

    public static void unregisterObserver(com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab arg0) {
    }

    public static com.lanmelor.AdSlotHolder adSlotHolder;
    public static void registerObserver(com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab arg0, com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab arg1) {
    }

    public static String buildLightUrl(String arg0) {
        return arg0;
    }

    public static String normalizeUrl(String arg0) {
        return arg0;
    }

    public static void setVoiceEnabled(boolean arg0) {
    }

    public static void applyAudioState(boolean arg0, boolean arg1) {
    }

    public static void reportErrorPage(String arg0) {
    }

    public static int getStatusBarHeightFromResources(android.content.res.Resources arg0) {
        return StatisticsTracker.getStatusBarHeightFromResources(arg0);
    }

    public static void setTtsState(boolean arg0, boolean arg1) {
    }

    public static void registerObserver(com.lanmelor.BasePreferenceFragment arg0, com.lanmelor.BasePreferenceFragment arg1) {
    }

    public static Object pluginConfig;
    public static com.lanmelor.SpeechController speechState;
    public static void reportNovelStat(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
    }

    public static boolean isNotchScreen(android.app.Activity arg0) {
        return false;
    }

    public static boolean getLastVisiblePosition(androidx.recyclerview.widget.LinearLayoutManager arg0) {
        return false;
    }

    public static int getLastVisiblePosition(androidx.recyclerview.widget.RecyclerView.LayoutManager arg0) {
        return StatisticsTracker.getLastVisiblePosition(arg0);
    }

    /** True only when item 0 is the first laid-out item and its top is exactly 0. */
    public static boolean isAtTop(androidx.recyclerview.widget.RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return false;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        android.view.View first = layoutManager.getChildCount() > 0 ? layoutManager.getChildAt(0) : null;
        return first != null && layoutManager.getPosition(first) == 0 && first.getTop() == 0;
    }

    public static int getFirstVisiblePosition(androidx.recyclerview.widget.RecyclerView.LayoutManager arg0) {
        return StatisticsTracker.getFirstVisiblePosition(arg0);
    }

    public static String appendParams(String arg0) {
        return arg0;
    }

    public static Object appendCommonParams(String arg0) {
        return arg0;
    }

    /** The colour resource named as in code ("R.color.GC1"); 0 when there is none. */
    public static int getColorResId(String name) {
        android.content.Context context = AppEnvironment.getContext();
        String colorName = name.substring(name.lastIndexOf('.') + 1);
        return context.getResources().getIdentifier(colorName, "color", context.getPackageName());
    }

    public static Object getAccountId() {
        return null;
    }

    public static class SpeechState extends com.lanmelor.AdManager2 {
        public void updateAd(java.lang.Object arg0, int arg1) {
        }

    }

}
