package com.lanmelor;

/** Written from its callers. */

public class NovelShelfUtils {
    public static boolean isNetworkConnected(android.content.Context arg0) {
        return CursorUtils.isNetworkConnected(arg0);
    }

    public static void registerEvent(String arg0, Class<com.lanmelor.ThemeChangeEvent> arg1, com.lanmelor.ThemeChangeListener arg2) {
        register(arg0, arg1, arg2);
    }

    /**
     * Subscribes handler, on behalf of subscriber, to events of exactly eventType on the reader's
     * bus; unregistering the subscriber (ServiceLocator2.getInstance().removeListener/unregister)
     * ends it. Each Callback3 handler takes the event in the one of onEvent, onResult, onCallback,
     * onOpenVip, onReload it overrides.
     */
    @SuppressWarnings("unchecked")
    public static void register(Object subscriber, Class<?> eventType, Object handler) {
        final Callback3 callback = (Callback3) handler;
        ServiceLocator2.getInstance().eventBus.addSubscriber(subscriber, (Class<Object>) eventType, 0,
                new ValueCallback2<Object>() {
                    @Override
                    public void accept(Object event) {
                        callback.onEvent(event);
                        callback.onResult(event);
                        callback.onCallback(event);
                        callback.onOpenVip(event);
                        callback.onReload(event);
                    }
                });
    }

    public static Object registerEvent(Object arg0, Class<com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView.RewardEvent> arg1, java.lang.Object arg2) {
        register(arg0, arg1, arg2);
        return null;
    }

    public static Object registerEvent(com.lanmelor.OverlayHost arg0, Class<com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView.CloseEvent> arg1, java.lang.Object arg2) {
        register(arg0, arg1, arg2);
        return null;
    }

    public static String reportAdShow(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, Object arg6) {
        return null;
    }

    public static void reportAdShow(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
    }

    public static void postMainOrDelayed(com.lanmelor.ScrollToTopTask arg0, int arg1) {
        postMainOrDelayed((Runnable) arg0, arg1);
    }

    /** Runs the task on the main thread after delayMs. */
    public static void postMainOrDelayed(Runnable task, long delayMs) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    public static void postOnLayout(android.view.View arg0) {
        CursorUtils.postOnLayout(arg0);
    }

    public static void noopTask() {
    }

    public static String getDialogTimesKey() {
        return CursorUtils.getShelfDialogTimesKey();
    }

    public static String getShelfServerTimeStampKey() {
        return CursorUtils.getShelfServerTimeStampKey();
    }

    /** Same as CursorUtils.reportComeFromEvent. */
    public static void reportComeFromEvent(String from, String type, String page, String source,
            String value, String gid, String cid) {
        CursorUtils.reportComeFromEvent(from, type, page, source, value, gid, cid);
    }

    public static String getEconomicXKey() {
        return CursorUtils.getEconomicXKey();
    }


    private static final com.lanmelor.StatsManager MANAGER = new com.lanmelor.StatsManager();

    /** The shared stats manager (ad tips, event encoding) of the shelf. */
    public static com.lanmelor.StatsManager getManagerInstance() {
        return MANAGER;
    }

    public static void postRefreshTask(com.lanmelor.BookShelfRefreshTask4 arg0) {
        postMain(arg0);
    }

    public static String prefixRxDeprecateKey(String arg0) {
        return CursorUtils.prefixRxDeprecateKey(arg0);
    }

    public static void postTask(Runnable arg0) {
        postMain(arg0);
    }

    /** Same as CursorUtils.buildEmptyPayload. */
    public static org.json.JSONObject buildEmptyPayload(int arg0) {
        return CursorUtils.buildEmptyPayload(arg0);
    }

    public static void reportAction(String arg0, String arg1) {
    }

    public static org.json.JSONObject parseParamJson(com.lanmelor.RiskDataWrapper arg0) {
        return CursorUtils.parseParamJson(arg0);
    }

    public static void reportGidCidEvent(String arg0, String arg1, String arg2, String arg3, java.lang.Object arg4, String arg5, java.lang.Object arg6) {
    }

    public static void reportAdEvent(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, java.util.Map<String,String> arg6) {
    }

    public static String resolveTarget(com.lanmelor.RiskDataWrapper arg0, java.util.HashMap<String,String> arg1) {
        return null;
    }

    public static void applyParams(java.util.HashMap<String,String> arg0, android.content.Intent arg1) {
    }

    public static void dispatchIntentParams(java.util.HashMap<String,String> arg0, android.content.Intent arg1) {
        CursorUtils.dispatchIntentParams(arg0, arg1);
    }

    /** Starts the intent a scheme action built (the target names no other window here). */
    public static void startActivityWithTarget(android.content.Context arg0, String arg1, android.content.Intent arg2) {
        NovelUtils3.startActivitySafely(arg0, arg2);
    }

    public static void forwardUri(String arg0, String arg1) {
    }

    public static void reportCommonEvent(String arg0, String arg1, String arg2, String arg3, java.lang.Object arg4) {
    }

    /** Background threads for the shelf's database and network tasks. */
    public static final java.util.concurrent.ExecutorService TASKS = java.util.concurrent.Executors.newCachedThreadPool();

    /** Runs the task on a background thread; the name only labels it. */
    public static void executeTask(Runnable task, String name) {
        TASKS.execute(task);
    }

    public static void executeTask(Runnable task) {
        TASKS.execute(task);
    }

    /** Runs the task on a background thread; name and priority only label it. */
    public static void submitTask(Runnable task, String name, int priority) {
        TASKS.execute(task);
    }

    public static void postBusEvent(com.lanmelor.BusEvent arg0) {
        ServiceLocator2.getInstance().eventBus.post(arg0);
    }

    public static void postBusEvent(com.lanmelor.NoOpImplementation arg0) {
        ServiceLocator2.getInstance().eventBus.post(arg0);
    }

    public static void reportBookshelfEvent(String arg0, String arg1, String arg2, String arg3, String arg4, java.lang.Object arg5, java.lang.Object arg6, java.lang.Object arg7) {
    }

    public static void postMain(Runnable task) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }

    public static void deleteLocalFile(String arg0) {
        CursorUtils.deleteLocalFile(arg0);
    }

    public static void postMainOrDelayed(com.lanmelor.UbcToastTask arg0, long arg1) {
        postMainOrDelayed((Runnable) arg0, arg1);
    }

    public static void postMainOrDelayed(com.lanmelor.GuideDismissTask arg0, long arg1) {
        postMainOrDelayed((Runnable) arg0, arg1);
    }

    /** The activity on top, as the app's activity tracker records it. */
    public static android.app.Activity getCurrentActivity() {
        return ActivityTracker2.getInstance().getTopActivity();
    }

    public static void postMainOrDelayed(com.lanmelor.DelayedStartTask arg0, int arg1) {
        postMainOrDelayed((Runnable) arg0, arg1);
    }

    /** Reports a statistics event, as CursorUtils.reportSimpleEvent. */
    public static String reportEvent(String arg0, String arg1, String arg2, String arg3, String arg4, java.lang.Object arg5, java.lang.Object arg6) {
        CursorUtils.reportSimpleEvent(arg0, arg1, arg2, arg3, arg4,
                arg5 == null ? null : String.valueOf(arg5), arg6 == null ? null : String.valueOf(arg6));
        return null;
    }

    public static void reportCommonEvent(String arg0, String arg1, String arg2, java.lang.Object arg3, java.lang.Object arg4) {
    }

    public static void postBusEvent(com.lanmelor.NullListener arg0) {
        ServiceLocator2.getInstance().eventBus.post(arg0);
    }

    public static String getEconomicYKey() {
        return CursorUtils.getEconomicYKey();
    }

    public static String getShelfDialogTimesKey() {
        return CursorUtils.getShelfDialogTimesKey();
    }

    /** Runs the task off the main thread. */
    public static void runInBackground(Runnable task) {
        ThreadUtils3.runInBackground(task);
    }

    public static Object reportUbcEvent(Object arg0, String arg1, String arg2, Object arg3, String arg4, java.lang.Object arg5, String arg6) {
        return null;
    }

    public static Object reportUbcEvent(Object arg0, String arg1, String arg2, String arg3, String arg4, java.lang.Object arg5, String arg6) {
        return null;
    }

    public static Object reportUbcEvent(Object arg0, String arg1, String arg2, String arg3, java.lang.Object arg4, java.lang.Object arg5, String arg6) {
        return null;
    }

    public static Object reportUbcEvent(Object arg0, String arg1, String arg2, Object arg3, java.lang.Object arg4, java.lang.Object arg5, String arg6) {
        return null;
    }

    public static void postBusEvent(com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView.CloseEvent arg0) {
        ServiceLocator2.getInstance().eventBus.post(arg0);
    }

    public static void postBusEvent(com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView.CallbackEvent arg0) {
        ServiceLocator2.getInstance().eventBus.post(arg0);
    }

    public static void postBusEvent(com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView.RewardEvent arg0) {
        ServiceLocator2.getInstance().eventBus.post(arg0);
    }

    public static void postBusEvent(com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView.AdTypes arg0) {
        ServiceLocator2.getInstance().eventBus.post(arg0);
    }

    public static void postMainOrDelayed(com.lanmelor.DismissRunnable arg0, long arg1) {
        postMainOrDelayed((Runnable) arg0, arg1);
    }

    public static void postOnMain(com.lanmelor.PayPreviewTask arg0) {
        postMain(arg0);
    }

    public static void postOnMain(com.lanmelor.PreviewAttachTask arg0) {
        postMain(arg0);
    }

    public static void postToMain(Runnable task) { new android.os.Handler(android.os.Looper.getMainLooper()).post(task); }
    public static void postToMain(com.lanmelor.PayViewUpdater arg0) {
        postMain(arg0);
    }

    public static void reportAdShow(String arg0, String arg1, String arg2, String arg3, String arg4, java.lang.Object arg5, String arg6) {
    }

    public static void postBusEvent(com.lanmelor.ShelfEvent2 arg0) {
        ServiceLocator2.getInstance().eventBus.post(arg0);
    }

    public static Object submitTask(java.lang.Object arg0, String arg1, int arg2) {
        return null;
    }

    public static void notifyShelfChanged() {
    }

    public static void runOnUi(com.lanmelor.PiratedDialogRunnable arg0) {
        postMain(arg0);
    }

    public static void runOnUiDelayed(com.lanmelor.ReaderFlagResetTask arg0, long arg1) {
        postMainOrDelayed(arg0, arg1);
    }

    public static void post(com.lanmelor.ThemeChangeEvent arg0) {
        ServiceLocator2.getInstance().eventBus.post(arg0);
    }

    public static Object reportBookEvent(String arg0, String arg1, String arg2, String arg3, java.lang.Object arg4, String arg5, String arg6) {
        return null;
    }

    public static void reportBookCidEvent(String arg0, String arg1, java.lang.Object arg2, String arg3, java.lang.Object arg4) {
    }

    public static void reportBookCidEvent(String arg0, String arg1, String arg2, String arg3, java.lang.Object arg4) {
    }

    public static void reportBookEvent(String arg0, String arg1, String arg2, java.lang.Object arg3, java.lang.Object arg4, String arg5, String arg6) {
    }

    public static void runCleanup(com.lanmelor.CleanupTask arg0) {
        postMain(arg0);
    }

    public static void runOnUiThread(Runnable task) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }

    public static void postMainOrDelayed(com.lanmelor.SpeechChapterStarter arg0, int arg1) {
        postMainOrDelayed((Runnable) arg0, arg1);
    }

    public static void startActivityClass(android.content.Context arg0, Object arg1, Class<com.lanmelor.ReaderActivity> arg2) {
    }

    public static void logDebugException(RuntimeException arg0) {
    }

    public static void logDebugException(Exception arg0) {
    }

    public static void closeCursor(android.database.Cursor arg0) {
        CursorUtils.closeCursor(arg0);
    }

    public static String getShelfCacheKey() {
        return null;
    }

    public static void postRunnable(com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity.ApplyVideoInfoTask arg0) {
        postMain(arg0);
    }

    public static void registerListener(com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity arg0, Class<com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView.AdTypes> arg1, com.lanmelor.JiliVideoListener arg2) {
        register(arg0, arg1, arg2);
    }

    public static void postMainDelayed(Runnable arg0, int arg1) {
        postMainOrDelayed(arg0, arg1);
    }

    public static void reportClick(String arg0, String arg1, String arg2, java.lang.Object arg3, String arg4, java.lang.Object arg5, java.lang.Object arg6, java.lang.Object arg7) {
    }

    public static String appendUbcParams(String arg0, java.util.Map<String,String> arg1) {
        return CursorUtils.appendUbcParams(arg0, arg1);
    }

    public static Object createGrayscaleFilter() {
        return null;
    }

    public static void closeQuietly(android.database.Cursor arg0) {
    }

    public static void subscribe(com.lanmelor.ChapterTailAdController arg0, Class<com.lanmelor.ThemeChangeEvent> arg1, com.lanmelor.ThemeChangeEvictor arg2) {
        register(arg0, arg1, arg2);
    }

    public static void reportNovelEvent(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
    }

    public static void sendResponse(com.lanmelor.OrderPayload arg0, com.lanmelor.RiskDataWrapper arg1, Object arg2) {
    }

    public static Object sendResponse(com.lanmelor.OrderPayload arg0, com.lanmelor.RiskDataWrapper arg1, org.json.JSONObject arg2) {
        return null;
    }

    public static Object buildStatusResponse(com.lanmelor.OrderPayload arg0, com.lanmelor.RiskDataWrapper arg1, int arg2) {
        return null;
    }

    public static void reportGenuineSave(Object arg0, String arg1, String arg2, java.lang.Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
    }

    public static void reportResult(com.lanmelor.OrderPayload arg0, com.lanmelor.RiskDataWrapper arg1, org.json.JSONObject arg2) {
    }

    public static class CurrentActivity {
    }

    public static class T {
    }

}
